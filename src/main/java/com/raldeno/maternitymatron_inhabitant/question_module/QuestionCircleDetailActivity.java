/*
 * Shows one question's answers in a list, with a footer holding the answering doctor's profile and
 * a recommended-questions section. The same three steps run on opening and on pull-to-refresh:
 * releaseResources fetches the answers for the logged-in user and refills the shared answers list,
 * loadDocInfo fills the footer views from the doctor record, and updateRecommendVisibility shows
 * or hides the recommendations. questionId and docId come from the launching intent's "id" and
 * "docId" extras. A pay-result broadcast with type 1 fetches the answers again, and the voice-play
 * helper and the receiver are both set up in onCreate and torn down in onDestroy.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.QuestionDetailAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.RecommendQuestionAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.EmptyBean;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayServiceControlUtils;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionCircleDetailActivity extends BaseActivity {

    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.srl_detail)
    SmartRefreshLayout srlDetail;

    /**
     * Read from the intent extras; both requests send them unchanged, and docId also opens the
     * doctor page from the footer.
     */
    private String questionId, docId;
    private QuestionDetailAdapter detailAdapter;
    /**
     * detailAdapter is given this same list, so it is cleared and refilled in place rather than
     * replaced, and the adapter keeps seeing the current answers.
     */
    private List<QuestionDetail> answers = new ArrayList<>();

    private LinearLayout docInfoLayout, recommendLayout;//医生信息栏
    private TextView depNameView;//科室信息
    private ImageView docHeadView;//医生头像
    private TextView docNameView;//医生姓名
    private TextView companyView;//所在医院
    private TextView docDescView;//医生描述
    private TextView docPersonCountView;//签约人数
    private TextView docQuestionInfoView;//问答信息
    private RecyclerView recommendRecycler;
    /**
     * Backs recommendAdapter; its size alone decides in updateRecommendVisibility whether
     * recommendLayout is shown.
     */
    private List<EmptyBean> recommendQuestions = new ArrayList<>();
    private RecommendQuestionAdapter recommendAdapter;

    /**
     * Held in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private PayResultReceiver payReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and view bindings are set before super.onCreate, so rvDetail and srlDetail are
        // already assigned for anything the base class runs during its own onCreate.
        setContentView(R.layout.activity_question_circle_detail);
        ButterKnife.bind(this);
        // Paired with VoicePlayServiceControlUtils's onDestroy call in onDestroy; keep the two in step.
        VoicePlayServiceControlUtils.getInstence().onCreate(this);
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter(PayResultReceiver.ACTION);
        payReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                // A missing "type" extra reads as 0, and only the value 1 fetches the answers
                // again; any other value does nothing.
                int type = intent.getIntExtra("type", 0);
                if (type == 1) releaseResources();
            }
        };
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(payReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        VoicePlayServiceControlUtils.getInstence().onDestroy(activity);
        // This must pair with the registerReceiver in onCreate, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("问题详情");
        detailAdapter = new QuestionDetailAdapter(activity, answers);
        rvDetail.setLayoutManager(new LinearLayoutManager(activity));
        rvDetail.setAdapter(detailAdapter);
        // Inflated with no parent and added as the adapter's footer, so the doctor and
        // recommendation views sit below the last answer and scroll with the list.
        View footView = LayoutInflater.from(activity).inflate(R.layout.layout_question_circle_detail_foot_view, null);
        detailAdapter.addFooterView(footView);
        depNameView = (TextView) footView.findViewById(R.id.tv_dep_name);
        docInfoLayout = (LinearLayout) footView.findViewById(R.id.ll_doc_info);
        docHeadView = (ImageView) footView.findViewById(R.id.iv_doc_head);
        docNameView = (TextView) footView.findViewById(R.id.tv_doc_name);
        companyView = (TextView) footView.findViewById(R.id.tv_company);
        docDescView = (TextView) footView.findViewById(R.id.tv_content);
        docPersonCountView = (TextView) footView.findViewById(R.id.tv_doc_person_count);
        docQuestionInfoView = (TextView) footView.findViewById(R.id.tv_doc_question_info);

        recommendLayout = (LinearLayout) footView.findViewById(R.id.ll_recommend_question);
        recommendRecycler = (RecyclerView) footView.findViewById(R.id.rv_recommend_question);
        recommendAdapter = new RecommendQuestionAdapter(activity, recommendQuestions);
        // Vertical scrolling is turned off in the nested list so that rvDetail does all the
        // scrolling and the footer list does not take those gestures.
        recommendRecycler.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recommendRecycler.setAdapter(recommendAdapter);


        // The first load runs the same three steps, in the same order, as the refresh listener in
        // initialize.
        releaseResources();
        loadDocInfo();
        updateRecommendVisibility();
    }

    @Override
    protected void initListeners() {
        questionId = getIntent().getStringExtra("id");
        docId = getIntent().getStringExtra("docId");
    }

    @Override
    protected void initialize() {
        srlDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
                loadDocInfo();
                updateRecommendVisibility();
            }
        });

        // docInfoLayout is assigned only in initViews, so this line needs initViews to have run
        // first.
        docInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                打开医生详情
                DoctorInfoDetailActivity.StartActivityByMethod(activity, docId);
            }
        });
    }

    private void releaseResources() {
        // With no logged-in user, no request is sent; a toast is shown and the login screen is
        // opened instead.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或登录已失效");
            startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                if (srlDetail.getState().u) srlDetail.finishRefresh(true);
                QuestionInfo questionInfo = (QuestionInfo) response.getInfo();
                List<QuestionDetail> answers = questionInfo.getAnswers();
                // A null answer list is treated as empty, so the clear-and-refill below leaves an
                // empty list instead of failing on addAll.
                if (answers == null) answers = new ArrayList<>();
                StringCache.getInstence().clearMap();
                // The list is cleared and refilled rather than reassigned, because the adapter
                // holds a reference to this exact list.
                QuestionCircleDetailActivity.this.answers.clear();
                QuestionCircleDetailActivity.this.answers.addAll(answers);
                // The free, bought and price values are pushed to the adapter before
                // notifyDataSetChanged, so the rebound rows use the new values.
                detailAdapter.setFree(questionInfo.isQuestionIsFree());
                detailAdapter.setBuy(questionInfo.isQuestionIsBuy());
                detailAdapter.setPrice(questionInfo.getQiVoicePrice());
                detailAdapter.notifyDataSetChanged();
            }
        });
        // The user's id is sent with the question id, and the reply is handled in onSuccess above.
        apiService.getQuestionSeeDetail(questionId, user.getId());

    }

    private void loadDocInfo() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean response) {
                DoctorInfo info = (DoctorInfo) response.getInfo();
                // Department and academic title share one line, separated by three spaces; a null
                // field prints as the text "null".
                depNameView.setText(info.getDepartmentName() + "   " + info.getAcademicName());
                NetImageLoader.getInstance().loadImageFromNet(recommendLayout, docHeadView, info.getHeadImage(), R.mipmap.head_02, true);
                docNameView.setText(info.getDoctorName());//医生姓名
                companyView.setText(info.getHospitalName());//所在医院
                docPersonCountView.setText("签约:" + info.getQdiSignCount() + "人");//签约
                docDescView.setText(info.getDoctorDesc());//描述
                String hour = info.getQdiReplyAvgHour();
                // The placeholders fill in order with the answer count, the listener count and the
                // average reply hours, and a hour for which isNullString holds shows as 0. For
                // example, counts 12 and 300 with a null hour give "12条问答  300听过  平均回复时长0小时".
                docQuestionInfoView.setText(String.format("%1$s条问答  %2$s听过  平均回复时长%3$s小时", info.getQdiAnswerCount(), info.getQdiListenerCount(), isNullString(hour) ? "0" : hour));//问答信息
            }
        });
        apiService.getQuesitonDocInfo(docId);
    }

    private void updateRecommendVisibility() {
        // An empty list hides the whole recommendation block, and any item shows it.
        if (recommendQuestions.size() == 0) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
        }
    }
}
