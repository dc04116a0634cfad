/*
 * Follows the training page. The home menu sends a guest to LoginActivity and a signed-in nanny to
 * TrainActivity, whose pager holds an upcoming and a past list of nanny trainings. The first test
 * signs up for a training, opens a past training's page and shares it. The second shows a mother
 * refused at sign-up. list reaches each tab's RecyclerView through the TrainFragment that page
 * returns for that pager position.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.TrainActivity;
import com.raldeno.maternitymatron_inhabitant.activity.TrainInfoActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.fragment.TrainFragment;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training page (TrainActivity) from the home menu's 培训 (from the start-up
 * pop-up: MainActivityTest), its two lists of volunteer trainings and a nanny's sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainActivityTest {

    @Before
    public void setUp() {
        freshStart();
    }

    private static RecyclerView list(TrainActivity screen, int tab) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        // The fragment's view is searched for rv, so page must return a fragment whose view
        // already exists; otherwise getView() is null and the lookup throws.
        TrainFragment fragment = (TrainFragment) page(screen, pager, tab);
        return (RecyclerView) fragment.getView().findViewById(R.id.rv);
    }

    @Test
    public void theHomeMenuOpensTheTrainingsAndANannySignsUp() {
        MainActivity main = startMain();
        // a guest signs in first
        assertEquals(LoginActivity.class.getName(), tapHomeMenu(main, "培训").getComponent().getClassName());
        // After signing in on the same MainActivity, the same menu item must now lead to
        // TrainActivity.
        signIn(NANNY_USER);
        Intent intent = tapHomeMenu(main, "培训");
        assertEquals(TrainActivity.class.getName(), intent.getComponent().getClassName());

        TrainActivity screen = open(intent);
        assertEquals("培训", text(screen, R.id.tv_title));
        RecyclerView upcoming = list(screen, 0);
        waitForItems(upcoming, 2);
        // This page requests both the training list (NANNY_TRAIN) and the advertisement list
        // (target TRAIN), and its top picture must be visible.
        assertEquals("NANNY_TRAIN", server().store().lastParams("nanny/train/").get("trainTypeFlag"));
        assertEquals("TRAIN", server().store().lastParams("advertisement/list").get("target"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_home_pic).getVisibility());
        assertEquals("志愿月嫂新生儿急救见习", text(inRow(upcoming, 0, R.id.ntiTitle)));
        assertEquals("已报名", text(inRow(upcoming, 0, R.id.signup)));
        TextView signUp = (TextView) inRow(upcoming, 1, R.id.signup);
        assertEquals("立即报名", signUp.getText().toString());

        // Signing up on row 1 must change its button, store a nannyTrainApply for nanny-train-1
        // and raise the shown count to 27.
        click(signUp);
        waitUntil("signed up", () -> "已报名".equals(text(inRow(upcoming, 1, R.id.signup))));
        JSONObject apply = last("nannyTrainApply");
        assertEquals(NANNY_USER, apply.getString("userId"));
        assertEquals("nanny-train-1", apply.getString("trainId"));
        assertEquals("当前报名：27人", text(inRow(upcoming, 1, R.id.ntiPeopleCount)));

        // the past trainings, and a training's page
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The pager was moved to page 1 just before, so its list is the past trainings.
        RecyclerView past = list(screen, 1);
        waitForItems(past, 2);
        assertEquals("授课人数：40人", text(inRow(past, 0, R.id.ntiPeopleCount)));
        // Tapping a past row must start TrainInfoActivity, whose web view loads the train page for
        // nanny-train-3.
        row(past, 0).performClick();
        Intent detail = nextStarted(TrainInfoActivity.class);
        TrainInfoActivity info = open(detail);
        assertEquals("志愿月嫂岗前见习培训（第4期）", text(info, R.id.tv_title));
        assertEquals(server().url() + "/cdn/message/train.html?id=nanny-train-3",
                shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl());
        click(info.findViewById(R.id.ib_right));
        settle();
        ShareBottomSheet sheet = (ShareBottomSheet) info.getSupportFragmentManager().findFragmentByTag("Dialog");
        // The tv_share_qq option is used here. The share record must carry SHARE_TRAIN_SCORE_ADD
        // and the training id.
        click(sheet.getView().findViewById(R.id.tv_share_qq));
        waitUntil("the share reported", () -> "SHARE_TRAIN_SCORE_ADD".equals(last("shareRecord").getString("shareFlag")));
        assertEquals("nanny-train-3", last("shareRecord").getString("shareTargetId"));
    }

    @Test
    public void onlyANannyOfThePlatformMaySignUp() {
        // A mother is signed in, so signing up must be refused with a toast and must store no
        // nannyTrainApply for nanny-train-1.
        signIn(MOTHER);
        TrainActivity screen = open(TrainActivity.class, new Intent());
        RecyclerView upcoming = list(screen, 0);
        waitForItems(upcoming, 2);
        click(inRow(upcoming, 1, R.id.signup));
        waitForToast("您还不是平台月嫂");
        assertEquals(0, recordsOf("nannyTrainApply", "trainId", "nanny-train-1"));
    }
}
