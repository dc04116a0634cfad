/*
 * Checks the "my info" tab of MainActivity for two users, and the sign-out in settings. setUp only
 * resets the stub server, so each test signs in its own user before openTab selects the tab and
 * waits for that user's name on the card. buttonIds turns the grid adapter's ImageItem data into
 * ids, and clicks go through each id's index, so the checks hold whatever order the grid uses.
 * MOTHER gets 13 buttons and NANNY_USER gets 15, the extra two being "nanny" and "visit".
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyCenterActivity;
import com.raldeno.maternitymatron_inhabitant.activity.RemoteAccessActivity;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueMineActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ImageItem;
import com.raldeno.maternitymatron_inhabitant.growth_space_module.GrowthSpaceActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.ExchangeRecordActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.OrderListActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalOrderListActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.MyInfoNewsListActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionCentralActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The "my info" tab — the user's card, the grid of assets/myinfobutton.json and where each button leads, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTabTest {

    @Before
    public void setUp() {
        freshStart();
    }

    private static MainActivity openTab(final String name) {
        final MainActivity main = open(MainActivity.class, null);
        // Tab index 4 is the fifth tab, the one that holds the card.
        main.selTab(4);
        // The null check covers the time before the tab's views exist, when findViewById returns
        // null.
        waitUntil("the card of " + name, () -> main.findViewById(R.id.tv_name) != null && name.equals(text(main, R.id.tv_name)));
        return main;
    }

    private static List<String> buttonIds(RecyclerView grid) {
        List<String> ids = new ArrayList<>();
        // The adapter is used raw, so each item is cast to ImageItem to read its id.
        for (Object item : ((BaseQuickAdapter) grid.getAdapter()).getData()) {
            ids.add(((ImageItem) item).getId());
        }
        return ids;
    }

    @Test
    public void showsTheCardAndTheGridAndEachButtonOpensItsScreen() {
        signIn(MOTHER);
        MainActivity main = openTab("测试妈妈");
        assertEquals("准妈妈", text(main, R.id.tv_type));
        assertEquals("签到", text(main, R.id.qdts));
        assertEquals("3", text(main, R.id.count_qiandao));
        // two unread messages: the badge shows
        final View badge = main.findViewById(R.id.tv_msg_count);
        // The badge is waited for rather than checked at once, because it turns visible only after
        // the unread count arrives.
        waitUntil("the unread badge", () -> badge.getVisibility() == View.VISIBLE);

        RecyclerView grid = main.findViewById(R.id.rv_my_info_button);
        List<String> ids = buttonIds(grid);
        // not a nanny channel user (bz is not "1"): no nanny centre and no remote visit
        assertFalse(ids.contains("nanny"));
        assertFalse(ids.contains("visit"));
        // 13 is what remains once the two nanny-channel buttons are left out; the NANNY_USER test
        // sees 15.
        assertEquals(13, ids.size());
        assertEquals("订单管理", text(inRow(grid, 0, R.id.tv_item_button)));

        // LinkedHashMap keeps insertion order, so the buttons are clicked in the listed order. Its
        // 12 entries plus "appointment" below cover all 13 ids.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("order", OrderListActivity.class);
        screens.put("question_circle", QuestionMainActivity.class);
        screens.put("question_center", QuestionCentralActivity.class);
        screens.put("love", ExtensionActivity.class);
        screens.put("class_collection", CollectionActivity.class);
        screens.put("growth", GrowthSpaceActivity.class);
        screens.put("service_collection", NannyServiceCollectionActivity.class);
        screens.put("shop", MallActivity.class);
        screens.put("order2", ExchangeRecordActivity.class);
        screens.put("medical_order", MedicalOrderListActivity.class);
        screens.put("news_collection", MyInfoNewsListActivity.class);
        screens.put("service_order", NannyServiceOrderActivity.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            // indexOf gives the button's position in the adapter data, and row uses that position
            // as the grid row.
            click(row(grid, ids.indexOf(screen.getKey())));
            nextStarted(screen.getValue());
        }
        click(row(grid, ids.indexOf("appointment")));
        nextStarted(YuyueMineActivity.class);

        // Besides the grid, the message entry, the settings icon and the name each open their own
        // screen.
        click(main.findViewById(R.id.rl_msg));
        nextStarted(MessageActivity.class);
        click(main.findViewById(R.id.iv_setting));
        nextStarted(SettingActivity.class);
        click(main.findViewById(R.id.tv_name));
        nextStarted(MyInfoActivity.class);
    }

    @Test
    public void aNannyChannelUserAlsoGetsTheNannyCentreAndRemoteVisits() {
        signIn(NANNY_USER);
        MainActivity main = openTab("月嫂小李");
        assertEquals("备孕中", text(main, R.id.tv_type));
        // her last sign-in was on another day
        assertEquals("签到", text(main, R.id.qdts));
        RecyclerView grid = main.findViewById(R.id.rv_my_info_button);
        List<String> ids = buttonIds(grid);
        // 15 is the 13 buttons every user gets plus "nanny" and "visit".
        assertEquals(15, ids.size());
        click(row(grid, ids.indexOf("nanny")));
        nextStarted(NannyCenterActivity.class);
        click(row(grid, ids.indexOf("visit")));
        nextStarted(RemoteAccessActivity.class);
    }

    @Test
    public void signsOutInTheSettings() {
        signIn(MOTHER);
        // Saved login data is stored first, so the checks below show that sign-out removed it
        // rather than that it never existed.
        PreferencesHelper.save(RuntimeEnvironment.getApplication(), "loginConfig", "password");
        PreferencesHelper.save(RuntimeEnvironment.getApplication(), "userPwd", "123456");
        SettingActivity settings = open(SettingActivity.class, null);
        click(settings.findViewById(R.id.btn_logout));
        assertNull(MaternityMatronApplicationLike.getInstance().getUser());
        assertNull(PreferencesHelper.get(settings, "loginConfig"));
        assertNull(PreferencesHelper.get(settings, "userPwd"));
        // Sign-out clears the user held by the application, removes both saved preferences and
        // finishes the settings screen.
        assertTrue(settings.isFinishing());
    }
}
