package com.raldeno.maternitymatron_inhabitant.base;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.TrainMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.MOTHER;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.signIn;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.text;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.toast;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.type;
import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Issue 4: what the screens on base/BaseActivity use of it — the progress dialog that
 * ProgressRequestCallback shows while a call is out, and the title bar's back control.
 * (ShopTests.waitUntil moves the clock: the dialog closes half a second after the answer.)
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @Test
    public void theProgressShowsWhileTheSignInIsOut_andGoesWithTheAnswer() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_username, "13800000001");
        type(login, R.id.et_login_pwd, "654321");
        login.findViewById(R.id.btn_login).performClick();

        final Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue(progress.isShowing());
        assertEquals("努力加载中...", ((TextView) progress.findViewById(R.id.textview)).getText().toString());

        waitUntil("the answer, and the progress gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码错误，请重新输入".equals(toast()) && !progress.isShowing();
            }
        });
        assertFalse(login.isFinishing());
    }

    @Test
    public void theTitleBarsBackControlClosesTheScreen() {
        signIn(MOTHER);
        TrainMainActivity screen = Robolectric.buildActivity(TrainMainActivity.class).setup().get();
        assertEquals("职业培训报名", text(screen, R.id.tv_title));
        Toolbar bar = screen.getToolbar();
        View back = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // the navigation button is the toolbar's own (it has no id; ib_right has one)
            if (bar.getChildAt(i) instanceof ImageButton && bar.getChildAt(i).getId() == View.NO_ID) {
                back = bar.getChildAt(i);
            }
        }
        assertNotNull(back);
        back.performClick();
        assertTrue(screen.isFinishing());
    }
}
