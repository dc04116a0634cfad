/*
 * Shows a two-column grid of nannies for the "authId" passed in the arguments, loaded one page at
 * a time through MaternityApi using the current filters and keyword. pageIndex is shared state:
 * the first load, pull-to-refresh, refreshData, load-more and the broadcast receiver each set it
 * before calling getnanny. On success getnanny replaces the list for page 1 and appends for later
 * pages. Filters set through setSel and setSelString apply only to the next getnanny call. A
 * receiver registered in onCreate and unregistered in onDestroy handles collection changes: it
 * flips the flag of the nanny last opened from this grid in place, or else reloads from page 1.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.NannyAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.DateRange;
import com.raldeno.maternitymatron_inhabitant.bean.IdName;
import com.raldeno.maternitymatron_inhabitant.bean.Nanny;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.SystemDictItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyCollectionChangeReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllNannyListFragment extends BaseFragment {
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    @BindView(R.id.srl_classroom)
    SmartRefreshLayout srlClassroom;
    private int pageIndex;
    private List<Nanny> nannyList;
    private NannyAdapter nannyAdapter;
    private String authId;
    private IdName nannyAgeFilter;
    private ServiceItem filterOption;
    private SystemDictItem levelFilter;
    private SystemDictItem typeFilter;
    private DateRange regionFilter;
    private String keyword;
    /**
     * Index of the item last tapped, or -1 before any tap; the receiver uses it to update that
     * single cell.
     */
    private int selectedPosition = -1;
    private NannyCollectionChangeReceiver collectionReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny_all_list);
        super.onCreate(savedInstanceState);
        // Handles collection-change broadcasts, which can arrive after the user returns from the
        // detail screen.
        collectionReceiver = new NannyCollectionChangeReceiver(){
            @Override
            public void nannyCollection(Intent intent) {
                String id=intent.getStringExtra("nannyId");
                // The size check keeps a stale index from failing after a refresh has shrunk the
                // list: with selectedPosition 3 and only 2 items, the code takes the reload branch
                // instead.
                if(selectedPosition!=-1&&nannyList!=null&&nannyList.size()>selectedPosition&&nannyList.get(selectedPosition).getId().equals(id)){
                    // Flips the flag in place: 1 becomes 0, and any other value becomes 1; the
                    // adapter was built over nannyList, so this edits the shown item.
                    if(nannyAdapter.getData().get(selectedPosition).getCollectioned()==1){
                        nannyAdapter.getData().get(selectedPosition).setCollectioned(0);
                    }else{
                        nannyAdapter.getData().get(selectedPosition).setCollectioned(1);
                    }
                    nannyAdapter.notifyItemChanged(selectedPosition);
                }else{
                    // Any other nanny id triggers a full reload from page 1 that keeps the current
                    // filters.
                    rvClassroom.scrollToPosition(0);
                    pageIndex=1;
                    getnanny();
                }
            }
        };
        // Registered on the host activity, so onDestroy must unregister it through the same
        // activity.
        getActivity().registerReceiver(collectionReceiver,new IntentFilter(NannyCollectionChangeReceiver.ACTION));
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(collectionReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The fragment must be created with an arguments Bundle, because getArguments() returns
        // null otherwise.
        authId=getArguments().getString("authId");
        pageIndex=1;
        // The adapter created in initListeners wraps this list, so every later clear and addAll
        // shows up in the grid.
        nannyList=new ArrayList<Nanny>();
        nannyAgeFilter=null;
        filterOption=null;
        levelFilter=null;
        typeFilter=null;
        regionFilter=null;
        keyword=null;
        getnanny();
    }

    @Override
    protected void initListeners() {
        // 初始化适配器

        nannyAdapter = new NannyAdapter(getContext(), nannyList, false);
        rvClassroom.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvClassroom.setAdapter(nannyAdapter);
        // Load-more advances the page before fetching; onFailed steps it back so a retry asks for
        // the same page.
        nannyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getnanny();
            }
        }, rvClassroom);
        nannyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so the receiver can find this item again when the detail screen reports a
                // collection change.
                selectedPosition = position;
                Nanny nanny = (Nanny) adapter.getItem(position);
                //进入详情
                Intent intent =new Intent(getContext(), NannyInfoActivity.class);
                intent.putExtra("nannyid",nanny.getId());
                startActivity(intent);
            }
        });
        srlClassroom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the parent NannyFragment's selections and this fragment's
                // filters, then reloads page 1 with no filters.
                Fragment fragment=getParentFragment();
                if(fragment!=null&&fragment instanceof NannyFragment){
                    ((NannyFragment) fragment).clearSel(true);
                }
                clearSel();
                refreshData();
            }
        });
    }
    /**
     * Scrolls to the top and refetches page 1, so callers use it after setSel or setSelString to
     * apply new filters.
     */
    public void refreshData(){
        rvClassroom.scrollToPosition(0);
        pageIndex=1;
        getnanny();
    }

    /**
     * Sends the area, the user id (null when no user is stored), authId, every filter, keyword and
     * pageIndex; the callback below fills the grid.
     */
    public void getnanny() {

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MaternityApi api = new MaternityApi(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                // The refresh animation is finished only when getState().u is set; on a load-more
                // request it is left alone.
                if(srlClassroom.getState().u){
                    srlClassroom.finishRefresh(true);
                }

                List<Nanny> nannies;

                Object info = bean.getInfo();
                // A String or null payload counts as an empty page; any other payload is cast,
                // unchecked, to a list of nannies.
                if (info instanceof String || null == info) {
                    nannies = new ArrayList<Nanny>();
                } else {
                    nannies = (List<Nanny>) info;
                }
                /**
                 * 如果当前是第一页，则清空列表
                 */
                if (pageIndex == 1) {
                    // Page 1 replaces the old content instead of appending to it.
                    nannyList.clear();
                    nannyAdapter.disableLoadMoreIfNotFullPage();
                }

                nannyList.addAll(nannies);

                nannyAdapter.notifyDataSetChanged();

                // An empty page ends paging: if page 3 returns 0 items, loadMoreEnd stops further
                // load-more requests.
                if (nannies.size() == 0) {
                    // 当前页数据为空，说明没有更多数据了加载结束等下页
                    nannyAdapter.loadMoreEnd();

                } else {
                    // 加载完毕可以继续监听等下页
                    nannyAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int code) {
                if(srlClassroom.getState().u){
                    srlClassroom.finishRefresh(false);
                }
                // 加载失败点击重试继续等下页
                if (pageIndex > 1) {
                    pageIndex--;
                }
                nannyAdapter.loadMoreFail();
                super.onFailed(apiService, request, baseBean, code);

            }
        });
        api.getNannyAuthenticationNannyList(CommonUtils.getArea(), user == null ? null : user.getId(), authId, nannyAgeFilter, filterOption, levelFilter, typeFilter, regionFilter,keyword,pageIndex);
    }


    /**
     * Only stores the filters, with null meaning no filter, and nothing is fetched until
     * refreshData or getnanny runs.
     */
    public void setSel(IdName nannyAgeFilter, ServiceItem filterOption, SystemDictItem levelFilter, SystemDictItem typeFilter, DateRange regionFilter) {
        this.nannyAgeFilter = nannyAgeFilter;
        this.filterOption = filterOption;
        this.levelFilter = levelFilter;
        this.typeFilter = typeFilter;
        this.regionFilter = regionFilter;
    }

    public void setSelString(String keyword) {
        this.keyword = keyword;
    }
    /**
     * Resets every filter and the keyword to null without reloading.
     */
    public void clearSel(){
        nannyAgeFilter=null;
        filterOption=null;
        levelFilter=null;
        typeFilter=null;
        regionFilter=null;
        keyword=null;
    }
}
