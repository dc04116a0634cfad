/*
 * Shows a paged list of doctors, filtered by one sort choice plus an optional name and keyword,
 * with pull-to-refresh and load-more. Every load goes through loadDoctors with a page number.
 * getDate and the sort menu reset the filters and the page, while load-more increments pageIndex.
 * Pull-to-refresh does not load anything itself but calls the host QuestionMainActivity's getDate.
 * The response callbacks replace the list on page 1 and append on later pages.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionMainActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.DoctorAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.popup.MenuAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.popup.MenuDialog;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorFragment extends SortableListFragment{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private DoctorAdapter doctorAdapter;
    /**
     * Backing list of doctorAdapter; page 1 responses clear it and later pages append to it.
     */
    private ArrayList<DoctorDetail> doctors = new ArrayList<>();

    private LoadingHelper loadingHolder;

    private MenuDialog sortMenu;

    /**
     * Sort filters sent with each request. getDate leaves exactly one of them at "Y" and the rest
     * null, and the sort menu leaves at most one. Most replies is the starting choice.
     */
    private String filterLocal;
    private String filterMostReplies = "Y";
    private String filterFastReply;
    private String filterMostSigned;

    /**
     * Set only by getDate; the sort menu keeps it, so a re-sort stays within the current search.
     */
    private String searchName;

    private String keyword;

    /**
     * Next page to request; refresh, getDate and the sort menu reset it to 1.
     */
    private int pageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set here so the first load in initViews asks for page 1.
        pageIndex = 1;
        setContentView(R.layout.fragment_wdq_doctor);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        loadingHolder = LoadingHelper.inject(rv);

        doctorAdapter = new DoctorAdapter(getActivity(), doctors);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(doctorAdapter);

        // The loading view stays until a response arrives; both callbacks switch back to the
        // content.
        loadingHolder.showLoading();
        loadDoctors(pageIndex);
    }

    @Override
    protected void initListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Only the page is reset here. Loading is left to the host QuestionMainActivity's
                // getDate, which is called with null search terms and -1.
                pageIndex = 1;
                FragmentActivity activity = getActivity();
                if(activity instanceof QuestionMainActivity){
                    ((QuestionMainActivity)activity).getDate(null, null, -1);
                }
            }
        });
        doctorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadDoctors(pageIndex);
            }
        }, rv);
    }

    /**
     * page is final, so both callbacks compare against the page this request asked for, not the
     * field, which may have moved on since.
     */
    private void loadDoctors(final int page){
        UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        // Without a logged-in user profile, no request is sent.
        if(profile == null) return;
        MaternityApi apiService = new MaternityApi(getActivity());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false){

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                loadingHolder.showContent();
                // Stops if the refresh layout field has been set to null, as happens once the
                // views are unbound.
                if(srl == null) return;
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }
                List<DoctorDetail> doctorDetails = (List<DoctorDetail>)result.getInfo();

                if(doctorDetails == null){
                    doctorDetails = new ArrayList<>();
                }

                // Page 1 jumps to the top and drops the old doctors before the new ones are added.
                if(page == 1){
                    rv.scrollToPosition(0);
                    doctors.clear();
                    doctorAdapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page tells the adapter there is nothing more to load; otherwise it may
                // ask for the next page.
                if(doctorDetails.size() == 0){
                    doctorAdapter.loadMoreEnd();
                }else {
                    doctorAdapter.loadMoreComplete();
                }
                doctors.addAll(doctorDetails);
                doctorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int statusCode) {
                loadingHolder.showContent();
                if(srl == null) return;
                if (srl.getState().u) {
                    srl.finishRefresh(false);
                }

                // A failure that still carries a result is handled like a success, using its info
                // as the page but without scrolling to the top.
                if(result != null){
                    List<DoctorDetail> doctorDetails = (List<DoctorDetail>)result.getInfo();

                    if(doctorDetails == null){
                        doctorDetails = new ArrayList<>();
                    }

                    if(page == 1){
                        doctors.clear();
                        doctorAdapter.disableLoadMoreIfNotFullPage();
                    }
                    if(doctorDetails.size() == 0){
                        doctorAdapter.loadMoreEnd();
                    }else {
                        doctorAdapter.loadMoreComplete();
                    }
                    doctors.addAll(doctorDetails);
                    doctorAdapter.notifyDataSetChanged();
                }else {
                    // With no result, the footer shows failure and the page is rolled back, but
                    // only if no other load has moved pageIndex. If page 3 fails while pageIndex
                    // is still 3, it drops to 2 and the next load-more retries page 3. If a
                    // refresh has already reset it to 1, it stays at 1.
                    doctorAdapter.loadMoreFail();
                    if(page > 1 && pageIndex == page){
                        pageIndex = page - 1;
                    }
                    super.onFailed(apiService, request, result, statusCode);
                }

            }
        });
        // Sends the user id, area, the four filters, name, keyword and page, in that order.
        apiService.questionDoctorList(profile.getId(), CommonUtils.getArea(), filterLocal, filterMostReplies, filterFastReply, filterMostSigned, searchName, keyword, page);
    }

    @Override
    public void showMenu(View anchor) {
        // The menu is built once and reused; its four entries, in order, match positions 0 to 3 in
        // SortMenuClickListener.
        if(sortMenu == null){
            sortMenu = new MenuDialog(getActivity());
            ArrayList<MenuAdapter.MenuItem> items = new ArrayList<>();
            items.add(new MenuAdapter.MenuItem(R.mipmap.wdq_px, "回复最多"));
            items.add(new MenuAdapter.MenuItem(R.mipmap.wdq_px, "优先本地"));
            items.add(new MenuAdapter.MenuItem(R.mipmap.wdq_px, "签约最多"));
            items.add(new MenuAdapter.MenuItem(R.mipmap.wdq_px, "回复最快"));
            sortMenu.setOnItemClickListener(new SortMenuClickListener());
            sortMenu.setItems(items);
        }
        float density = getResources().getDisplayMetrics().density;
        sortMenu.show(anchor);
    }

    @Override
    public void getDate(String keyword, String doctorName, int types) {
        // Types 0 to 3 each pick one filter; any other value, such as -1, falls back to most
        // replies. Name and keyword are stored as given, so null clears an earlier search.
        pageIndex = 1;
        filterLocal = null;
        filterMostReplies = null;
        filterFastReply = null;
        filterMostSigned = null;
        if(types == 0){
            filterMostReplies = "Y";
        }else if(types == 1){
            filterLocal = "Y";
        }else if(types == 2){
            filterMostSigned = "Y";
        }else if(types == 3){
            filterFastReply = "Y";
        }else {
            filterMostReplies = "Y";
        }
        this.searchName = doctorName;
        this.keyword = keyword;
        loadDoctors(pageIndex);
    }

    /**
     * Uses the same position-to-filter mapping as getDate but has no fallback: a position outside
     * 0 to 3 leaves every filter null. Search terms are kept and the list restarts at page 1.
     */
    private class SortMenuClickListener implements MenuDialog.ItemClickListener{

        @Override
        public void onClick(int position, String item) {
            filterLocal = null;
            filterMostReplies = null;
            filterFastReply = null;
            filterMostSigned = null;
            if(position == 0){
                filterMostReplies = "Y";
            }else if(position == 1){
                filterLocal = "Y";
            }else if(position == 2){
                filterMostSigned = "Y";
            }else if(position == 3){
                filterFastReply = "Y";
            }
            pageIndex = 1;
            loadDoctors(pageIndex);
        }
    }
}
