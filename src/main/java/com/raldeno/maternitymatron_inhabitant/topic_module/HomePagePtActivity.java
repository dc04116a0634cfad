/*
 * Shows another user's profile as one list: a header with avatar, role badge, organisation,
 * signature, follow button and counts, followed by that user's posts loaded page by page. Every
 * resume and every pull-to-refresh runs releaseResources. It fetches the profile, redraws the
 * header on success, then resets pageNo to 1 and loads the first posts page whether or not the
 * profile arrived. Reaching the end of the list increments pageNo and loads the next page. topics
 * is the list the adapter shows, so each load edits it and then notifies the adapter.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.topic_module.adapter.TopicAdapter;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.UserProfile;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class HomePagePtActivity extends BaseActivity {

    @BindView(R.id.srl) SmartRefreshLayout srl;
    @BindView(R.id.rv) RecyclerView rv;

    /**
     * Profile owner's id from the intent's "userId" extra; it is also given to the adapter and to
     * both requests.
     */
    private String userId;
    private UserProfile userInfo;
    private TopicAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared when page 1 arrives and appended to for
     * later pages.
     */
    private ArrayList<TopicDetail> topics = new ArrayList<>();
    /**
     * Next 1-based page to request. loadTopicList's parameter shadows it, so a callback sees the
     * page it asked for even if this field has moved on.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topic_homepage_pt);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the header and posts on every resume, including the first, so returning from
        // another screen shows fresh counts and posts.
        releaseResources();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("TA的主页");
    }

    @Override
    protected void initListeners() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initialize() {
        // The adapter is given the topics list itself, so edits to that list show after
        // notifyDataSetChanged.
        adapter = new TopicAdapter(this, topics, false, userId);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                releaseResources();
            }
        });

        // Load more advances the page before requesting it; a failed load with no response body
        // moves it back.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                loadTopicList(pageNo);
            }
        }, rv);
    }

    private void loadTopicList(final int pageNo) {
        MaternityApi maternityApi = new MaternityApi(this);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                // Finishes the pull-to-refresh spinner only when the state's u flag is set.
                if(srl.getState().u)
                    srl.finishRefresh(true);

                // A null list counts as empty. Page 1 replaces the data, an empty page tells the
                // adapter there is no more to load, and any other page lets it ask again.
                List<TopicDetail> list = (List<TopicDetail>) baseBean.getInfo();
                if(list == null) {
                    list = new ArrayList<>();
                }

                if(pageNo == 1) {
                    topics.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                if(list.size() == 0)
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
                topics.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errCode) {
                if(srl.getState().u)
                    srl.finishRefresh(false);

                // A failure that still carries a body is handled like a success, except that the
                // refresh is finished as failed.
                if(baseBean != null) {
                    List<TopicDetail> list = (List<TopicDetail>) baseBean.getInfo();
                    if(list == null) {
                        list = new ArrayList<>();
                    }

                    if(pageNo == 1) {
                        topics.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if(list.size() == 0)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                    topics.addAll(list);
                    adapter.notifyDataSetChanged();
                }else {
                    // Without a body, a failed later page is rolled back so the next load more
                    // asks for it again; for example, if page 3 fails the field goes from 3 to 2.
                    // The equality check skips this when a refresh has since reset the field to 1.
                    if (pageNo > 1 && HomePagePtActivity.this.pageNo == pageNo) {
                        HomePagePtActivity.this.pageNo = pageNo - 1;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(apiService, request, baseBean, errCode);
                }
            }
        });
        // Sends the viewer's id, or null when nobody is logged in.
        com.raldeno.maternitymatron_inhabitant.bean.UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String tmpUserId = user == null ? null : user.getId();
        maternityApi.topicList(userId, null, null, tmpUserId, pageNo);
    }

    /**
     * Chains the two requests: the profile comes first and page 1 is requested from its callback,
     * so on success the header is updated before the list is reloaded.
     */
    private void releaseResources() {
        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                userInfo = (UserProfile) baseBean.getInfo();
                showHeader();
                pageNo = 1;
                loadTopicList(pageNo);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errCode) {
                // A failed profile fetch still reloads the posts and leaves any earlier header as
                // it was.
                pageNo = 1;
                loadTopicList(pageNo);
            }
        });
        com.raldeno.maternitymatron_inhabitant.bean.UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        String tmpUserId = user == null ? null : user.getId();
        maternityApi.topicUserInfo(userId, tmpUserId);
    }

    /**
     * Inflates a fresh header on each call and hands it to the adapter as its header view. It does
     * nothing without a profile, so no header appears until a fetch succeeds.
     */
    private void showHeader() {
        if(userInfo != null) {
            View header = LayoutInflater.from(activity).inflate(R.layout.header_topic_homepage_pt, null);

            ImageView avatar = (ImageView) header.findViewById(R.id.avatar);
            TextView name = (TextView) header.findViewById(R.id.name);
            TextView type = (TextView) header.findViewById(R.id.type);
            TextView office = (TextView) header.findViewById(R.id.office);
            TextView guanzhu = (TextView) header.findViewById(R.id.guanzhu);
            TextView mark = (TextView) header.findViewById(R.id.mark);
            TextView tvNumTopic = (TextView) header.findViewById(R.id.tv_num_topic);
            TextView tvNumLook = (TextView) header.findViewById(R.id.tv_num_look);
            TextView tvNumGood = (TextView) header.findViewById(R.id.tv_num_good);

            NetImageLoader.getInstance().loadImageFromNet(this, avatar, userInfo.getUserHeadImage(), R.mipmap.taolun_tx2, true);
            name.setText(userInfo.getUserNickName());
            type.setText(userInfo.getUserBzName());

            // Picks the badge by role id: "1" and "2" show it with different backgrounds, and any
            // other id hides it.
            switch (userInfo.getUserBzId()) {
                case "1":
                    type.setVisibility(View.VISIBLE);
                    type.setBackgroundResource(R.drawable.bg_topic_info_type_nanny);
                    break;
                case "2":
                    type.setVisibility(View.VISIBLE);
                    type.setBackgroundResource(R.drawable.bg_topic_info_type_doctor);
                    break;
                default:
                    type.setVisibility(View.GONE);
                    break;
            }

            office.setText(userInfo.getUserOrgName());
            String prefix = "关注 ";
            guanzhu.setText(prefix + userInfo.getFollowMeCount());
            // A nonzero follow-to count means the viewer already follows this user; for example,
            // 12 followers shows "已关注 12" with the followed icon, and otherwise "关注 12".
            if(userInfo.getFollowTaCount() > 0){
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_ygz,0,0,0);
                guanzhu.setText("已" + prefix + userInfo.getFollowMeCount());
            }else{
                guanzhu.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zy_gz,0,0,0);
                guanzhu.setText(prefix + userInfo.getFollowMeCount());
            }
            // userInfo is read at click time, so after a toggle the next click sends the opposite
            // flag.
            guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(userInfo.getFollowTaCount() > 0)
                        changeFollow("N");
                    else
                        changeFollow("Y");
                }
            });
            mark.setText(userInfo.getCuiAutograph());
            tvNumTopic.setText("TA的贴子(" + userInfo.getMeTopicCount() + ")");
            tvNumLook.setText("浏览：" + userInfo.getReadMeTopicCount());
            tvNumGood.setText("点赞：" + userInfo.getLikeMeTopicCount());

            adapter.setHeaderView(header);
        }
    }

    /**
     * Flag "Y" follows and "N" unfollows. Without a logged-in user it opens the login screen and
     * sends no request.
     */
    private void changeFollow(final String flag) {
        com.raldeno.maternitymatron_inhabitant.bean.UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if(user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }

        MaternityApi maternityApi = new MaternityApi(activity);
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean baseBean) {
                // Counts are adjusted locally rather than refetched; for example, following with
                // 12 followers sets the follow-to count to 1 and the followers to 13.
                if("N".equals(flag)) {
                    userInfo.setFollowTaCount(0);
                    userInfo.setFollowMeCount(userInfo.getFollowMeCount() - 1);
                }else {
                    userInfo.setFollowTaCount(1);
                    userInfo.setFollowMeCount(userInfo.getFollowMeCount() + 1);
                }

                // Rebuilds the header from the edited profile; the posts list is not reloaded.
                showHeader();
            }
        });
        maternityApi.topicUserFollowChange(user.getId(), userId, flag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share SDK as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
