/*
 * Hosts either the question list or the expert list, chosen by the isQuestion extra. The list is
 * driven through three filters that exclude each other: a search box, a department popup and a
 * sort popup. releaseResources loads the department names into depList, and each tap rebuilds a
 * popup from depList or sortList. Every filter change goes through getDate, which forwards the
 * query to the hosted SortableListFragment and resets the labels of the other filters. Back closes
 * an open popup before it leaves the screen.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NamedRecord;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.DoctorDepPopuAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.DoctorSortPopuAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.DoctorFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.QuestionFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.SortableListFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayServiceControlUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题主页面
 */
public class QuestionMainActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_title_content)
    LinearLayout llTitleContent;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    @BindView(R.id.fl_dep)
    FrameLayout flDep;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.fl_sort)
    FrameLayout flSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private boolean isQuestion;//是否是问题（false则为专家）


    /**
     * Filled by the department request and empty until it succeeds; while it is empty, tapping the
     * department area does nothing.
     */
    private List<NamedRecord> depList = new ArrayList<>();
    /**
     * Labels for the sort popup. The tapped position is passed to the fragment as the sort value,
     * so the order of this list defines those values.
     */
    private List<String> sortList = new ArrayList<>();

    private PopupWindow depPopup, sortPopup;

    /**
     * Set in initViews; getDate skips forwarding while it is null.
     */
    private SortableListFragment fragment;

    /**
     * Department currently selected, which is preselected in the department popup; an empty value
     * shows the all-departments label.
     */
    private String depId;
    /**
     * Selected sort position, or -1 while a search or department filter is in use.
     */
    private int sortIndex;

    public static void StartActivityByMethod(Context context, boolean isQuestion) {
        Intent intent = new Intent(context, QuestionMainActivity.class);
        intent.putExtra("isQuestion", isQuestion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_main);
        // Paired with the VoicePlayServiceControlUtils onDestroy call in onDestroy.
        VoicePlayServiceControlUtils.getInstence().onCreate(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        VoicePlayServiceControlUtils.getInstence().onDestroy(activity);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The sort labels, the fragment class and the search hint all follow the mode: questions
        // get three sort options and experts get four.
        if (isQuestion) {
            sortList.add("最近回复");
            sortList.add("偷听最多");
            sortList.add("优先免费");
            fragment = (SortableListFragment) toogleFragment(QuestionFragment.class, R.id.fl_content, true);
            etSearch.setHint("搜索问题关键词");
        } else {
            sortList.add("回复最多");
            sortList.add("优先本地");
            sortList.add("签约最多");
            sortList.add("回复最快");
            fragment = (SortableListFragment) toogleFragment(DoctorFragment.class, R.id.fl_content, true);
            etSearch.setHint("搜索专家姓名、医院");
        }
        // Starts the department request that fills depList for the popup.
        releaseResources();
    }

    /**
     * 获取科室列表
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
            @Override
            public void onSuccess(ApiService s, Request r, BaseBean baseBean) {
                Object info = baseBean.getInfo();
                // A null or String info counts as no departments. Otherwise the items are added to
                // whatever depList already holds, not put in its place.
                if (info == null || info instanceof String) {
                    depList.clear();
                } else {
                    depList.addAll((ArrayList<NamedRecord>) info);
                }
            }
        });
        matronApiService.getDoctorNamed(true);
    }

    @Override
    protected void initListeners() {
        // A missing extra defaults to false, which selects the expert list.
        isQuestion = getIntent().getBooleanExtra("isQuestion", false);
    }

    @Override
    protected void initialize() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, but returning true consumes every editor
                // action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchStr = v.getText().toString().trim();
                        hideIputKeyboard(activity);
                        // A search drops the other filters. getDate(text, null, -1) sends sort 0
                        // to the fragment, resets the department label and sets sortIndex to -1.
                        getDate(searchStr, null, -1);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 碎片间跳转 请求列表数据
     */
    public void getDate(String content, String depIds, int sortPar) {
        if (fragment != null) {
            // Negative sort values are clamped to 0 before they reach the fragment, so it never
            // sees -1. For example, a department pick calls getDate(null, id, -1) and the fragment
            // gets sort 0.
            fragment.getDate(content, depIds, sortPar < 0 ? 0 : sortPar);
        }
        depId = depIds;
        // Empty content clears the search box, so a department or sort choice wipes any typed
        // text.
        if (isNullString(content)) {
            etSearch.setText("");
        }
        if (isNullString(depIds)) {
            tvDepName.setTextColor(activity.getResources().getColor(R.color.black_thr));
            tvDepName.setText("全部科室");
        }
        // The sort choice is kept only when neither text nor department is given. For example,
        // getDate(null, null, 2) keeps sortIndex at 2, while getDate(null, id, -1) sets it to -1
        // and resets the sort label.
        if (isNullString(content) && isNullString(depIds)) {
            sortIndex = sortPar;
        } else {
            sortIndex = -1;
        }
        if (sortIndex < 0) {
            tvSortName.setTextColor(activity.getResources().getColor(R.color.black_thr));
            tvSortName.setText("排序");
        }
    }

    @OnClick({R.id.iv_back, R.id.fl_dep, R.id.fl_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fl_dep:
                // No popup is shown until departments have loaded.
                if (depList.size() == 0) {
                    return;
                }
                // A new adapter and popup are built on every tap, with the current depId
                // preselected.
                DoctorDepPopuAdapter adapter = new DoctorDepPopuAdapter(activity, depList);
                adapter.setSelDepId(depId);
                depPopup = new PopupHelper(activity).createNewsRecyclerPop(adapter, -1, true);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        NamedRecord item = (NamedRecord) adapter.getItem(position);
                        depId = item.getDniId();
                        // The green label and the department name are applied after getDate
                        // returns, so its label resets cannot overwrite them.
                        getDate(null, item.getDniId(), -1);
                        depPopup.dismiss();
                        tvDepName.setTextColor(activity.getResources().getColor(R.color.textGreen));
                        tvDepName.setText(item.getDniName());
                    }
                });
                PopupHelper.showAsDropDown(depPopup, flDep, 0, 0);
                break;
            case R.id.fl_sort:
                DoctorSortPopuAdapter adapter2 = new DoctorSortPopuAdapter(activity, sortList);
                // sortIndex is -1 here whenever a search or department filter is in use.
                adapter2.setSelPosition(sortIndex);
                sortPopup = new PopupHelper(activity).createNewsRecyclerPop(adapter2, -1, true);
                adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        sortIndex = position;
                        // Sorting carries no text and no department, so getDate clears both
                        // filters and keeps sortIndex; the label is set afterwards, as in the
                        // department handler.
                        getDate(null, null, sortIndex);
                        sortPopup.dismiss();
                        tvSortName.setTextColor(activity.getResources().getColor(R.color.textGreen));
                        tvSortName.setText((String) adapter.getItem(position));
                    }
                });
                PopupHelper.showAsDropDown(sortPopup, flDep, 0, 0);
                break;
        }
    }

    public void hideIputKeyboard(final Context context) {
        // Casts the context to Activity, so only an Activity may be passed. The hide is posted to
        // the UI thread and does nothing when no view has focus.
        final Activity a =(Activity)context;
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE));
                if (a.getCurrentFocus() != null){
                    manager.hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    a.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back closes one popup per press, the sort popup before the department popup, and only
        // then lets the activity handle back.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else if (depPopup != null && depPopup.isShowing()) {
            depPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
