/*
 * Shows one article with its HTML body, author details and a paged list of comments, and lets the
 * reader follow the publisher, collect the article, share it, and add, like or delete comments.
 * The comment RecyclerView carries a header view that holds the WebView body, the author row and
 * the comment count, so the whole page scrolls as one list. refreshAll loads the detail and page 1
 * of the comments on start and again whenever a login broadcast arrives. Later resumes refresh
 * only the counts and flags. Each action checks the logged-in user first and sends guests to
 * LoginActivity, and each successful request updates newsDetail or newsComments and the matching
 * views in place.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.statusbar.StatusBarUtils;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsDetailCommentAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleComment;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleDetail;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.ConfirmDialogFragment;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.raldeno.maternitymatron_inhabitant.utils.ShareDialogHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class NewsRichTextDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;
    @BindView(R.id.iv_title_author_pic)
    ImageView ivTitleAuthorPic;
    @BindView(R.id.tv_title_author_name)
    TextView tvTitleAuthorName;
    @BindView(R.id.tv_title_follow)
    TextView tvTitleFollow;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_title_shared)
    ImageView ivTitleShared;
    @BindView(R.id.rl_comment)
    RecyclerView rvComment;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.et_writer_comment)
    EditText etWriterComment;
    @BindView(R.id.ll_title_user)
    LinearLayout llTitleUser;

    /**
     * Its bottom edge is the scroll distance past which the compact author strip in the title bar
     * is shown.
     */
    private LinearLayout userInfoLayout;

    /**
     * These views live in the list header and mirror the title-bar views bound above, so updates
     * to author, time and follow state are applied to both sets.
     */
    private TextView titleView;
    private ImageView authorPicView;
    private TextView authorNameView;
    private TextView timeView;
    private TextView followView;
    private TextView commentCountView;

    /**
     * The adapter is built over newsComments itself, so every change to that list must be followed
     * by a notify call on the adapter.
     */
    private NewsDetailCommentAdapter commentAdapter;
    private List<ArticleComment> newsComments;
    private LinearLayoutManager layoutManager;
    private WebView contentWebView;

    private String newsId;
    private ArticleDetail newsDetail;
    private LoginSuccessReceiver loginReceiver;
    /**
     * One-based page number for the comment list; page 1 means the list is being rebuilt from
     * scratch.
     */
    private int commentPage;
    /**
     * Image path passed in by the caller and used only as the share thumbnail.
     */
    private String picPath;
    /**
     * Screen width in pixels, inlined into the CSS that limits image and video width in the
     * article body.
     */
    private int screenWidth;
    /**
     * Height of the list header, recorded while the header is the first visible item and reused to
     * estimate scroll distance once it has scrolled away.
     */
    private int headHeight;
    /**
     * False until the first onResume, so the first resume does not repeat the detail request that
     * initViews has already made.
     */
    private boolean detailLoaded;


    /**
     * The extra keys "newsId" and "picPath" must match the keys read back in initListeners.
     */
    public static void startActivityByMethod(Context context, String newsId, String picPath) {
        Intent intent = new Intent(context, NewsRichTextDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("picPath", picPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_rich_text_detail);
        // When a login broadcast arrives, the detail and comments are reloaded so user-specific
        // flags such as follow, collect and like reflect the new user.
        loginReceiver = new LoginSuccessReceiver() {
            @Override
            public void loginSuccess(Intent intent) {
                refreshAll();
            }
        };
        // The receiver is registered here and unregistered in onDestroy, so the two calls stay
        // paired over the activity's lifetime.
        registerReceiver(loginReceiver, new IntentFilter(LoginSuccessReceiver.ACTION));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // On later resumes only counts and follow state are refreshed (refreshOnly true), so
        // returning from the login or publisher screens does not reload the WebView.
        if (detailLoaded) {
            loadDetail(true);
        }
        detailLoaded = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarColor(this, activity.getResources().getColor(R.color.news_detail_status_color));
        screenWidth = ScreenUtils.getWidth(activity);
        commentPage = 1;
        newsComments = new ArrayList<>();
        commentAdapter = new NewsDetailCommentAdapter(activity, newsComments);
        etWriterComment.setImeOptions(EditorInfo.IME_ACTION_SEND);

        // The header is inflated without a parent and handed to the adapter, so adapter positions
        // are offset by getHeaderLayoutCount() relative to indexes in newsComments.
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_news_rich_text_detail_head_view, null);
        userInfoLayout = (LinearLayout) headView.findViewById(R.id.ll_user_info);
        titleView = (TextView) headView.findViewById(R.id.tv_title);
        contentWebView = (WebView) headView.findViewById(R.id.wv_content);
        authorPicView = (ImageView) headView.findViewById(R.id.iv_author_pic);
        authorNameView = (TextView) headView.findViewById(R.id.tv_author_name);
        timeView = (TextView) headView.findViewById(R.id.tv_time);
        followView = (TextView) headView.findViewById(R.id.tv_follow);
        commentCountView = (TextView) headView.findViewById(R.id.tv_comment_count);
        commentAdapter.setHeaderView(headView);

        layoutManager = new LinearLayoutManager(activity);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setAdapter(commentAdapter);
        contentWebView.setFocusable(false);
        detailLoaded = false;
        // refreshAll sends newsId in its requests, so the extras read in initListeners must
        // already be set when this runs.
        refreshAll();
    }

    @Override
    protected void initListeners() {
        // Both values come from the extras written by startActivityByMethod and are null if the
        // activity was started without them.
        newsId = getIntent().getStringExtra("newsId");
        picPath = getIntent().getStringExtra("picPath");
    }

    @Override
    protected void initialize() {
        rvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is recomputed only when a change of visibility is possible: while
                // the strip is hidden and the list scrolls down, or while it is shown and the list
                // scrolls up.
                if ((llTitleUser.getVisibility() == View.INVISIBLE && dy > 0)
                        || (llTitleUser.getVisibility() == View.VISIBLE && dy < 0 )) {
                    // The scroll offset is estimated from the first visible item and assumes every
                    // comment row is as tall as that item.
                    int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
                    View firstChild = layoutManager.findViewByPosition(firstVisibleIndex);
                    int firstChildHeight = firstChild.getHeight();
                    int totalScrollYAbsolute;
                    if (firstVisibleIndex == 0) {
                        headHeight = firstChildHeight;
                        totalScrollYAbsolute = - firstChild.getTop();
                    } else {
                        // Example: with headHeight 1200, the first visible index 3, a row height
                        // of 200 and a top of -50, the offset is 1200 + 200 * 2 + 50 = 1650.
                        totalScrollYAbsolute = headHeight + firstChildHeight * (firstVisibleIndex - 1) - firstChild.getTop();
                    }
                    // The strip appears once the estimated offset passes the bottom of the
                    // header's author row. Example: with the header first, a top of -300 and a row
                    // bottom of 250, the offset is 300 and the strip becomes visible.
                    llTitleUser.setVisibility(totalScrollYAbsolute > userInfoLayout.getBottom() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following needs a logged-in user. Guests get a toast and are sent to the login
                // screen, and the login broadcast later refreshes this page.
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user == null) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    followPublisher(user.getId());
                }
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is advanced before the request. loadComments rolls it back if
                // the request fails, so the same page is requested again on retry.
                commentPage++;
                loadComments();
            }
        }, rvComment);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is an adapter data index, used both to read the comment and to remove
                // or update it after the request succeeds.
                final ArticleComment comment = (ArticleComment) adapter.getItem(position);
                final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                switch (view.getId()) {
                    case R.id.tv_item_del:
                        // The left button confirms the deletion and the right button only closes
                        // the dialog.
                        final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("", "确定删除此评论?", "确定", "取消", 0);
                        dialog.setListener(new ConfirmDialogFragment.DialogClickListener() {
                            @Override
                            public void leftClick(View view) {
                                deleteComment(user.getId(), comment.getHacId(), position);
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialogFragment");
                        break;
                    case R.id.tv_item_like_count:
                        if (user == null) {
                            ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                            startActivity(new Intent(activity, LoginActivity.class));
                        } else {
                            // A comment already marked "Y" is not sent again, so each user adds at
                            // most one like per comment from this screen.
                            if (!"Y".equals(comment.getHasLike())) {
                                likeComment(user.getId(), comment.getHacId(), position);
                            }
                        }
                        break;
                }
            }
        });
        etWriterComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The input is set to IME_ACTION_SEND in initViews, so this branch runs when the
                // keyboard's send key is pressed.
                if (actionId == EditorInfo.IME_ACTION_SEND){
                    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                    if (user == null) {
                        ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                        startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        String commentContent = v.getText().toString();
                        if (isNullString(commentContent)) {
                            ToastUtils.showShortToast(activity, "请输入评论内容");
                        } else {
                            addComment(user.getId(), commentContent);
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed in every case.
                return false;
            }
        });
        etWriterComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A guest who taps into the comment box is sent to log in, and focus is cleared so
                // the field does not stay active.
                if (hasFocus) {
                    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                    if (user == null) {
                        ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                        startActivity(new Intent(activity, LoginActivity.class));
                        etWriterComment.clearFocus();
                    }
                }
            }
        });
        authorPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthorCenter();
            }
        });
    }


    @OnClick({R.id.iv_title_back, R.id.iv_title_author_pic, R.id.tv_title_follow, R.id.iv_title_shared, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_author_pic:
                openAuthorCenter();
                break;
            case R.id.tv_title_follow:
                // The title-bar follow button acts only while the compact author strip is visible.
                if (llTitleUser.getVisibility() == View.VISIBLE) {
                    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                    if (user == null) {
                        ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                        startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        followPublisher(user.getId());
                    }
                }
                break;
            case R.id.iv_title_shared:
                if (newsDetail != null) {
                    // The share link joins the share web root, the article page path and the
                    // article id. Sharing waits for newsDetail because the title comes from it.
                    String requestUrl = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/detail-editor-baby.html?articleId=" + newsId;
                    ShareDialogHelper.creatShareView(getSupportFragmentManager(), requestUrl, picPath, newsDetail.getHaiTitle(),activity.getResources().getString(R.string.news_shared_content), "SHARE_ARTICLE_SCORE_ADD", newsId);
                }
                break;
            case R.id.iv_collection:
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (user == null) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // Collecting needs a logged-in user, like following and commenting.
                    toggleCollection(user.getId());
                }

                break;
        }
    }

    /**
     * Does nothing until the detail has loaded, because the publisher id comes from newsDetail.
     */
    private void openAuthorCenter() {
        //打开个人中心
        if (newsDetail != null) {
            NewsPublisherCenterActivity.startActivityByMethod(activity, newsDetail.getPublisherId());
        }
    }

    private void followPublisher(String userId) {
        if (newsDetail != null) {
            MatronApiService matronApi = new MatronApiService(activity);
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this){
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                    // newsDetail still holds the state from before the request, so "Y" here means
                    // the request just sent was the unfollow.
                    if ("Y".equals(newsDetail.getHasFollow())) {
                        ToastUtils.showShortToast(context, "取消关注成功");
                        newsDetail.setHasFollow("N");
                        followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weiiguanzhu, 0, 0, 0);
                        tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weiiguanzhu, 0, 0, 0);
                    } else {
                        ToastUtils.showShortToast(context, "关注成功");
                        newsDetail.setHasFollow("Y");
                        followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yiguanzhu, 0, 0, 0);
                        tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yiguanzhu, 0, 0, 0);
                    }
                    // The local flag and icons are flipped right away, then the detail is reloaded
                    // with refreshOnly true to fetch the new follower count.
                    loadDetail(true);
                }
            });
            // The endpoint is chosen from the current flag: cancel when already following, follow
            // otherwise.
            if ("Y".equals(newsDetail.getHasFollow())) {
                matronApi.cancelFollowNews(userId, newsDetail.getPublisherId());
            } else {
                matronApi.followNews(userId, newsDetail.getPublisherId());
            }
        }
    }

    private void deleteComment(String userId, String commentId, final int position) {
        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                ToastUtils.showShortToast(context, "删除成功");
                // The row is removed at the position captured when the delete button was tapped.
                commentAdapter.remove(position);
            }
        });
        matronApi.delNewsComment(userId, commentId);
    }

    private void likeComment(String userId, String commentId, final int position) {
        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                // The like count is stored as text. It is parsed, incremented and turned back into
                // a string, so "12" becomes "13".
                ArticleComment comment = newsComments.get(position);
                comment.setHasLike("Y");
                comment.setHacLikeCount(CommonUtils.parseStringToInt(comment.getHacLikeCount()) + 1 + "");
                // newsComments indexes exclude the header, so the header count is added to reach
                // the matching adapter row.
                commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
            }
        });
        matronApi.likeNewsComment(userId, commentId);
    }

    private void addComment(String userId, String commentContent) {

        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                // Only a non-null, non-String info is treated as the new comment. Otherwise the
                // input text is left as it is and nothing is inserted.
                if (!(baseBean.getInfo() instanceof String) && baseBean.getInfo() != null) {
                    etWriterComment.setText("");
                    // The detail is refreshed so the comment count in the header includes the new
                    // comment.
                    loadDetail(true);
                    ArticleComment comment = (ArticleComment) baseBean.getInfo();
                    // The new comment is put at the top of the shared list and the list scrolls to
                    // it, just below the header.
                    newsComments.add(0, comment);
                    commentAdapter.notifyDataSetChanged();
                    rvComment.scrollToPosition(0 + commentAdapter.getHeaderLayoutCount());
                }
            }
        });
        matronApi.addNewsComment(userId, newsId, commentContent);
    }


    private void refreshAll() {
        // Loads the full detail, including the WebView body, then resets paging and fetches the
        // first page of comments.
        reloadDetailSilently();   // reload html
        // reset comment as new
        commentPage = 1;
        loadComments();
    }

    private void loadComments() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                List<ArticleComment> list;
                // A null or String info is treated as an empty page, so that page ends the paging.
                if (baseBean.getInfo() == null || baseBean.getInfo() instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (List<ArticleComment>) baseBean.getInfo();
                }
                // to fresh
                if (commentPage == 1) {
                    newsComments.clear();
                    rvComment.scrollToPosition(0);
                }
                newsComments.addAll(list);
                // An empty page tells the adapter that no more pages exist. A non-empty page
                // re-enables load-more.
                if (list.size() == 0) {
                    commentAdapter.loadMoreEnd();
                } else {
                    commentAdapter.loadMoreComplete();
                }
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean baseBean, int errorCode) {
                commentAdapter.loadMoreFail();
                // The page counter is rolled back so the failed page is requested again on the
                // next load-more.
                commentPage--;
                super.onFailed(api, request, baseBean, errorCode);
            }
        });
        // Guests send a null user id and still receive the comment list.
        matronApi.getNewsCommentList(user == null ? null : user.getId(), newsId, commentPage);
    }



    private void reloadDetailSilently() {
        // Requests a full render of the detail (refreshOnly false), including the HTML body and
        // the author fields.
        loadDetail(false);
    }

    /**
     * With refreshOnly true only the comment count, follower count and follow icons are updated.
     * With false the article body, title, author, time and collect icon are also redrawn.
     */
    private void loadDetail(final boolean refreshOnly) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService matronApi = new MatronApiService(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                // The info is cast to ArticleDetail and replaces any earlier newsDetail, which the
                // follow, collect, share and author actions then read.
                newsDetail = (ArticleDetail) baseBean.getInfo();
                commentCountView.setText("用户评论(" + newsDetail.getCommentCount() + ")");
                // The follower count text is parsed as a long and formatted by
                // CommonUtils.transNum before it is shown in both follow views.
                tvTitleFollow.setText(CommonUtils.transNum(CommonUtils.parseStringToLong(newsDetail.getFollowCount())));
                followView.setText(CommonUtils.transNum(CommonUtils.parseStringToLong(newsDetail.getFollowCount())));
                if ("Y".equals(newsDetail.getHasFollow())) {
                    followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yiguanzhu, 0, 0, 0);
                    tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yiguanzhu, 0, 0, 0);
                } else {
                    followView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weiiguanzhu, 0, 0, 0);
                    tvTitleFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weiiguanzhu, 0, 0, 0);
                }
                // Full render only: the body is rebuilt only when refreshOnly is false, so the
                // WebView is not reloaded for a count refresh.
                if (!refreshOnly) {
                    //----设置html包装代码
                    String html = "<!DOCTYPE HTML html>\n" +
                            "<head><meta charset=\"utf-8\"/>\n" +
                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                            "</head>\n" +
                            "<body>\n" +
                            "<style> \n" +
                            "img{MAX-WIDTH: 100% !important;width:expression(this.width >" + screenWidth + "? " + screenWidth + ": this.width) !important;height:auto!important}\n" +
                            "video{MAX-WIDTH: 100% !important;width:expression(this.width >" + screenWidth + "? " + screenWidth + ": this.width) !important;height:auto!important}\n" +
                            " </style>";
                    // The server's HTML content is placed inside a page whose viewport meta and
                    // CSS keep images and videos within the screen width, then the body and
                    // document are closed.
                    String bb = html + newsDetail.getHaiContent() + "</body></html>";
                    // A null base URL is passed, so relative links in the content have no base to
                    // resolve against.
                    contentWebView.loadDataWithBaseURL(null, bb, "text/html", "UTF-8", null);

                    titleView.setText(newsDetail.getHaiTitle());
                    NetImageLoader.getInstance().loadImageFromNet(context, authorPicView,
                            newsDetail.getOwnImage(), R.mipmap.tx_mr2, true);
                    authorNameView.setText(newsDetail.getOwnName());
                    timeView.setText(newsDetail.getHaiCreateTime());

                    // The same author image, name and time also go to the title-bar strip that the
                    // scroll listener shows.
                    NetImageLoader.getInstance().loadImageFromNet(context, ivTitleAuthorPic,
                            newsDetail.getOwnImage(), R.mipmap.tx_mr2, true);
                    tvTitleAuthorName.setText(newsDetail.getOwnName());
                    tvTitleTime.setText(newsDetail.getHaiCreateTime());

                    // The collect icon is set from the loaded flag here, and toggleCollection
                    // flips it after each successful request.
                    if ("Y".equals(newsDetail.getHasCollect())) {
                        ivCollection.setImageResource(R.mipmap.btn_sc4);
                    } else {
                        ivCollection.setImageResource(R.mipmap.news_btn_sc);
                    }
                }
            }
        });
        matronApi.getNewsDetail(user == null ? null : user.getId(), newsId);
    }

    /**
     * Toggles collection like followPublisher toggles following, but on success it only flips the
     * local flag and icon and does not reload the detail.
     */
    private void toggleCollection(String userId) {
        if (newsDetail != null) {
            MatronApiService matronApi = new MatronApiService(activity);
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity){
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean baseBean) {
                    if ("Y".equals(newsDetail.getHasCollect())) {
                        ToastUtils.showShortToast(context, "取消收藏成功");
                        newsDetail.setHasCollect("N");
                        ivCollection.setImageResource(R.mipmap.news_btn_sc);
                    } else {
                        ToastUtils.showShortToast(context, "收藏成功");
                        newsDetail.setHasCollect("Y");
                        ivCollection.setImageResource(R.mipmap.btn_sc4);
                    }
                }
            });
            if ("Y".equals(newsDetail.getHasCollect())) {
                matronApi.cancelCollectionNews(userId, newsId);
            } else {
                matronApi.collectionNews(userId, newsId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to the share SDK so it can complete flows that it started
        // through other activities.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
