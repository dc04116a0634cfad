/*
 * Shows one publisher's home page: a header with avatar, name, follow button and counts above a
 * paged list of that publisher's articles. The author id comes from the launching intent.
 * releaseResources fetches the header profile and loadNewsList fetches one page of articles; both
 * are keyed by that id, and the list also by the field page. The header is fetched again on every
 * onResume, on pull-to-refresh and after a follow toggle. The list restarts at page 1 on refresh
 * or when a new author id arrives, and advances on load-more. toggleFollow needs authorInfo from a
 * finished header fetch and reads its follow flag to choose which call to send.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.statusbar.StatusBarUtils;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsListAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleSummary;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.PublisherProfile;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布者首页
 */
public class NewsPublisherCenterActivity extends BaseActivity {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.srl_news)
    SmartRefreshLayout srlNews;

    /*Head View Item*/
    private ImageView ivAuthorPic;
    private TextView tvOrgName;
    private TextView tvFollow;
    private TextView tvFollowCount;
    private TextView tvNewsCount;
    private TextView tvReadCount;

    /**
     * Publisher whose profile and articles are shown; read from the "authorId" extra in
     * initListeners and replaced by onNewIntent when a different id arrives.
     */
    private String authorId;
    /**
     * One-based page number sent with the list request; reset to 1 for a fresh list, incremented
     * by load-more and decremented again when that request fails.
     */
    private int page;
    private NewsListAdapter adapter;
    /**
     * Backing list the adapter was built on; it is changed in place and followed by
     * notifyDataSetChanged, so it must remain this same instance.
     */
    private List<ArticleSummary> newsList;
    /**
     * Last profile returned by the header request; null until the first success, and toggleFollow
     * does nothing while it is null.
     */
    private PublisherProfile authorInfo;

    /**
     * Opens the page for the given publisher, passing the id under the "authorId" extra that
     * initListeners and onNewIntent read.
     */
    public static void startActivityByMethod(Context context, String authorId) {
        Intent intent = new Intent(context, NewsPublisherCenterActivity.class);
        intent.putExtra("authorId", authorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_publisher_center);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.textGreen));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        page = 1;

        newsList = new ArrayList<>();
        adapter = new NewsListAdapter(activity, newsList, false, true);
        // Header inflated with no parent; its child views are kept in fields so the header request
        // can fill them when it returns.
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_news_publisher_center_head_view, null);
        ivAuthorPic = (ImageView) headView.findViewById(R.id.iv_author_pic);
        tvOrgName = (TextView) headView.findViewById(R.id.tv_org_name);
        tvFollow = (TextView) headView.findViewById(R.id.tv_follow);
        tvFollowCount = (TextView) headView.findViewById(R.id.tv_follow_count);
        tvNewsCount = (TextView) headView.findViewById(R.id.tv_news_count);
        tvReadCount = (TextView) headView.findViewById(R.id.tv_read_count);

        adapter.setHeaderView(headView);
        // Keeps the header shown together with the adapter's empty view when the list has no
        // items.
        adapter.setHeaderAndEmpty(true);
        rvNews.setLayoutManager(new LinearLayoutManager(activity));
        rvNews.setAdapter(adapter);

        // Loads the first page; page was set to 1 above.
        loadNewsList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing id on either side closes the page, a different id switches the list to that
        // author from page 1, and an equal id keeps the current list. The header is not fetched
        // here but in the onResume that Android runs after onNewIntent.
        String aId = intent.getStringExtra("authorId");
        if (isNullString(aId) || isNullString(authorId)) {
            finish();
        } else if (!aId.equals(authorId)) {
            authorId = aId;
            page = 1;
            loadNewsList();
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // Fetches the header profile each time the page comes back to the foreground, so the
        // follow state and counts match the server after returning from another screen.
        releaseResources();
        super.onResume();
    }

    @Override
    protected void initListeners() {
        authorId = getIntent().getStringExtra("authorId");
    }

    @Override
    protected void initialize() {
        srlNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 and reloads both the header and the list;
                // because page is 1, the list response clears the old items.
                page = 1;
                releaseResources();
                loadNewsList();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it. The failure handler in loadNewsList
                // steps back: if the request for page 3 fails, page returns to 2, so the next
                // load-more asks for page 3 again.
                page++;
                loadNewsList();
            }
        }, rvNews);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleSummary item = (ArticleSummary) adapter.getItem(position);
                List<MediaInfo> images = item.getCoverImageList();
                // Opens the detail screen that matches the article type. It passes the id and the
                // first cover image URL, or an empty string when there are no covers. Any other
                // type string does nothing.
                switch (item.getHaiArticleType()) {
                    case "RICH_TEXT":
                        NewsRichTextDetailActivity.startActivityByMethod(activity, item.getHaiId(), images.size() > 0 ? images.get(0).getUrl() : "");
                        break;
                    case "IMAGE":
                        NewsImageDetailActivity.startActivityByMethod(activity, item.getHaiId(), images.size() > 0 ? images.get(0).getUrl() : "");
                        break;
                    case "VIDEO":
                        NewsVideoDetailActivity.startActivityByMethod(activity, item.getHaiId(), images.size() > 0 ? images.get(0).getUrl() : "");
                        break;
                }
            }
        });

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                // Following needs a logged-in user; without one the user sees a message and is
                // sent to the login screen instead.
                if (user == null) {
                    ToastUtils.showShortToast(activity, "未登录或者登录已失效");
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    toggleFollow(user.getId());
                }
            }
        });
    }

    /**
     * 获取发布者信息
     */
    private void releaseResources() {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService as, Request request, BaseBean result) {
                // The result's info is cast to PublisherProfile and kept in authorInfo, which
                // toggleFollow later reads for the current follow flag.
                authorInfo = (PublisherProfile) result.getInfo();
                String orgName = authorInfo.getOwnOrgName();

                NetImageLoader.getInstance()
                        .loadImageFromNet(context, ivAuthorPic
                                , authorInfo.getOwnImage()
                                , R.mipmap.tx_mr4
                                , true);

                // Shows the name followed by "-" and the organisation only when one is present.
                // For example, name "Chen" with org "Clinic" gives "Chen-Clinic", and with a null
                // or empty org just "Chen".
                tvOrgName.setText(
                        authorInfo.getOwnName() + ((orgName == null || orgName.length() == 0) ? ""
                                : ("-" + orgName)));

                // "Y" means the viewer already follows this publisher; any other value, including
                // null, shows the follow prompt.
                if ("Y".equals(authorInfo.getHasFollow())) {
                    tvFollow.setText("已关注");
                } else {
                    tvFollow.setText("关注");
                }

                // The counts arrive as strings; each is parsed to a long and formatted by
                // CommonUtils.transNum for display.
                tvFollowCount.setText(CommonUtils.transNum(CommonUtils.parseStringToLong(authorInfo.getFollowCount())));
                tvNewsCount.setText(CommonUtils.transNum(CommonUtils.parseStringToLong(authorInfo.getArticleCount())));
                tvReadCount.setText(CommonUtils.transNum(CommonUtils.parseStringToLong(authorInfo.getReadCount())));
            }
        });

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Sends the viewer's id when logged in and null otherwise, so the returned follow flag
        // belongs to the current user.
        api.getNewsPublisherInfo(authorId, user == null ? null : user.getId());
    }

    /**
     * 加载列表
     */
    private void loadNewsList() {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService as, Request request, BaseBean result) {
                // Finishes the pull-to-refresh as successful only when the layout's state reports
                // u; the failure path uses the same check.
                if (srlNews.getState().u) {
                    srlNews.finishRefresh(true);
                }

                Object obj = result.getInfo();
                List<ArticleSummary> temp;
                // A null info or a String info counts as an empty page, which marks the end of
                // load-more below.
                if (obj == null || (obj instanceof String)) {
                    temp = new ArrayList<>();
                } else {
                    temp = (List<ArticleSummary>) obj;
                }

                // The first page replaces the list: old items are dropped, the view jumps to the
                // top, and load-more is turned off when the results do not fill the screen.
                if (page == 1) {
                    newsList.clear();
                    rvNews.scrollToPosition(0);
                    adapter.disableLoadMoreIfNotFullPage();
                }

                newsList.addAll(temp);
                // An empty page marks the end, so the adapter stops asking for more; otherwise it
                // is ready for the next load-more.
                if (temp.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService as, Request request, BaseBean result, int statusCode) {
                if (srlNews.getState().u) {
                    srlNews.finishRefresh(false);
                }

                // Shows the adapter's load-more failure state and rolls page back, so a retry
                // requests the same page.
                adapter.loadMoreFail();
                page--;
                super.onFailed(as, request, result, statusCode);
            }
        });

        // The request uses the authorId and page values at the time of the call.
        api.getNewsPublisherNewsList(authorId, page);
    }

    private void toggleFollow(String userId) {
        // Does nothing until the header fetch has filled authorInfo, because its follow flag
        // decides which request to send.
        if (authorInfo != null) {
            MatronApiService api = new MatronApiService(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
                @Override
                public void onSuccess(ApiService as, Request request, BaseBean result) {
                    // authorInfo still holds the state from before the toggle, so "Y" here means
                    // the user has just unfollowed.
                    if ("Y".equals(authorInfo.getHasFollow())) {
                        ToastUtils.showShortToast(context, "取消关注成功");
                    } else {
                        ToastUtils.showShortToast(context, "关注成功");
                    }

                    // Fetches the profile again so the button label and follower count show the
                    // new state.
                    releaseResources();
                }
            });

            // Unfollows when the current flag is "Y", otherwise follows.
            if ("Y".equals(authorInfo.getHasFollow())) {
                api.cancelFollowNews(userId, authorId);
            } else {
                api.followNews(userId, authorId);
            }
        }
    }
}
