/*
 * Searches mall goods by keyword and keeps a search history. While the search field has focus, a
 * history grid is shown. Submitting with the title's right button or tapping a history entry sets
 * keyword and fetches page 1. Pull-to-refresh and load-more reuse the stored keyword, with page
 * reset or incremented. The page and keyword fields are shared by every request path, and the
 * network callback reads page when the response arrives to decide whether to replace or append to
 * goodsList. Each fetch with a non-empty keyword also saves it through MallSearchDao and rebuilds
 * the history list.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.dao.MallSearchDao;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.MallGoodsAdapter;
import com.raldeno.maternitymatron_inhabitant.mall_module.adapter.MallSearchAdapter;
import com.raldeno.maternitymatron_inhabitant.mall_module.model.GoodsSummary;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements MallSearchAdapter.OnSearchListener{

    @BindView(R.id.et_search)
    EditText    etSearch;
    @BindView(R.id.iv_clear)
    View        ivClear;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout srlGoods;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    private MallGoodsAdapter    goodsAdapter;

    /**
     * Changed in place by the request callbacks, after which goodsAdapter is notified.
     */
    private ArrayList<GoodsSummary> goodsList = new ArrayList<>();

    private MallSearchDao       historyDao;

    /**
     * One-based page of the latest request. When the response arrives, 1 means it replaces
     * goodsList and higher values append. A new search or refresh resets it, load-more increments
     * it, and a failed load-more steps it back.
     */
    private Integer             page = 1;
    /**
     * Sent with every request, including refresh and load-more. It changes only when a search is
     * submitted, so editing the field without submitting does not affect paging.
     */
    private String              keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the content view already exists when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_mall_search);

        super.onCreate(savedInstanceState);

        this.historyDao = new MallSearchDao(this);

        // Fills the history grid once at start; it is rebuilt again whenever the field gains focus
        // or a keyword is saved.
        loadHistory();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean interceptBack() {
        // A back press while the field has focus only drops the focus, which hides the history
        // through the focus listener, and reports the press as handled; the next press gets the
        // base behaviour.
        if (etSearch.hasFocus()) {
            etSearch.clearFocus();
            return true;
        } else {
            return super.interceptBack();
        }
    }

    @Override
    protected void initViews() {
        this.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // History entries are laid out three per row.
        this.rvHistory.setLayoutManager(new GridLayoutManager(this, 3));

        goodsAdapter = new MallGoodsAdapter(this, goodsList, true);
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void initialize() {
        // Each focus gain shows the grid and reloads it, so entries saved since the last display
        // appear.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rvHistory.setVisibility(View.VISIBLE);

                    loadHistory();
                } else {
                    rvHistory.setVisibility(View.GONE);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                ivClear.setVisibility(isNullString(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        srlGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from page 1 without a progress dialog, using the last submitted
                // keyword.
                page = 1;

                fetchGoods(false);
            }
        });

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onFailed steps it back if the request
                // fails outright.
                page++;

                fetchGoods(false);
            }
        }, rvGoods);
    }

    @OnClick({ R.id.title_back, R.id.title_right, R.id.iv_clear })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Submits the field's current text as a search.
                releaseResources();
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
        }
    }

    private void releaseResources() {
        etSearch.clearFocus();
        // Text of up to 30 characters, empty included, starts a fresh page-1 search with a
        // progress dialog and hides the history. A 31-character text only shows the warning
        // dialog, leaving page and the list as they were.
        keyword = etSearch.getText().toString();

        if (isNullString(keyword) || keyword.length() <= 30) {
            page = 1;

            fetchGoods(true);

            rvHistory.setVisibility(View.GONE);
        } else {
            showTextDialog("搜索名称最多30个字");
        }
    }

    /**
     * 拉取商品列表
     */
    private void fetchGoods(boolean isShowProgress) {
        MaternityApi api = new MaternityApi(this);

        // isShowProgress is true only for submitted searches; refresh and load-more pass false.
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this, isShowProgress) {
            @Override
            public void onPostExecute(ApiService apiService, Request request) {
                super.onPostExecute(apiService, request);

                if (srlGoods.getState().u) {
                    srlGoods.finishRefresh(true);
                }
            }

            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean info) {
                // info is cast unchecked to a list of GoodsSummary, and a null list is treated as
                // empty.
                List<GoodsSummary> list = (List<GoodsSummary>) info.getInfo();
                if (list == null)
                    list = new ArrayList<>();

                // page is read when the response arrives, so a page-1 response replaces the items
                // and later pages append.
                if (page == 1) {
                    goodsList.clear();
                    goodsAdapter.disableLoadMoreIfNotFullPage();
                }

                // An empty page tells the adapter there is nothing more to load. For example, if
                // page 3 returns no items, load-more stops and page stays at 3.
                if (list.size() == 0) {
                    goodsAdapter.loadMoreEnd();
                } else {
                    goodsAdapter.loadMoreComplete();
                }

                goodsList.addAll(list);
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean baseBean, int errorCode) {
                // 当BaseBean不为空，且info属于List的条件，才会显示商品列表
                if (baseBean != null &&
                        baseBean.getInfo() instanceof List) {
                    // A failure whose body still carries a list is handled like a success, and on
                    // page 1 the list also scrolls back to the top.
                    List<GoodsSummary> list = (List<GoodsSummary>) baseBean.getInfo();
                    if (list == null)
                        list = new ArrayList<>();

                    if (page == 1) {
                        rvGoods.scrollToPosition(0);
                        goodsList.clear();
                        goodsAdapter.disableLoadMoreIfNotFullPage();
                    }

                    if (list.size() == 0) {
                        goodsAdapter.loadMoreEnd();
                    } else {
                        goodsAdapter.loadMoreComplete();
                    }

                    goodsList.addAll(list);
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the load-more increment is undone. After a failed page 3, the next
                    // load-more asks for page 3 again rather than 4, and page 1 is never
                    // decremented.
                    if (page > 1) {
                        page--;
                    }
                    goodsAdapter.loadMoreFail();

                    super.onFailed(apiService, request, baseBean, errorCode);
                }
            }
        });
        // Only the page number and keyword are sent; the other filter arguments are null.
        api.mallGoodsList(page, null, null, null, keyword, null);

        // Every request with a non-empty keyword, refresh and load-more included, saves the
        // keyword again with the current time and rebuilds the history adapter.
        if (!isNullString(keyword)) {
            StrTimePair stp = new StrTimePair(keyword, TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            historyDao.insertOrUpdate(stp);

            loadHistory();
        }
    }

    @Override
    public void onSearch(StrTimePair stp) {
        // A tapped history entry fills the field with the cursor at the end, gets its time
        // restamped and is saved, then is submitted like the right button. That submit path saves
        // the keyword once more through fetchGoods.
        keyword = stp.getStr();
        etSearch.setText(stp.getStr());
        etSearch.setSelection(stp.getStr().length());
        etSearch.clearFocus();

        stp.setTime(TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        historyDao.insertOrUpdate(stp);

        releaseResources();
    }

    // 加载历史记录
    private void loadHistory() {
        // Each call builds a new MallSearchAdapter with a freshly inflated header, replacing the
        // previous adapter on rvHistory.
        ArrayList<StrTimePair> historyList = historyDao.select();

        MallSearchAdapter searchAdapter = new MallSearchAdapter(this, historyList);

        View header = LayoutInflater.from(activity).inflate(R.layout.header_mall_search_history, null);
        ImageView ivDelete = ((ImageView) header.findViewById(R.id.iv_delete));
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's delete icon asks for confirmation before clearing this adapter.
                showClearDialog(searchAdapter);
            }
        });

        searchAdapter.setHeaderView(header);
        searchAdapter.setOnSearchListener(this);
        rvHistory.setAdapter(searchAdapter);
    }


    private void showClearDialog(final MallSearchAdapter searchAdapter) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setText("是否要清空历史记录？");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.cancel();

                // Clears the adapter passed in, which is the one whose header icon was tapped.
                searchAdapter.clear();
            }
        });

        dialog.show();
    }
}
