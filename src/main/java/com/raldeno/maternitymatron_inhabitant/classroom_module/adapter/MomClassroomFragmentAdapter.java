/*
 * Serves one MomClassroomListFragment for each ActivityItem and passes only its id under "typeId",
 * with the item's name as page title. Because getItemPosition answers POSITION_NONE,
 * notifyDataSetChanged tears down and recreates all fragments, so edits to the shared types list
 * take effect.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.raldeno.maternitymatron_inhabitant.classroom_module.bean.ActivityItem;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.MomClassroomListFragment;

import java.util.List;

public class MomClassroomFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<ActivityItem> types;
    public MomClassroomFragmentAdapter(FragmentManager fm, Context context, List<ActivityItem> types) {
        super(fm);
        this.context = context;
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // position must stay below types.size(). If the list shrinks without notifying the pager,
        // get throws.
        ActivityItem firstType = types.get(position);
        MomClassroomListFragment fragment = new MomClassroomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", firstType.getActId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The size is read live from the list the caller passed in.
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getActName();
    }
}
