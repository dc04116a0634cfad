/*
 * Shows the explanation for one account task: its name as the page title, an optional heading, and
 * a list of tip lines. The task id comes from the "taskId" extra, and a single request in
 * releaseResources fills all three from the returned UserTaskInfo.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.SignExplainAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.UserTaskInfo;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SignIntegralExplainActivity extends BaseActivity {

    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R.id.rv_explain)
    RecyclerView rvExplain;
    private SignExplainAdapter adapter;
    private List<String> tips = new ArrayList<>();
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_integral_explain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        adapter = new SignExplainAdapter(activity, tips);
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll by
        // itself.
        rvExplain.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvExplain.setAdapter(adapter);
        releaseResources();
    }

    /**
     * Builds the request with taskId as it stands when called, so the extra must already be read.
     */
    private void releaseResources() {
        MatronApiService matronApiService = new MatronApiService(activity);
        matronApiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                // The info is cast to UserTaskInfo without a check.
                UserTaskInfo taskInfo = (UserTaskInfo) result.getInfo();
                showTitleView().setText(taskInfo.getUtiName());
                // The heading is hidden when isNullString flags the mark, so no empty text row is
                // shown.
                if (isNullString(taskInfo.getUtiMark())) {
                    tvExplainTitle.setVisibility(View.GONE);
                } else {
                    tvExplainTitle.setVisibility(View.VISIBLE);
                    tvExplainTitle.setText(taskInfo.getUtiMark());
                }
                List<String> list = taskInfo.getTips();
                // The list is cleared first, so null tips leave it empty rather than keeping old
                // lines.
                tips.clear();
                if (list != null) {
                    tips.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
        matronApiService.getAccountTaskDetail(taskId);

    }

    @Override
    protected void initListeners() {
        taskId = getIntent().getStringExtra("taskId");
    }

    @Override
    protected void initialize() {

    }

}
