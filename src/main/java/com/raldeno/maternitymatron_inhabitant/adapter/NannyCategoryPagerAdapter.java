/*
 * Supplies one AllNannyListFragment tab per service category. Each tab is titled with the
 * category's NaiName and receives the category's NaiId as its "authId" argument.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.fragment.AllNannyListFragment;

import java.util.List;

/**
 * 保姆分类viewPager适配器
 */
public class NannyCategoryPagerAdapter extends FragmentPagerAdapter {

    private List<ServiceItem> categories;

    private Context context;

    public NannyCategoryPagerAdapter(FragmentManager fm, Context context, List<ServiceItem> items) {
        super(fm);
        this.context = context;
        this.categories = items;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for this position,
        // so this argument bundle is built once per tab.
        ServiceItem result = categories.get(position);
        AllNannyListFragment fragment = new AllNannyListFragment();
        Bundle bundle=new Bundle();
        // The fragment receives the category's NaiId under the key "authId".
        bundle.putString("authId",result.getNaiId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is taken from the same list index as the fragment in getItem, so titles
        // and pages stay aligned.
        return categories.get(position).getNaiName();
    }
}
