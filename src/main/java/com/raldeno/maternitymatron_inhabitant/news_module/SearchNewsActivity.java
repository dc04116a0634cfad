/*
 * Search screen for news articles, with a text field, a drop-down of past search terms and a paged
 * result list below. Past terms come from NewsSearchDao and appear in a PopupWindow, which
 * releaseResources rebuilds whenever the field gains focus, is tapped, or the window regains
 * focus. A search, typed or picked from history, stores the term with the current time, resets to
 * page one and calls loadNews, whose callback replaces or extends newsList. Scrolling to the end
 * raises pageNo and loads the next page with the same keyword. The keyword, pageNo and newsList
 * fields carry state between these calls and the network callbacks.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.SearchAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.dao.NewsSearchDao;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.news_module.adapter.NewsListAdapter;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleSummary;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.ConfirmDialogFragment;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 搜索资讯Activity
 */
public class SearchNewsActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;

    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.rv_classroom)
    RecyclerView rvClassroom;

    private NewsSearchDao searchHistoryDao;
    private PopupWindow popupWindow;
    private SearchAdapter searchAdapter;
    /**
     * Backs searchAdapter and is cleared and refilled in place, so the adapter always points at
     * this same list.
     */
    private List<StrTimePair> historyList = new ArrayList<>();
    private NewsListAdapter newsListAdapter;
    /**
     * Backs newsListAdapter: page one replaces its contents and later pages append to it.
     */
    private List<ArticleSummary> newsList;
    /**
     * The last searched term, reused by every load-more request so that later pages match the
     * first.
     */
    private String keyword;

    /**
     * Page of the current request, starting at 1; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNo;

    private boolean skipRemind =true;//  窗口获得焦点时是否弹出搜索历史记录提示框，打开资讯详情后置为false

    /**
     * Starts the screen without extras, so all state is built fresh in initViews.
     */
    public static void startActivityByMethod(Context context) {
        Intent intent = new Intent(context, SearchNewsActivity.class);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_search_news);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only focus gains matter here; losing focus leaves the pop-up as it is.
        if (!hasFocus) {
            return;
        }
        try {
            // After returning from an article detail (skipRemind false), the pop-up is skipped
            // this once.
            if(!skipRemind) return;

            if (popupWindow != null && popupWindow.isShowing()) return;
            // Rebuilds the pop-up with freshly read history each time, then shows it below the
            // title bar.
            releaseResources();
            popupWindow.showAsDropDown(llTitleContent);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs even after the early returns, so the focus gain after a skipped pop-up shows it
            // again.
            skipRemind =true;
        }
    }

    // 隐藏键盘
    public void hideIputKeyboard(final Context context) {
        // The context must be an Activity, or this cast throws.
        final Activity activity = (Activity) context;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Nothing is hidden when no view holds focus, because the window token comes from
                // the focused view.
                if (activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Also sets the window's soft input state to hidden.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        };
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the history pop-up; only the next press leaves the screen.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
            etSearch.clearFocus();
            // Moves focus to the result list so that the search field no longer holds it.
            rvClassroom.requestFocus();

        }else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void tbClickListener(View v) {
        finish();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("搜索");
        // History is read once here to fill historyList before its adapter is created;
        // releaseResources reads it again each time the pop-up opens.
        searchHistoryDao = new NewsSearchDao(activity);
        ArrayList<StrTimePair> list = searchHistoryDao.select();
        if (list == null) {
            list = new ArrayList<>();
        }
        historyList.clear();
        historyList.addAll(list);
        searchAdapter = new SearchAdapter(R.layout.item_text_search, historyList);
        //搜索结果列表
        newsList = new ArrayList<>();
        pageNo = 1;
        newsListAdapter = new NewsListAdapter(activity, newsList, false, false);
        rvClassroom.setLayoutManager(new LinearLayoutManager(activity));
        rvClassroom.setAdapter(newsListAdapter);

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initialize() {
        // Picking a past term refreshes its stored time, copies the term into the field with the
        // cursor at its end, and runs the search.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StrTimePair strTimePair = (StrTimePair) adapter.getItem(position);
                // Builds a new pair with the same text and the current time, which insertOrUpdate
                // then writes back.
                strTimePair = new StrTimePair(strTimePair.getStr(), TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                searchHistoryDao.insertOrUpdate(strTimePair);
                etSearch.setText(strTimePair.getStr());
                etSearch.setSelection(strTimePair.getStr().length());
                searchKeyword(strTimePair.getStr());

               }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");

            }
        });
        // Gaining focus opens the history pop-up and losing focus closes it; errors are only
        // logged.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        if (popupWindow != null && popupWindow.isShowing()) return;
                        releaseResources();
                        popupWindow.showAsDropDown(llTitleContent);
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A tap on a field that already has focus brings no focus change, so clicks open the
        // pop-up as well.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) return;
                releaseResources();
                popupWindow.showAsDropDown(llTitleContent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon once text exists and hides it when the field is emptied. It
                // only switches between INVISIBLE and VISIBLE, so an icon set to GONE stays GONE.
                if (ivClear.getVisibility() == View.INVISIBLE && s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                }
                if (ivClear.getVisibility() == View.VISIBLE && s.length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The term is trimmed first; an empty term still runs a search but is not
                        // saved to history.
                        String str = v.getText().toString().trim();
                        searchKeyword(str);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the action unconsumed, so the default handling of the
                // keyboard action still runs.
                return false;
            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page with the current keyword; onFailed lowers pageNo again if
                // the request fails.
                pageNo++;
                loadNews();
            }
        }, rvClassroom);
        // Opening an article sets skipRemind to false first, so the focus regained on return skips
        // the history pop-up once.
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开资讯详情
                skipRemind =false;
                ArticleSummary data = (ArticleSummary) adapter.getItem(position);
                List<MediaInfo> coverImageList = data.getCoverImageList();
                // Only these three types open a screen, and any other type does nothing. Each
                // screen gets the article id and the URL of the first cover image, or an empty
                // string when there are no covers.
                switch (data.getHaiArticleType()) {
                    case "VIDEO":
                        NewsVideoDetailActivity.startActivityByMethod(activity, data.getHaiId(), coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : "");
                        break;
                    case "IMAGE":
                        NewsImageDetailActivity.startActivityByMethod(activity, data.getHaiId(), coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : "");
                        break;
                    case "RICH_TEXT":
                        NewsRichTextDetailActivity.startActivityByMethod(activity, data.getHaiId(), coverImageList.size() > 0 ? coverImageList.get(0).getUrl() : "");
                        break;
                }

            }
        });
        // Cancel closes the screen just as the title bar action does.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Builds a new history pop-up and stores it in popupWindow. It reloads history into
     * historyList, inflates a fresh view with its own clear button, and attaches searchAdapter to
     * the view's list. Every caller shows the pop-up right after this, so each opening replaces
     * the previous PopupWindow object.
     */
    private void releaseResources() {
        // A null result from the DAO counts as no history.
        ArrayList<StrTimePair> list = searchHistoryDao.select();
        if (list == null) {
            list = new ArrayList<>();
        }
        historyList.clear();
        historyList.addAll(list);
        final View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_search_remind, null);
        final RecyclerView remindList = popupView.findViewById(R.id.rv_search);
        popupView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button confirms and clears the history; the right button only closes
                // the dialog.
                final ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance("", "是否要清空搜索历史记录?", "确定", "取消", 0);
                confirmDialog.setListener(new ConfirmDialogFragment.DialogClickListener() {
                    @Override
                    public void leftClick(View view) {
                        // Clears the stored history and the in-memory list, then refreshes the
                        // pop-up list.
                        searchHistoryDao.clear();
                        historyList.clear();
                        searchAdapter.notifyDataSetChanged();
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void rightClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");

            }
        });
        // Full width with the height taken from its content; the focusable flag passed here is
        // overridden by setFocusable(false) below.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = popupView.getHeight();
                ViewGroup.LayoutParams params = popupView.getLayoutParams();

                // Caps the pop-up at a third of the screen height. On a 1920 px screen, a 900 px
                // list is cut to 640 px, while a 400 px list keeps its 400 px.
                params.height = Math.min(height, ScreenUtils.getHeight(activity) / 3);

                popupView.setLayoutParams(params);

                // 用毕，移除监听
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        remindList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        remindList.setAdapter(searchAdapter);
        remindList.setHasFixedSize(true);
        // Starts the list at its first entry.
        remindList.smoothScrollToPosition(0);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // Not focusable, so the search field keeps focus and keyboard input while the pop-up is
        // shown.
        popupWindow.setFocusable(false);
        // A drawable with no bitmap gives the pop-up an empty background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

    }


    /**
     * 搜索关键字
     *
     * @param keyword 关键字
     */
    private void searchKeyword(String keyword) {
        // Empty terms are searched but never stored in history.
        if (!TextUtils.isEmpty(keyword)) {
            StrTimePair strTimePair = new StrTimePair(keyword, TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            searchHistoryDao.insertOrUpdate(strTimePair);

        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Every new search starts again from page one with the new keyword.
        pageNo = 1;
        this.keyword = keyword;
        newsListAdapter.setSearchInfo(keyword,true);
        // Focus moves from the field to the list before the keyboard is hidden.
        etSearch.clearFocus();
        rvClassroom.requestFocus();
        hideIputKeyboard(this);
        loadNews();

    }

    private void loadNews() {
        // A new service is created per request. The callback reads pageNo when the response
        // arrives, so it uses the field's value at that time to decide between replacing and
        // appending.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean requestResult) {
                // The empty-result view is attached only once the first successful response
                // arrives, so nothing empty shows before a search completes.
                if (newsListAdapter.getEmptyView() == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_search, null);
                    newsListAdapter.setEmptyView(view);
                }
                List<ArticleSummary> articleSummaryList;
                Object info = requestResult.getInfo();
                // A String or null payload counts as an empty page; any other value is cast to the
                // article list.
                if (info instanceof String || info == null)
                    articleSummaryList = new ArrayList<>();
                else {
                    articleSummaryList = (List<ArticleSummary>) info;
                }
                if (pageNo == 1) {
                    newsList.clear();
                    // On page one the list is replaced, and load-more is turned off when the
                    // results do not fill the screen.
                    newsListAdapter.disableLoadMoreIfNotFullPage();
                }
                newsList.addAll(articleSummaryList);
                // An empty page marks the end of the results, so no further pages are requested;
                // otherwise the next load-more may fire.
                if (articleSummaryList.size() == 0) {
                    newsListAdapter.loadMoreEnd();
                } else {
                    newsListAdapter.loadMoreComplete();
                }
                newsListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService service, Request request, BaseBean result, int status) {
                // A failed first page clears the old results from the list.
                if (pageNo == 1) {
                    newsList.clear();
                    newsListAdapter.notifyDataSetChanged();
                }
                newsListAdapter.loadMoreFail();
                // Undoes the increment from the load-more listener, so a retry requests the same
                // page.
                pageNo--;
                super.onFailed(service, request, result, status);
            }
        });
        apiService.getNewsList(null, null, null, keyword, null, null, null, pageNo);
    }
}
