/*
 * Opens each small tool the way the tools menu and the all-tools list do, then checks what it
 * shows. SmallToolsMainActivity is one screen for many tools, chosen by the title and type extras
 * built in tool; the list tools fill from the server, while the ovulation and height calculators
 * check their input on the device and either report an error or move on. The confinement-meal path
 * follows a chain of screens, each opened from the intent the previous click started: a group
 * starts ConfinementListActivity and a dish starts ConfinementMealDetailActivity.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.BchaoActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.BodySideActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.CaluctationResultActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.ConfinementListActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.ConfinementMealDetailActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.HeightEvaluatingActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.HeightPredictionActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.PostpartumAnxietyActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.PregnancyGuideActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.QuotationsActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.SmallToolsAllListActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.SmallToolsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The small tools from their entries: the lists from the server, the recipes, and the calculators. */
@RunWith(RobolectricTestRunner.class)
public class SmallToolsTest {
    /**
     * The application context, set in setUp and used to build the tool intents.
     */
    private Context app;

    @Before
    public void setUp() {
                app = RuntimeEnvironment.getApplication();
        PregnancySupport.login("GRAVIDA_PREGNANT", "preg-status-1");
    }

    /**
     * Sends the same title and type pair that the tab's tools menu puts on its intent, then opens
     * the screen.
     */
    private SmallToolsMainActivity tool(String title, String type) {
        Intent intent = new Intent(app, SmallToolsMainActivity.class).putExtra("title", title).putExtra("type", type);
        return open(SmallToolsMainActivity.class, intent);
    }

    @Test
    public void theServerListsOfTheMenuTools() {
        // The list's view id differs with the type, so each type is read through its own id; the
        // type values are used exactly as spelled, TOOL_CONFFINEMENT included.
        List<String> check = texts(waitForRows((RecyclerView) tool("产检时间表", "TOOL_CHECK").findViewById(R.id.rv_chat), 2));
        assertTrue(check.toString(), check.contains("第一次产检"));
        List<String> nursery = texts(waitForRows((RecyclerView) tool("育儿百科", "TOOL_BABY_NEW").findViewById(R.id.rv_nursery), 2));
        assertTrue(nursery.toString(), nursery.contains("新生儿黄疸怎么护理"));
        List<String> babyFood = texts(waitForRows((RecyclerView) tool("宝宝辅食", "TOOL_BABY_FOOD").findViewById(R.id.rv_body), 2));
        assertTrue(babyFood.toString(), babyFood.contains("6月龄辅食"));

        // confinement meals: a group, its recipes, a recipe with its ingredients and steps
        SmallToolsMainActivity meals = tool("月子餐", "TOOL_CONFFINEMENT");
        RecyclerView groups = waitForRows((RecyclerView) meals.findViewById(R.id.rv_meal), 2);
        assertTrue(texts(groups).contains("月子第一周"));
        // The first group's click starts the recipe list; its intent is taken and opened, and the
        // first dish is clicked the same way.
        click(groups.getChildAt(0));
        Intent listIntent = nextStarted(ConfinementListActivity.class);
        ConfinementListActivity recipes = open(ConfinementListActivity.class, listIntent);
        RecyclerView dishes = waitForRows((RecyclerView) recipes.findViewById(R.id.rv), 2);
        assertTrue(texts(dishes).contains("小米红枣粥"));
        click(dishes.getChildAt(0));
        Intent detailIntent = nextStarted(ConfinementMealDetailActivity.class);
        final ConfinementMealDetailActivity detail = open(ConfinementMealDetailActivity.class, detailIntent);
        // The steps are added as two child views of a plain layout, not a list, so the wait counts
        // that layout's children.
        waitUntil("the recipe", () -> ((ViewGroup) detail.findViewById(R.id.ll_meal_practice)).getChildCount() == 2);
        assertEquals("小米红枣粥", text(detail, R.id.tv_meal_name));
        List<String> made = texts(detail.findViewById(R.id.ll_meal_materials));
        assertTrue(made.toString(), made.contains("100克"));
        assertTrue(texts(detail.findViewById(R.id.ll_meal_practice)).contains("1.准备"));
    }

    @Test
    public void ovulationCalculator() {
        final SmallToolsMainActivity calculator = tool("排卵计算器", "TOOL_OVULATION");
        settle();
        TextView duration = (TextView) calculator.findViewById(R.id.et_menstrual_duration);
        duration.setText("20");
        click(calculator.findViewById(R.id.btn_calculation));
        // A duration of 20 is outside 1 to 17, so the check marks the field with an error; the
        // test then carries on with 5 days over a 28-day cycle.
        assertEquals("月经持续天数为 1-17", duration.getError().toString());
        duration.setText("5");
        ((TextView) calculator.findViewById(R.id.et_menstrual_cycle_days)).setText("28");
        click(calculator.findViewById(R.id.btn_calculation));
        // With valid numbers but no start date, the check moves on to the date and reports it as a
        // toast.
        assertEquals("请选择月经开始时间", toast());
        ((TextView) calculator.findViewById(R.id.et_start_data)).setText("2026-12-01"); // what the date picker writes
        click(calculator.findViewById(R.id.btn_calculation));
        Intent result = nextStarted(CaluctationResultActivity.class);
        // The result screen receives the cycle and start date as string extras, unchanged from the
        // fields.
        assertEquals("28", result.getStringExtra("cycleDays"));
        assertEquals("2026-12-01", result.getStringExtra("startDate"));
        // Building the result activity and running setup on those extras puts it through its
        // lifecycle, so a crash there fails the test.
        Robolectric.buildActivity(CaluctationResultActivity.class, result).setup();
    }

    @Test
    public void theAllToolsListOpensEachTool() {
        SmallToolsAllListActivity all = open(SmallToolsAllListActivity.class, null);
        // buttons and screens are parallel arrays: button i must start screens[i].
        int[] buttons = {R.id.bt_height_prediction, R.id.bt_pregnancy_guide, R.id.bt_pregnancy_body_side, R.id.bt_quotations,
                R.id.bt_bchao, R.id.bt_height_evaluating, R.id.bt_postpartum_anxiety};
        Class<?>[] screens = {HeightPredictionActivity.class, PregnancyGuideActivity.class, BodySideActivity.class,
                QuotationsActivity.class, BchaoActivity.class, HeightEvaluatingActivity.class, PostpartumAnxietyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(all.findViewById(buttons[i]));
            // asSubclass turns each Class<?> into an Activity class for nextStarted and
            // buildActivity, and throws if an entry is not one.
            Intent next = nextStarted(screens[i].asSubclass(Activity.class));
            // Each started screen is also built from the intent it received and set up, so each
            // tool must start with its list's extras.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }

        // the guide lists the server's articles
        PregnancyGuideActivity guide = open(PregnancyGuideActivity.class, null);
        assertTrue(waitForRows((RecyclerView) guide.findViewById(R.id.rv), 2).getAdapter().getItemCount() >= 2);

        // the height prediction works on the device
        HeightPredictionActivity height = open(HeightPredictionActivity.class, null);
        click(height.findViewById(R.id.bt_height));
        // The sex is checked before the heights, so the first click with nothing filled gives only
        // this toast.
        assertEquals("请选择宝宝性别", toast());
        ((RadioGroup) height.findViewById(R.id.rg_sex)).check(R.id.rb_nan);
        ((TextView) height.findViewById(R.id.et_height_father)).setText("175");
        ((TextView) height.findViewById(R.id.et_height_mother)).setText("160");
        click(height.findViewById(R.id.bt_height));
        // With boy, a father of 175 and a mother of 160, the screen shows 180cm.
        assertEquals("180cm", text(height, R.id.tv_height));
    }
}
