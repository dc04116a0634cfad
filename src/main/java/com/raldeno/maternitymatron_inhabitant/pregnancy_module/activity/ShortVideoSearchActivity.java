/*
 * Lets the user search short videos by keyword, switching between a panel of saved search history
 * plus server hot keywords and a two-column result grid. The panel is visible only while the
 * search field has focus, and searching clears that focus, which hides it. performSearch checks
 * the typed keyword and starts loadVideos at page 1; loadVideos requests that page, rewrites the
 * shared videos list and records the keyword in the local history through ShortVideoSearchDao.
 * History and hot keyword items both report back through onSearch, which fills the field and
 * searches again.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.dao.ShortVideoSearchDao;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.HealthKnowledgeItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.VideoItem;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.HotVideoSearchAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.ShortVideoAdapter;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter.ShortVideoSearchAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoSearchActivity extends BaseActivity implements ShortVideoSearchAdapter.OnSearchListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    View ivClear;
    @BindView(R.id.sv_search)
    ScrollView svSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout srlGoods;//第二个页面数据的刷新器
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;//第二个页面的数据
    private ShortVideoSearchDao historyDao;
    private ShortVideoAdapter adapter;
    /**
     * Null until the first search; assigned in performSearch or onSearch and reused by refresh and
     * load-more.
     */
    private String keyword;//搜索关键词
    /**
     * 1-based page of the latest request, boxed as Integer; comparisons such as page == 1 unbox
     * it.
     */
    private Integer page = 1;
    /**
     * Stage id from the launch intent; only the hot keyword request uses it.
     */
    private String inoculationStateId;//阶段id
    /**
     * Handed to the result adapter at construction and only ever cleared or appended in place.
     */
    private ArrayList<VideoItem> videos = new ArrayList<>();

    public static void startActivityByMethod(Context context, String inoculationStateId) {
        Intent intent = new Intent(context, ShortVideoSearchActivity.class);
        intent.putExtra("inoculationStateId", inoculationStateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video_search);
        super.onCreate(savedInstanceState);
        // The DAO must exist before setSearchData, which reads history from it.
        historyDao = new ShortVideoSearchDao(this);
        setSearchData();
        // Hot keywords need inoculationStateId, which is read in initListeners().
        loadHotKeywords();
    }

    @Override
    protected void initListeners() {
        inoculationStateId = getIntent().getStringExtra("inoculationStateId");
    }

    @Override
    protected boolean interceptBack() {
        // While the field has focus, back only drops that focus, which hides the panel through the
        // focus listener; otherwise super.interceptBack decides.
        if (etSearch.hasFocus()) {
            etSearch.clearFocus();
            return true;
        }
        return super.interceptBack();
    }

    @Override
    protected void initViews() {
        // Results use two columns; history and hot keywords use three each.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rvHistory.setLayoutManager(new GridLayoutManager(this, 3));
        rvHot.setLayoutManager(new GridLayoutManager(this, 3));

        // Built with a null keyword because no search has run yet; loadVideos passes the real one
        // through setParams.
        adapter = new ShortVideoAdapter(this, videos, null, null, null, keyword, 10);
        rvGoods.setAdapter(adapter);
    }

    @Override
    protected void initialize() {
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the panel and rebuilds the history list from the DAO, so
                // entries saved by earlier searches appear.
                if (hasFocus) {
                    svSearch.setVisibility(View.VISIBLE);
                    setSearchData();
                } else {
                    svSearch.setVisibility(View.GONE);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while isNullString finds text; emptying the field
                // through iv_clear hides it again here.
                ivClear.setVisibility(isNullString(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        srlGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reloads page 1 of the current keyword without a progress dialog.
                page = 1;
                loadVideos(false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; a failure without a list body steps it back in
                // onFailed.
                ++page;
                loadVideos(false);
            }
        }, rvGoods);
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                performSearch();
                break;
            case R.id.iv_clear:
                // Only empties the field; the results and keyword stay as they were.
                etSearch.setText("");
                break;
        }
    }

    private void performSearch() {//搜索按钮
        // Clearing focus first hides the panel even when the input is then rejected.
        etSearch.clearFocus();
        keyword = etSearch.getText().toString();
        // Empty input and input over 30 characters each show a dialog and load nothing: 30
        // characters pass, 31 do not. The keyword field is assigned before these checks either
        // way.
        if (isNullString(keyword)) {
            showTextDialog("请输入搜索内容");
        } else if (!isNullString(keyword) && keyword.length() > 30) {
            showTextDialog("搜索名称最多30个字");
        } else {
            page = 1;
            loadVideos(true);
            svSearch.setVisibility(View.GONE);
        }
    }

    private void loadVideos(boolean showProgress) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        MaternityApi api = new MaternityApi(this);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, showProgress) {
            @Override
            public void onPostExecute(ApiService service, Request request) {
                super.onPostExecute(service, request);
                // Ends the pull-to-refresh in onPostExecute, always passing true, when the state's
                // u flag is set; ShortVideoListActivity does this inside onSuccess and onFailed
                // instead.
                if (srlGoods.getState().u) {
                    srlGoods.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                List<VideoItem> resultVideo = (List<VideoItem>) result.getInfo();
                if (resultVideo == null) {
                    resultVideo = new ArrayList<>();
                }
                // Page 1 replaces the list and any later page appends; an empty page calls
                // loadMoreEnd so no more pages are requested.
                if (page == 1) {
                    videos.clear();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                if (resultVideo.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                videos.addAll(resultVideo);
                showEmptyView();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int stateCode) {
                // A failure whose info is still a List is treated like a success, and on page 1
                // the grid also scrolls back to the top.
                if (result != null && result.getInfo() instanceof List) {
                    List<VideoItem> resultVideo = (List<VideoItem>) result.getInfo();
                    if (resultVideo == null) {
                        resultVideo = new ArrayList<>();
                    }
                    if (page == 1) {
                        rvGoods.scrollToPosition(0);
                        videos.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (resultVideo.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    videos.addAll(resultVideo);
                    showEmptyView();
                    adapter.notifyDataSetChanged();
                } else {
                    // Without a usable body the increment is undone, e.g. a failed request for
                    // page 3 leaves page at 2, so the next load-more asks for 3 again; page 1 is
                    // never lowered.
                    if (page > 1) {
                        --page;
                    }
                    adapter.loadMoreFail();
                    super.onFailed(service, request, result, stateCode);
                }
            }
        });
        // Sends a null user id when no user is set; this request carries no page size, while the
        // adapter is told 10.
        api.videoSearch(user == null ? null : user.getId(), keyword, page);
        adapter.setParams(null, null, null, keyword, 10);
        // Runs on every call, including refresh and load-more, so each one stores the keyword
        // again with the current time and rebuilds the history list.
        if (!isNullString(keyword)) {
            HealthKnowledgeItem item = new HealthKnowledgeItem(keyword, TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            historyDao.insertOrUpdate(item);
            setSearchData();
        }
    }

    private void showEmptyView() {
        // A new empty view is inflated for each response; the adapter shows it when the list is
        // empty.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, null);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.kc_wu);
        tvEmpty.setText("暂无小视频~");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Both the history and hot keyword adapters get this activity as their search listener. The
     * item is stored with a fresh time here, then performSearch reads the keyword back from the
     * field and loadVideos stores it once more.
     */
    @Override
    public void onSearch(HealthKnowledgeItem item) {//搜索记录的监听方法
        keyword = item.getHkiName();
        etSearch.setText(item.getHkiName());
        // Puts the cursor after the filled-in text.
        etSearch.setSelection(item.getHkiName().length());
        etSearch.clearFocus();
        item.setTime(TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        historyDao.insertOrUpdate(item);
        performSearch();
    }

    //获取历史搜索记录
    public void setSearchData() {
        // Builds a new adapter and header on every call, so the header's delete button always
        // targets the adapter currently on screen.
        final ArrayList<HealthKnowledgeItem> histories = historyDao.select();
        final ShortVideoSearchAdapter adapter = new ShortVideoSearchAdapter(this, histories);
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_shortvideo_history, null);
        TextView tvDelete = (TextView) headerView.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearHistoryDialog(adapter);
            }
        });
        adapter.setHeaderView(headerView);
        adapter.setOnSearchListener(this);
        rvHistory.setAdapter(adapter);
        // The history list is hidden when the DAO returns null or no rows.
        if (histories != null && !histories.isEmpty()) {
            rvHistory.setVisibility(View.VISIBLE);
        } else {
            rvHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel only closes the dialog; confirm closes it and calls clear on the given history
     * adapter.
     */
    private void showClearHistoryDialog(final ShortVideoSearchAdapter adapter) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setText("是否要清空历史记录？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog confirmDialog) {
                confirmDialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog confirmDialog) {
                confirmDialog.cancel();
                adapter.clear();
            }
        });
        dialog.show();
    }

    private void loadHotKeywords() {//获取热搜词
        // Loads without a progress dialog and overrides only onSuccess, so failures get the
        // callback's default handling; a null info becomes an empty list.
        MaternityApi api = new MaternityApi(this);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                ArrayList<HealthKnowledgeItem> resultHot = (ArrayList<HealthKnowledgeItem>) result.getInfo();
                if (resultHot == null) {
                    resultHot = new ArrayList<>();
                }
                showHotKeywords(resultHot);
            }
        });
        api.videoHotKeywordList(inoculationStateId);
    }

    private void showHotKeywords(ArrayList<HealthKnowledgeItem> hots) {//设置热搜词的显示
        // Reuses the history header layout, renaming its title and turning the delete button into
        // a reload of the hot keywords.
        HotVideoSearchAdapter adapter = new HotVideoSearchAdapter(this, hots);
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_shortvideo_history, null);
        TextView tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvName.setText("热搜");
        TextView tvDelete = (TextView) headerView.findViewById(R.id.tv_delete);
        tvDelete.setText("换一批");
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHotKeywords();
            }
        });
        adapter.setHeaderView(headerView);
        adapter.setOnSearchListener(this);
        rvHot.setAdapter(adapter);
    }
}
