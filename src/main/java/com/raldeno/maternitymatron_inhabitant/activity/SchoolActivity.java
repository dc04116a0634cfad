/*
 * Shows the maternity school home screen: a banner of local hospitals fetched for the current
 * area, above a two-tab pager of training lists, all inside a pull-to-refresh scroll view. The
 * hospital request is sent from onCreate and again on every pull, and each reply rebuilds the
 * banner adapter. Only the request started from onCreate also adds the two tabs and the training
 * pager; later requests just resize the pager. A layout-change listener on the root keeps the
 * pager height equal to the space below the title bar and tabs. Banner auto-scrolling starts in
 * onResume and stops in onStop and onDestroy.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.SchoolBannerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.CoverItem;
import com.raldeno.maternitymatron_inhabitant.fragment.SchoolTrainFragment;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.view.AutoViewPager;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;

/**
 * 孕妇学校首页
 */
public class SchoolActivity extends BaseActivity {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.root)
    View rootView;
    @BindView(R.id.scrollView)
    TopicScrollView scrollView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.hosPager)
    AutoViewPager hosPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    /**
     * True until the first onResume. loadHospitals copies it at call time, so only the request
     * sent from onCreate sees true and builds the tabs and training pager.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school);
        super.onCreate(savedInstanceState);

        // Runs while firstLoad is still true, so this request's callback calls updateLayout(false)
        // and sets up the tabs once.
        loadHospitals(firstLoad);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses banner auto-scroll while the screen is not visible; onResume restarts it.
        stopNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopNext();
    }


    /**
     * 停止下一页滚动
     */
    public void stopNext() {
        if (hosPager != null)
            hosPager.stopNext();
    }

    /**
     * 继续滚动下一页滚动
     */
    public void startNext() {
        if (hosPager != null)
            hosPager.startNext();
    }

    @Override
    protected void initViews() {
        TextView tv = showTitleView();
        tv.setText("孕妇学校");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {

        // Pull-to-refresh reloads the hospitals and both training lists; the refresh header is
        // closed later in the request's onPostExecute.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                releaseResources();
            }
        });
        // Runs on every layout pass of the root, including the first one with real sizes, so the
        // pager height follows the root height. Passing true only resizes and never adds tabs
        // again.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                adjustLayout(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared here, so any later loadHospitals call from a pull passes false.
        if (firstLoad) {
            firstLoad = false;
        }
        startNext();
    }

    /**
     * 加载医院信息。
     */
    private void loadHospitals(boolean firstLoad) {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onPostExecute(ApiService module, Request request) {
                super.onPostExecute(module, request);
                // Ends the refresh animation after success or failure alike, but only when the
                // refresh layout's state reports u.
                if (srl.getState().u) {
                    srl.finishRefresh();
                }
            }

            @Override
            public void onSuccess(ApiService module, Request request, BaseBean result) {
                // A null info field is treated as an empty list, so the banner is still rebuilt.
                ArrayList<CoverItem> hospitals = (ArrayList<CoverItem>) result.getInfo();
                if (hospitals == null)
                    hospitals = new ArrayList<>();
                showHospitals(hospitals);
                // Uses the parameter value, so the onCreate request passes false and adds the
                // tabs, while refreshes pass true and only resize.
                updateLayout(!firstLoad);
            }

            @Override
            public void onFailed(ApiService module, Request request, BaseBean result, int error) {
                // A failure that still carries a result shows whatever list it holds; with no
                // result, the base callback's failure handling runs instead.
                if (result != null) {
                    ArrayList<CoverItem> hospitals = (ArrayList<CoverItem>) result.getInfo();
                    if (hospitals == null)
                        hospitals = new ArrayList<>();
                    showHospitals(hospitals);
                } else {
                    super.onFailed(module, request, result, error);
                }
                // Layout setup also runs on failure, so the tabs and training lists appear even
                // when the hospital request fails.
                updateLayout(!firstLoad);
            }
        });
        api.hospitalLocalCity(CommonUtils.getArea());
    }

    /**
     * 展示医院信息。
     */
    private void showHospitals(ArrayList<CoverItem> hospitals) {
        // A new adapter is made on every load, and it is given the radio group so it can drive the
        // page indicator.
        SchoolBannerAdapter adapter = new SchoolBannerAdapter(activity, hospitals, radioGroup);
        hosPager.setAdapter(adapter);
        // Old listeners are removed first, so repeated refreshes do not leave one listener per
        // earlier adapter.
        hosPager.clearOnPageChangeListeners();
        hosPager.addOnPageChangeListener(new HospitalPageListener(adapter, hosPager));
        // Starts at size×10. With 3 hospitals that is item 30, and 30 % 3 = 0 in
        // HospitalPageListener, which selects the first hospital's indicator.
        hosPager.setCurrentItem(adapter.getSize() * 10);
    }

    private void updateLayout(boolean needFill) {
        adjustLayout(needFill);
    }

    /**
     * 让 viewPager 占满标题栏和标签栏之外的高度；needFill 为 false 时再添加标签页。
     */
    private void adjustLayout(boolean needFill) {
        // Pager height is the root height minus a 45dp title bar and the tab bar's current height.
        // For example, with density 3, a 1920px root and 144px tabs: 1920 − 135 − 144 = 1641px.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        if (lp != null) {
            int titleH = (int) (45 * getResources().getDisplayMetrics().density);
            int tabH = tabLayout.getHeight();
            int h = rootView.getHeight() - titleH - tabH;
            // Params are reapplied only when the height changes. This runs from a layout-change
            // listener, so setting them on every pass would request a new layout each time.
            if (lp.height != h) {
                lp.height = h;
                viewPager.setLayoutParams(lp);
            }
        }
        // One-time setup of the tabs, the pager adapter and the link between them. A second call
        // with false would add duplicate tabs and listeners.
        if (!needFill) {
            scrollView.setTargetView(viewPager);
            tabLayout.addTab(tabLayout.newTab().setText("培训预告"));
            tabLayout.addTab(tabLayout.newTab().setText("往期培训"));

            SchoolPagerAdapter adapter = new SchoolPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // Swipes on the pager move the tab indicator; the tab listener below moves the pager
            // when a tab is tapped.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // Also scrolls the outer view to the bottom whenever a tab is chosen.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Supplies the two training-list pages. Each page is a SchoolTrainFragment told which list to
     * show through setState: "1" for the first tab and "2" for the second.
     */
    private class SchoolPagerAdapter extends FragmentPagerAdapter {

        public SchoolPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            SchoolTrainFragment schoolTrainFragment = new SchoolTrainFragment();
            switch (position) {
                case 0:
                    schoolTrainFragment.setState("1");
                    break;
                case 1:
                    schoolTrainFragment.setState("2");
                    break;
            }
            return schoolTrainFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            Fragment f = (Fragment) object;
            if (f instanceof SchoolTrainFragment) {
                // Each time the pager settles on a page, that page's list view is passed to the
                // scroll view, so the scroll view always holds the list of the visible tab.
                scrollView.setCurView(((SchoolTrainFragment) f).getRv());
            }
        }
    }

    /**
     * 重新加载医院信息并刷新两个培训列表。
     */
    private void releaseResources() {
        // Reloads the hospitals, then asks each training fragment to refresh. The adapter is null
        // until the first hospital request has set up the pager, so before that only the hospital
        // request runs.
        loadHospitals(firstLoad);

        SchoolPagerAdapter adapter = (SchoolPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < 2; i++) {
                // FragmentPagerAdapter.instantiateItem returns the fragment already added at that
                // position and creates one only if none exists, so this reaches the live pages.
                Fragment f = (Fragment) adapter.instantiateItem(viewPager, i);
                if (f != null && f instanceof SchoolTrainFragment) {
                    ((SchoolTrainFragment) f).refresh();
                }
            }
        }
    }

    /**
     * Keeps the radio-button indicator in step with the banner by mapping each pager position back
     * to a hospital index.
     */
    private class HospitalPageListener implements ViewPager.OnPageChangeListener {
        SchoolBannerAdapter adapter;
        ViewPager pager;

        public HospitalPageListener(SchoolBannerAdapter adapter, ViewPager pager) {
            this.adapter = adapter;
            this.pager = pager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position modulo list size gives the hospital index. For example, position 31 with 3
            // hospitals gives index 1, which checks the second radio button.
            final int index = position % adapter.getSize();
            if (adapter != null) {
                ViewGroup indicator = adapter.getIndicator();
                if (indicator != null) {
                    RadioButton indicatorCell = (RadioButton) indicator.getChildAt(index);
                    if (indicatorCell != null)
                        indicatorCell.setChecked(true);
                }
            }
            if (index == Integer.MAX_VALUE) {
                pager.setCurrentItem(0);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
