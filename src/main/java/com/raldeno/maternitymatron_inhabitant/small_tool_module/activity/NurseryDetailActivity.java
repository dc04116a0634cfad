/*
 * Shows one article fetched by id and lets the user share it. initListeners takes the id from the
 * launching intent's "id" extra. initViews sets the title and share button and then sends the
 * request. On success, the callback fills the text views and the image and records the share link,
 * title, description and image. loadDetail reads newsId and initialize uses shareButton, so the id
 * must already be set when initViews runs, and initViews must run before initialize. Activity
 * results are forwarded to the share SDK.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ArticleDetail;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bottom_menu.ShareBottomSheet;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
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
     * Article id from the intent's "id" extra; it is used both for the request and in the share
     * link.
     */
    private String newsId;
    /**
     * Stay null until the detail request succeeds, so a share tap before then passes nulls to the
     * sheet.
     */
    private String shareUrl, shareTitle, shareDescription, shareImage;

    private ImageButton shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nursery_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

        TextView title = showTitleView();
        title.setText("正文");

        // Kept because initialize attaches the share listener to this button.
        shareButton = showRightButton();
        shareButton.setImageResource(R.mipmap.btn_fenxiang);

        loadDetail();
    }

    /**
     * Sends the detail request for newsId; every view update and share value comes from the
     * success callback, and nothing here handles a failed request.
     */
    private void loadDetail() {

        MatronApiService apiHttpClient = new MatronApiService(activity);
        apiHttpClient.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {


            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean info) {
                // The payload is cast to ArticleDetail; any other payload type throws
                // ClassCastException.
                ArticleDetail detail = (ArticleDetail) info.getInfo();
                tvDetailTitle.setText(detail.getTitle());
                // Concatenating with "" turns the publish date into text whatever its type.
                tvDetailTime.setText(detail.getPubdate() + "");
                tvDetailNum.setText("阅读:" + detail.getReadNum());
                tvDetailPub.setText("发布机构" + detail.getOrgName());
                // The image is requested at the full screen width and 170dp converted to pixels,
                // matching the picture area's height.
                NetImageLoader.getInstance().loadImageFromNet(activity, ivDetailPic, detail.getImageUrl(),
                        new ImageSize(ScreenUtils.getWidth(activity), DensityUtils.dip2px(activity, 170.0F)), R.mipmap.xiangce_mrt);
                tvDetailContent.setText(detail.getContent());

                shareImage = detail.getImageUrl();
                shareTitle = detail.getTitle();
                // The full article content is used as the share description.
                shareDescription = detail.getContent();
                // Link = share web root + "share/news.html?newsid=" + id; for id 42 it ends in
                // share/news.html?newsid=42.
                shareUrl = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/news.html?newsid=" + newsId;

            }
        });

        apiHttpClient.getNewsDel(newsId);

    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        newsId = intent.getStringExtra("id");
    }

    @Override
    protected void initialize() {
        // The arguments are read at tap time, so they carry whatever the latest successful load
        // stored.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBottomSheet fragment = new ShareBottomSheet();
                Bundle args = new Bundle();
                args.putString("sharelink", shareUrl);
                args.putString("image", shareImage);
                args.putString("title", shareTitle);
                args.putString("description", shareDescription);

                args.putString("shareFlag", "SHARE_RECIPE_SCORE_ADD");
                // The article id goes along with the fixed share flag.
                args.putString("shareFlagId", newsId);

                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "Dialog");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets the share SDK complete flows that return from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
