/*
 * Feeds a view pager with one ShortVideoAllFragment per VaccinationVisit in the list it is given,
 * handing each fragment its visit and using the visit's getVisName value as the tab title. The
 * list is stored without copying, and the page count and titles read it each time they are asked.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.ShortVideoAllFragment;

import java.util.List;

public class ShortVideoPagerAdapter extends FragmentPagerAdapter {
    private List<VaccinationVisit> pregnancyStatuses;

    public ShortVideoPagerAdapter(FragmentManager fm, List<VaccinationVisit> list) {
        super(fm);
        this.pregnancyStatuses = list;
    }

    @Override
    public Fragment getItem(int i) {
        ShortVideoAllFragment fragment = new ShortVideoAllFragment();
        // Index i maps straight to the list position, so the page order is the list order.
        fragment.setPregnancyStatus(pregnancyStatuses.get(i));

        return fragment;
    }

    @Override
    public int getCount() {
        return pregnancyStatuses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pregnancyStatuses.get(position).getVisName();
    }
}
