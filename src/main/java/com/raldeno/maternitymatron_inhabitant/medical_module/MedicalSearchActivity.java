/*
 * Medical service search screen: a search box whose saved history is shown in a drop-down popup
 * under the title bar, and a paged result list filled from the server. A query comes from the
 * keyboard search action, the search button or a tapped history entry. search saves it through
 * MedicalSearchDao, closes the popup, resets to page 1 and calls loadSearchResults, whose callback
 * replaces or appends results. Reaching the list end raises pageIndex and loads again with the
 * same keyword. Tapping a result validates it on the server before opening its detail screen, and
 * suppressPopup decides whether regaining window focus reopens the history popup.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.SearchAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.dao.MedicalSearchDao;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.medical_module.model.ServiceSummary;
import com.raldeno.maternitymatron_inhabitant.medical_module.adapter.MedicalServiceAdapter;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 就医搜索页面
 */

public class MedicalSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sv_search)
    SearchView svSearch;
    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;
    /**
     * Inner text field of svSearch, looked up by the support library's search_src_text id; its
     * text and listeners drive every search.
     */
    private SearchView.SearchAutoComplete searchEditText;
    private MedicalSearchDao historyDao;
    /**
     * Backing list of searchAdapter; it is cleared and refilled in place from the DAO, so the
     * adapter keeps pointing at the same list object.
     */
    private List<StrTimePair> historyList = new ArrayList<>();
    private SearchAdapter searchAdapter;

    /**
     * Results accumulated across pages; cleared when a page-1 response arrives or page 1 fails.
     */
    private List<ServiceSummary> serviceList;
    private MedicalServiceAdapter serviceAdapter;
    /**
     * 1-based page sent with each request: search resets it to 1, load-more increments it, and a
     * failed later page steps it back.
     */
    private int pageIndex;
    /**
     * Last query given to search; load-more requests reuse it so later pages match the first one.
     */
    private String keyword;
    /**
     * Replaced by a new instance in releaseResources before each showing, so the popup always
     * lists the current history.
     */
    private PopupWindow historyPopup;

    /**
     * 为 false 时，窗口下次获得焦点时不弹出搜索历史
     */
    private boolean suppressPopup = true;

    /**
     * Opens the screen with no extras.
     */
    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, MedicalSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_medical_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // historyDao and both adapters are created only when svSearch was bound, while initialize
        // uses them without null checks.
        if (null != svSearch) {
            searchEditText = (SearchView.SearchAutoComplete) svSearch.findViewById(R.id.search_src_text);
            searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            LinearLayout.LayoutParams materialLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            materialLayoutParam.gravity = Gravity.CENTER_VERTICAL;
            searchEditText.setLayoutParams(materialLayoutParam);
            searchEditText.setTextColor(ContextCompat.getColor(this, R.color.textDark));
            searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.textGray));

            historyDao = new MedicalSearchDao(activity);
            // A null result from select is treated as an empty history.
            ArrayList<StrTimePair> list = historyDao.select();
            if (list == null) list = new ArrayList<>();
            historyList.clear();
            historyList.addAll(list);
            searchAdapter = new SearchAdapter(R.layout.item_text_search, historyList);

            serviceList = new ArrayList<>();
            pageIndex = 1;
            serviceAdapter = new MedicalServiceAdapter(activity, serviceList);
            rvClassroom.setLayoutManager(new LinearLayoutManager(activity));
            rvClassroom.setAdapter(serviceAdapter);
        }
    }

    @Override
    protected void initListeners() {
    }

    /**
     * When focus returns, the history popup is rebuilt and shown unless search or a result tap set
     * suppressPopup to false. The finally block resets the flag to true, so one suppression covers
     * only one focus gain.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            try {
                if (!suppressPopup) return;
                if (historyPopup == null || !historyPopup.isShowing()) {
                    releaseResources();
                    historyPopup.showAsDropDown(llTitleContent);
                }
            } catch (Exception ioException) {
                ioException.printStackTrace();
            } finally {
                suppressPopup = true;
            }
        }
    }

    @Override
    protected void initialize() {
        //历史搜索列表点击
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            StrTimePair str = (StrTimePair) adapter.getItem(position);
            StrTimePair newStr = new StrTimePair(str.getStr(), TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            historyDao.insertOrUpdate(newStr);
            searchEditText.setText(newStr.getStr());
            search(newStr.getStr());
        });
        // Focus on the text field rebuilds and shows the history popup; losing focus dismisses it.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        if (historyPopup == null || !historyPopup.isShowing()) {
                            releaseResources();
                            historyPopup.showAsDropDown(llTitleContent);
                        }
                    } else {
                        if (historyPopup != null && historyPopup.isShowing()) {
                            historyPopup.dismiss();
                        }
                    }
                } catch (Exception ioException) {
                    ioException.printStackTrace();
                }
            }
        });
        // Tapping a field that already has focus fires no focus change, so this brings the popup
        // back after it was dismissed.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyPopup == null || !historyPopup.isShowing()) {
                    releaseResources();
                    historyPopup.showAsDropDown(llTitleContent);
                }
            }
        });

        // Only IME_ACTION_SEARCH starts a search; returning false leaves the key event to the
        // default handling.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String str = v.getText().toString().trim();
                        search(str);
                        break;
                }
                return false;
            }
        });

        serviceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page with the unchanged keyword; onFailed undoes this increment if the
                // request fails.
                pageIndex++;
                loadSearchResults();
            }
        }, rvClassroom);

        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared before leaving, so the focus regained on return from the detail screen
                // does not reopen the history popup.
                suppressPopup = false;
                ServiceSummary serviceSummary = (ServiceSummary) adapter.getItem(position);
                openServiceDetail(serviceSummary.getMsiId());
            }
        });
    }

    /**
     * Back closes the screen via onBackPressed; the search button searches the trimmed text.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                search(searchEditText.getText().toString().trim());
                break;
        }
    }

    /**
     * The detail screen opens only from onSuccess, that is after validateMedicalService reports
     * the service valid.
     */
    private void openServiceDetail(String serviceId) {
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {

            @Override
            public void onSuccess(ApiService ApiService, Request request, BaseBean baseBean) {
                MedicalServiceDetailActivity.startActivityByMethod(context, serviceId);
            }
        });
        api.validateMedicalService(serviceId);
    }

    /**
     * Rebuilds the history popup: reloads history from the DAO, inflates fresh content, attaches
     * the shared searchAdapter and creates a new historyPopup. Callers show it right after.
     */
    private void releaseResources() {
        ArrayList<StrTimePair> list = historyDao.select();
        if (list == null) list = new ArrayList<>();
        historyList.clear();
        historyList.addAll(list);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_search_classroom_remind, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_search);
        View ivDel = view.findViewById(R.id.iv_del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On confirm (left button) both the stored history and the in-memory list are
                // emptied and the adapter refreshed.
                ConfirmDialog dialog = ConfirmDialog.newInstance("是否要清空搜索历史记录?", "确定", "取消", 0x15a);
                dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void leftClick(View view) {
                        historyDao.clear();
                        historyList.clear();
                        searchAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
            }
        });

        // Created focusable, but setFocusable(false) below leaves keyboard input with the search
        // field.
        historyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // After the first layout the content height is capped at a third of the screen, e.g. a
        // 2400 px screen allows at most 800 px; the listener removes itself so it runs once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = view.getHeight();
                ViewGroup.LayoutParams layoutParam = view.getLayoutParams();
                layoutParam.height = Math.min(height, ScreenUtils.getHeight(activity) / 3);
                view.setLayoutParams(layoutParam);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(searchAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        historyPopup.setTouchable(true);
        historyPopup.setOutsideTouchable(false);
        historyPopup.setFocusable(false);
        historyPopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    /**
     * An empty query is not saved to history but is still sent as the keyword.
     */
    private void search(String str) {
        // Prevents the next window focus gain from reopening the history popup over the results.
        suppressPopup = false;
        if (!TextUtils.isEmpty(str)) {
            StrTimePair strTimePair = new StrTimePair(str, TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            historyDao.insertOrUpdate(strTimePair);
        }
        // The popup is closed here, not only through the focus listener, because a tapped history
        // entry searches while the field may keep focus.
        if (historyPopup != null && historyPopup.isShowing()) {
            historyPopup.dismiss();
        }
        keyword = str;
        pageIndex = 1;
        loadSearchResults();
    }

    private void loadSearchResults() {
        MaternityMatronApplicationLike.getInstance().getUser();
        MatronApiService api = new MatronApiService(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService ApiService, Request request, BaseBean baseBean) {
                // Dropping focus lets the field's focus listener dismiss any history popup.
                svSearch.clearFocus();

                // The empty placeholder is installed on the first successful response, so it
                // cannot appear before any search.
                if (serviceAdapter.getEmptyView() == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_search, null);
                    serviceAdapter.setEmptyView(view);
                }
                Object obj = baseBean.getInfo();
                List featuredList;
                // Info that is a String or null counts as an empty page.
                if (obj instanceof String || obj == null) {
                    featuredList = new ArrayList<>();
                } else {
                    featuredList = (List) obj;
                }

                // Page 1 replaces earlier results instead of appending.
                if (pageIndex == 1) {
                    serviceList.clear();
                    serviceAdapter.disableLoadMoreIfNotFullPage();
                }

                serviceList.addAll(featuredList);
                // An empty page marks the end of loading; a non-empty one allows another
                // load-more.
                if (featuredList.size() == 0) {
                    serviceAdapter.loadMoreEnd();
                } else {
                    serviceAdapter.loadMoreComplete();
                }
                serviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService ApiService, Request request, BaseBean baseBean, int callBackCode) {
                // If page 1 fails the list is emptied; if a later page fails pageIndex steps back,
                // e.g. page 3 fails, pageIndex returns to 2 and the next load-more asks for 3
                // again.
                if (pageIndex == 1) {
                    serviceList.clear();
                    serviceAdapter.notifyDataSetChanged();
                } else {
                    pageIndex--;
                }

                serviceAdapter.loadMoreFail();
                super.onFailed(ApiService, request, baseBean, callBackCode);
            }
        });
        // Request uses the area from CommonUtils with the current keyword and pageIndex.
        api.searchMedicalSearch(CommonUtils.getArea(), keyword, pageIndex);
    }


}
