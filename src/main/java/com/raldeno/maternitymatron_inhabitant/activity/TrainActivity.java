/*
 * Training screen with two tabs over a two-page ViewPager. initViews titles the screen and adds
 * the two tabs. initialize sets the pager adapter and links tabs and pages in both directions. The
 * adapter builds each page as a TrainFragment and tells it from its position which state to show.
 * The number and order of the tabs must match the adapter's getCount and getItem.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.TrainFragment;

/**
 * 培训首页（见习培训）：培训预告与往期培训两页，每页一个 TrainFragment。
 * Opened from the home menu (TRAIN), the start-up pop-up (SING_UP_DIALOG) and banners of type "T".
 */
public class TrainActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does with the
        // content view during onCreate already finds tabLayout and viewPager.
        setContentView(R.layout.activity_train);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        showTitleView().setText("培训");
        // The tab order must match getItem: tab 0 is upcoming training (state "1", with sign-up),
        // tab 1 is past training (state "2").
        tabLayout.addTab(tabLayout.newTab().setText("培训预告"));
        tabLayout.addTab(tabLayout.newTab().setText("往期培训"));
    }

    @Override
    protected void initialize() {
        // getSupportFragmentManager() gives the adapter the activity's fragment manager, so the
        // page fragments live alongside the activity's own.
        viewPager.setAdapter(new TrainPagerAdapter(getSupportFragmentManager()));
        // Page swipes move the tab indicator, and the next line makes tab taps move the pager;
        // without either listener one direction would stop syncing.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * A non-static inner class, so each adapter keeps a reference to the activity that created it.
     */
    private class TrainPagerAdapter extends FragmentPagerAdapter {

        public TrainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position exists
            // yet, so the state set here reaches newly created fragments only.
            TrainFragment trainFragment = new TrainFragment();
            // Position 0 gives "1" and any other position gives "2"; with getCount() at 2,
            // position 1 is the only other value.
            trainFragment.setState(position == 0 ? "1" : "2");
            return trainFragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs added in initViews, or tab and page indices stop
            // matching.
            return 2;
        }
    }
}
