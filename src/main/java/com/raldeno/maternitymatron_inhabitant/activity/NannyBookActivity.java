/*
 * Shows a nanny order's service log as a TabLayout over a two-page ViewPager. initListeners reads
 * the order from the Intent. initialize then uses it to label the first tab, and the adapter uses
 * it to choose the first page's fragment, so both depend on the order being present. Tabs and
 * pager are linked in both directions: paging moves the tab indicator and tapping a tab moves the
 * pager. setRecordTabText relabels the second tab once initialize has created it.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyBookHistoryFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyBookTodayFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyBookZongheFragment;

/**
 * 月嫂的服务日志：今日工作（服务完成后为综合评价）和日志记录两页，订单来自 "order"
 */
public class NannyBookActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private NannyAppointmentOrder order;
    private TabLayout.Tab recordTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yuyue_book);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        // The starting Intent must carry a NannyAppointmentOrder under "order"; without it, order
        // stays null and initialize fails on its first use.
        order = (NannyAppointmentOrder) intent.getSerializableExtra("order");
    }

    @Override
    protected void initViews() {
        showTitleView().setText("服务日志");
    }

    @Override
    protected void initialize() {
        // An order state of "3" picks the overall-evaluation tab, and any other value, null
        // included, picks today's work. The adapter repeats this same test, so the first tab's
        // text always matches page 0's fragment; for "3" that is the evaluation tab paired with
        // NannyBookZongheFragment.
        if ("3".equals(order.getOrderState())) {
            tabLayout.addTab(tabLayout.newTab().setText("综合评价"));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("今日工作"));
        }
        recordTab = tabLayout.newTab().setText("日志记录");
        tabLayout.addTab(recordTab);

        viewPager.setAdapter(new NannyBookPagerAdapter(getSupportFragmentManager()));
        // The tabs were added by hand rather than through setupWithViewPager, so each direction is
        // wired explicitly; with only the page listener, tapping a tab would not change the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 日志记录页的标题（带已写/应写的条数）
     */
    public void setRecordTabText(String okCountText) {
        // recordTab is assigned in initialize, so a call before that throws on the null tab.
        recordTab.setText(okCountText);
    }

    private class NannyBookPagerAdapter extends FragmentPagerAdapter {
        public NannyBookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if ("3".equals(order.getOrderState())) {
                        fragment = new NannyBookZongheFragment().setOrder(order);
                    } else {
                        fragment = new NannyBookTodayFragment().setOrder(order);
                    }
                    break;
                case 1:
                    fragment = new NannyBookHistoryFragment().setOrder(order);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
