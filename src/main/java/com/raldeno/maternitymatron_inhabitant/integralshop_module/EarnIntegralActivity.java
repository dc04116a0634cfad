/*
 * Shows the list of tasks that earn points and routes a tapped task to its screen. initViews
 * builds the adapter over the shared tasks list and starts loadTasks. loadTasks sends the user to
 * login when nobody is signed in; otherwise it requests the account's tasks and replaces the list
 * contents when the reply arrives. initialize attaches the click handler to that same adapter. It
 * therefore depends on initViews having already run.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.EarnIntegralAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.TaskItem;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ExtensionActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class EarnIntegralActivity extends BaseActivity {
    @BindView(R.id.rv_earn)
    RecyclerView rvEarn;
    private List<TaskItem> tasks = new ArrayList<>();
    private EarnIntegralAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that rv_earn already exists in the window for
        // any view lookup made during the base class's onCreate.
        setContentView(R.layout.activity_earn_integral);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("赚取贝币");
        adapter = new EarnIntegralAdapter(activity, tasks);
        rvEarn.setLayoutManager(new LinearLayoutManager(activity));
        rvEarn.setAdapter(adapter);
        loadTasks();
    }

    private void loadTasks() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no signed-in user, no request is sent and the list stays empty behind the login
        // screen.
        if (user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService matronApi = new MatronApiService(activity);
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService service, Request request,
                                      BaseBean baseBean) {
                    Object info = baseBean.getInfo();
                    // A null or String info is treated as no tasks, so such a reply empties the
                    // list rather than failing the cast.
                    List<TaskItem> list = (info == null || info instanceof String) ? new ArrayList<TaskItem>() : (List<TaskItem>) info;
                    // The list is cleared and refilled in place because the adapter was built over
                    // this same list object.
                    tasks.clear();
                    tasks.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            });
            // The role is "NANNY" only when getBz() is exactly "1"; any other value, null
            // included, sends "USER".
            matronApi.getAccountTask(user.getId(), "1".equals(user.getBz()) ? "NANNY" : "USER");
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // adapter is created in initViews, so this must run after it or the call fails on null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskItem item = ((TaskItem) adapter.getItem(position));
                String utiJumpFlag = item.getUtiJumpFlag();
                // A sign-in task opens its explanation screen with the task id and returns, so the
                // switch below never sees it.
                if (isSignInTask(utiJumpFlag)) {
                    Intent intent = new Intent(activity, SignIntegralExplainActivity.class);
                    intent.putExtra("taskId", item.getUtiId());
                    startActivity(intent);
                    return;
                }
                // A null flag is mapped to "" because switching on a null String throws
                // NullPointerException. Flags other than the ones matched here do nothing on tap.
                switch (utiJumpFlag == null ? "" : utiJumpFlag) {
                    case "USER_EXTENSION":
                        Intent intent = new Intent(activity, ExtensionActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 每日签到任务（签到本身在"我的"页面，user/attendance/today）
     */
    private boolean isSignInTask(String utiJumpFlag) {
        // Comparing from the literal side returns false for a null flag instead of throwing.
        return "USER_ATTENDANCE".equals(utiJumpFlag);
    }
}
