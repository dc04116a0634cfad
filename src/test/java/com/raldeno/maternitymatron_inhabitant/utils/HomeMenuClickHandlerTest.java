/*
 * Tests how HomeMenuClickHandler routes home menu icons by their aiiFlag alone, with a bare
 * activity as the handler's host. Each test builds an icon that has only the flag set and clicks
 * it through the handler. It then reads the started screen from the application's queue, or the
 * toast when nothing starts. Sign-in is simulated by setting a UserProfile on the application
 * instance, and its bz value decides the nanny-only route.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.activity.AllNannyActivity;
import com.raldeno.maternitymatron_inhabitant.activity.RemoteAccessActivity;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules by which a home menu icon (its aiiFlag) is routed. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuClickHandlerTest {

    /**
     * This application's started-activity queue records what the handler opens.
     */
    private Application app;
    private HomeMenuClickHandler handler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A plain Activity that has been set up is enough as the handler's host.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new HomeMenuClickHandler(activity);
    }

    private static AppItemInfo icon(String flag) {
        AppItemInfo item = new AppItemInfo();
        item.setAiiFlag(flag);
        return item;
    }

    /**
     * Takes the next started intent from the queue, or null when the handler started nothing.
     */
    private Intent opened() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Sets a profile with a fixed id and the given bz as the current user; the tests contrast bz
     * values 0 and 1.
     */
    private static UserProfile signIn(String bz) {
        UserProfile user = new UserProfile();
        user.setId("7b1c2e40-0001-4a6e-9d3f-5a1e00000001");
        user.setBz(bz);
        MaternityMatronApplicationLike.getInstance().setUser(user);
        return user;
    }

    @Test
    public void nannyListsDifferOnlyByThePeopleType() {
        // Both nanny flags open AllNannyActivity, and only the peopleType extra differs: B005_1
        // here and B005_2 next.
        handler.click(icon("FIND_NANNY"));
        Intent nanny = opened();
        assertEquals(AllNannyActivity.class.getName(), nanny.getComponent().getClassName());
        assertEquals("B005_1", nanny.getStringExtra("peopleType"));
        handler.click(icon("BABY_NANNY"));
        assertEquals("B005_2", opened().getStringExtra("peopleType"));
    }

    @Test
    public void signedInScreensSendAGuestToSignIn() {
        // With no user set, each of these flags, the empty one included, opens LoginActivity. The
        // flag is passed as the assertion message, so a failure names it.
        for (String flag : new String[]{"VISIT", "VOLUNTEER_NANNY", "BABY_HANDPICKED_SHOP", "QUESTION", ""}) {
            handler.click(icon(flag));
            assertEquals(flag, LoginActivity.class.getName(), opened().getComponent().getClassName());
        }
        signIn("0");
        // Once signed in, the same shop flag opens the mall instead of the sign-in screen.
        handler.click(icon("BABY_HANDPICKED_SHOP"));
        assertEquals(MallActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void remoteVisitsAreForNanniesOnly() {
        signIn("0");
        // A user with bz 0 gets a toast and no screen, while bz 1 opens remote access.
        handler.click(icon("VISIT"));
        assertNull(opened());
        assertEquals("您还不是月嫂，不能进入远程访视。", ShadowToast.getTextOfLatestToast());
        signIn("1");
        handler.click(icon("VISIT"));
        assertEquals(RemoteAccessActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void anUnknownFlagAsksForTheLatestVersion() {
        // A flag the handler does not know starts nothing and asks the user to upgrade.
        handler.click(icon("SOMETHING_NEW"));
        assertNull(opened());
        assertEquals("请升级到最新版本", ShadowToast.getTextOfLatestToast());
    }
}
