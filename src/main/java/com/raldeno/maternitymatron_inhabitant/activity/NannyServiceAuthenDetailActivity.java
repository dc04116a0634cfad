/*
 * Shows the certification images of one service item for one nanny in a two-column grid, titled
 * with the item's name. The three extras read in initListeners feed the title and the request in
 * releaseResources. A successful reply copies the images into imageList, the list the adapter
 * renders. Tapping a tile opens a full-screen gallery of all image URLs, starting at that tile.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyServiceAuthenDetailAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyInfo;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAuth;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

public class NannyServiceAuthenDetailActivity extends BaseActivity {
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    private ArrayList<ApplyInfo> imageList;
    private NannyServiceAuthenDetailAdapter adapter;
    /**
     * All three are read from the intent. nannyId and authenId only go to the request, and
     * authenName is only used as the title.
     */
    private String nannyId, authenId, authenName;

    /**
     * Use this so all three extras the screen reads in initListeners are present.
     */
    public static void startActivityByMethod(Context context, String nannyId, String authenId, String authenName) {
        context.startActivity(new Intent(context, NannyServiceAuthenDetailActivity.class)
                .putExtra("nannyId", nannyId).putExtra("authenId", authenId).putExtra("authenName", authenName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_service_authen_detail);
        // Views are bound here explicitly, before super.onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // authenName must already be read from the intent, or the title shows empty.
        showTitleView().setText(authenName);

        imageList = new ArrayList<ApplyInfo>();
        adapter = new NannyServiceAuthenDetailAdapter(activity, imageList);
        rvPic.setLayoutManager(new GridLayoutManager(activity, 2));
        rvPic.setAdapter(adapter);

        releaseResources();
    }

    @Override
    protected void initListeners() {
        nannyId = getIntent().getStringExtra("nannyId");
        authenId = getIntent().getStringExtra("authenId");
        authenName = getIntent().getStringExtra("authenName");
    }

    @Override
    protected void initialize() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //浏览大图
                if (imageList == null || imageList.size() == 0) {
                    return;
                }
                // URLs are collected in the same order as imageList, so the grid position is also
                // the gallery index. Tapping the third tile passes position 2, and the gallery
                // opens on the third URL.
                ArrayList<String> photoList = new ArrayList<String>();
                for (ApplyInfo applyInfo : imageList) {
                    photoList.add(applyInfo.getUrl());
                }
                Album.gallery(activity)
                        .checkedList(photoList)
                        .checkFunction(false)
                        .currentPosition(position)// Current item.
                        .start();
            }
        });
    }

    /**
     * 加载认证图片
     */
    private void releaseResources() {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user, no request is sent and the grid stays empty.
        if (userProfile != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    NannyAuth info = (NannyAuth) result.getInfo();
                    // A null info leaves the grid unchanged.
                    if (info != null) {
                        ArrayList<ApplyInfo> list = info.getImageList();
                        if (list == null) {
                            imageList = new ArrayList<ApplyInfo>();
                        } else {
                            // Clearing and refilling keeps the same list object that the adapter
                            // was constructed with.
                            imageList.clear();
                            imageList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            api.nannyAuthenticationApplySelect(nannyId, authenId, false);
        }
    }

}
