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
import com.raldeno.maternitymatron_inhabitant.fragment.NannyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: remote visits, for users allowed them (a nanny): the applications and the visits left, a new
 * application, an application's details, the records, and asking an expert to visit for an approved
 * application.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteVisitTest {

    @Before
    public void setUp() {
        freshStart();
        inArea();
    }

    private static RecyclerView visitIcons(MainActivity main) {
        main.selTab(2);
        settle();
        NannyFragment tab = (NannyFragment) main.getSupportFragmentManager().findFragmentByTag(NannyFragment.class.getName());
        final RecyclerView icons = tab.getView().findViewById(R.id.rv_nanny_button);
        waitUntil("the tab's menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return icons.getAdapter().getItemCount() == 5;
            }
        });
        return icons;
    }

    @Test
    public void onlyANannyMayEnter() {
        signIn(MOTHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(row(visitIcons(main), 4));
        assertEquals("您还不是月嫂，不能进入远程访视。", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void listsTheApplicationsAppliesAndShowsOneAndTheRecords() {
        signIn(NANNY_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(row(visitIcons(main), 4));
        final RemoteAccessActivity visits = Robolectric.buildActivity(RemoteAccessActivity.class,
                nextStarted(RemoteAccessActivity.class)).setup().get();
        final RecyclerView list = visits.findViewById(R.id.rv);
        waitUntil("the applications", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
                return adapter.getHeaderLayoutCount() == 1 && adapter.getData().size() == 4;
            }
        });
        assertEquals("当前您有2次远程访视机会，可以申请访视！", text(inRow(list, 0, R.id.count)));

        click(inRow(list, 0, R.id.shenqing));
        final RemoteAccessApplyActivity apply = Robolectric.buildActivity(RemoteAccessApplyActivity.class,
                nextStarted(RemoteAccessApplyActivity.class)).setup().get();
        click(apply.findViewById(R.id.commit));
        assertEquals("请输入雇主姓名", toast());
        type(apply, R.id.employerName, "孙女士");
        type(apply, R.id.babyName, "豆豆");
        click(apply.findViewById(R.id.commit));
        assertEquals("请选择宝宝性别", toast());
        ((RadioButton) apply.findViewById(R.id.rbt1)).setChecked(true);
        click(apply.findViewById(R.id.commit));
        assertEquals("请选择宝宝生日", toast());
        pickDate(apply.findViewById(R.id.babyBirth), 0);
        type(apply, R.id.weeks, "39");
        type(apply, R.id.desc, "宝宝吐奶");
        click(apply.findViewById(R.id.commit));
        waitUntil("the application sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return apply.isFinishing();
            }
        });
        JSONObject stored = record("visitApply", "rvaEmployerName", "孙女士");
        assertEquals("nanny-0004", stored.getString("rvaNannyId"));
        assertEquals("G", stored.getString("rvaBabySex"));
        assertEquals("S", stored.getString("rvaBirthMode"));
        assertEquals("A", stored.getString("rvaApplyStatus"));

        // newest first: visit-4, visit-1, visit-2 (refused), visit-3
        click(row(list, 3));
        final RemoteAccessInfoActivity info = Robolectric.buildActivity(RemoteAccessInfoActivity.class,
                nextStarted(RemoteAccessInfoActivity.class)).setup().get();
        waitUntil("the application's details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "测试爸爸".equals(text(info, R.id.rvaEmployerName));
            }
        });
        assertEquals("剖腹产", text(info, R.id.rvaBirthMode));

        click(inRow(list, 0, R.id.jilu));
        final RemoteAccessJiluActivity records = Robolectric.buildActivity(RemoteAccessJiluActivity.class,
                nextStarted(RemoteAccessJiluActivity.class)).setup().get();
        waitUntil("the visit records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = records.findViewById(R.id.rv);
                return ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2;
            }
        });
    }

    @Test
    public void asksAnExpertToVisitForAnApprovedApplication() {
        signIn(NANNY_USER);
        final RemoteAccessZhuanjiaActivity experts = Robolectric.buildActivity(RemoteAccessZhuanjiaActivity.class).setup().get();
        final RecyclerView online = experts.findViewById(R.id.rv);
        waitUntil("the experts on duty and online", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BaseQuickAdapter adapter = (BaseQuickAdapter) online.getAdapter();
                RecyclerView recent = row(online, 0).findViewById(R.id.recent);
                return adapter.getData().size() == 2 && ((BaseQuickAdapter) recent.getAdapter()).getData().size() == 3;
            }
        });
        click(inRow(online, 1, R.id.btn_go_ra));
        waitUntil("the approved applications to choose from", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(experts).peekNextStartedActivityForResult() != null;
            }
        });
        Intent choose = shadowOf(experts).getNextStartedActivityForResult().intent;
        ActivityController<RemoteAccessChoiceActivity> controller = Robolectric.buildActivity(RemoteAccessChoiceActivity.class, choose).setup();
        final RemoteAccessChoiceActivity choice = controller.get();
        final RecyclerView approved = choice.findViewById(R.id.rv);
        waitUntil("the approved applications", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) approved.getAdapter()).getData().size() == 2;
            }
        });
        assertEquals("P", server().store().lastParams("visit/apply/list").get("applyStatus"));
        List<?> shown = ((BaseQuickAdapter) approved.getAdapter()).getData();
        String chosen = ((ApplyRecord) shown.get(0)).getRvaId();
        click(inRow(approved, 0, R.id.btn_go_ra));
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        shadowOf(experts).receiveResult(choose, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        waitForToast("已向专家发起访视请求，请等待专家接通");
        assertEquals("qd-doc-0001", server().store().lastParams("visit/doctor/request").get("doctorId"));
        assertEquals("S", record("visitApply", "rvaId", chosen).getString("rvaApplyStatus"));
    }
}
