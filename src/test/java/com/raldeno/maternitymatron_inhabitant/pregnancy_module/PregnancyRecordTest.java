/*
 * Logs in with preg-status-1 as the pregnant state and drives the pregnancy record. The record is
 * built over four screens, each opened from the intent the one before it started, and the saved
 * archive is then checked field by field. It also covers viewing a record and editing it in place,
 * and trimming a baby's pictures before saving them. Address streets, hospitals and doctors come
 * from the server as lists in dialogs and popups.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pregnancy record over its four steps, looking at it and editing it, and the baby's pictures. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyRecordTest {

    @Before
    public void setUp() {
        PregnancySupport.login("GRAVIDA_PREGNANT", "preg-status-1");
    }

    /** Picks the first street of the dialog that the street field opens. */
    private static void pickStreet(FragmentActivity a, int field) {
        // The list must show at least two streets before one is clicked, which the test takes as
        // the server's list having arrived.
        click(a.findViewById(field));
        RecyclerView streets = findDialog(a).getView().findViewById(R.id.rv);
        waitUntil("the streets", () -> streets.getChildCount() >= 2);
        click(streets.getChildAt(0));
    }

    /**
     * Only one level of child fragments is searched, because the dialog is added under a screen
     * fragment; a dialog held directly by the activity returns null.
     */
    private static CityDialog findDialog(FragmentActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof CityDialog) {
                    return (CityDialog) child;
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
                new Intent(app, PutPregnancyIngRecordFirstActivity.class).putExtra("pregnancyId", "preg-status-1"));
        // With every field empty, the name is the first check to fail.
        click(first.findViewById(R.id.tv_next));
        assertEquals("请输入孕妇真实姓名！", toast());
        type(first, R.id.et_name, "王丽");
        type(first, R.id.et_id, "320102199203080041");
        type(first, R.id.et_phone, "13800000001");
        type(first, R.id.et_husband_name, "李强");
        type(first, R.id.et_husband_phone, "139000");
        type(first, R.id.tv_husband_birthday, "1990-07-12");
        click(first.findViewById(R.id.tv_next));
        // The husband's phone number "139000" is refused while all the fields before it pass, so
        // phone format is checked after presence.
        assertEquals("请输入丈夫正确手机号码！", toast());
        type(first, R.id.et_husband_phone, "13900000001");
        click(first.findViewById(R.id.tv_next));
        // The birth date is taken from the ID number. Its characters 7 to 14, 19920308, become
        // 1992-03-08.
        assertEquals("1992-03-08", text(first, R.id.tv_time));

        // 2. body
        final PutPregnancyIngRecordSecondActivity second = open(PutPregnancyIngRecordSecondActivity.class,
                nextStarted(PutPregnancyIngRecordSecondActivity.class));
        click(second.findViewById(R.id.tv_next));
        assertEquals("请输入正确身高！", toast());
        type(second, R.id.et_height, "162");
        type(second, R.id.et_weight, "52");
        type(second, R.id.tv_blood, "A");
        click(second.findViewById(R.id.tv_next));
        // Height, weight and blood type pass, so the missing last period is reported next.
        assertEquals("请选择末次月经！", toast());
        type(second, R.id.tv_menstruation, "2026-09-01");
        click(second.findViewById(R.id.tv_next));

        // 3. addresses: both start at the located district; the streets come from the server
        final PutPregnancyIngRecordThirdActivity third = open(PutPregnancyIngRecordThirdActivity.class,
                nextStarted(PutPregnancyIngRecordThirdActivity.class));
        // Settling lets the saved location and the street list load before the district is read.
        settle();
        assertEquals("江苏省 南京市 玄武区", text(third, R.id.tv_census_city));
        click(third.findViewById(R.id.tv_next));
        // Leaving the census street unchosen blocks the step even though the district is filled.
        assertEquals("请选择户籍所在乡镇/街道", toast());
        pickStreet(third, R.id.tv_census_street);
        assertEquals("梅园新村街道", text(third, R.id.tv_census_street));
        type(third, R.id.et_census_address, "长江路88号");
        // The home address takes its own street from the same kind of dialog.
        pickStreet(third, R.id.tv_street);
        type(third, R.id.et_address, "珠江路66号");
        click(third.findViewById(R.id.tv_next));

        // 4. the hospital and doctor, picked from the server's lists for the city
        final PutPregnancyIngRecordFourActivity four = open(PutPregnancyIngRecordFourActivity.class,
                nextStarted(PutPregnancyIngRecordFourActivity.class));
        // The fragment is found by its class name as tag so its popup fields can be read directly.
        final PregnancyRecordArchivesFragment archives = (PregnancyRecordArchivesFragment) four.getSupportFragmentManager()
                .findFragmentByTag(PregnancyRecordArchivesFragment.class.getName());
        settle();
        click(four.findViewById(R.id.tv_hospital_name));
        // The hospital popup is created only when the field is clicked, so the wait covers both
        // its creation and its two rows from the server.
        waitUntil("the hospitals", () -> archives.hospitalPopup != null && ((RecyclerView) archives.hospitalPopup.getContentView().findViewById(R.id.rv_popu)).getChildCount() == 2);
        ((RecyclerView) archives.hospitalPopup.getContentView().findViewById(R.id.rv_popu)).getChildAt(0).performClick();
        // Settling after the first hospital lets its doctors load, so the doctor list is the one
        // for that hospital.
        settle();
        click(four.findViewById(R.id.tv_doctor_name));
        waitUntil("the doctors", () -> archives.doctorPopup != null && ((RecyclerView) archives.doctorPopup.getContentView().findViewById(R.id.rv_popu)).getChildCount() == 2);
        ((RecyclerView) archives.doctorPopup.getContentView().findViewById(R.id.rv_popu)).getChildAt(1).performClick();
        click(four.findViewById(R.id.tv_confirm));
        // Confirming submits the record and closes the screen, with a success toast.
        waitFinished(four);
        assertEquals("提交成功", toast());
        JSONObject saved = null;
        // When several archive records carry preg-status-1, the last one in the store is checked.
        for (JSONObject r : server().store().records("archive")) {
            if ("preg-status-1".equals(r.getString("iaInoculationId"))) {
                saved = r;
            }
        }
        assertEquals(MOTHER, saved.getString("iaUserId"));
        assertEquals("王丽", saved.getString("iaName"));
        assertEquals("162", saved.getString("iaHeight"));
        // The census street is stored as a code, not the name shown. The code begins with the
        // district's adCode, 320102.
        assertEquals("320102001", saved.getString("iaCensusStreet"));
        // These are the id of the first hospital and the name of the second doctor row.
        assertEquals("preg-hospital-1", saved.getString("iaHospitalId"));
        assertEquals("刘芳", saved.getString("iaDoctorName"));
    }

    @Test
    public void lookAtTheRecordAndEditIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookAndModifyPregnancyIngRecordActivity.class)
                .putExtra("pregnancyId", "preg-status-3").putExtra("canModify", true);
        final LookAndModifyPregnancyIngRecordActivity look = open(LookAndModifyPregnancyIngRecordActivity.class, intent);
        // A filled time field marks the record as loaded.
        waitUntil("the record", () -> text(look, R.id.tv_time).length() > 0);
        TextView edit = (TextView) look.findViewById(R.id.tv_right);
        // The right button toggles. The first tap enters edit mode and reads 保存 (save). A save
        // with an empty name is refused and stays in edit mode. A valid save sends the update and
        // returns it to 编辑 (edit).
        edit.performClick();
        assertEquals("保存", edit.getText().toString());
        final TextView name = (TextView) look.findViewById(R.id.et_name);
        assertEquals("王丽", name.getText().toString());
        name.setText("");
        edit.performClick();
        assertEquals("请输入孕妇真实姓名！", toast());
        name.setText("王丽丽");
        edit.performClick();
        // The first archive record in the store is taken as the one being edited.
        waitUntil("the update", () -> "王丽丽".equals(server().store().records("archive").get(0).getString("iaName")));
        settle();
        assertEquals("编辑", edit.getText().toString());
    }

    @Test
    public void babyPicturesAreSaved() {
        ArrayList<IbiInfo> images = new ArrayList<>();
        // Both pictures are served by the test server, so the grid can load them.
        for (String url : new String[]{"p8_baby1.png", "p8_baby2.png"}) {
            IbiInfo info = new IbiInfo();
            info.setImageUrl(server().url() + "/files/" + url);
            images.add(info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PregnancyBabySelectImageActivity.class)
                .putExtra("babyImage", images).putExtra("pregnancyStatusBabyId", "preg-iub-3");
        final PregnancyBabySelectImageActivity select = open(PregnancyBabySelectImageActivity.class, intent);
        final RecyclerView grid = (RecyclerView) select.findViewById(R.id.rv_pic);
        waitUntil("the grid", () -> grid.getChildCount() == 3); // two pictures and the add button
        // the first picture is taken out, the other one saved
        grid.getChildAt(0).findViewById(R.id.iv_item_del).performClick();
        // Saving sends only the remaining picture and returns `RESULT_OK` to the caller.
        click(select.findViewById(R.id.tv_right));
        waitFinished(select);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        JSONObject baby = null;
        for (JSONObject r : server().store().records("inoculationUser")) {
            // The pictures are saved on the record with uiiId preg-status-3, not under the
            // "preg-iub-3" id passed in.
            if ("preg-status-3".equals(r.getString("uiiId"))) {
                baby = r;
            }
        }
        List<Object> saved = baby.getJSONArray("babyImageList");
        assertEquals(1, saved.size());
        assertTrue(((JSONObject) saved.get(0)).getString("imageUrl").endsWith("/files/p8_baby2.png"));
    }
}
