/*
 * Drives the invite screen in Robolectric against the stub server. setUp signs in as MOTHER, opens
 * ExtensionActivity and waits until both the love code text and at least one record row have
 * arrived, so every test starts with loaded data. The share tests open ShareBottomSheet through
 * openShare and then check the stub server's shareRecord table. The failure test flips the static
 * SocialStandInSettings.shareSucceeds flag, and tearDown sets it back.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.stubserver.StubServer;
import com.umeng.socialize.SocialStandInSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Inviting (the love code and its records) and sharing a page through ShareBottomSheet. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionActivityTest {

    private StubServer server;
    private ExtensionActivity invite;

    @Before
    public void setUp() {
        server = freshStart();
        signIn(MOTHER);
        invite = open(ExtensionActivity.class, null);
        waitUntil("the love code and its records", () -> "我的爱心传递码：MM2024001".equals(text(invite, R.id.code)) && ((LinearLayout) invite.findViewById(R.id.ll_recode_list)).getChildCount() > 0);
    }

    @After
    public void tearDown() {
        // The flag is static, so without this reset the failure test would leave every later share
        // in the run failing.
        SocialStandInSettings.shareSucceeds = true;
    }

    @Test
    public void showsTheLoveCodeItsTipsAndItsRecords() {
        LinearLayout tips = invite.findViewById(R.id.ll_extension_integral);
        assertEquals(2, tips.getChildCount());
        LinearLayout records = invite.findViewById(R.id.ll_recode_list);
        assertTrue(records.getChildCount() >= 2);
        assertEquals("月嫂小李", text(records.getChildAt(0).findViewById(R.id.tv_item_name)));

        // The records open on their first page, so asking for the previous page is refused with a
        // toast instead of reloading.
        click(invite.findViewById(R.id.tv_previous));
        assertEquals("当前已经是第一页了", toast());
    }

    private ShareBottomSheet openShare() {
        click(invite.findViewById(R.id.ib_right));
        // Lets the fragment transaction commit first; until then findFragmentByTag finds nothing
        // and the method would return null.
        settle();
        Fragment sheet = invite.getSupportFragmentManager().findFragmentByTag("Dialog");
        return (ShareBottomSheet) sheet;
    }

    @Test
    public void sharesTheInvitePage() {
        ShareBottomSheet sheet = openShare();
        click(sheet.getView().findViewById(R.id.tv_share_wx));
        // The toast comes first, but the report to the server may land later, hence the separate
        // wait on the record.
        waitForToast("分享成功啦");
        waitUntil("the share reported", () -> record("shareRecord", "userId", MOTHER) != null);
        assertEquals("SHARE_EXTENSION_SCORE_ADD", record("shareRecord", "userId", MOTHER).getString("shareFlag"));
    }

    @Test
    public void aFailedShareIsToldAndNotReported() {
        SocialStandInSettings.shareSucceeds = false;
        ShareBottomSheet sheet = openShare();
        click(sheet.getView().findViewById(R.id.tv_share_qq));
        waitForToast("share failed");
        // Gives any late report a chance to run before checking that none was stored.
        settle();
        assertNull(record("shareRecord", "userId", MOTHER));
    }
}
