/*
 * Lists the training courses of one training type on two tabbed pages, one for upcoming courses
 * and one for past ones, beneath a cover image inside a scroll view. onCreate runs the one-time
 * pager and tab setup. Every later layout change only recomputes the pager height, so it fills the
 * root height minus a 45dp band and the tab bar. Pulling to refresh asks both list fragments to
 * reload. The adapter also tells the scroll view which fragment's list is currently in front.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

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
import android.widget.ImageView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.train_module.fragment.TrainListFragment;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.view.TopicScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TrainListActivity extends BaseActivity {
    @BindView(R.id.root)
    View rootView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bnb_training)
    ImageView bnbTraining;
    @BindView(R.id.scrollView)
    TopicScrollView scrollView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Read from the "trainType" Intent extra; the title, the cover image and both list fragments
     * are all taken from it.
     */
    private TrainingTypeInfo trainType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_train_list);
        super.onCreate(savedInstanceState);
        // Runs with viewMeasured false, so tabs, adapter and listeners are created here, once.
        // Before the first layout, view heights are still 0.
        setupPager(false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        trainType = (TrainingTypeInfo) getIntent().getSerializableExtra("trainType");
    }

    @Override
    protected void initialize() {
        showTitleView().setText(trainType.getTtiName());
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
            }
        });
        // Each layout change resizes the pager only. Passing true skips adding tabs and listeners
        // again.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setupViews(true);
            }
        });
    }

    private void setupPager(boolean viewMeasured) {
        setupViews(viewMeasured);
    }

    /**
     * The viewMeasured flag splits the method in two: sizing runs every call, wiring runs only on
     * the first.
     */
    private void setupViews(boolean viewMeasured) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        if (layoutParams != null) {
            int height = (int) (45 * getResources().getDisplayMetrics().density);
            int toolbarHeight = tabLayout.getHeight();
            // For example, root 1920 px at density 3 minus 135 px minus a 144 px tab bar gives
            // 1641 px.
            int calculatedHeight = rootView.getHeight() - height - toolbarHeight;
            // setLayoutParams requests a new layout. Assigning only on a change keeps a layout
            // pass with the same height from triggering another one.
            if (layoutParams.height != calculatedHeight) {
                layoutParams.height = calculatedHeight;
                viewPager.setLayoutParams(layoutParams);
            }
        }
        if (!viewMeasured) {
            scrollView.setTargetView(viewPager);
            NetImageLoader.getInstance().loadImageFromNet(activity, bnbTraining, trainType.getCovertImage(), R.mipmap.baodian_mrt2);
            tabLayout.addTab(tabLayout.newTab().setText("预告"));
            tabLayout.addTab(tabLayout.newTab().setText("往期"));
            TrainListPagerAdapter pagerAdapter = new TrainListPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Swipes select the matching tab, and the tab listener below moves the pager, so the
            // two stay in step in both directions.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // Scrolls to the bottom so the newly chosen list is in view, not the cover
                    // image.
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

    private void releaseResources() {
        // Ends the pull-to-refresh animation after two seconds if it is still showing.
        srl.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }
            }
        }, 2000);
        // instantiateItem gives back the fragment already attached for each position, or makes one
        // through getItem. The loop bound of 2 matches getCount.
        TrainListPagerAdapter pagerAdapter = (TrainListPagerAdapter) viewPager.getAdapter();
        if (pagerAdapter != null) {
            for (int i = 0; i < 2; i++) {
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, i);
                if (fragment != null && fragment instanceof TrainListFragment) {
                    ((TrainListFragment) fragment).refresh();
                }
            }
        }
    }

    /**
     * Two fixed pages that both use the same training type: position 0 asks for "PREVIEW" courses,
     * position 1 for "GONE" ones.
     */
    private class TrainListPagerAdapter extends FragmentPagerAdapter {
        public TrainListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TrainListFragment fragment = new TrainListFragment();
            switch (position) {
                case 0:
                    fragment.setStartStatus("PREVIEW");
                    fragment.setTrainType(trainType);
                    break;
                case 1:
                    fragment.setStartStatus("GONE");
                    fragment.setTrainType(trainType);
                    break;
            }
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            Fragment fragment = (Fragment) object;
            if (fragment instanceof TrainListFragment) {
                scrollView.setCurView(((TrainListFragment) fragment).getRv());
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
