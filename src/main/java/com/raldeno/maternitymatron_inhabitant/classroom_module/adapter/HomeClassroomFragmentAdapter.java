/*
 * Serves one HomeClassroomListFragment for each ActivityItem in the types list and passes that
 * item's id and parent id to it as fragment arguments. Each item's name becomes its page title.
 * Because getItemPosition always answers POSITION_NONE, a call to notifyDataSetChanged makes the
 * pager drop and recreate every fragment.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.HomeClassroomListFragment;

import java.util.List;

public class HomeClassroomFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    /**
     * The caller's list is held by reference, so getCount and getPageTitle read it live.
     */
    private List<ActivityItem> types;
    public HomeClassroomFragmentAdapter(FragmentManager fm, Context context, List<ActivityItem> types) {
        super(fm);
        this.context = context;
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount()-1. If the list shrinks without notifyDataSetChanged,
        // get can throw IndexOutOfBoundsException.
        ActivityItem firstType = types.get(position);
        HomeClassroomListFragment fragment = new HomeClassroomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", firstType.getActId());
        bundle.putString("parentTypeId", firstType.getActParentId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE treats every existing fragment as stale, so new ids reach freshly built
        // fragments after a refresh.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getActName();
    }
}
