/*
 * Lists medical services for the current area in pages of 10, with load-more and tap-to-open
 * detail. initialize fetches the page held in pageNumber and merges it into the services list
 * shown by the adapter: page 1 replaces the list and later pages append to it. Load-more raises
 * pageNumber before the request, and a failed later page lowers it again. Opening a service first
 * validates it on the server.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceDetailActivity;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalServiceAdapter;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceSummary;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MedicalServiceListFragment extends BaseFragment {
    @BindView(R.id.rv_medical)
    RecyclerView rvMedical;

    private MedicalServiceAdapter adapter;
    private List<ServiceSummary> services;
    private int pageNumber;
    private String typeId;
    private int serviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_medical_service_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // typeId is null if the argument was not given, and it is sent only when serviceType is 0.
        typeId = getArguments().getString("typeId");
        serviceType = getArguments().getInt("type", 0);
        pageNumber = 1;
        services = new ArrayList<>();
        adapter = new MedicalServiceAdapter(getContext(), services);
        rvMedical.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMedical.setAdapter(adapter);
        // The list is still empty here; the first page arrives through initialize below.
        adapter.notifyDataSetChanged();
        initialize();
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNumber++;
                initialize();
            }
        }, rvMedical);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //校验服务后跳转至服务详情
                ServiceSummary service = (ServiceSummary) adapter.getItem(position);
                openServiceDetail(service.getMsiId());
            }
        });
    }

    /**
     * The detail screen opens only from onSuccess, so a failed validation leaves the user on this
     * list.
     */
    private void openServiceDetail(final String serviceId) {
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                MedicalServiceDetailActivity.startActivityByMethod(context, serviceId);
            }
        });
        apiService.validateMedicalService(serviceId);
    }

    private void initialize() {
        MatronApiService apiService = new MatronApiService(getContext());
        // Every request here passes false, including load-more and refreshData, unlike the order
        // list's reloads.
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                Object info = result.getInfo();
                // A null or String info is treated as an empty page. Other values are cast to a
                // List and throw ClassCastException if they are not one.
                List<ServiceSummary> summarys = (info == null || info instanceof String)
                        ? new ArrayList<>()
                        : (List<ServiceSummary>)info;
                if (pageNumber == 1) {
                    services.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // The load-more state is set before the items are appended. A page of 0 items ends
                // load-more, while a short page of 4 still calls loadMoreComplete.
                if (summarys.size() == 0)
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
                services.addAll(summarys);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean result, int hasRequest) {
                // The load-more footer switches to its failed state; a retry requests the same
                // page.
                if (pageNumber > 1)
                    pageNumber--;
                adapter.loadMoreFail();
                super.onFailed(api, request, result, hasRequest);
            }
        });
        // Pages hold 10 items. With type 0 the typeId filter is sent; with any other type null
        // goes in its place, whatever typeId holds.
        apiService.getMedicalServiceList(CommonUtils.getArea(), serviceType == 0 ? typeId : null, pageNumber, 10);
    }

    /**
     * Unlike the order list's refreshData, it does not scroll to the top.
     */
    public void refreshData() {
        logDebug("刷新");
        pageNumber = 1;
        initialize();
    }
}
