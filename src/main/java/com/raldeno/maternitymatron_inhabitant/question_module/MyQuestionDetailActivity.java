/*
 * Shows one of the user's questions as a list of its answer entries, with a footer card describing
 * the doctor and a button for free follow-up questions. loadDetail fetches the answers and sets
 * the page title, the follow-up count and the ask button from the newest entry, while
 * loadDoctorInfo fills the footer card. Both loads run again on pull-to-refresh and on a new
 * intent, and loadDetail also runs on each resume unless setRefrsh(false) skipped it. Deleting an
 * entry or asking a follow-up goes through the server, and AddQuestionActivity is opened with the
 * ids read from the intent extras.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.MyQuestionDetailAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayServiceControlUtils;
import com.raldeno.maternitymatron_inhabitant.receiver.QuestionResetOrDelSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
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

public class MyQuestionDetailActivity extends BaseActivity {

    @BindView(R.id.rv_my_question_detail)
    RecyclerView rvMyQuestionDetail;
    @BindView(R.id.srl_my_question)
    SmartRefreshLayout srlMyQuestion;
    /**
     * The adapter is built on this same list instance, so later loads must change its contents in
     * place and must not assign a new list.
     */
    private List<QuestionDetail> answers = new ArrayList<>();
    private MyQuestionDetailAdapter adapter;
    private String questionId;
    private String docId;
    private String docName;
    private LinearLayout docInfoLayout;
    private ImageView headImage;
    private TextView doctorName;
    private TextView company;
    private TextView depName;     //科室
    private TextView content;
    private TextView personCount;//签约人数
    private TextView docQuestionInfo;       //提问详情
    private TextView askButton;
    /**
     * Starts true, so the first onResume loads the detail, and onResume sets it back to true after
     * every check, so a single setRefrsh(false) skips only one reload.
     */
    private boolean needRefresh = true;
    /**
     * Reset to 0 on each successful detail load and set to a non-zero value only when the newest
     * entry has the REPLIED status, so the ask button sees 0 in every other case.
     */
    private int questionCount;   //用来记录追问的次数

    //设为false时跳过下一次onResume中的刷新
    public void setRefrsh(boolean refrsh) {
        needRefresh = refrsh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_question_detail);
        // Registers this activity with the voice playback controller, and onDestroy makes the
        // matching release call.
        VoicePlayServiceControlUtils.getInstence().onCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        VoicePlayServiceControlUtils.getInstence().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        adapter = new MyQuestionDetailAdapter(activity, answers);
        rvMyQuestionDetail.setLayoutManager(new LinearLayoutManager(activity));
        rvMyQuestionDetail.setAdapter(adapter);

//      底部布局
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_my_question_detail_foot_view, null);
        adapter.addFooterView(view);
        docInfoLayout = (LinearLayout) view.findViewById(R.id.ll_doc_info);
        depName = (TextView) view.findViewById(R.id.tv_dep_name);
        headImage = (ImageView) view.findViewById(R.id.iv_doc_head);
        doctorName = (TextView) view.findViewById(R.id.tv_doc_name);
        company = (TextView) view.findViewById(R.id.tv_company);
        content = (TextView) view.findViewById(R.id.tv_content);
        personCount = (TextView) view.findViewById(R.id.tv_doc_person_count);
        docQuestionInfo = (TextView) view.findViewById(R.id.tv_doc_question_info);
        askButton = (TextView) view.findViewById(R.id.tv_question);
        // Fills the footer card from docId, so that id has to be set before this runs.
        loadDoctorInfo();
    }

    @Override
    protected void onResume() {
        if (needRefresh) {//未被setRefrsh(false)跳过时重新加载数据
            loadDetail();
        }
        needRefresh = true;
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity instance is reused here, so the new extras replace the old question and
        // doctor ids before both loads run again.
        questionId = intent.getStringExtra("id");
        docId = intent.getStringExtra("docId");
        docName = intent.getStringExtra("docName");
        loadDoctorInfo();
        loadDetail();
    }

    @Override
    protected void initListeners() {
        questionId = getIntent().getStringExtra("id");
        docId = getIntent().getStringExtra("docId");
        docName = getIntent().getStringExtra("docName");
    }

    @Override
    protected void initialize() {
        docInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the doctor's profile for the current docId.
                DoctorInfoDetailActivity.StartActivityByMethod(activity, docId);
            }
        });
        srlMyQuestion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads both the answer list and the doctor card, and loadDetail ends
                // the refresh animation when its request finishes.
                loadDetail();
                loadDoctorInfo();
            }
        });
        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // questionCount is 0 until a REPLIED load sets it, so pressing the button at any
                // other time only shows a toast.
                if (questionCount == 0) {
                    ToastUtils.showShortToast(activity, "您已没有追问次数了,无法发起提问");
                } else {
                    Intent intent = new Intent(activity, AddQuestionActivity.class);
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("doctorName", docName);
                    intent.putExtra("doctorId", docId);
                    intent.putExtra("questionCount", questionCount);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ada, View view, final int position) {
                // The position comes from the adapter and selects the entry whose delete or send
                // child view was tapped.
                final QuestionDetail answer = (QuestionDetail) ada.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_del:
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此问题?", "确定", "取消", ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View v) {
                                dialog.dismiss();
                                deleteAnswer(answer.getUaId(), position);
                            }

                            @Override
                            public void rightClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "dialogFragment");
                        return;
                    case R.id.tv_item_send:
                        startAddQuestion(answer);
                        return;
                }
            }
        });
    }

    /**
     * Fetches the question price first and opens AddQuestionActivity only from the success
     * callback, passing the tapped entry's own answer and question ids along with the doctor's id
     * and name.
     */
    private void startAddQuestion(final QuestionDetail answer) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                Intent intent = new Intent(context, AddQuestionActivity.class);
                intent.putExtra("answerId", answer.getUaId());
                intent.putExtra("questionId", answer.getUaQuestionId());
                intent.putExtra("doctorId", docId);
                intent.putExtra("doctorName", docName);
                // A price is attached only for entries whose append flag is "N". The server's info
                // string is parsed to a double, and entries with any other flag open the screen
                // without a price.
                if ("N".equals(answer.getUaIsAppend())) {
                    intent.putExtra("questionPrice", CommonUtils.parseStringToDouble((String) result.getInfo()));
                }
                startActivity(intent);
            }
        });
        // The price is asked for the question id taken from the intent, not for the tapped entry's
        // question id.
        apiService.getQuestionPrice(questionId);
    }

    private void deleteAnswer(final String answerId, final int position) {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                ToastUtils.showShortToast(context, "删除成功");
                // Tells any registered QuestionResetOrDelSuccessReceiver that a question changed,
                // so other screens can update.
                sendBroadcast(new Intent(QuestionResetOrDelSuccessReceiver.ACTION));
                //删除第一条时关闭页面，否则刷新列表
                if (position == 0) {
                    releaseResources();
                } else {
                    loadDetail();
                }
            }
        });
        apiService.delQuestionAnswer(answerId);
    }

    private void releaseResources() {
        finish();
    }

    /**
     * Without a logged-in user no request is sent: the user gets a toast and the login screen.
     * Otherwise the detail is fetched for questionId and the user's id.
     */
    private void loadDetail() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            ToastUtils.showShortToast(activity, "未登录或登录已失效");
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService apiService = new MatronApiService(activity);
            apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {

                @Override
                public void onSuccess(ApiService api, Request request, BaseBean result) {
                    questionCount = 0;
                    // The refresh is ended only when the state's u flag is set, which keeps a load
                    // started from onResume from touching the refresh layout.
                    if (srlMyQuestion.getState().u) {
                        srlMyQuestion.finishRefresh();
                    }

                    QuestionInfo info = (QuestionInfo) result.getInfo();
                    List<QuestionDetail> list = info.getAnswers();
                    // A missing answer list is treated as empty, which blanks the title and leaves
                    // the ask button as it was.
                    if (list == null) list = new ArrayList<>();
                    int size = list.size();
                    if (size == 0) {
                        showTitleView().setText("");
                    } else {
                        // Only the newest entry, the last in the list, sets the title and the
                        // button. A status other than the three cases below leaves both unchanged.
                        QuestionDetail d = list.get(size - 1);
                        // "Y" marks the entry as a follow-up and picks the follow-up label; any
                        // other value picks the plain question label.
                        String isAppednStr = "Y".equals(d.getUaIsAppend()) ? "追问" : "提问";
                        switch (d.getUaReplyStatus()) {
                            case "WAIT":
                                askButton.setVisibility(View.GONE);
                                // The name from the entry is used when it has one, and docName
                                // from the intent otherwise.
                                showTitleView().setText(String.format("等待%1$s医生回复", isNullString(d.getDoctorName()) ? docName : d.getDoctorName()));
                                break;
                            case "REPLIED":
                                // Example: remaining times "3" gives questionCount 3 and a visible
                                // button showing 3 free follow-ups, while "0" gives 0 and hides
                                // the button.
                                questionCount = CommonUtils.parseStringToInt(info.getQiFreeAppendRemainTimes());
                                if (CommonUtils.parseStringToInt(info.getQiFreeAppendRemainTimes()) == 0) {
                                    askButton.setVisibility(View.GONE);
                                } else {
                                    askButton.setVisibility(View.VISIBLE);
                                    askButton.setText(String.format("免费追问（%1$s次）", info.getQiFreeAppendRemainTimes()));
                                }
                                showTitleView().setText((isNullString(d.getDoctorName()) ? docName : d.getDoctorName()) + "医生已回复您的" + isAppednStr);
                                break;
                            case "TIMEOUT":
                                askButton.setVisibility(View.GONE);
                                showTitleView().setText("很抱歉回复已超时");
                                break;
                        }
                    }
                    // Clearing and refilling the shared list, then notifying, updates the adapter
                    // without creating a new one. The prices are set before notifying so that
                    // rebound rows read the new values.
                    answers.clear();
                    answers.addAll(list);
                    adapter.setPrice(info.getQiVoicePrice());  //设置音频价格
                    adapter.setQuestionPrice(info.getQiPrice());   //设置问题价格
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean result, int errorCode) {
                    // Ends a running refresh as failed. When the failure carries a result body the
                    // page is closed, and the base callback's handling then runs in either case.
                    if (srlMyQuestion.getState().u)
                        srlMyQuestion.finishRefresh(false);
                    if (result != null) {
                        releaseResources();
                    }
                    super.onFailed(api, request, result, errorCode);
                }
            });
            apiService.getQuestionSeeDetail(questionId, user.getId());
        }
    }

    /**
     * Fetches the doctor for docId and fills the footer card. The card and head image are made
     * visible only after the first successful load.
     */
    private void loadDoctorInfo() {
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {



            @Override
            public void onSuccess(ApiService api, Request request, BaseBean result) {
                if (docInfoLayout.getVisibility() != View.VISIBLE) {
                    docInfoLayout.setVisibility(View.VISIBLE);
                    headImage.setVisibility(View.VISIBLE);
                }
                DoctorInfo doctorInfo = (DoctorInfo) result.getInfo();
                final int widthPx = DensityUtils.dip2px(context, 55.0F);
                // Loads the head image from its URL into the footer, with a local placeholder
                // image.
                NetImageLoader.getInstance().loadImageFromNet(context, headImage, doctorInfo.getHeadImage(), R.mipmap.head_02, true);
                depName.setText(doctorInfo.getDepartmentName() + "   " + doctorInfo.getAcademicName());
                doctorName.setText(doctorInfo.getDoctorName());
                company.setText(doctorInfo.getHospitalName());
                personCount.setText("签约:" + doctorInfo.getQdiSignCount() + "人");
                content.setText(doctorInfo.getDoctorDesc());
                String replyAvgHourStr = doctorInfo.getQdiReplyAvgHour();
                // An empty average reply time is shown as 0 hours, and the other counts are shown
                // as the server sent them.
                docQuestionInfo.setText(String.format("%1$s条问答  %2$s听过  平均回复时长%3$s小时", doctorInfo.getQdiAnswerCount(), doctorInfo.getQdiListenerCount(),
                        isNullString(replyAvgHourStr) ? "0" : replyAvgHourStr));
            }
        });
        apiService.getQuesitonDocInfo(docId);
    }

}
