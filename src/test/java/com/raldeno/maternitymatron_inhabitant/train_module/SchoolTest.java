/*
 * Follows the pregnancy school reached from the home menu: the hospital banner, the two lists of
 * trainings, a training's page and its sharing, and a mother signing in to a training. setUp both
 * resets and signs in as MOTHER, so every test here runs as her. Requests are checked through
 * server().store().lastParams for a path, and results through stored records. list reaches a tab's
 * RecyclerView through the SchoolTrainFragment that page returns for that pager position.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SchoolActivity;
import com.raldeno.maternitymatron_inhabitant.activity.SchoolTrainInfoActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.SchoolBannerAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.fragment.SchoolTrainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pregnancy school from the home menu's 孕妇学校 — the hospitals of the district's city,
 * its upcoming and past trainings, a training's page and sharing it.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    /**
     * The cast to SchoolTrainFragment ties this helper to SchoolActivity's pager. getRv then gives
     * that fragment's list.
     */
    private static RecyclerView list(SchoolActivity school, int tab) {
        Fragment fragment = page(school, (ViewPager) school.findViewById(R.id.viewPager), tab);
        return ((SchoolTrainFragment) fragment).getRv();
    }

    @Test
    public void theSchoolShowsHospitalsAndTrainingsAndATrainingIsShared() {
        SchoolActivity school = open(tapHomeMenu(startMain(), "孕妇学校"));
        assertEquals("孕妇学校", text(school, R.id.tv_title));
        ViewPager hospitals = (ViewPager) school.findViewById(R.id.hosPager);
        // The banner adapter is set only after the hospitals load. Two hospitals mean a banner
        // size of 2 and two radio buttons.
        waitUntil("hospitals", () -> hospitals.getAdapter() != null);
        assertEquals(2, ((SchoolBannerAdapter) hospitals.getAdapter()).getSize());
        assertEquals(2, ((RadioGroup) school.findViewById(R.id.radioGroup)).getChildCount());
        // The hospital request must carry the area code 370102, the same code that ends its path.
        assertEquals("370102", server().store().lastParams("hospital/local/city/370102").get("areaCode"));

        assertEquals(2, ((TabLayout) school.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView upcoming = list(school, 0);
        waitForItems(upcoming, 2);
        // The school's lists are requested with PREGNANT_TRAIN, which keeps them apart from the
        // NANNY_TRAIN lists of TrainActivityTest.
        assertEquals("PREGNANT_TRAIN", server().store().lastParams("nanny/train/").get("trainTypeFlag"));
        assertEquals("分娩呼吸法与产程配合", text(inRow(upcoming, 0, R.id.ntiTitle)));
        assertEquals("已报名", text(inRow(upcoming, 0, R.id.signup)));
        assertEquals("立即报名", text(inRow(upcoming, 1, R.id.signup)));
        ((TabLayout) school.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 was selected just before, so its fragment becomes visible and loads the past
        // trainings.
        RecyclerView past = list(school, 1);
        waitForItems(past, 2);
        assertEquals("已签到", text(inRow(past, 0, R.id.look)));

        // a training's page, shared
        click(inRow(upcoming, 1, R.id.signup));
        // Tapping signup on row 1 opens the training's page and does not sign up. The NoticeInfo
        // in extra train carries school-train-1.
        Intent intent = nextStarted(SchoolTrainInfoActivity.class);
        assertEquals("school-train-1", ((NoticeInfo) intent.getSerializableExtra("train")).getNtiId());
        SchoolTrainInfoActivity info = open(intent);
        assertEquals("孕期营养与体重管理", text(info, R.id.tv_title));
        String page = shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl();
        // The web view's URL is built from the server URL, the training id and the signed-in
        // user's id.
        assertEquals(server().url() + "/cdn/train/pregnant_train_detail.html?trainId=school-train-1&userId=" + MOTHER, page);
        click(info.findViewById(R.id.ib_right));
        settle();
        // The share sheet is found by the tag Dialog after settle lets it show. Its share link
        // must point at the share page of the same training.
        ShareBottomSheet sheet = (ShareBottomSheet) info.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertTrue(sheet.getArguments().getString("sharelink").endsWith("pregnant_train_share.html?trainId=school-train-1"));
        click(sheet.getView().findViewById(R.id.tv_share_wx));
        waitForToast("分享成功啦");
        // The share record is waited for after the toast. It must carry the pregnant-training
        // share flag and the training id.
        waitUntil("the share reported", () -> record("shareRecord", "userId", MOTHER) != null);
        JSONObject share = record("shareRecord", "userId", MOTHER);
        assertEquals("SHARE_PREGNANT_TRAIN_SCORE_ADD", share.getString("shareFlag"));
        assertEquals("school-train-1", share.getString("shareTargetId"));
    }

    @Test
    public void aMotherSignsInToATrainingSheSignedUpFor() {
        // SchoolActivity is opened from an empty Intent, so no home menu is needed.
        SchoolActivity school = open(SchoolActivity.class, new Intent());
        waitUntil("tabs", () -> ((TabLayout) school.findViewById(R.id.tabLayout)).getTabCount() == 2);
        RecyclerView upcoming = list(school, 0);
        waitForItems(upcoming, 2);
        // Row 0's look view reads 签到 before the tap and must read 已签到 after it. The nannyTrainSign
        // record must tie MOTHER to school-train-2.
        TextView signIn = (TextView) inRow(upcoming, 0, R.id.look);
        assertEquals("签到", signIn.getText().toString());
        click(signIn);
        waitUntil("signed in", () -> "已签到".equals(text(inRow(upcoming, 0, R.id.look))));
        JSONObject sign = last("nannyTrainSign");
        assertEquals(MOTHER, sign.getString("userId"));
        assertEquals("school-train-2", sign.getString("trainId"));
    }
}
