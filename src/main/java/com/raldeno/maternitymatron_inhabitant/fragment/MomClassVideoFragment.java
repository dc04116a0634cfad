/*
 * Builds a page with three tabs for the mom class video section, each a BaseClassroomFragment
 * whose arguments differ only in "zbstate" ("1", "2", "3"). All three share the type "momClass"
 * and the city code taken from MainActivity. The search button opens SearchClassroomActivity for a
 * result, and an OK result passes the same search text and secondTypeId to all three tabs through
 * refreshData. The tab fragments are created in initViews, so onActivityResult depends on
 * initViews having run.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.TitledFragmentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.BaseClassroomFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.SearchClassroomActivity;
import com.cyrevo.framework.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class MomClassVideoFragment extends BaseFragment {

    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.tl_basket)
    TabLayout tlBasket;
    @BindView(R.id.vp_basket)
    ViewPager vpBasket;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private BaseClassroomFragment previewFragment;
    private BaseClassroomFragment liveFragment;
    private BaseClassroomFragment replayFragment;
    private List<String> tabTitles = new ArrayList<String>();
    private List<Fragment> tabFragments = new ArrayList<Fragment>();
    private String cityCode;
    /**
     * Request code that onActivityResult matches to recognise the search result.
     */
    private static final int REQUEST_SEARCH_CODE = 0x0A;
    private String searchText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mom_class_video);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.mom_class_video));
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setImageResource(R.mipmap.ketang_sousuo);
        // An empty ColorDrawable as the icon, with a null listener, leaves a blank navigation slot
        // that does nothing when tapped.
        tb.setNavigationIcon(new ColorDrawable());
        tb.setNavigationOnClickListener(null);
        // If no MainActivity is found, cityCode stays null and each tab gets a null "area".
        Activity activity = ActivityUtils.getActivityByClass(MainActivity.class);
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            cityCode = mainActivity.getCityCode();
        }
        // Titles are paired with tabFragments by index, so both lists must keep the same order:
        // preview, live, replay.
        tabTitles.add("预告");
        tabTitles.add("进行中");
        tabTitles.add("往期回顾");
        Bundle previewBundle = new Bundle();
        previewBundle.putString("zbstate", "1");
        previewBundle.putString("type", "momClass");
        previewBundle.putString("area", cityCode);
        Bundle liveBundle = new Bundle();
        liveBundle.putString("zbstate", "2");
        liveBundle.putString("type", "momClass");
        liveBundle.putString("area", cityCode);
        Bundle replayBundle = new Bundle();
        replayBundle.putString("zbstate", "3");
        replayBundle.putString("type", "momClass");
        replayBundle.putString("area", cityCode);
        previewFragment = new BaseClassroomFragment();
        liveFragment = new BaseClassroomFragment();
        replayFragment = new BaseClassroomFragment();
        previewFragment.setArguments(previewBundle);
        liveFragment.setArguments(liveBundle);
        replayFragment.setArguments(replayBundle);
        tabFragments.add(previewFragment);
        tabFragments.add(liveFragment);
        tabFragments.add(replayFragment);
        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        vpBasket.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles));
        tlBasket.setupWithViewPager(vpBasket);
    }
    @Override
    protected void initListeners() {
        //搜索
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchClassroomActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH_CODE);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        // Only results with RESULT_OK are handled; cancelled searches leave the tabs unchanged.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEARCH_CODE:
                    // A null data Intent is ignored, so the tabs keep their current query.
                    if (data != null) {
                        searchText = data.getStringExtra("searchText");
                        String secondTypeId = data.getStringExtra("secondTypeId");
                        // All three tabs get the same search text and secondTypeId, so switching
                        // tabs shows results for the same query.
                        previewFragment.refreshData(searchText, secondTypeId);
                        liveFragment.refreshData(searchText, secondTypeId);
                        replayFragment.refreshData(searchText, secondTypeId);
                    }
                    break;
            }

        }
    }
}
