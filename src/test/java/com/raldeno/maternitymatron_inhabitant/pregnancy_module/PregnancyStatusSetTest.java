package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PregnancyStatusManageActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 2: the pregnancy states are listed, one is made the default, edited and added, with the dates each needs. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyStatusSetTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Part8Support.server();
        Part8Support.login(Part8Support.MOM_PHONE, "123456", "GRAVIDA_PREGNANT", "p8-status-1");
    }

    private JSONObject status(String id) {
        for (JSONObject r : server.store().records("inoculationUser")) {
            if (id.equals(r.getString("uiiId"))) {
                return r;
            }
        }
        return null;
    }

    private static View row(final RecyclerView list, final int position) {
        Part8Support.waitFor("row " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > position;
            }
        });
        return list.getChildAt(position);
    }

    @Test
    public void manageDefaultAndEditTheDueDate() {
        final PregnancyStatusManageActivity manage = Robolectric.buildActivity(PregnancyStatusManageActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_pregnancy);
        Part8Support.waitFor("the two states", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3; // two states and the add footer
            }
        });

        // the baby state (second row) becomes the default
        row(list, 1).findViewById(R.id.tv_item_status).performClick();
        Part8Support.waitFor("the default", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "切换孕期状态成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("Y", status("p8-status-3").getString("uiiIsDefault"));
        assertEquals("N", status("p8-status-1").getString("uiiIsDefault"));

        // the pregnant state opens for editing with its due date
        row(list, 0).findViewById(R.id.content).performClick();
        Intent edit = Part8Support.nextStarted(AddAndModifyPregnancyStatusActivity.class);
        assertEquals("GRAVIDA_PREGNANT", edit.getStringExtra("selFlag"));
        final AddAndModifyPregnancyStatusActivity form = Robolectric.buildActivity(AddAndModifyPregnancyStatusActivity.class, edit).setup().get();
        Part8Support.waitFor("the due date", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView date = (TextView) form.findViewById(R.id.tv_calender);
                return date != null && "2027-05-01".equals(date.getText().toString());
            }
        });
        assertEquals("怀孕中", ((TextView) form.findViewById(R.id.tv_status_name)).getText().toString());
        ((TextView) form.findViewById(R.id.tv_calender)).setText("2027-04-20"); // what the date picker writes
        Part8Support.click(form.findViewById(R.id.tv_right));
        Part8Support.waitFor("the update", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals("2027-04-20", status("p8-status-1").getJSONObject("inoculationUserPregnancyDTO").getString("iupChildBirth"));
    }

    @Test
    public void turningAStateIntoAnotherReplacesIt() {
        // the baby state is edited into a pregnancy: one "change" call removes it and adds the new state
        final PregnancyStatusManageActivity manage = Robolectric.buildActivity(PregnancyStatusManageActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_pregnancy);
        Part8Support.click(row(list, 1).findViewById(R.id.content));
        Intent edit = Part8Support.nextStarted(AddAndModifyPregnancyStatusActivity.class);
        assertEquals("GRAVIDA_BABY", edit.getStringExtra("selFlag"));
        final AddAndModifyPregnancyStatusActivity form = Robolectric.buildActivity(AddAndModifyPregnancyStatusActivity.class, edit).setup().get();
        final RecyclerView states = (RecyclerView) form.findViewById(R.id.dsv_status);
        Part8Support.waitFor("the baby form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return states.getChildCount() > 0 && "育儿期".equals(((TextView) form.findViewById(R.id.tv_status_name)).getText().toString());
            }
        });
        for (int i = 0; i < states.getChildCount() && form.findViewById(R.id.tv_calender) == null; i++) {
            Part8Support.click(states.getChildAt(i));
        }
        assertEquals("怀孕中", ((TextView) form.findViewById(R.id.tv_status_name)).getText().toString());
        ((TextView) form.findViewById(R.id.tv_calender)).setText("2027-06-01");
        Part8Support.click(form.findViewById(R.id.tv_right));
        Part8Support.waitFor("the change", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertNull(status("p8-status-3"));
        assertEquals("p8-status-3", server.store().lastParams("inoculation/user/info/change").get("needDeleteInfoId"));
        int pregnant = 0;
        for (JSONObject r : server.store().records("inoculationUser")) {
            if (Part8Support.MOM_ID.equals(r.getString("uiiUserId")) && "GRAVIDA_PREGNANT".equals(r.getString("visFlag"))
                    && "2027-06-01".equals(r.getJSONObject("inoculationUserPregnancyDTO").getString("iupChildBirth"))) {
                pregnant++;
            }
        }
        assertEquals(1, pregnant);
    }

    @Test
    public void aBabyNeedsItsBirthdayWeekAndSizes() {
        Intent add = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAndModifyPregnancyStatusActivity.class)
                .putExtra("isAdd", true).putExtra("selFlag", "GRAVIDA_BABY");
        final AddAndModifyPregnancyStatusActivity form = Robolectric.buildActivity(AddAndModifyPregnancyStatusActivity.class, add).setup().get();
        Part8Support.waitFor("the baby form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.findViewById(R.id.et_baby_name) != null;
            }
        });
        Part8Support.click(form.findViewById(R.id.tv_right));
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_birthday)).setText("2026-10-08");
        ((TextView) form.findViewById(R.id.et_day_count)).setText("19.5");
        Part8Support.click(form.findViewById(R.id.tv_right));
        assertEquals("孕周应在20到60之间", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_day_count)).setText("39");
        ((TextView) form.findViewById(R.id.et_baby_name)).setText("糖糖");
        ((TextView) form.findViewById(R.id.et_baby_height)).setText("0");
        Part8Support.click(form.findViewById(R.id.tv_right));
        assertEquals("请输入宝宝正确身高", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_baby_height)).setText("52");
        ((TextView) form.findViewById(R.id.et_baby_weight)).setText("3.4");
        Part8Support.click(form.findViewById(R.id.tv_right));
        Part8Support.waitFor("the new baby", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        JSONObject baby = null;
        for (JSONObject r : server.store().records("inoculationUser")) {
            if ("GRAVIDA_BABY".equals(r.getString("visFlag")) && r.getJSONObject("inoculationUserBabyDTO") != null
                    && "糖糖".equals(r.getJSONObject("inoculationUserBabyDTO").getString("iubBabyName"))) {
                baby = r;
            }
        }
        assertEquals(Part8Support.MOM_ID, baby.getString("uiiUserId"));
        assertEquals("育儿期", baby.getString("visName"));
        assertEquals("39", baby.getJSONObject("inoculationUserBabyDTO").getString("iubGestationalWeek"));
    }

    @Test
    public void addAStateNeedsItsDates() {
        Intent add = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAndModifyPregnancyStatusActivity.class)
                .putExtra("isAdd", true);
        final AddAndModifyPregnancyStatusActivity form = Robolectric.buildActivity(AddAndModifyPregnancyStatusActivity.class, add).setup().get();
        final RecyclerView states = (RecyclerView) form.findViewById(R.id.dsv_status);
        Part8Support.waitFor("the states", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return states.getChildCount() > 0 && form.findViewById(R.id.tv_calender) != null;
            }
        });
        // pregnant comes first; saving without a due date only tells the user to pick one
        Part8Support.click(form.findViewById(R.id.tv_right));
        assertEquals("请选择预产期", ShadowToast.getTextOfLatestToast());
        Part8Support.settle();
        assertNull(server.store().lastParams("inoculation/user/info/save"));

        // choose "preparing": it needs the period length, the cycle and the last period's start
        for (int i = 0; i < states.getChildCount() && form.findViewById(R.id.tv_day_count) == null; i++) {
            states.getChildAt(i).performClick();
            if (!"备孕中".equals(((TextView) form.findViewById(R.id.tv_status_name)).getText().toString())) {
                continue;
            }
            Part8Support.waitFor("the preparing form", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return form.findViewById(R.id.tv_day_count) != null;
                }
            });
        }
        ((TextView) form.findViewById(R.id.tv_day_count)).setText("5");
        Part8Support.click(form.findViewById(R.id.tv_right));
        assertEquals("请选择近两次月经间隔天数", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_day_time)).setText("28");
        ((TextView) form.findViewById(R.id.tv_start_day_time)).setText("2026-12-01");
        Part8Support.click(form.findViewById(R.id.tv_right));
        Part8Support.waitFor("the new state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        JSONObject added = null;
        for (JSONObject r : server.store().records("inoculationUser")) {
            if (Part8Support.MOM_ID.equals(r.getString("uiiUserId")) && "GRAVIDA_PREPARE".equals(r.getString("visFlag"))) {
                added = r;
            }
        }
        assertEquals("备孕中", added.getString("visName"));
        assertEquals("28", added.getJSONObject("inoculationUserReadyDTO").getString("uirMenstruationInterval"));
        assertTrue(added.getJSONObject("inoculationUserReadyDTO").getString("uirLastMenstruationTime").startsWith("2026-12-01"));
    }
}
