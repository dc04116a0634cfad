/*
 * Signs the test mother in with a chosen pregnancy state and marks the first-run flag and
 * main-page guides, so tests can open the app's screens straight past login.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.content.Context;

import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

import org.robolectric.RuntimeEnvironment;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.MOTHER;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.signIn;

/** What the pregnancy tests add to login_moudle.AccountTests: the mother signed in with her chosen pregnancy state. */
public final class PregnancySupport {

    private PregnancySupport() {
    }

    /**
     * The stand-in server at its seeded records and the mother signed in as LoginActivity keeps her,
     * with the given pregnancy state as the chosen one. The start screens' guides are marked as seen.
     */
    public static UserProfile login(String flag, String statusId) {
        freshStart();
        Context context = RuntimeEnvironment.getApplication();
        UserProfile user = signIn(MOTHER);
        // Runs after signIn, so the flag and status id given here are the values saved last for
        // MOTHER.
        CommonUtils.saveUserInfo(context, MOTHER, flag, statusId, "password", "");
        // The app's first-login flag and each main-page guide are marked, so no guide covers the
        // views tests click.
        PreferencesHelper.save(context, "appFirstLogin", "no");
        for (String guide : new String[]{"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            PreferencesHelper.save(context, guide, "Y");
        }
        // The profile from signIn is returned, though the callers in these tests ignore it.
        return user;
    }
}
