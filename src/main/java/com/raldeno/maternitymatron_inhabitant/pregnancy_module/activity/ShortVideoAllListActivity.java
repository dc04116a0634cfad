/*
 * Shows the short-video categories as tabs over a ViewPager. onCreate calls releaseResources,
 * which requests the category list from MaternityApi; when the list arrives, showVideos builds the
 * pager adapter from it, links the tabs and selects the category matching the pregnancy status
 * stored in preferences. The title-bar search button, wired in initialize, opens
 * ShortVideoSearchActivity for the category on the current page. videoList is shared between the
 * request callback, showVideos and the search button, and stays null until the request succeeds.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VaccinationVisit;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.ShortVideoPagerAdapter;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;

import java.util.ArrayList;

/**
 * 小视频列表
 */

public class ShortVideoAllListActivity extends BaseActivity {


    @BindView(R.id.tl_short_video)
    TabLayout tlShortVideo;
    @BindView(R.id.vp_short_video)
    ViewPager vpShortVideo;


    /**
     * Null until the request succeeds; pager positions index into it because the adapter is built
     * from this same list.
     */
    private ArrayList<VaccinationVisit> videoList;//视频

    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, ShortVideoAllListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video_all_list);
        super.onCreate(savedInstanceState);
        //请求小视频
        releaseResources();

    }

    @Override
    protected void initViews() {
        showTitleView().setText("小视频");
        showRightButton().setImageResource(R.mipmap.icon_sousuogreen);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        showRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入查询界面
                if (videoList != null && !videoList.isEmpty()) {
                    //查询该Position的数据
                    int currentItem = vpShortVideo.getCurrentItem();
                    VaccinationVisit vaccinationVisit = videoList.get(currentItem);
                    String visId = vaccinationVisit.getVisId();
                    ShortVideoSearchActivity.startActivityByMethod(activity,visId);
                }

            }
        });
    }

    /**
     * 小视频列表
     */

    private void releaseResources() {
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                videoList = (ArrayList<VaccinationVisit>) result.getInfo();
                showVideos();
            }
        });
        maternityApi.getPregnancyStatusName(false);
    }
    /**
     * 针对跳到这个界面，选中一个状态
     * */
    private void showVideos() {
        // A null or empty list leaves the pager without an adapter and no tabs are set up.
        if (videoList != null && !videoList.isEmpty()) {
            String selStatus = PreferencesHelper.get(activity, "pregnancySelStatus");
            if(isNullString(selStatus)){
                selStatus="GRAVIDA_NONE";
            }
            //计算选中的index
            int  selIndex=0;
            // The last entry whose visFlag equals the status wins, and no match leaves index 0.
            // Example: flags [A, GRAVIDA_NONE, B] with no stored status gives selIndex 1.
            for (int i = 0; i < videoList.size(); i++) {
                String visFlag = videoList.get(i).getVisFlag();
                if(selStatus.equals(visFlag)){
                    selIndex=i;
                }
            }
            ShortVideoPagerAdapter shortVideoPagerAdapter = new ShortVideoPagerAdapter(getSupportFragmentManager(), videoList);
            vpShortVideo.setAdapter(shortVideoPagerAdapter);
            // The tabs are linked after the adapter is set so they are built from its pages; the
            // page is selected afterwards so the matching tab follows it.
            tlShortVideo.setupWithViewPager(vpShortVideo);
            //选中VP,的选中的item
            vpShortVideo.setCurrentItem(selIndex);
        }
    }
}
