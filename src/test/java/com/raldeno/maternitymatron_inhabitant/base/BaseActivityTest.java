/*
 * Tests that a screen built on BaseActivity closes through its title bar's back control, here on
 * the training sign-up screen. navigationButton finds that control for this test and for
 * BaseActivity2Test, by looking through the toolbar's direct children for the button with no id.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.TrainMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.MOTHER;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.open;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.signIn;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * what the screens on base/BaseActivity use of it — the title bar's back control. (Its
 * progress dialog while a call is out: LoginActivityTest, on the sign-in's wrong password.)
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The title bar's navigation (back) button: the toolbar's own, with no id (ib_right has one). */
    static View navigationButton(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The first direct child that is an ImageButton with no id is taken as the back
            // button, which skips ib_right because it has an id. Null means the toolbar has no
            // such button.
            if (bar.getChildAt(i) instanceof ImageButton && bar.getChildAt(i).getId() == View.NO_ID) {
                return bar.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theTitleBarsBackControlClosesTheScreen() {
        freshStart();
        signIn(MOTHER);
        // A signed-in user is set up first so the screen opens normally and shows its title.
        TrainMainActivity screen = open(TrainMainActivity.class, null);
        assertEquals("职业培训报名", text(screen, R.id.tv_title));
        View back = navigationButton(screen.getToolbar());
        assertNotNull(back);
        back.performClick();
        // Clicking back must finish the screen.
        assertTrue(screen.isFinishing());
    }
}
