/*
 * Supplies one MedicalServiceListFragment page per ServiceTagInfo and uses the tag name as the
 * page title. Each page's fragment receives its tag id and type as arguments, so a page can be
 * rebuilt from its arguments alone.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.maternitymatron_inhabitant.medical_module.fragment.MedicalServiceListFragment;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceTagInfo;

import java.util.List;

public class MedicalServiceTabsAdapter extends FragmentPagerAdapter {

    /**
     * The list order sets the tab order, and the pager's page count is this list's size.
     */
    private List<ServiceTagInfo> types;

    public MedicalServiceTabsAdapter(FragmentManager fm,List<ServiceTagInfo> types) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        ServiceTagInfo type = types.get(position);
        MedicalServiceListFragment f = new MedicalServiceListFragment();
        Bundle bundle = new Bundle();
        // Both the tag id ("typeId") and the type ("type") are stored in the arguments Bundle,
        // which Android keeps across fragment recreation.
        bundle.putString("typeId",type.getMstId());
        bundle.putInt("type",type.getType());
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getMstName();
    }
}
