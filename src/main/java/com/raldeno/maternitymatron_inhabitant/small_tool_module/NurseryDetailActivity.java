/*
 * Shows one nursery article, fetched by the id passed in the launching Intent, and lets the user
 * share it. initListeners stores the id, initViews sets up the title bar and calls getDetail, and
 * its success callback fills the views. That callback also caches the image, title, content and
 * share link in fields. The share button wired in initialize reads those cached fields when it is
 * tapped, so what it shares is whatever the last successful load stored.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NurseryDetailBean;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.DemoHttpInformation;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtil;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.util.ScreenUtils;
import com.umeng.socialize.UMShareAPI;

public class NurseryDetailActivity extends BaseActivity {

    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_num)
    TextView tvDetailNum;
    @BindView(R.id.tv_detail_pub)
    TextView tvDetailPub;
    @BindView(R.id.iv_detail_pic)
    ImageView ivDetailPic;
    @BindView(R.id.tv_detail_content)
    TextView tvDetailContent;
    /**
     * Article id read from the Intent extra "id"; it is both the request key for getNewsDel and
     * the newsid query value in the share link.
     */
    private String id;
    private ImageButton ibRight;
    /**
     * image, title, description and sharelink stay null until onSuccess assigns them, so the share
     * sheet receives nulls if it is opened before the detail has loaded.
     */
    private String image;
    private String title;
    private String description;
    private String sharelink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate runs, so any setup the superclass
        // does during onCreate already finds the bound views.
        setContentView(R.layout.activity_nursery_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("正文");
        ibRight = showRightButton();
        ibRight.setImageResource(R.mipmap.btn_fenxiang);
        getDetail();
    }

    private void getDetail() {
        MaternityMatronNetwork network = new MaternityMatronNetwork(activity);
        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(activity) {
            @Override
            public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
                // The response payload is cast straight to NurseryDetailBean, matching what the
                // getNewsDel request returns in onSuccess.
                NurseryDetailBean info = (NurseryDetailBean) baseBean.getInfo();
                tvDetailTitle.setText(info.getTitle());
                // Concatenating with "" turns the publish date into a String, so setText never
                // gets a bare non-String value.
                tvDetailTime.setText("" + info.getPubdate());
                tvDetailNum.setText("阅读:" + info.getReadNum());
                tvDetailPub.setText("发布机构" + info.getOrgName());
                // The image is requested at full screen width by 170dp converted to pixels, with
                // xiangce_mrt as the placeholder.
                CommonUtil.loadImagFromNet(activity, ivDetailPic, info.getImageUrl(), new ImageSize(ScreenUtils.getWidth(activity), DensityUtils.dip2px(activity, 170.0F)), R.mipmap.xiangce_mrt);
                tvDetailContent.setText(info.getContent());
                image = info.getImageUrl();
                title = info.getTitle();
                description = info.getContent();
                // Built from the web root plus share/news.html?newsid=<id>, the same share page
                // pattern the knowledge list uses.
                sharelink = DemoHttpInformation.WEB_ROOT.getUrlPath() + "share/news.html?newsid=" + id;
            }
        });
        network.getNewsDel(id);
    }

    @Override
    protected void initListeners() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initialize() {
        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBottomSheet shareBottomSheet = new ShareBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("sharelink", sharelink);
                bundle.putString("image", image);
                bundle.putString("title", title);
                bundle.putString("description", description);
                // The share sheet gets a fixed flag string plus this article's id, alongside the
                // four cached fields.
                bundle.putString("shareFlag", "SHARE_RECIPE_SCORE_ADD");
                bundle.putString("shareFlagId",id);
                shareBottomSheet.setArguments(bundle);
                shareBottomSheet.show(getSupportFragmentManager(), "Dialog");

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also forwarded to UMShareAPI so the share SDK can finish the
        // callbacks of the flow started from the share sheet.
        UMShareAPI.get(NurseryDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
