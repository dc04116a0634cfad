/*
 * Lists the answers the logged-in user has listened to, one page at a time, with pull-to-refresh,
 * load-more, voice playback, a detail screen and removal of single entries. initViews builds the
 * list and adapter and loads page 1; initListeners wires up refresh (back to page 1), load-more
 * (next page) and the item clicks. initialize sends the request for the page in pageIndex, and its
 * callback merges the reply into heardList, which the adapter displays. When no user is logged in,
 * both loading and deleting open LoginActivity instead.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionCircleDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.StringCache;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.MyHeardQuestionAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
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
 * <p>
 * 文件描述：我听过的问答
 * <p>
 */
public class MyHeardFragment extends BaseFragment {


    @BindView(R.id.rv_my_heard)
    RecyclerView rvMyHeard;
    @BindView(R.id.srl_my_heard)
    SmartRefreshLayout srlMyHeard;

    /**
     * Page to load, counted from 1. The callbacks read this field when the reply arrives, not the
     * value it had when the request was sent.
     */
    private int pageIndex;
    /**
     * Shared with the adapter, which is built over this same list. It is only replaced, together
     * with the adapter, in initViews.
     */
    private List<AnswerDetail> heardList;
    private MyHeardQuestionAdapter adapter;
    private LoadingHelper loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before the base class's onCreate runs. No load starts here, because
        // initViews starts it.
        setContentView(R.layout.fragment_my_heard);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews()
    {
        // The page and the list are reset here, so each run of initViews starts again at page 1
        // with an empty list.
        pageIndex = 1;
        heardList = new ArrayList<>();

        adapter = new MyHeardQuestionAdapter(getContext(), heardList);
        rvMyHeard.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMyHeard.setAdapter(adapter);
        loadingHelper = LoadingHelper.inject(rvMyHeard);
        loadingHelper.showLoading();
        // This runs last, once the adapter and the loading view exist, because the callbacks use
        // both.
        initialize();
    }

    @Override
    protected void initListeners()
    {
        srlMyHeard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                pageIndex = 1;
                initialize();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested()
            {
                // The page goes up before the request is sent; onFailed lowers it again so that
                // the same page is retried next time.
                pageIndex++;
                initialize();
            }
        }, rvMyHeard);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position)
            {
                // The item is read at click time and kept final so the delete callback can use its
                // question id later.
                final AnswerDetail heard = (AnswerDetail) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_item_more:
                        // A bottom sheet asks for confirmation, and both choices dismiss it before
                        // doing anything else.
                        final DelHeardBottomSheet sheet = new DelHeardBottomSheet();
                        sheet.setOnClickListener(new DelHeardBottomSheet.OnDelHeardListener() {
                            @Override
                            public void onDelListener()
                            {
                                sheet.dismiss();
                                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                                if (user == null) {
                                    ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                } else {
                                    MatronApiService matronApi = new MatronApiService(getContext());
                                    // This callback uses the one-argument ProgressRequestCallback
                                    // constructor, unlike the list load, and overrides only
                                    // onSuccess, so failures go to the base handling.
                                    matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(MyHeardFragment.this) {
                                        @Override
                                        public void onSuccess(ApiService service, Request request, BaseBean baseBean)
                                        {
                                            ToastUtils.showShortToast(MyHeardFragment.this.getContext(), "删除成功");
                                            // The row is removed through the adapter at the
                                            // position captured at click time, without reloading
                                            // the list.
                                            MyHeardFragment.this.adapter.remove(position);
                                            StringCache.getInstence().clearMap();
                                        }
                                    });
                                    // The delete is keyed on the item's question id, the same id
                                    // passed to the detail screen.
                                    matronApi.delMyHeardQuestion(user.getId(), heard.getUaQuestionId());
                                }
                            }

                            @Override
                            public void onCancelListener()
                            {
                                sheet.dismiss();
                            }
                        });
                        sheet.show(getFragmentManager(), "delHeard");
                        break;
                    case R.id.pbv_item_voice:
                        // The cast is guarded, so a child with this id that is not a
                        // ProgressBarView does nothing.
                        if (view instanceof ProgressBarView) {
                            ProgressBarView pbv = (ProgressBarView) view;
                            String filePath = pbv.getFilePath();
                            // Playback starts only when isNullString does not reject the path;
                            // otherwise a toast reports the bad address and the click ends.
                            if (isNullString(filePath)) {
                                ToastUtils.showShortToast(getContext(), "播放地址无效");
                                return;
                            }
                            pbv.click();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                AnswerDetail item = (AnswerDetail) adapter.getItem(position);
                Intent intent = new Intent(getContext(), QuestionCircleDetailActivity.class);
                // The detail screen receives the question id under "id" and the target id under
                // "docId".
                intent.putExtra("id", item.getUaQuestionId());
                intent.putExtra("docId", item.getUaTargetId());
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the page held in pageIndex for the current user. With no user, it opens the login
     * screen and returns, leaving the loading view showing.
     */
    private void initialize()
    {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        MatronApiService matronApi = new MatronApiService(getContext());
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean baseBean)
            {
                loadingHelper.showContent();
                if (srlMyHeard.getState().u) {
                    srlMyHeard.finishRefresh(true);
                }
                Object info = baseBean.getInfo();
                List<AnswerDetail> list;
                // A String or null info means there are no items, so it becomes an empty list
                // instead of reaching the cast.
                if (info instanceof String || info == null) {
                    list = new ArrayList<>();
                } else {
                    list = (List<AnswerDetail>) info;
                }
                //第一页
                if (pageIndex == 1) {
                    heardList.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // Items are appended before the load-more state is set. An empty page ends
                // load-more; for example, if page 3 returns nothing, no further pages are
                // requested.
                heardList.addAll(list);
                if (list.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean baseBean, int reason)
            {
                loadingHelper.showContent();
                // The page steps back so the next load-more asks for the failed page again; for
                // example, a failed page 3 leaves pageIndex at 2. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (srlMyHeard.getState().u) {
                    srlMyHeard.finishRefresh(false);
                }
                // Every failure, whether from refresh or load-more, marks load-more as failed and
                // then hands over to the base handling.
                adapter.loadMoreFail();
                super.onFailed(service, request, baseBean, reason);
            }
        });
        matronApi.getMyHeardQuestionList(user.getId(), pageIndex);
    }
}
