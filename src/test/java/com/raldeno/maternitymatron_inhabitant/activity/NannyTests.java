/*
 * Static helpers the nanny tests import on top of AccountTests: one brings up the main screen's
 * nanny tab and waits for its menu, the other sets a date through the picker dialog by turning its
 * first wheel. The private constructor keeps the class to static use.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyFragment;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.click;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.find;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.settle;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.waitUntil;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.withText;

/** What the nanny tests add to login_moudle.AccountTests: the nanny tab with its menu, and the date picker. */
public final class NannyTests {

    private NannyTests() {
    }

    /** The nanny tab (tab 2) of the main screen, once its menu (5 icons) is there. */
    public static NannyFragment nannyTab(MainActivity main) {
        main.selTab(2);
        // settle lets the tab switch commit, so the fragment can be found under its class-name
        // tag.
        settle();
        NannyFragment tab = (NannyFragment) main.getSupportFragmentManager().findFragmentByTag(NannyFragment.class.getName());
        final RecyclerView icons = tab.getView().findViewById(R.id.rv_nanny_button);
        // Five icons mean the menu has loaded; tests click them by position, 0 for all nannies and
        // 4 for remote visits.
        waitUntil("the tab's menu", () -> icons.getAdapter().getItemCount() == 5);
        return tab;
    }

    public static RecyclerView nannyMenu(MainActivity main) {
        // Goes through nannyTab, so it also waits for the five icons.
        return nannyTab(main).getView().findViewById(R.id.rv_nanny_button);
    }

    /**
     * Taps a date field, turns the picker's first wheel (the year) on by the given steps as a finger
     * would, and confirms ("确定").
     */
    public static void pickDate(View field, int yearSteps) {
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        View decor = picker.getWindow().getDecorView();
        // The first NumberPicker under the dialog's decor is taken as the year wheel.
        NumberPicker year = find(decor, NumberPicker.class);
        try {
            // the value a swipe of the wheel sets (and reports to its listener)
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            // The new value is the current one plus the steps, so 0 keeps the shown year and 1
            // moves a year on. NumberPicker.setValue passes false for the notify flag, so this
            // hidden method is called by reflection with true to fire the value-change listener.
            set.invoke(year, year.getValue() + yearSteps, true);
        } catch (Exception e) {
            // Any reflection failure fails the test instead of leaving the date unchanged.
            throw new AssertionError(e);
        }
        // The confirm button is found by its text under the decor.
        click(withText(decor, "确定"));
    }
}
