/*
 * Builds the whole sheet in code rather than from a layout: a vertical grey LinearLayout holding
 * one white 50dp text row per menu entry, then a cancel row set 8dp lower. setMenuItems must be
 * called before the view is created, because onCreateView reads the list once; later changes show
 * only when the view is rebuilt.
 */
package com.raldeno.maternitymatron_inhabitant.bottom_menu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu sliding up from the bottom: one row per MenuItem, in order, and a cancel row below them.
 * A row's click goes to its item's MenuItemClickListener; cancel only closes the menu.
 */
public class BottomMenuFragment extends BottomSheetDialogFragment {

    /**
     * Starts empty, so a sheet shown without setMenuItems holds only the cancel row; the setter
     * keeps the caller's list itself, and a null list would fail in onCreateView.
     */
    private List<MenuItem> menuItems = new ArrayList<>();

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xFFF2F2F2);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            TextView row = row(item.getText());
            row.setOnClickListener(item.getMenuItemOnClickListener());
            LinearLayout.LayoutParams params = rowParams();
            // The 1-pixel top margin lets the grey background show between rows as a divider; the
            // first row gets none, so no line sits above it.
            params.topMargin = i == 0 ? 0 : 1;
            menu.addView(row, params);
        }
        TextView cancel = row(getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams params = rowParams();
        // Unlike the row gap, this margin is converted from dp, so the wider grey band before
        // cancel scales with screen density.
        params.topMargin = DensityUtils.dip2px(getContext(), 8);
        menu.addView(cancel, params);
        return menu;
    }

    private LinearLayout.LayoutParams rowParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(getContext(), 50));
    }

    private TextView row(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(0xFF333333);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }
}
