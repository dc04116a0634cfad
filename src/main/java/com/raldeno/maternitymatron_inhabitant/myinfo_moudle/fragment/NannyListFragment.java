/*
 * Lists the nannies the signed-in user follows in a two-column grid with pull-to-refresh and paged
 * load more. Every load goes through initialize, whose callback replaces the list when pageIndex
 * is 1 and appends otherwise. Refresh, a follow-change broadcast and load more all set pageIndex
 * first. Tapping a card opens NannyInfoActivity, and tapping its follow control asks for
 * confirmation and then calls cancelFollow, which removes the card once the server accepts.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.CollectionNannyAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyCollectionChangeReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 护工列表列表
 */

public class NannyListFragment extends BaseFragment {
    /**
     * Data shown by the adapter; it is changed in place and followed by notifyDataSetChanged.
     */
    private List<Nanny> nannies = new ArrayList<>();
    private CollectionNannyAdapter adapter;
    private LoadingHelper statusLayout;
    /**
     * 1-based page number for the next request; onFailed rolls it back after a failed load more.
     */
    private int pageIndex;
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom)
    SmartRefreshLayout srlClassroom;
    private NannyCollectionChangeReceiver collectionReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny_list);
        super.onCreate(savedInstanceState);
        // A follow change elsewhere reloads from the top: it scrolls to the first card and fetches
        // page 1, which replaces the list.
        collectionReceiver = new NannyCollectionChangeReceiver() {
            @Override
            public void nannyCollection(Intent intent) {
                rvClassroom.scrollToPosition(0);
                pageIndex=1;
                initialize();
            }
        };
        // Registered on the host activity in initViews and unregistered in onDestroyView.
    }

    @Override
    public void onDestroyView() {
        // Assumes initViews registered the receiver; unregistering one that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(collectionReceiver);
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        pageIndex=1;
        adapter = new CollectionNannyAdapter(getContext(), nannies);

        rvClassroom.setLayoutManager(new GridLayoutManager(getContext(),2));
        rvClassroom.setAdapter(adapter);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_collection, null);
        adapter.setEmptyView(view);
        // The loading view stays until the first response, success or failure, calls showContent.
        statusLayout = LoadingHelper.inject(rvClassroom);
        statusLayout.showLoading();
        getActivity().registerReceiver(collectionReceiver,new IntentFilter(NannyCollectionChangeReceiver.ACTION));
        initialize();
    }

    /**
     * Fetches pageIndex for the current user; without a signed-in user no request is made and the
     * UI is left unchanged.
     */
    private void initialize() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MatronApiService apiService = new MatronApiService(getContext());
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    statusLayout.showContent();
                    if (srlClassroom.getState().u) srlClassroom.finishRefresh(true);
                    List<Nanny> tempList = (List<Nanny>) result.getInfo();
                    // A null payload counts as an empty page.
                    if(tempList==null)tempList=new ArrayList<>();
                    // Page 1 clears earlier rows, e.g. a refresh after two pages of results
                    // discards them before adding the new page.
                    if (pageIndex == 1) {
                        nannies.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page signals the end of data. The footer state is set before the
                    // rows are added, which works because the adapter is only notified afterwards.
                    if (tempList.size() == 0) adapter.loadMoreEnd();
                    else adapter.loadMoreComplete();
                    nannies.addAll(tempList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                    statusLayout.showContent();
                    if (srlClassroom.getState().u) srlClassroom.finishRefresh(false);
                    adapter.loadMoreFail();
                    // Undo the increment so the next load more retries the same page; e.g. a
                    // failed page 2 leaves pageIndex at 1.
                    if (pageIndex > 1) pageIndex--;
                    super.onFailed(apiService, request, result, errorCode);
                }
            });
            apiService.getCollectionMannyList(user.getId(), pageIndex);
        }
    }

    @Override
    protected void initListeners() {
        srlClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                initialize();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                initialize();
            }
        }, rvClassroom);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the nanny id under the extra key nannyid.
                Nanny nanny=(Nanny) adapter.getItem(position);

                Intent intent=new Intent(getContext(),NannyInfoActivity.class);
                intent.putExtra("nannyid",nanny.getId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the focus child is handled; clicks on other child views do nothing.
                switch (view.getId()){
                    //取消关注
                    case R.id.focus:
                        // The left button confirms the unfollow, and the right button just closes
                        // the dialog.
                        final ConfirmDialog dialog=ConfirmDialog.newInstance("确定要取消关注?",
                                "确定", "返回", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View view) {
                                // position is the one captured when the control was tapped.
                                cancelFollow(adapter,position);
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
                        break;
                }
            }
        });
    }

    /**
     * Sends a cancel-collection request for the nanny at position and, on success, shows a toast
     * and removes that row from the adapter. Failures fall through to ProgressRequestCallback's
     * default handling, and no request is made without a signed-in user.
     */
    private void cancelFollow(BaseQuickAdapter adapter, int position) {
        UserProfile user= MaternityMatronApplicationLike.getInstance().getUser();
        if(user!=null){
            Nanny nanny=(Nanny)adapter.getItem(position);
            MatronApiService service=new MatronApiService(getContext());
            service.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    ToastUtils.showShortToast(context,"取消关注成功.");
                    // Removes by the captured position, so the row must still be at that index
                    // when the response arrives.
                    adapter.remove(position);

                }
            });
            service.saveCollections("N",nanny.getId(),user.getId(),"cancel");
        }
    }
}
