/*
 * Abstract BaseFragment base for sortable, filterable lists: showMenu does nothing unless
 * overridden, and subclasses must implement getDate to receive doctor, date and sort values.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.view.View;

import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;

public abstract class SortableListFragment extends BaseFragment{
    public SortableListFragment() {
        super();
    }

    /**
     * 显示筛选排序菜单
     *
     * @param anchor
     */
    public void showMenu(View anchor) {

    }

    /**
     * 回调数据
     *
     * @param doctor
     * @param date
     * @param sort
     */
    public abstract void getDate(String doctor, String date, int sort);
}
