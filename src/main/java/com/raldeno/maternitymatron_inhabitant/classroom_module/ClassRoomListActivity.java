/*
 * Hosts three BaseClassroomFragment tabs, one for each broadcast state "1", "2" and "3", for the
 * course type given in the launching Intent, and passes search results to all three. initListeners
 * reads type, selStatus and selTypeId from the Intent. initViews uses these values to set the
 * title, build one argument Bundle per state, attach the fragments to the pager and choose the
 * starting tab. initialize wires the search button that initViews created, and onActivityResult
 * reloads every tab with the returned filters.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.cyrevo.framework.ActivityUtils;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.TitledFragmentPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomListActivity extends BaseActivity {
    /**
     * Request code that identifies results from SearchClassroomActivity in onActivityResult.
     */
    private static final int searchRequestCode = 0xa;

    @BindView(R.id.tl_basket)
    TabLayout tlBasket;

    @BindView(R.id.vp_basket)
    ViewPager vpBasket;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private String type;

    private String cityCode;
    /**
     * Kept as fields so onActivityResult can pass search results to each tab.
     */
    private BaseClassroomFragment preFragment;
    private BaseClassroomFragment liveFragment;
    private BaseClassroomFragment replayFragment;
    private String selStatus;

    private String selTypeId;

    private ImageButton searchButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_room_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

        // With no type, the screen closes at once.
        if(isNullString(type)){
            finish();
        }else {
            // The type is lowercased before matching, so any letter case works; a type that
            // matches neither case leaves the title unset.
            switch (type.toLowerCase()) {
                case "nannyclass":
                    showTitleView().setText(getString(R.string.nanny_Class_video));
                    break;
                case "momclass":
                    showTitleView().setText(getString(R.string.mom_class_video));
                    break;
            }

            searchButton = showRightButton();
            searchButton.setVisibility(View.VISIBLE);
            searchButton.setImageResource(R.mipmap.ketang_sousuo);

            Activity mainActivity = ActivityUtils.getActivityByClass(MainActivity.class);
            if(mainActivity != null){
                cityCode = ((MainActivity)mainActivity).getCityCode();
            }

            // the stored area replaces the main screen's city code
            cityCode = CommonUtils.getArea();


            // Titles pair with fragments by list index, so this order must match the fragments
            // added below: states "1", "2", "3".
            titles.add("预告");
            titles.add("进行中");
            titles.add("往期回顾");

            Bundle bundle0 = new Bundle();
            bundle0.putString("zbstate", "1");
            bundle0.putString("type", type);
            bundle0.putString("area",cityCode);

            Bundle bundle1 = new Bundle();
            bundle1.putString("zbstate", "2");
            bundle1.putString("type", type);
            bundle1.putString("area",cityCode);

            Bundle bundle2 = new Bundle();
            bundle2.putString("zbstate", "3");
            bundle2.putString("type", type);
            bundle2.putString("area",cityCode);

            // A category from the launcher goes to every tab. Without one, each tab gets
            // noHomeFrom so it skips reading selTypeId.
            if(!isNullString(selTypeId)){
                bundle0.putString("selTypeId", selTypeId);
                bundle1.putString("selTypeId", selTypeId);
                bundle2.putString("selTypeId", selTypeId);
            }else{
                bundle0.putBoolean("noHomeFrom",true);
                bundle1.putBoolean("noHomeFrom",true);
                bundle2.putBoolean("noHomeFrom",true);
            }



            preFragment = new BaseClassroomFragment();
            liveFragment = new BaseClassroomFragment();
            replayFragment = new BaseClassroomFragment();

            preFragment.setArguments(bundle0);
            liveFragment.setArguments(bundle1);
            replayFragment.setArguments(bundle2);

            fragments.add(preFragment);
            fragments.add(liveFragment);
            fragments.add(replayFragment);

            vpBasket.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
            tlBasket.setupWithViewPager(vpBasket);

            // selStatus uses the same values as zbstate and selects the tab at the matching index;
            // any other value leaves the pager on its first tab.
            if(!isNullString(selStatus)){
                switch (selStatus){
                    case "1":
                        vpBasket.setCurrentItem(0);
                        break;
                    case "2":
                        vpBasket.setCurrentItem(1);
                        break;
                    case "3":
                        vpBasket.setCurrentItem(2);
                        break;
                }

            }
        }
    }

    @Override
    protected void initListeners() {
        // initViews uses these values, so they must be read before it runs.
        type = getIntent().getStringExtra("type");
        selStatus = getIntent().getStringExtra("selStatus");

        selTypeId = getIntent().getStringExtra("selTypeId");
    }

    @Override
    protected void initialize() {
        // searchButton is assigned in initViews, so this must run after it.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchClassroomActivity.class);
                startActivityForResult(intent, searchRequestCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful search that returns data reloads the tabs. The same text and
        // second-level type id go to all three tabs, and each one restarts at page 1.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case searchRequestCode:
                    if (data != null) {
                        String searchText = data.getStringExtra("searchText");
                        String secondTypeId = data.getStringExtra("secondTypeId");
                        preFragment.refreshData(searchText,secondTypeId);
                        liveFragment.refreshData(searchText,secondTypeId);
                        replayFragment.refreshData(searchText,secondTypeId);
                    }
                    break;
            }
        }
    }
}
