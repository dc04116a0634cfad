/*
 * Shows a two-tab shopping cart whose tabs each hold a MallShopCarFragment, sharing one bottom bar
 * for select-all, total, checkout and delete. Tapping a tab moves the pager, and swiping the pager
 * selects the matching tab, so both end in the tab listener. That listener calls toggleCheck,
 * which copies the selected fragment's state into the bar and rebinds the bar's controls to that
 * fragment. initListeners reads initialIndex from the intent's index extra, and initialize uses it
 * to pick the starting tab.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.fragment.MallShopCarFragment;

public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView            tvRight;
    @BindView(R.id.ll_operate)
    View                llOperate;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cb_check)
    CheckBox    cbCheck;
    @BindView(R.id.tv_total)
    TextView    tvTotal;
    @BindView(R.id.tv_jiesuan)
    TextView    tvJiesuan;

    /**
     * Starting tab, expected to be 0 or 1 to match the two tabs added in initialize.
     */
    private int initialIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_shopcar);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("购物车");

        tvRight.setText("删除");
    }

    @Override
    protected void initListeners() {
        // Must be read before initialize selects the starting tab.
        this.initialIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initialize() {
        tabLayout.addTab(tabLayout.newTab().setText("贝贝优选"));
        tabLayout.addTab(tabLayout.newTab().setText("贝币兑换"));

        CarPagerAdapter pagerAdapter = new CarPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Swipes select the matching tab, which runs the tab listener below, so swipes and taps
        // both reach toggleCheck.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                toggleCheck();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.getTabAt(initialIndex).select();
    }

    /**
     * 按当前选中的页签同步全选状态、合计及操作按钮
     */
    public void toggleCheck() {
        // instantiateItem returns the fragment the pager already holds for the selected position,
        // or builds one through getItem.
        CarPagerAdapter pagerAdapter = ((CarPagerAdapter) viewPager.getAdapter());
        if (pagerAdapter != null) {
            final MallShopCarFragment fragment = ((MallShopCarFragment) pagerAdapter
                    .instantiateItem(viewPager, tabLayout.getSelectedTabPosition()));

            // The listener is detached while the box is set from the fragment's state, so this
            // sync does not call checkAll or disCheckAll; it is reattached below.
            cbCheck.setOnCheckedChangeListener(null);
            if (fragment != null){
                if (fragment.isAllChecked()) {
                    cbCheck.setChecked(true);
                } else {
                    cbCheck.setChecked(false);
                }

                tvTotal.setText(fragment.getTotalFee());

                // An empty cart hides both the delete button and the bottom operation bar.
                if (fragment.isEmpty()) {
                    tvRight.setVisibility(View.GONE);
                    llOperate.setVisibility(View.GONE);
                } else {
                    tvRight.setVisibility(View.VISIBLE);
                    llOperate.setVisibility(View.VISIBLE);
                }
            }

            // These listeners capture the current fragment, so each call rebinds them to act on
            // the newly selected tab.
            cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        fragment.checkAll();
                    } else {
                        fragment.disCheckAll();
                    }
                }
            });

            tvJiesuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.goJiesuan();
                }
            });

            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.doDelete();
                }
            });
        }
    }

    /**
     * Builds one cart fragment per tab, told apart only by its group flag: SELECTION at position 0
     * and SCORE at position 1.
     */
    private class CarPagerAdapter extends FragmentPagerAdapter {

        public CarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            MallShopCarFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MallShopCarFragment();
                    fragment.setGroupFlag("SELECTION");
                    break;
                case 1:
                    fragment = new MallShopCarFragment();
                    fragment.setGroupFlag("SCORE");
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Matches the two tabs added in initialize.
            return 2;
        }
    }
}
