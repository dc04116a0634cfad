package com.raldeno.maternitymatron_inhabitant.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.click;

/**
 * What the nanny tests share beside login_moudle/AccountTests: the district the tab needs, the seeded
 * nanny user (account.json user 4, userBzId nanny-0004) and short view helpers.
 */
public final class NannyTests {
    /** account.json's nanny user (bz 1: the nanny centre and remote visits are hers). */
    public static final String NANNY_USER = "7b1c2e40-0004-4a6e-9d3f-5a1e00000004";

    private NannyTests() {
    }

    public static StubServer server() {
        return StubServer.shared();
    }

    /** The located district (the tabs 1 and 2 need one) and the home guides marked as seen. */
    public static void inArea() {
        for (String tag : new String[]{"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            PreferencesHelper.save(RuntimeEnvironment.getApplication(), tag, "Y");
        }
        PreferencesHelper.save(RuntimeEnvironment.getApplication(), "area", "370102");
        PreferencesHelper.save(RuntimeEnvironment.getApplication(), "areaName", "历下区");
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Taps a date field, turns the picker's first wheel (the year) on by the given steps as a finger
     * would, and confirms ("确定").
     */
    public static void pickDate(View field, int yearSteps) {
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), all);
        try {
            // the value a swipe of the wheel sets (and reports to its listener)
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            for (View v : all) {
                if (v instanceof NumberPicker) {
                    set.invoke(v, ((NumberPicker) v).getValue() + yearSteps, true);
                    break;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no 确定 in the picker");
    }

    public static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The view with that id in row position of a list laid out tall enough for all its rows. */
    public static View row(android.support.v7.widget.RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** The footer row of a list (BaseQuickAdapter puts it last). */
    public static View footer(android.support.v7.widget.RecyclerView list) {
        return row(list, list.getAdapter().getItemCount() - 1, 0);
    }
}
