/*
 * Shows the result of a finished classroom exam: score, right and wrong counts, error rate, a
 * level icon and a six-column grid of the answered questions. The question list and the result
 * come as serializable intent extras read in initListeners. The same method fills the views and
 * builds the grid adapter. initialize then hooks item taps on that adapter, so it relies on
 * initListeners having run first. A tap reopens the questions in ExamQuestionActivity at the
 * tapped position.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ExamAnswerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ExamResult;
import com.raldeno.maternitymatron_inhabitant.bean.Question;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.ArrayList;

/**
 * 考试成绩   视讯讲堂  视讯考试
 */
public class ExamAnswerDetailActivity extends BaseActivity {

    private ExamAnswerAdapter answerAdapter;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_right_number)
    TextView tvRightNumber;
    @BindView(R.id.tv_wrong_number)
    TextView tvWrongNumber;
    @BindView(R.id.tv_wrong_rate)
    TextView tvWrongRate;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_lv)
    ImageView ivLv;

    private ArrayList<Question> showExams; //答案
    private ExamResult examAnswer; //考试成绩

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view exists before super.onCreate runs.
        setContentView(R.layout.activity_exam_answer_detail);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Both extras must be present: releaseResources reads examAnswer right away and builds the
        // adapter from showExams.
        showExams = (ArrayList<Question>) getIntent().getSerializableExtra("showExam");
        examAnswer = (ExamResult) getIntent().getSerializableExtra("examAnswer");

        //控件赋值
        releaseResources();
    }

    private void releaseResources() {
        showTitleView().setText("考试成绩");
        // Values are shown as sent, e.g. score 85 and error rate 15 display as 85分 and 错误率 15%.
        tvScore.setText(examAnswer.getScore() + "分");
        tvRightNumber.setText(examAnswer.getCorrectCount() + "");
        tvWrongNumber.setText(examAnswer.getUnCorrectCount() + "");
        tvWrongRate.setText("错误率 " + examAnswer.getUnCorrectRate() + "%");
        //加载图片
        NetImageLoader.getInstance().loadImageFromNet(activity, ivLv, examAnswer.getLevelIcon(), R.mipmap.kaoshi_chengji);
        answerAdapter = new ExamAnswerAdapter(activity, showExams);
        // Six answer cells per row.
        rvAnswer.setLayoutManager(new GridLayoutManager(activity, 6));
        rvAnswer.setAdapter(answerAdapter);
    }

    @Override
    protected void initialize() {
        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, ExamQuestionActivity.class);
                // The whole list goes along with the tapped index, and isShow is set to true.
                intent.putExtra("showExam", showExams);
                intent.putExtra("position", position);
                intent.putExtra("isShow", true);
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.btn_back)
    public void onClick() {
        // The on-screen back button behaves like the system back key.
        onBackPressed();
    }
}
