/*
 * Shows exam statistics for one classroom: question count, number of participants and average
 * score. Statistics are loaded over the network when the views are set up, on pull-to-refresh, and
 * whenever a SubmitExamReceiver broadcast reports a submitted exam. The button opens
 * ExamQuestionActivity with the same classroom id. The receiver registered in initViews is
 * unregistered in onDestroyView, and the two calls have to stay paired on the same context.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.StatisticsBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.MaternityMatronNetwork;
import com.raldeno.maternitymatron_inhabitant.receiver.SubmitExamReceiver;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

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
    SwipeRefreshLayout srlExam;

    /**
     * Registered in initViews and unregistered in onDestroyView.
     */
    private SubmitExamReceiver recevicer;
   private  String classRoomId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_exam_questions);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Reads the id from the arguments Bundle set by whoever creates the fragment; it is read
        // once and reused by every statistics request and by the exam screen.
        classRoomId = getArguments().getString("classRoomId");
        getExamStatistic();
        // Reload the statistics once an exam has been submitted
        IntentFilter intent = new IntentFilter(SubmitExamReceiver.RECEVICER_FILTER);
        recevicer = new SubmitExamReceiver() {
            @Override
            public void submitSuccess() {
                getExamStatistic();
            }
        };
        getContext().registerReceiver(recevicer,intent);
    }

    /**
     * Each call builds a new network object and listener. Both callbacks stop the refresh spinner,
     * so a pull-to-refresh never stays spinning whether the request succeeds or fails.
     */
    private void getExamStatistic() {
        MaternityMatronNetwork network = new MaternityMatronNetwork(getContext());
        network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(getContext()){
            @Override
            public void onSuccess(RaldenoNetWorker worker, RaldenoNetTask task, BaseBean result) {
                if (srlExam.isRefreshing()){
                    srlExam.setRefreshing(false);
                }
                // The cast relies on the statistic request returning a StatisticsBean as its info.
                StatisticsBean statisticsBean = (StatisticsBean) result.getInfo();
                tvExamNumber.setText("本堂试题 " + statisticsBean.getCount() + "题");
                tvPlayNumber.setText("参与人数 " + statisticsBean.getPeoples() + "人");
                tvPlayScore.setText("平均得分" + statisticsBean.getAvgScore() + "分");
            }

            @Override
            public void onFailed(RaldenoNetWorker worker, RaldenoNetTask task, BaseBean result, int failType) {
                if (srlExam.isRefreshing()){
                    srlExam.setRefreshing(false);
                }
                // The spinner is stopped first, then failure handling is left to
                // DemoNetTaskExecuteListener's default behavior.
                super.onFailed(worker, task, result, failType);
            }
        });
        network.statistic(classRoomId);
    }

    @Override
    protected void initListeners() {
        srlExam.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExamStatistic();
            }
        });
    }

    @OnClick(R.id.btn_go_exam)
    public void onClick() {
        Intent intent = new Intent(getContext(), ExamQuestionActivity.class);
        intent.putExtra("classRoomId",classRoomId);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must use the same context and receiver that initViews registered; calling it without a
        // matching registration would make unregisterReceiver throw.
        getContext().unregisterReceiver(recevicer);
    }


}
