/*
 * Shows exam statistics for one classroom (question count, participant count and average score)
 * and a button that opens the exam. initViews reads classRoomId from the arguments, loads the
 * statistics, and registers a SubmitExamReceiver that reloads them after a submission.
 * Pull-to-refresh reloads the same way. The receiver is registered on the context in initViews and
 * unregistered in onDestroyView, so those two calls stay paired.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ScoreStatistics;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ExamQuestionActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.receiver.SubmitExamReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

/**
 * 知识问答（点击考试按钮之前）
 */

public class ExamQuestionsFragment extends BaseFragment {


    @BindView(R.id.tv_exam_number)
    TextView tvExamNumber;
    @BindView(R.id.tv_play_number)
    TextView tvPlayNumber;
    @BindView(R.id.tv_play_score)
    TextView tvPlayScore;
    @BindView(R.id.btn_go_exam)
    Button btnGoExam;
    @BindView(R.id.srl_exam)
    SmartRefreshLayout srlExam;
    /**
     * Read from the arguments under "classRoomId", so getArguments must be non-null. The same id
     * is sent to statistic and passed to ExamQuestionActivity.
     */
    private String classRoomId;
    /**
     * Kept so onDestroyView unregisters the same instance that initViews registered.
     */
    private SubmitExamReceiver submitReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_exam_questions);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

        classRoomId = getArguments().getString("classRoomId");

        initialize();
        IntentFilter intentFilter = new IntentFilter(SubmitExamReceiver.ACTION);
        // On a submission broadcast the receiver reruns initialize, so the counts and average
        // update without a manual refresh.
        submitReceiver = new SubmitExamReceiver() {
            @Override
            public void submitSuccess() {
                initialize();
            }
        };
        getContext().registerReceiver(submitReceiver, intentFilter);

    }

    /**
     * Fetches statistics for classRoomId through statistic. It runs on view creation, on
     * pull-to-refresh and on each submission broadcast, and every call builds a new service and
     * callback.
     */
    private void initialize() {
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {

                // finishRefresh is called only when getState().u holds. Success passes true, and
                // the failure path passes false before the base failure handling.
                if (srlExam.getState().u) {
                    srlExam.finishRefresh(true);
                }
                ScoreStatistics content = (ScoreStatistics) response.getInfo();
                tvExamNumber.setText("本堂试题 " + content.getCount() + "题");
                tvPlayNumber.setText("参与人数 " + content.getPeoples() + "人");
                tvPlayScore.setText("平均得分" + content.getAvgScore() + "分");
                // A count of zero hides the exam button and any other count shows it, so an empty
                // question set cannot be opened from here.
                if (content.getCount() == 0) {
                    btnGoExam.setVisibility(View.GONE);
                } else {
                    btnGoExam.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean response, int statusCode) {
                if (srlExam.getState().u) {
                    srlExam.finishRefresh(false);
                }
                super.onFailed(api, request, response, statusCode);
            }
        });
        service.statistic(classRoomId);
    }



    @Override
    protected void initListeners() {

        srlExam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initialize();
            }
        });
    }

    /**
     * Starting an exam needs a logged-in user. Without one, a toast is shown and LoginActivity
     * opens instead.
     */
    @OnClick(R.id.btn_go_exam)
    public void onClick() {
        UserProfile myInfo = MaternityMatronApplicationLike.getInstance().getUser();
        if (myInfo == null) {
            ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getContext(), ExamQuestionActivity.class);
            intent.putExtra("classRoomId", classRoomId);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in initViews on the same context.
        getContext().unregisterReceiver(submitReceiver);
    }
}
