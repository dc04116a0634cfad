/*
 * Drives MainActivity's pregnancy tab under each pregnancy state and checks which header fragment
 * the tab shows, the lists it fills and the screens its buttons start. Each test first signs in
 * through PregnancySupport.login with a state flag and a status id, then opens MainActivity and
 * finds the tab by its class name used as fragment tag. The lists fill after the views appear, so
 * every assertion follows a waitUntil on the adapters' item counts. The header is taken as the
 * first visible child fragment of the tab, so the checks rely on only one header being visible at
 * a time.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PutPregnancyIngRecordFirstActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyBabyFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyEmptyFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyIngFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyPrepareFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyStatusFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.SmallToolsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pregnancy tab shows the chosen state's header, its short videos and the tools menu. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyStatusTabTest {

    /**
     * Nothing is shared between tests here: each test signs in with its own state through startIn.
     */
    @Before
    public void setUp() {
            }

    /**
     * Returns the first non-null, visible child fragment of the tab, or null while none is visible
     * yet; the waits treat that null as "header not ready".
     */
    private static Fragment head(PregnancyStatusFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Gives 0 while the list has no adapter, so a wait can poll before the list is bound; a root
     * without a view of that id throws a NullPointerException instead.
     */
    private static int count(View root, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The sign-in and its saved state are written before MainActivity is opened, so the activity
     * starts already in the given state.
     */
    private MainActivity startIn(String flag, String statusId) {
        PregnancySupport.login(flag, statusId);
        return open(MainActivity.class, null);
    }

    /**
     * The cast of a null lookup yields null rather than throwing, so a missing tab only shows up
     * when the test first uses it.
     */
    private PregnancyStatusFragment tab(MainActivity main) {
        return (PregnancyStatusFragment) main.getSupportFragmentManager().findFragmentByTag(PregnancyStatusFragment.class.getName());
    }

    @Test
    public void pregnantStateShowsWeekVideosAndTools() {
        final MainActivity main = startIn("GRAVIDA_PREGNANT", "preg-status-1");
        final PregnancyStatusFragment tab = tab(main);
        waitUntil("the tab's lists", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View root = tab.getView();
                // the tools (5), this state's short videos (2) and the classroom list (3)
                return root != null && count(root, R.id.rv_tools) == 5 && count(root, R.id.rv_short_video) >= 2
                        && count(root, R.id.rv_class_video) == 3;
            }
        });
        // Checked only after the lists are loaded, so the header has been attached by then; the
        // pregnant state's header is PregnancyIngFragment.
        assertTrue(head(tab) instanceof PregnancyIngFragment);
        final View header = head(tab).getView();
        // The week text fills separately from the lists, so it gets its own wait before the
        // header's texts are collected.
        waitUntil("the week text", () -> ((android.widget.TextView) header.findViewById(R.id.tv_baby_info)).getText().length() > 0);
        List<String> texts = texts(header);
        assertTrue(texts.toString(), texts.contains("宝宝的手指和脚趾正在分开"));
        assertTrue(texts.toString(), texts.contains("建档"));
        // the tab label follows the chosen state
        assertTrue(texts(main.findViewById(R.id.bnb_main)).contains("孕期中"));
        // no record yet for this pregnancy: the button starts the record's first step
        click(header.findViewById(R.id.tv_add_recode));
        // The pregnancy id handed to the first record step is the status id given at sign-in.
        assertEquals("preg-status-1", nextStarted(PutPregnancyIngRecordFirstActivity.class).getStringExtra("pregnancyId"));

        // a tool of the menu opens its screen with its name and flag
        RecyclerView tools = (RecyclerView) tab.getView().findViewById(R.id.rv_tools);
        // a fifth of the screen wide each, the five tools show side by side
        assertEquals(5, ((RecyclerView) layout(tools)).getChildCount());
        // Clicks the first of the five tools; the intent it starts carries the tool's type and its
        // title as string extras.
        tools.getChildAt(0).performClick();
        android.content.Intent intent = nextStarted(SmallToolsMainActivity.class);
        assertEquals("TOOL_CHECK", intent.getStringExtra("type"));
        assertEquals("产检时间表", intent.getStringExtra("title"));
    }

    @Test
    public void eachStateHasItsHeader() {
        // states, heads and labels are parallel arrays matched by index i; the none state signs in
        // with an empty status id.
        String[][] states = {{"GRAVIDA_PREPARE", "preg-status-2"}, {"GRAVIDA_BABY", "preg-status-3"}, {"GRAVIDA_NONE", ""}};
        Class<?>[] heads = {PregnancyPrepareFragment.class, PregnancyBabyFragment.class, PregnancyEmptyFragment.class};
        String[] labels = {"备孕中", "育儿期", "健康生活"};
        for (int i = 0; i < states.length; i++) {
            MainActivity main = startIn(states[i][0], states[i][1]);
            final PregnancyStatusFragment tab = tab(main);
            // Waiting for the five tools as well as a header keeps the class check from running on
            // a half-built tab.
            waitUntil("the header", () -> head(tab) != null && count(tab.getView(), R.id.rv_tools) == 5);
            assertEquals(heads[i], head(tab).getClass());
            assertTrue(texts(main.findViewById(R.id.bnb_main)).contains(labels[i]));
        }
    }
}
