/*
 * Shows a paged list of training notices, requested with the current user's id, the area and the
 * state set through setState. refresh starts again from page 1, and the adapter's load-more
 * callback asks for the next page. Each response either replaces the list (page 1) or appends to
 * it, and an empty page ends load-more. A LoadingHelper wrapped around the list shows an empty
 * layout when the first page has no items. The adapter receives state once in initViews, while
 * every request reads the field at call time.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.SchoolTrainAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.NoticeInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;

import java.util.ArrayList;
import java.util.List;

public class SchoolTrainFragment extends BaseFragment {
    private SchoolTrainAdapter adapter;
    /**
     * Page last requested: 1 for a fresh load, raised by load-more, and lowered again when that
     * request fails without a result.
     */
    private int pageIndex;
    private String state;
    private LoadingHelper stateLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ArrayList<NoticeInfo> trainItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_schooltrain);
        super.onCreate(savedInstanceState);
        // Starts loading page 1 as soon as the fragment is created.
        this.refresh();
    }

    public void refresh() {
        this.pageIndex = 1;
        this.loadPage(this.pageIndex);
    }

    @Override
    protected void initViews() {
        this.adapter = new SchoolTrainAdapter(this.getActivity(), trainItems, this.state);
        rv.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.rv.setAdapter(adapter);
        // Wraps rv so the empty state and the content state can be swapped; the empty state uses
        // the training-specific layout.
        this.stateLayout = LoadingHelper.inject(this.rv);
        this.stateLayout.setEmptyResource(R.layout.layout_empty_train);
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the load, so the request and any later failure
                // rollback use the same page number.
                SchoolTrainFragment.this.pageIndex++;
                SchoolTrainFragment.this.loadPage(pageIndex);
            }
        }, this.rv);
    }

    /**
     * 加载指定页的数据
     *
     * @param pageNo 页码，1 表示重新加载
     */
    private void loadPage(final int pageNo) {
        MaternityApi service = new MaternityApi(getActivity());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                // A null info is treated as an empty page.
                List<NoticeInfo> trainItemsList = (List<NoticeInfo>) result.getInfo();
                if (trainItemsList == null) {
                    trainItemsList = new ArrayList<>();
                }
                // Page 1 replaces the list: the old items are cleared, and the empty or content
                // state is chosen from this page alone.
                if (pageNo == 1) {
                    trainItems.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                    if (trainItemsList.size() == 0) {
                        stateLayout.showEmpty();
                    } else {
                        stateLayout.showContent();
                    }
                }
                // An empty page marks load-more as finished; otherwise the adapter may ask for the
                // next page.
                if (trainItemsList.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                trainItems.addAll(trainItemsList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int ret) {
                // A failure that still carries a result is handled like a success: page 1 clears
                // the list and scrolls to the top. It does not switch between the empty and
                // content states.
                if (result != null) {
                    List<NoticeInfo> trainItemList = (List<NoticeInfo>) result.getInfo();
                    if (trainItemList == null) {
                        trainItemList = new ArrayList<>();
                    }
                    if (pageNo == 1) {
                        rv.scrollToPosition(0);
                        trainItems.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (trainItemList.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    trainItems.addAll(trainItemList);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no result, a failed later page rolls pageIndex back only if no newer
                    // request has moved it. For example, page 3 failing while pageIndex is still 3
                    // sets it to 2, so the next load-more asks for page 3 again.
                    if (pageNo > 1 && SchoolTrainFragment.this.pageIndex == pageNo) {
                        SchoolTrainFragment.this.pageIndex--;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(api, request, result, ret);
                }
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // When no user is logged in, the request is still sent, with a null id.
        String userId = user == null ? null : user.getId();
        String area = CommonUtils.getArea();
        // Every request uses the fixed category PREGNANT_TRAIN together with the current state,
        // page and area.
        service.nannyTrain(userId, this.state, "PREGNANT_TRAIN", pageNo, area);
    }

    /**
     * 设置查询用的状态
     * @param state 状态
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 供外部获取列表
     * @return 列表控件
     */
    public RecyclerView getRv() {
        return rv;
    }
}
