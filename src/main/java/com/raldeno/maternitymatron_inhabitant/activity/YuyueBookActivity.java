/*
 * Shows the service log for one order as two tabs backed by a ViewPager: the first tab depends on
 * the order state, and the second holds log records. The order arrives as a Serializable intent
 * extra in initListeners, which must run before initialize, because both the tab setup and the
 * pager adapter read it.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueBookHistoryFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueBookTodayFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueBookZongheFragment;

public class YuyueBookActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private NannyOrder order;
    private TabLayout.Tab recordTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(com.raldeno.maternitymatron_inhabitant.R.layout.activity_yuyue_book);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("服务日志");
        showRightText().setTextColor(0xff333333);
        showRightText().setText("投诉");
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        order = (NannyOrder) intent.getSerializableExtra("order");
    }

    @Override
    protected void initialize() {
        showRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //投诉
                Intent intent = new Intent(activity, NannyTousuActivity.class);
                intent.putExtra("nannyId", order.getNannyId());
                intent.putExtra("companyName", order.getCompanyName());
                startActivity(intent);
            }
        });
        // State "3" selects the overall-evaluation tab and every other state shows today's work;
        // getItem checks the same condition, so tab 0 and page 0 stay matched.
        if ("3".equals(order.getState())) {
            tabLayout.addTab(tabLayout.newTab().setText("综合评价"));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("今日工作"));
        }
        // Kept so that setRecordTabText can rename the second tab later.
        recordTab = tabLayout.newTab().setText("日志记录");
        tabLayout.addTab(recordTab);

        YuyueBookPagerAdapter pagerAdapter = new YuyueBookPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Swiping a page moves the tab selection and tapping a tab moves the page, keeping both in
        // step in either direction.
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
     * Usable only after initialize has assigned recordTab.
     */
    public void setRecordTabText(String okCountText) {
        recordTab.setText(okCountText);
    }

    private class YuyueBookPagerAdapter extends FragmentPagerAdapter {
        public YuyueBookPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if ("3".equals(order.getState())) {
                        fragment = new YuyueBookZongheFragment().setOrder(order);
                    } else {
                        fragment = new YuyueBookTodayFragment().setOrder(order);
                    }
                    break;
                case 1:
                    fragment = new YuyueBookHistoryFragment().setOrder(order);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the two tabs added in initialize.
            return 2;
        }

    }
}
