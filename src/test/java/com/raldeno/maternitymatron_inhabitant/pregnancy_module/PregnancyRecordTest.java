package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.LookAndModifyPregnancyIngRecordActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PregnancyBabySelectImageActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PutPregnancyIngRecordFirstActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PutPregnancyIngRecordFourActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PutPregnancyIngRecordSecondActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PutPregnancyIngRecordThirdActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.CityDialog;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.PregnancyRecordArchivesFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IbiInfo;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the pregnancy record over its four steps, looking at it and editing it, and the baby's pictures. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyRecordTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Part8Support.server();
        Part8Support.login(Part8Support.MOM_PHONE, "123456", "GRAVIDA_PREGNANT", "p8-status-1");
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void toast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the first street of the dialog that the street field opens. */
    private static void pickStreet(FragmentActivity a, int field) {
        a.findViewById(field).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final CityDialog dialog = (CityDialog) findDialog(a);
        Part8Support.waitFor("the streets", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = (RecyclerView) dialog.getView().findViewById(R.id.rv);
                return rv.getChildCount() >= 2;
            }
        });
        ((RecyclerView) dialog.getView().findViewById(R.id.rv)).getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static android.support.v4.app.Fragment findDialog(FragmentActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof CityDialog) {
                    return child;
                }
            }
        }
        return null;
    }

    @Test
    public void fourStepsMakeTheRecord() {
        Context app = RuntimeEnvironment.getApplication();
        // where the phone was located (the app keeps its AMap location so)
        PreferencesHelper.save(app, "location", "{\"province\":\"江苏省\",\"city\":\"南京市\",\"district\":\"玄武区\",\"adCode\":\"320102\"}");

        // 1. personal details
        final PutPregnancyIngRecordFirstActivity first = open(PutPregnancyIngRecordFirstActivity.class,
                new Intent(app, PutPregnancyIngRecordFirstActivity.class).putExtra("pregnancyId", "p8-status-1"));
        Part8Support.click(first.findViewById(R.id.tv_next));
        toast("请输入孕妇真实姓名！");
        type(first, R.id.et_name, "王丽");
        type(first, R.id.et_id, "320102199203080041");
        type(first, R.id.et_phone, "13800000001");
        type(first, R.id.et_husband_name, "李强");
        type(first, R.id.et_husband_phone, "139000");
        type(first, R.id.tv_husband_birthday, "1990-07-12");
        Part8Support.click(first.findViewById(R.id.tv_next));
        toast("请输入丈夫正确手机号码！");
        type(first, R.id.et_husband_phone, "13900000001");
        Part8Support.click(first.findViewById(R.id.tv_next));
        assertEquals("1992-03-08", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());

        // 2. body
        final PutPregnancyIngRecordSecondActivity second = open(PutPregnancyIngRecordSecondActivity.class,
                Part8Support.nextStarted(PutPregnancyIngRecordSecondActivity.class));
        Part8Support.click(second.findViewById(R.id.tv_next));
        toast("请输入正确身高！");
        type(second, R.id.et_height, "162");
        type(second, R.id.et_weight, "52");
        type(second, R.id.tv_blood, "A");
        Part8Support.click(second.findViewById(R.id.tv_next));
        toast("请选择末次月经！");
        type(second, R.id.tv_menstruation, "2026-09-01");
        Part8Support.click(second.findViewById(R.id.tv_next));

        // 3. addresses: both start at the located district; the streets come from the server
        final PutPregnancyIngRecordThirdActivity third = open(PutPregnancyIngRecordThirdActivity.class,
                Part8Support.nextStarted(PutPregnancyIngRecordThirdActivity.class));
        Part8Support.settle();
        assertEquals("江苏省 南京市 玄武区", ((TextView) third.findViewById(R.id.tv_census_city)).getText().toString());
        Part8Support.click(third.findViewById(R.id.tv_next));
        toast("请选择户籍所在乡镇/街道");
        pickStreet(third, R.id.tv_census_street);
        assertEquals("梅园新村街道", ((TextView) third.findViewById(R.id.tv_census_street)).getText().toString());
        type(third, R.id.et_census_address, "长江路88号");
        pickStreet(third, R.id.tv_street);
        type(third, R.id.et_address, "珠江路66号");
        Part8Support.click(third.findViewById(R.id.tv_next));

        // 4. the hospital and doctor, picked from the server's lists for the city
        final PutPregnancyIngRecordFourActivity four = open(PutPregnancyIngRecordFourActivity.class,
                Part8Support.nextStarted(PutPregnancyIngRecordFourActivity.class));
        final PregnancyRecordArchivesFragment archives = (PregnancyRecordArchivesFragment) four.getSupportFragmentManager()
                .findFragmentByTag(PregnancyRecordArchivesFragment.class.getName());
        Part8Support.settle();
        Part8Support.click(four.findViewById(R.id.tv_hospital_name));
        Part8Support.waitFor("the hospitals", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return archives.hospitalPopup != null
                        && ((RecyclerView) archives.hospitalPopup.getContentView().findViewById(R.id.rv_popu)).getChildCount() == 2;
            }
        });
        ((RecyclerView) archives.hospitalPopup.getContentView().findViewById(R.id.rv_popu)).getChildAt(0).performClick();
        Part8Support.settle();
        Part8Support.click(four.findViewById(R.id.tv_doctor_name));
        Part8Support.waitFor("the doctors", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return archives.doctorPopup != null
                        && ((RecyclerView) archives.doctorPopup.getContentView().findViewById(R.id.rv_popu)).getChildCount() == 2;
            }
        });
        ((RecyclerView) archives.doctorPopup.getContentView().findViewById(R.id.rv_popu)).getChildAt(1).performClick();
        Part8Support.click(four.findViewById(R.id.tv_confirm));
        Part8Support.waitFor("the saved record", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return four.isFinishing();
            }
        });
        toast("提交成功");
        JSONObject saved = null;
        for (JSONObject r : server.store().records("archive")) {
            if ("p8-status-1".equals(r.getString("iaInoculationId"))) {
                saved = r;
            }
        }
        assertEquals(Part8Support.MOM_ID, saved.getString("iaUserId"));
        assertEquals("王丽", saved.getString("iaName"));
        assertEquals("162", saved.getString("iaHeight"));
        assertEquals("320102001", saved.getString("iaCensusStreet"));
        assertEquals("p8-hospital-1", saved.getString("iaHospitalId"));
        assertEquals("刘芳", saved.getString("iaDoctorName"));
    }

    @Test
    public void lookAtTheRecordAndEditIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookAndModifyPregnancyIngRecordActivity.class)
                .putExtra("pregnancyId", "p8-status-3").putExtra("canModify", true);
        final LookAndModifyPregnancyIngRecordActivity look = open(LookAndModifyPregnancyIngRecordActivity.class, intent);
        Part8Support.waitFor("the record", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView time = (TextView) look.findViewById(R.id.tv_time);
                return time.getText().length() > 0;
            }
        });
        TextView edit = (TextView) look.findViewById(R.id.tv_right);
        edit.performClick();
        assertEquals("保存", edit.getText().toString());
        final TextView name = (TextView) look.findViewById(R.id.et_name);
        assertEquals("王丽", name.getText().toString());
        name.setText("");
        edit.performClick();
        toast("请输入孕妇真实姓名！");
        name.setText("王丽丽");
        edit.performClick();
        Part8Support.waitFor("the update", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "王丽丽".equals(server.store().records("archive").get(0).getString("iaName"));
            }
        });
        Part8Support.settle();
        assertEquals("编辑", edit.getText().toString());
    }

    @Test
    public void babyPicturesAreSaved() {
        ArrayList<IbiInfo> images = new ArrayList<>();
        for (String url : new String[]{"p8_baby1.png", "p8_baby2.png"}) {
            IbiInfo info = new IbiInfo();
            info.setImageUrl(server.url() + "/files/" + url);
            images.add(info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PregnancyBabySelectImageActivity.class)
                .putExtra("babyImage", images).putExtra("pregnancyStatusBabyId", "p8-iub-3");
        final PregnancyBabySelectImageActivity select = open(PregnancyBabySelectImageActivity.class, intent);
        final RecyclerView grid = (RecyclerView) select.findViewById(R.id.rv_pic);
        Part8Support.waitFor("the grid", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() == 3; // two pictures and the add button
            }
        });
        // the first picture is taken out, the other one saved
        grid.getChildAt(0).findViewById(R.id.iv_item_del).performClick();
        Part8Support.click(select.findViewById(R.id.tv_right));
        Part8Support.waitFor("the save", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return select.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        JSONObject baby = null;
        for (JSONObject r : server.store().records("inoculationUser")) {
            if ("p8-status-3".equals(r.getString("uiiId"))) {
                baby = r;
            }
        }
        List<Object> saved = baby.getJSONArray("babyImageList");
        assertEquals(1, saved.size());
        assertTrue(((JSONObject) saved.get(0)).getString("imageUrl").endsWith("/files/p8_baby2.png"));
    }
}
