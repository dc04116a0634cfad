/*
 * Shows a video news article: a header above a paged comment list holds the title, author, follow
 * count and comment count, all filled from one detail request keyed by the newsId extra. Detail
 * loads come in two forms: a full one that also sets up the player and the collection icon, and a
 * counts-only one run after resume, follow and new comments. Comments load page by page through
 * the adapter's load-more callback, with page as the shared cursor and comments as the list the
 * adapter draws. Following, collecting, liking, commenting and deleting each send one
 * MatronApiService request and change local state only in its success callback. Most of these
 * actions first send users without a login to LoginActivity, and a login broadcast triggers a full
 * reload.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ApiEndpoint;
import com.raldeno.maternitymatron_inhabitant.statusbar.StatusBarUtils;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleComment;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleDetail;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsDetailCommentAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.ConfirmDialogFragment;
import com.raldeno.maternitymatron_inhabitant.news_module.view.CustomJZVideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.ShareDialogHelper;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 视频资讯详情页
 */
public class NewsVideoDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.rl_comment)
    RecyclerView rvComment;
    @BindView(R.id.video_play_live)
    CustomJZVideoPlayerStandard videoPlayLive;
    @BindView(R.id.et_writer_comment)
    EditText etWriterComment;

    /**
     * Built over the same comments list it draws, so changing comments and then calling a notify
     * method is how rows change.
     */
    private NewsDetailCommentAdapter commentAdapter;
    private String newsId;
    private String picPath;
    /**
     * Last detail response, null until the first detail request succeeds, so follow, collect,
     * share and the author picture do nothing before then; follow and collect flip its flags
     * locally after success.
     */
    private ArticleDetail newsDetail;
    /**
     * One-based comment page: reset to 1 for a fresh load, raised before each load-more, and
     * lowered again when that request fails.
     */
    private int page;
    private List<ArticleComment> comments;
    private TextView tvTitle, tvContent, tvAuthorName, tvTime, tvFollow, tvCommentCount;
    private ImageView ivAuthorPic;
    private LoginSuccessReceiver loginReceiver;
    /**
     * False until the first onResume has passed, so the first resume does not repeat the load
     * initViews already started; later resumes refresh counts only.
     */
    private boolean isLoaded;

    /**
     * The extra keys must match the ones read in initListeners.
     */
    public static void startActivityByMethod(Context context, String newsId, String picPath) {
        Intent intent = new Intent(context, NewsVideoDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("picPath", picPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so anything the base class does
        // during its onCreate finds the views already bound.
        setContentView(R.layout.activity_news_voice_detail);
        ButterKnife.bind(this);
        // After a login broadcast, reload the full detail and the first comment page so the
        // per-user flags (follow, collect, like) come back for the new user id.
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
        if (isLoaded) {
            loadNewsDetail(true);
        }
        isLoaded = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarColor(this, activity.getResources().getColor(R.color.news_detail_status_color));
        page = 1;
        comments = new ArrayList<>();
        commentAdapter = new NewsDetailCommentAdapter(activity, comments);
        // Gives the keyboard a send action, the one the editor listener in initialize checks for.
        etWriterComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Inflated without a parent and installed as the adapter header, so comment rows come
        // after getHeaderLayoutCount() header rows; likeComment and addComment add that offset
        // when they address adapter rows.
        View relatedView = LayoutInflater.from(activity).inflate(R.layout.layout_news_video_detail_head_view, null);
        tvTitle = relatedView.findViewById(R.id.tv_title);
        tvContent = relatedView.findViewById(R.id.tv_content);
        ivAuthorPic = relatedView.findViewById(R.id.iv_author_pic);
        tvAuthorName = relatedView.findViewById(R.id.tv_author_name);
        tvTime = relatedView.findViewById(R.id.tv_time);
        tvFollow = relatedView.findViewById(R.id.tv_follow);
        tvCommentCount = relatedView.findViewById(R.id.tv_comment_count);
        commentAdapter.setHeaderView(relatedView);
        rvComment.setLayoutManager(new LinearLayoutManager(activity));
        rvComment.setAdapter(commentAdapter);
        isLoaded = false;
        // Starts the full detail load and page 1 of the comments.
        releaseResources();
    }


    @Override
    protected void initListeners() {
        newsId = getIntent().getStringExtra("newsId");
        picPath = getIntent().getStringExtra("picPath");
        // Shows the picPath image from the caller with R.mipmap.toutiao_mrt2 as placeholder; the
        // same path is reused as the share image.
        NetImageLoader.getInstance().loadImageFromNet(activity, videoPlayLive.au, picPath, R.mipmap.toutiao_mrt2);
    }

    @Override
    protected void initialize() {
        // Following needs a logged-in user; without one, a toast is shown and the login screen
        // opens.
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (null == user) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    followAuthor(user.getId());
                }
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before loading, so loadComments always asks for the current
                // value; its failure path steps it back.
                page++;
                loadComments();
            }
        }, rvComment);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter parent, View view, final int position) {
                // position is used as an index into the data list here, and again in deleteComment
                // and likeComment.
                final ArticleComment comment = (ArticleComment) parent.getItem(position);
                final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                switch (view.getId()) {
                    case R.id.tv_item_del:
                        // The left button confirms the deletion; the right button only dismisses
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
                        if (null == user) {
                            ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                            startActivity(new Intent(activity, LoginActivity.class));
                        } else if (!"Y".equals(comment.getHasLike())) {
                            likeComment(user.getId(), comment.getHacId(), position);
                        }
                        break;
                }
            }
        });
        etWriterComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                    if (null == user) {
                        ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                        startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        String content = v.getText().toString();
                        // Input that isNullString rejects gets a toast instead of a request; the
                        // text is cleared only after addComment succeeds.
                        if (isNullString(content)) {
                            ToastUtils.showShortToast(activity, "请输入评论内容");
                        } else {
                            addComment(user.getId(), content);
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        etWriterComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Typing needs a login: if the field gains focus with no user, the login screen
                // opens and focus is dropped so the field does not stay active.
                if (hasFocus && null == MaternityMatronApplicationLike.getInstance().getUser()) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                    etWriterComment.clearFocus();
                }
            }
        });
        ivAuthorPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != newsDetail) {
                    NewsPublisherCenterActivity.startActivityByMethod(activity, newsDetail.getPublisherId());
                }
            }
        });
    }

    /**
     * 关注用户
     *
     * @param consumerId
     */
    private void followAuthor(String consumerId) {
        // The request is chosen from the current hasFollow flag: "Y" cancels, anything else
        // follows. On success the flag and icon flip, then a counts-only reload brings tvFollow's
        // follower number in line with the server.
        if (null != newsDetail) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    if ("Y".equals(newsDetail.getHasFollow())) {
                        ToastUtils.showShortToast(context, "取消关注成功");
                        newsDetail.setHasFollow("N");
                        tvFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weiiguanzhu, 0, 0, 0);
                    } else {
                        ToastUtils.showShortToast(context, "关注成功");
                        newsDetail.setHasFollow("Y");
                        tvFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yiguanzhu, 0, 0, 0);
                    }
                    loadNewsDetail(true);
                }
            });
            if ("Y".equals(newsDetail.getHasFollow())) {
                apiService.cancelFollowNews(consumerId, newsDetail.getPublisherId());
            } else {
                apiService.followNews(consumerId, newsDetail.getPublisherId());
            }
        }
    }


    /**
     * 删除评论
     *
     * @param consumerId
     * @param hacId
     */
    private void deleteComment(String consumerId, String hacId, final int position) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                ToastUtils.showShortToast(context, "删除成功");
                // Removes the row at the data index chosen in the dialog.
                commentAdapter.remove(position);
            }
        });
        apiService.delNewsComment(consumerId, hacId);
    }

    /**
     * 评论点赞
     *
     * @param consumerId
     * @param hacId
     */
    private void likeComment(String consumerId, String hacId, final int position) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // Updates the local comment instead of reloading: it is marked "Y" and its count
                // goes up by one, e.g. "5" becomes "6". The adapter row is position plus the
                // header count, e.g. data index 2 with one header is row 3.
                ArticleComment comment = comments.get(position);
                comment.setHasLike("Y");
                comment.setHacLikeCount("" + (CommonUtils.parseStringToInt(comment.getHacLikeCount()) + 1));
                commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount());
            }
        });
        apiService.likeNewsComment(consumerId, hacId);
    }


    /**
     * 添加评论
     *
     * @param consumerId
     * @param content
     */
    private void addComment(String consumerId, String content) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // info is taken as the new comment only when it is a non-null object that is not a
                // String; otherwise nothing changes and the input is kept.
                Object o = result.getInfo();
                if (!(o instanceof String) && null != o) {
                    etWriterComment.setText("");
                    ArticleComment comment = (ArticleComment) o;
                    // Inserted at index 0 so the new comment leads the list. The view then scrolls
                    // to the first row after the header, and a counts-only reload updates the
                    // comment total.
                    comments.add(0, comment);
                    commentAdapter.notifyDataSetChanged();
                    loadNewsDetail(true);
                    rvComment.scrollToPosition(commentAdapter.getHeaderLayoutCount() + 0);
                }
            }
        });
        apiService.addNewsComment(consumerId, newsId, content);
    }

    /**
     * Full refresh: the detail with player setup, then the comments restarted at page 1.
     */
    private void releaseResources() {
        reloadDetail();
        page = 1;
        loadComments();
    }

    /**
     * 加载评论列表
     */
    private void loadComments() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                final Object o = result.getInfo();
                List<ArticleComment> list;
                // A null or String info counts as an empty page.
                if (null == o || o instanceof String) {
                    list = new ArrayList<>();
                } else {
                    list = (List<ArticleComment>) o;
                }
                // Page 1 replaces the list: scroll to the top and clear old comments before
                // adding, so a reload after login does not append duplicates.
                if (page == 1) {
                    rvComment.scrollToPosition(0);
                    comments.clear();
                    commentAdapter.disableLoadMoreIfNotFullPage();
                }
                comments.addAll(list);
                // An empty page ends load-more, and a non-empty page lets the adapter ask for the
                // next one; e.g. if page 3 returns nothing, load-more stops there.
                if (list.size() == 0) {
                    commentAdapter.loadMoreEnd();
                } else {
                    commentAdapter.loadMoreComplete();
                }
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int errorNo) {
                // On failure page steps back, so the next load-more asks for the same page again;
                // e.g. a failed page 3 leaves page at 2, and the next scroll raises it back to 3.
                commentAdapter.loadMoreFail();
                page--;
                super.onFailed(service, request, result, errorNo);
            }
        });
        apiService.getNewsCommentList(null == user ? null : user.getId(), newsId, page);
    }

    private void reloadDetail() {
        loadNewsDetail(false);
    }

    /**
     * 加载详情数据
     *
     * @param countsOnly 是否只刷新评论数和关注状态
     */
    private void loadNewsDetail(final boolean countsOnly) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // The result is stored before any field is read. The comment count, follow number
                // and follow icon are refreshed on every call, whichever form it is.
                newsDetail = (ArticleDetail) result.getInfo();
                tvCommentCount.setText("用户评论(" + newsDetail.getCommentCount() + ")");
                tvFollow.setText(CommonUtils.transNum(CommonUtils.parseStringToLong(newsDetail.getFollowCount())));
                if ("Y".equals(newsDetail.getHasFollow())) {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yiguanzhu, 0, 0, 0);
                } else {
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.weiiguanzhu, 0, 0, 0);
                }
                // Only a full load sets up the player, description, title, author, time and
                // collection icon; counts-only calls never reach setUp.
                if (!countsOnly) {
                    MediaInfo info = newsDetail.getVideoInfo();
                    // Missing video info gives a toast, but the title, author, time and collection
                    // icon are still filled.
                    if (null == info) {
                        ToastUtils.showShortToast(context, "获取视频信息错误");
                    } else {
                        videoPlayLive.setUp(info.getUrl(), 0, "");
                        videoPlayLive.J.performClick();//自动播放
                        tvContent.setText(info.getHarDesc());//介绍
                    }
                    tvTitle.setText(newsDetail.getHaiTitle());
                    NetImageLoader.getInstance().loadImageFromNet(context, ivAuthorPic, newsDetail.getOwnImage(), R.mipmap.tx_mr2, true);
                    tvAuthorName.setText(newsDetail.getOwnName());
                    tvTime.setText(newsDetail.getHaiCreateTime());
                    if ("Y".equals(newsDetail.getHasCollect())) {
                        ivCollection.setImageResource(R.mipmap.btn_sc4);
                    } else {
                        ivCollection.setImageResource(R.mipmap.news_btn_sc);
                    }
                }
            }
        });
        apiService.getNewsDetail(null == user ? null : user.getId(), newsId);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The share link is the share web root plus a fixed page, with newsId as
                // articleId. The dialog opens only after the detail has loaded, because it needs
                // the title.
                String path = ApiEndpoint.SHARE_WEB_ROOT.getUrlPath() + "share/detail-video-baby.html?articleId=" + newsId;
                if (null != newsDetail) {
                    ShareDialogHelper.creatShareView(getSupportFragmentManager(), path, picPath, newsDetail.getHaiTitle(), activity.getResources().getString(R.string.news_shared_content), "SHARE_ARTICLE_SCORE_ADD", newsId);
                }
                break;
            case R.id.iv_collection:
                // Collecting needs a logged-in user; without one, a toast is shown and the login
                // screen opens.
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                if (null == user) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    toggleCollection(user.getId());
                }
                break;
        }
    }

    /**
     * 收藏/取消收藏
     *
     * @param consumerId
     */
    private void toggleCollection(String consumerId) {
        // Same pattern as followAuthor: hasCollect "Y" cancels and anything else collects. Success
        // flips the flag and swaps between R.mipmap.btn_sc4 and R.mipmap.news_btn_sc, with no
        // detail reload afterwards.
        if (null != newsDetail) {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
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
                apiService.cancelCollectionNews(consumerId, newsId);
            } else {
                apiService.collectionNews(consumerId, newsId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Falls through to the normal back action only when this call returns false.
        if (!cn.jzvd.i.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause. Because onResume reloads counts only, setUp is not repeated
        // when the screen comes back.
        cn.jzvd.i.releaseAllVideos();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI, so the Umeng social SDK receives results from
        // activities it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
