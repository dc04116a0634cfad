/*
 * Logs in with a pregnant state set as the default and works through the user's pregnancy states.
 * The tests switch the default, edit a due date and turn a baby state into a pregnancy through one
 * change call. They also keep a caesarean birth mode across an edit and add baby and preparing
 * states. Each save is checked in the server's `inoculationUser` records, often in the pregnancy,
 * baby or ready DTO nested inside. Form checks are shown as toasts before any request is made.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PregnancyStatusManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pregnancy states are listed, one is made the default, edited and added, with the dates each needs. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyStatusSetTest {

    @Before
    public void setUp() {
        PregnancySupport.login("GRAVIDA_PREGNANT", "preg-status-1");
    }

    @Test
    public void manageDefaultAndEditTheDueDate() {
        final PregnancyStatusManageActivity manage = open(PregnancyStatusManageActivity.class, null);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_pregnancy);
        // two states and the add footer
        waitUntil("the two states", () -> list.getAdapter().getItemCount() == 3);

        // the baby state (second row) becomes the default
        row(list, 1).findViewById(R.id.tv_item_status).performClick();
        // Switching is a server call, so the test waits for its toast rather than checking at
        // once.
        waitUntil("the default", () -> "切换孕期状态成功".equals(toast()));
        // After the switch exactly one state is default: preg-status-3 is Y and preg-status-1 is
        // N.
        assertEquals("Y", record("inoculationUser", "uiiId", "preg-status-3").getString("uiiIsDefault"));
        assertEquals("N", record("inoculationUser", "uiiId", "preg-status-1").getString("uiiIsDefault"));

        // the pregnant state opens for editing with its due date
        row(list, 0).findViewById(R.id.content).performClick();
        // Tapping a row's content opens the form with that state's flag as "selFlag".
        Intent edit = nextStarted(AddAndModifyPregnancyStatusActivity.class);
        assertEquals("GRAVIDA_PREGNANT", edit.getStringExtra("selFlag"));
        final AddAndModifyPregnancyStatusActivity form = open(AddAndModifyPregnancyStatusActivity.class, edit);
        // The date view exists only in the pregnant form, so the wait covers both the form being
        // built and the stored due date being shown.
        waitUntil("the due date", () -> form.findViewById(R.id.tv_calender) != null && "2027-05-01".equals(text(form, R.id.tv_calender)));
        assertEquals("怀孕中", text(form, R.id.tv_status_name));
        ((TextView) form.findViewById(R.id.tv_calender)).setText("2027-04-20"); // what the date picker writes
        click(form.findViewById(R.id.tv_right));
        waitFinished(form);
        // The new date is stored in the nested pregnancy DTO, not on the record itself.
        assertEquals("2027-04-20", record("inoculationUser", "uiiId", "preg-status-1").getJSONObject("inoculationUserPregnancyDTO").getString("iupChildBirth"));
    }

    @Test
    public void turningAStateIntoAnotherReplacesIt() {
        // the baby state is edited into a pregnancy: one "change" call removes it and adds the new state
        final PregnancyStatusManageActivity manage = open(PregnancyStatusManageActivity.class, null);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_pregnancy);
        // Row 1 is the baby state preg-status-3.
        click(row(waitForRows(list, 2), 1).findViewById(R.id.content));
        Intent edit = nextStarted(AddAndModifyPregnancyStatusActivity.class);
        assertEquals("GRAVIDA_BABY", edit.getStringExtra("selFlag"));
        final AddAndModifyPregnancyStatusActivity form = open(AddAndModifyPregnancyStatusActivity.class, edit);
        final RecyclerView states = (RecyclerView) form.findViewById(R.id.dsv_status);
        waitUntil("the baby form", () -> states.getChildCount() > 0 && "育儿期".equals(text(form, R.id.tv_status_name)));
        // The state items are clicked in order until the due-date view appears, which marks the
        // pregnant form. The loop stops there, so later items are never clicked.
        for (int i = 0; i < states.getChildCount() && form.findViewById(R.id.tv_calender) == null; i++) {
            click(states.getChildAt(i));
        }
        assertEquals("怀孕中", text(form, R.id.tv_status_name));
        ((TextView) form.findViewById(R.id.tv_calender)).setText("2027-06-01");
        click(form.findViewById(R.id.tv_right));
        waitFinished(form);
        // The old baby record is gone, and the change request names it as "needDeleteInfoId".
        assertNull(record("inoculationUser", "uiiId", "preg-status-3"));
        assertEquals("preg-status-3", server().store().lastParams("inoculation/user/info/change").get("needDeleteInfoId"));
        int pregnant = 0;
        for (JSONObject r : server().store().records("inoculationUser")) {
            if (MOTHER.equals(r.getString("uiiUserId")) && "GRAVIDA_PREGNANT".equals(r.getString("visFlag"))
                    && "2027-06-01".equals(r.getJSONObject("inoculationUserPregnancyDTO").getString("iupChildBirth"))) {
                pregnant++;
            }
        }
        // Exactly one matching pregnancy for MOTHER shows that the change added one state and did
        // not also make a second.
        assertEquals(1, pregnant);
    }

    @Test
    public void aCaesareanBabyKeepsItsBirthModeWhenEdited() {
        // The stored record is changed before the list loads, so the form opens on a caesarean
        // birth ("P").
        record("inoculationUser", "uiiId", "preg-status-3").getJSONObject("inoculationUserBabyDTO").put("iubChildMode", "P");
        final PregnancyStatusManageActivity manage = open(PregnancyStatusManageActivity.class, null);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_pregnancy);
        click(row(waitForRows(list, 2), 1).findViewById(R.id.content));
        final AddAndModifyPregnancyStatusActivity form = openNext(AddAndModifyPregnancyStatusActivity.class);
        // The baby's name marks the form as filled from the record.
        waitUntil("the baby form", () -> form.findViewById(R.id.tv_birthday_type) != null && "小米粒".equals(text(form, R.id.et_baby_name)));
        assertEquals("剖腹产", text(form, R.id.tv_birthday_type));
        // Saving untouched must send back the mode it loaded, not a default.
        click(form.findViewById(R.id.tv_right));
        waitFinished(form);
        assertEquals("P", record("inoculationUser", "uiiId", "preg-status-3").getJSONObject("inoculationUserBabyDTO").getString("iubChildMode"));
    }

    @Test
    public void aBabyNeedsItsBirthdayWeekAndSizes() {
        // A new state with `selFlag` GRAVIDA_BABY opens straight on the baby form.
        Intent add = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAndModifyPregnancyStatusActivity.class)
                .putExtra("isAdd", true).putExtra("selFlag", "GRAVIDA_BABY");
        final AddAndModifyPregnancyStatusActivity form = open(AddAndModifyPregnancyStatusActivity.class, add);
        waitUntil("the baby form", () -> form.findViewById(R.id.et_baby_name) != null);
        click(form.findViewById(R.id.tv_right));
        // With everything empty, the birthday is checked first.
        assertEquals("请选择出生日期", toast());
        ((TextView) form.findViewById(R.id.tv_birthday)).setText("2026-10-08");
        ((TextView) form.findViewById(R.id.et_day_count)).setText("19.5");
        click(form.findViewById(R.id.tv_right));
        // 19.5 falls below the range of 20 to 60 and is refused.
        assertEquals("孕周应在20到60之间", toast());
        ((TextView) form.findViewById(R.id.et_day_count)).setText("39");
        ((TextView) form.findViewById(R.id.et_baby_name)).setText("糖糖");
        ((TextView) form.findViewById(R.id.et_baby_height)).setText("0");
        click(form.findViewById(R.id.tv_right));
        // A height of 0 is refused as well.
        assertEquals("请输入宝宝正确身高", toast());
        ((TextView) form.findViewById(R.id.et_baby_height)).setText("52");
        ((TextView) form.findViewById(R.id.et_baby_weight)).setText("3.4");
        click(form.findViewById(R.id.tv_right));
        waitFinished(form);
        JSONObject baby = null;
        for (JSONObject r : server().store().records("inoculationUser")) {
            if ("GRAVIDA_BABY".equals(r.getString("visFlag")) && r.getJSONObject("inoculationUserBabyDTO") != null
                    && "糖糖".equals(r.getJSONObject("inoculationUserBabyDTO").getString("iubBabyName"))) {
                baby = r;
            }
        }
        assertEquals(MOTHER, baby.getString("uiiUserId"));
        assertEquals("育儿期", baby.getString("visName"));
        // The week is stored as the text "39".
        assertEquals("39", baby.getJSONObject("inoculationUserBabyDTO").getString("iubGestationalWeek"));
    }

    @Test
    public void addAStateNeedsItsDates() {
        // Without `selFlag` the form starts on the pregnant state.
        Intent add = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAndModifyPregnancyStatusActivity.class)
                .putExtra("isAdd", true);
        final AddAndModifyPregnancyStatusActivity form = open(AddAndModifyPregnancyStatusActivity.class, add);
        final RecyclerView states = (RecyclerView) form.findViewById(R.id.dsv_status);
        waitUntil("the states", () -> states.getChildCount() > 0 && form.findViewById(R.id.tv_calender) != null);
        // pregnant comes first; saving without a due date only tells the user to pick one
        click(form.findViewById(R.id.tv_right));
        assertEquals("请选择预产期", toast());
        // Settling before the null check shows that no save request was made, not just that one
        // had not arrived yet.
        settle();
        assertNull(server().store().lastParams("inoculation/user/info/save"));

        // choose "preparing": it needs the period length, the cycle and the last period's start
        for (int i = 0; i < states.getChildCount() && form.findViewById(R.id.tv_day_count) == null; i++) {
            states.getChildAt(i).performClick();
            if (!"备孕中".equals(text(form, R.id.tv_status_name))) {
                continue;
            }
            waitUntil("the preparing form", () -> form.findViewById(R.id.tv_day_count) != null);
        }
        ((TextView) form.findViewById(R.id.tv_day_count)).setText("5");
        click(form.findViewById(R.id.tv_right));
        // With the length filled, the missing cycle interval is reported next.
        assertEquals("请选择近两次月经间隔天数", toast());
        ((TextView) form.findViewById(R.id.tv_day_time)).setText("28");
        ((TextView) form.findViewById(R.id.tv_start_day_time)).setText("2026-12-01");
        click(form.findViewById(R.id.tv_right));
        waitFinished(form);
        JSONObject added = null;
        for (JSONObject r : server().store().records("inoculationUser")) {
            if (MOTHER.equals(r.getString("uiiUserId")) && "GRAVIDA_PREPARE".equals(r.getString("visFlag"))) {
                added = r;
            }
        }
        assertEquals("备孕中", added.getString("visName"));
        assertEquals("28", added.getJSONObject("inoculationUserReadyDTO").getString("uirMenstruationInterval"));
        // Only the date prefix is compared, so any time part after it does not matter.
        assertTrue(added.getJSONObject("inoculationUserReadyDTO").getString("uirLastMenstruationTime").startsWith("2026-12-01"));
    }
}
