/*
 * Robolectric tests of the remote-visit screens, signed in as the nanny account: the list of
 * applications with a header counting the visits left, the application form and its checks, an
 * application's details, the records, and the expert list through which an approved application is
 * chosen. Screens are reached by clicks and openNext, or, where a result is expected, built from
 * the started intent, with the chosen result handed back to the caller by hand. Results are
 * checked in the test server's visitApply records and the last parameters of its endpoints.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote visits, for users allowed them (a nanny): the applications and the visits left, a new
 * application, an application's details, the records, and asking an expert to visit for an approved
 * application.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteVisitTest {

    @Before
    public void setUp() {
        // Sign-in is left to each test, before it opens a screen.
        freshStart();
        inArea();
    }

    @Test
    public void listsTheApplicationsAppliesAndShowsOneAndTheRecords() {
        signIn(NANNY_USER);
        // The fifth menu icon (position 4) of the nanny tab opens the remote visits.
        click(row(nannyMenu(open(MainActivity.class, null)), 4));
        final RemoteAccessActivity visits = openNext(RemoteAccessActivity.class);
        final RecyclerView list = visits.findViewById(R.id.rv);
        waitForItems(list, 4);
        // One header row precedes the applications; it holds the visits left and the apply and
        // records links, so those are reached through row 0.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount());
        assertEquals("当前您有2次远程访视机会，可以申请访视！", text(inRow(list, 0, R.id.count)));

        click(inRow(list, 0, R.id.shenqing));
        final RemoteAccessApplyActivity apply = openNext(RemoteAccessApplyActivity.class);
        // Each commit missing a required field gets its own toast, in order of employer name,
        // baby's sex and birthday; the fields are filled one at a time to reach each check.
        click(apply.findViewById(R.id.commit));
        assertEquals("请输入雇主姓名", toast());
        type(apply, R.id.employerName, "孙女士");
        type(apply, R.id.babyName, "豆豆");
        click(apply.findViewById(R.id.commit));
        assertEquals("请选择宝宝性别", toast());
        ((RadioButton) apply.findViewById(R.id.rbt1)).setChecked(true);
        click(apply.findViewById(R.id.commit));
        assertEquals("请选择宝宝生日", toast());
        // Zero steps keeps the picker's current year, so the birthday is only confirmed.
        pickDate(apply.findViewById(R.id.babyBirth), 0);
        type(apply, R.id.weeks, "39");
        type(apply, R.id.desc, "宝宝吐奶");
        click(apply.findViewById(R.id.commit));
        waitFinished(apply);
        // The new record carries the signed-in nanny's id, G for rbt1, S for the birth mode left
        // untouched, and A as its status.
        JSONObject stored = record("visitApply", "rvaEmployerName", "孙女士");
        assertEquals("nanny-0004", stored.getString("rvaNannyId"));
        assertEquals("G", stored.getString("rvaBabySex"));
        assertEquals("S", stored.getString("rvaBirthMode"));
        assertEquals("A", stored.getString("rvaApplyStatus"));

        // newest first: visit-4, visit-1, visit-2 (refused), visit-3
        click(row(list, 3));
        final RemoteAccessInfoActivity info = openNext(RemoteAccessInfoActivity.class);
        waitUntil("the application's details", () -> "测试爸爸".equals(text(info, R.id.rvaEmployerName)));
        assertEquals("剖腹产", text(info, R.id.rvaBirthMode));

        click(inRow(list, 0, R.id.jilu));
        // The records link opens a list awaited with two rows.
        rows(openNext(RemoteAccessJiluActivity.class), R.id.rv, 2);
    }

    @Test
    public void asksAnExpertToVisitForAnApprovedApplication() {
        signIn(NANNY_USER);
        // Opened directly; the wait needs both experts and the three items of the first expert's
        // nested recent list.
        final RemoteAccessZhuanjiaActivity experts = open(RemoteAccessZhuanjiaActivity.class, null);
        final RecyclerView online = experts.findViewById(R.id.rv);
        waitUntil("the experts on duty and online", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BaseQuickAdapter adapter = (BaseQuickAdapter) online.getAdapter();
                RecyclerView recent = row(online, 0).findViewById(R.id.recent);
                return adapter.getData().size() == 2 && ((BaseQuickAdapter) recent.getAdapter()).getData().size() == 3;
            }
        });
        // The second expert's button starts the choice screen for a result; it is built from that
        // intent so its result can be read back.
        click(inRow(online, 1, R.id.btn_go_ra));
        Intent choose = nextStarted(RemoteAccessChoiceActivity.class);
        RemoteAccessChoiceActivity choice = open(RemoteAccessChoiceActivity.class, choose);
        RecyclerView approved = rows(choice, R.id.rv, 2);
        // Only approved applications (status P) are requested for the choice.
        assertEquals("P", server().store().lastParams("visit/apply/list").get("applyStatus"));
        List<?> shown = ((BaseQuickAdapter) approved.getAdapter()).getData();
        // The first approved application's id is kept to check its status after the request.
        String chosen = ((ApplyRecord) shown.get(0)).getRvaId();
        click(inRow(approved, 0, R.id.btn_go_ra));
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        // The choice's result is handed to the expert screen as if the choice activity had
        // returned, since both are driven by hand.
        shadowOf(experts).receiveResult(choose, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        waitForToast("已向专家发起访视请求，请等待专家接通");
        // The request names the second expert and moves the chosen application from P to S.
        assertEquals("qd-doc-0001", server().store().lastParams("visit/doctor/request").get("doctorId"));
        assertEquals("S", record("visitApply", "rvaId", chosen).getString("rvaApplyStatus"));
    }
}
