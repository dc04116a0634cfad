/*
 * Shows a paged list of training courses of one type and start status, loading more as the user
 * scrolls. refresh() restarts at page 1, and load-more requests raise pageIndex. loadPage sends
 * the request, and its callback appends the page to items, then tells the adapter whether more
 * pages may follow. setTrainType must be called before onCreate, because onCreate starts the first
 * request and reads both trainType and startStatus.
 */
package com.raldeno.maternitymatron_inhabitant.train_module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.train_module.adapter.TrainListAdapter;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingCourseInfo;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TrainListFragment extends BaseFragment{

    @BindView(R.id.rv)
    RecyclerView rv;

    private int pageIndex;
    /**
     * Shared with the adapter, so rows change only by editing this list and calling
     * notifyDataSetChanged.
     */
    private ArrayList<TrainingCourseInfo> items = new ArrayList<>();
    private TrainListAdapter adapter;
    private LoadingHelper stateView;
    private String startStatus;
    private TrainingTypeInfo trainType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_train_list);
        super.onCreate(savedInstanceState);

        // The response callback uses adapter and stateView, so initViews must have run before a
        // response arrives.
        refresh();
    }

    public void refresh(){
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void initViews() {
        adapter = new TrainListAdapter(getActivity(), items, startStatus);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        stateView = LoadingHelper.inject(rv);
        // Layout shown in place of the list when page 1 comes back empty.
        stateView.setEmptyResource(R.layout.layout_empty_train);
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadPage(pageIndex);
            }
        }, rv);
    }

    private void loadPage(final int page){
        MaternityApi api = new MaternityApi(getActivity());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false){
            @Override
            public void onSuccess(ApiService service, Request baseRequest, BaseBean baseBean) {
                List<TrainingCourseInfo> list = (List<TrainingCourseInfo>)baseBean.getInfo();
                if (list == null)list = new ArrayList<>();
                if(page == 1){
                    items.clear();
                    // Page 1 replaces the old rows; load-more is turned off when the first page
                    // does not fill the screen.
                    adapter.disableLoadMoreIfNotFullPage();

                    if (list.size() == 0){
                        stateView.showEmpty();
                    }else {
                        stateView.showContent();
                    }
                }
                // An empty page means there are no further pages, so the footer shows its end
                // state instead of asking for more.
                if (list.size() == 0){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }

                items.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request baseRequest, BaseBean baseBean, int flag) {
                // A failure response that still carries a body is handled like data: its list,
                // even an empty one, is shown, but the empty view is not toggled.
                if(baseBean != null){
                    List<TrainingCourseInfo> list = (List<TrainingCourseInfo>)baseBean.getInfo();
                    if (list == null)list = new ArrayList<>();
                    if(page == 1){
                        rv.scrollToPosition(0);
                        items.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (list.size() == 0){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                }else {
                    // Without a body, the counter is rolled back so that the next scroll retries
                    // the same page. For example, if page 3 fails, pageIndex returns to 2 and the
                    // retry asks for 3 again. The equality check skips this if a refresh has
                    // already reset the counter.
                    if (page > 1 && pageIndex == page) {
                        pageIndex = page - 1;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(service, baseRequest, baseBean, flag);
                }
            }
        });
        api.trainCourse(startStatus, trainType.getTtiId(), page, null);
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public void setTrainType(TrainingTypeInfo trainType) {
        this.trainType = trainType;
    }

    public RecyclerView getRv() {
        return rv;
    }
}
