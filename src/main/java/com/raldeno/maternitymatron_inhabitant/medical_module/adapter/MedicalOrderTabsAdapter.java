/*
 * Supplies one MedicalOrderListFragment page per ServiceTypeItem and uses each tab's title as the
 * page title. The pager and any attached tab strip read getCount and getPageTitle, and they call
 * getItem only for positions without an existing fragment.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.MedicalOrderListFragment;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceTypeItem;

import java.util.List;

public class MedicalOrderTabsAdapter extends FragmentPagerAdapter {

    /**
     * Positions index this list directly, so page order and count follow it.
     */
    private List<ServiceTypeItem> tabs;

    public MedicalOrderTabsAdapter(FragmentManager fm,List<ServiceTypeItem> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        ServiceTypeItem tab = tabs.get(position);
        MedicalOrderListFragment f = new MedicalOrderListFragment();
        Bundle bundle = new Bundle();
        // The tab's type goes into the fragment's arguments under "type", which Android keeps when
        // it recreates the fragment.
        bundle.putInt("type",tab.getType());
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
