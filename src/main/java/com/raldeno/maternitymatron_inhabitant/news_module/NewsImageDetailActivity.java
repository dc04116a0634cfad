/*
 * Shows an article made of pictures: a ViewPager of images with a "position/total description"
 * caption, an author header with follow state, a comment counter, a collect toggle and a share
 * button. loadNewsDetail fills newsDetail and the shared imageList that the pager adapter reads. A
 * full load runs once during setup and again whenever the login-success broadcast arrives. Later
 * resumes and follow changes run a lighter refresh that touches only comment and follow state.
 * Follow and collect clicks pick their request from the current flag in newsDetail and flip that
 * flag only when the request succeeds, and most click actions do nothing until the first detail
 * response has arrived.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.statusbar.StatusBarUtils;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsImagePagerAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleDetail;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.ShareDialogHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述：新闻图片详情
 */

public class NewsImageDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_author_pic)
    ImageView ivTitleAuthorPic;
    @BindView(R.id.tv_title_author_name)
    TextView tvTitleAuthorName;
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    @BindView(R.id.tv_title_follow)
    TextView tvTitleFollow;
    @BindView(R.id.ll_title_user)
    LinearLayout llTitleUser;
    @BindView(R.id.iv_title_shared)
    ImageView ivTitleShared;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.tv_image_des)
    TextView tvImageDes;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;


    /**
     * Article id from the launching intent; every request this screen sends reads it, and so does
     * the share link.
     */
    private String newsId;
    private NewsImagePagerAdapter imagePagerAdapter;
    /**
     * The same list instance is handed to the pager adapter, so it is refilled in place rather
     * than replaced; the page listener also reads it by position.
     */
    private List<MediaInfo> imageList = new ArrayList<>();
    /**
     * Last image list taken from the server response; a full load never leaves it null.
     */
    private List<MediaInfo> imageInfoList;


    /**
     * Null until the first successful detail response, so click handlers check it before use. Its
     * "Y"/"N" follow and collect flags are the local record of server state.
     */
    private ArticleDetail newsDetail;
    /**
     * False until the first onResume has passed, so that first resume does not repeat the load
     * already started in initViews.
     */
    private boolean hasResumed;
    /**
     * Picture path from the intent, used as the share image.
     */
    private String picPath;


    // 登录成功后重新加载资讯详情
    private LoginSuccessReceiver loginReceiver;


    /**
     * The extra keys written here must match the ones read in initListeners.
     */
    public static void startActivityByMethod(Context context, String newsId, String picPath) {
        Intent intent = new Intent(context, NewsImageDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("picPath",picPath);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_news_image_detail);


        StatusBarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.black));

        // When the login-success broadcast arrives, the detail is fully reloaded so the collect
        // and follow flags reflect the current user.
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                releaseResources();
            }
        };
        registerReceiver(loginReceiver, new IntentFilter(LoginSuccessReceiver.ACTION));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {

        // Later resumes, for example returning from the comment or login screen, refresh comment
        // count and follow state without rebuilding the pager.
        if (hasResumed) {
            // 刷新数据
            loadNewsDetail(true);
        }
        hasResumed = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver lives exactly as long as the
        // activity.
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The adapter keeps a reference to imageList, which starts empty and is filled by the
        // first full load.
        imagePagerAdapter = new NewsImagePagerAdapter(getSupportFragmentManager(), imageList);
        vpImage.setAdapter(imagePagerAdapter);
        tvImageDes.setTextIsSelectable(true);
        hasResumed = false;

        // Starts the first full load. The request reads newsId when it is sent, and only
        // initListeners assigns newsId.
        releaseResources();
    }

    @Override
    protected void initListeners() {
        newsId = getIntent().getStringExtra("newsId");
        picPath = getIntent().getStringExtra("picPath");
    }

    @Override
    protected void initialize() {
        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The caption is one-based: with three images, selecting position 1 shows "2/3 "
                // followed by that image's description.
                MediaInfo imageInfo = imageList.get(position);
                tvImageDes
                        .setText(String.format("%1$s/%2$s %3$s", (position + 1) + "", imageList.size() + "",
                                imageInfo.getHarDesc()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Always does a full load (isInit false), which replaces the images, author info and collect
     * state.
     */
    private void releaseResources() {
        loadNewsDetail(false);
    }

    /**
     * 加载资讯详情
     */
    private void loadNewsDetail(boolean isInit) {

        // Sends the detail request for newsId with the logged-in user's id, or null when nobody is
        // logged in. Passing true refreshes only the comment count, follow count and follow icon.
        // Passing false also replaces the images, caption, author header and collect icon.
        UserProfile loginUser = MaternityMatronApplicationLike.getInstance().getUser();

        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {

                // The cast assumes the response info for this request is an ArticleDetail.
                newsDetail = (ArticleDetail) result.getInfo();
                updateCommentCount(newsDetail.getCommentCount());

                tvTitleFollow.setText(CommonUtils.transNum(CommonUtils
                        .parseStringToLong(newsDetail.getFollowCount())));
                // Any value other than "Y", including null, shows the not-followed icon.
                if ("Y".equals(newsDetail.getHasFollow())) {
                    tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.yiguanzhu, 0, 0, 0);
                } else {
                    tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.weiiguanzhu, 0, 0, 0);
                }

                // Light refreshes skip this block, so the pager, the current caption and the
                // collect icon are not reset while the user is viewing them.
                if (!isInit) {
                    imageInfoList = newsDetail.getImageInfoList();
                    // addAll throws on null, so a missing list becomes empty and the pager shows
                    // no pages.
                    if (imageInfoList == null)
                        imageInfoList = new ArrayList<>();
                    // Clearing and refilling the shared list, then notifying, lets the adapter see
                    // new data through its existing reference.
                    imageList.clear();
                    imageList.addAll(imageInfoList);
                    imagePagerAdapter.notifyDataSetChanged();
                    // The page listener only covers page changes, so the caption for the first
                    // page is written here; with four images it reads "1/4 " plus the first
                    // description.
                    if (imageList.size() > 0) {
                        MediaInfo imageInfo = imageList.get(0);
                        tvImageDes
                                .setText(String.format("%1$s/%2$s %3$s", "1", imageList.size() + "",
                                        imageInfo.getHarDesc()));
                    }

                    NetImageLoader.getInstance().loadImageFromNet(context, ivTitleAuthorPic,
                            newsDetail.getOwnImage(), R.mipmap.tx_mr2, true);
                    tvTitleAuthorName.setText(newsDetail.getOwnName());
                    tvTitleTime.setText(newsDetail.getHaiCreateTime());

                    if ("Y".equals(newsDetail.getHasCollect())) {
                        ivCollection.setImageResource(R.mipmap.btn_sc4);
                    } else {
                        ivCollection.setImageResource(R.mipmap.btn_sc3);
                    }
                }
            }
        });
        apiService.getNewsDetail(loginUser == null ? null : loginUser.getId(), newsId);
    }

    /**
     * 更新评论总数
     *
     * @param count 评论数
     */
    private void updateCommentCount(String count) {
        // A count that parses to 0 hides the badge; otherwise the original string is shown
        // unchanged, so "12" displays "12".
        int totalCount = CommonUtils.parseStringToInt(count);
        if (totalCount == 0) {
            // 隐藏评论显示框
            tvCommentCount.setVisibility(View.GONE);
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(count);
        }
    }


    @OnClick({R.id.iv_title_back, R.id.iv_title_author_pic, R.id.tv_title_follow,
            R.id.iv_title_shared, R.id.ll_comment, R.id.rl_comment, R.id.iv_collection})
    public void onViewClicked(View v) {
        UserProfile loginUser = MaternityMatronApplicationLike.getInstance().getUser();
        // The login state is read on every click, so a login or logout since the screen opened is
        // taken into account.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_author_pic:
                // Author, share and comment actions need newsDetail, so taps before the first
                // response are ignored.
                if (newsDetail != null) {
                    NewsPublisherCenterActivity.startActivityByMethod(activity, newsDetail.getPublisherId());
                }
                break;
            case R.id.tv_title_follow:

                // Follow needs a logged-in user; without one a toast is shown and the login screen
                // opens.
                if (loginUser == null) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    toggleFollow(loginUser.getId());
                }
                break;
            case R.id.iv_title_shared:

                if (newsDetail != null) {
                    // The share link is the share web root plus a fixed page path, with the
                    // article id as the articleId query parameter.
                    String sharedUrl = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath()
                            + "share/detail-picture-baby.html?" + "articleId=" + newsId;

                    ShareDialogHelper.creatShareView(getSupportFragmentManager(), sharedUrl, picPath,
                            newsDetail.getHaiTitle(),
                            activity.getResources().getString(R.string.news_shared_content), "SHARE_ARTICLE_SCORE_ADD", newsId);
                }
                break;
            case R.id.ll_comment:
            // Both comment areas open the same comment screen and pass the count from the last
            // detail response.
            case R.id.rl_comment:
                if (newsDetail != null) {
                    NewsCommentManageActivity.startActivityByMethod(activity, newsId,
                            newsDetail.getCommentCount());
                }
                break;

            case R.id.iv_collection:
                // 收藏
                if (loginUser == null) {
                    // Unlike follow, collect opens the login screen without a toast.
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    toggleCollection(loginUser.getId());
                }
                break;

        }
    }


    /**
     * 收藏或取消收藏资讯
     *
     * @param loginId 当前登录用户 id
     */
    private void toggleCollection(String loginId) {

        // Taps before the detail has loaded do nothing.
        if (newsDetail != null) {

            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {

                    // The flag is unchanged until this point, so it still tells which request ran:
                    // "Y" means an uncollect just succeeded, and the flag becomes "N". A request
                    // that does not succeed leaves the flag and icon as they were.
                    if ("Y".equals(newsDetail.getHasCollect())) {
                        ToastUtils.showShortToast(context, "取消收藏成功");
                        newsDetail.setHasCollect("N");
                        ivCollection.setImageResource(R.mipmap.btn_sc3);
                    } else {
                        ToastUtils.showShortToast(context, "收藏成功");
                        newsDetail.setHasCollect("Y");
                        ivCollection.setImageResource(R.mipmap.btn_sc4);
                    }
                }
            });

            // The request is chosen from the current flag: a collected article gets an uncollect,
            // any other gets a collect.
            if ("Y".equals(newsDetail.getHasCollect())) {
                apiService.cancelCollectionNews(loginId, newsId);
            } else {
                apiService.collectionNews(loginId, newsId);
            }
        }
    }


    /**
     * 关注或取消关注
     *
     * @param loginId 当前登录用户 id
     */
    private void toggleFollow(String loginId) {

        // Follow targets the publisher rather than the article, and uses the same flag-then-flip
        // pattern as toggleCollection.
        if (newsDetail != null) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    if ("Y".equals(newsDetail.getHasFollow())) {
                        ToastUtils.showShortToast(context, "取消关注成功");
                        newsDetail.setHasFollow("N");
                        tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.weiiguanzhu, 0, 0, 0);

                    } else {
                        ToastUtils.showShortToast(context, "关注成功");
                        newsDetail.setHasFollow("Y");
                        tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.yiguanzhu, 0, 0, 0);
                    }
                    // Reloads so the follow count shown beside the icon matches the server after
                    // the change.
                    loadNewsDetail(true);
                }
            });

            if ("Y".equals(newsDetail.getHasFollow())) {
                apiService.cancelFollowNews(loginId, newsDetail.getPublisherId());
            } else {
                apiService.followNews(loginId, newsDetail.getPublisherId());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding results to the share SDK lets it finish share flows it started through other
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
