/*
 * Shows one doctor's profile header and a paged list of that doctor's answered questions, and
 * handles following the doctor, signing up, asking, and paying for or playing voice answers. Each
 * reload fetches the doctor summary first; whether that succeeds or fails, the code then loads
 * page 1 of the questions, and later pages come from the adapter's load-more callback. The list
 * adapter, the questions list and the pageIndex counter are shared by the refresh, load-more and
 * failure paths. Tapping a voice answer either plays it, fetching and caching its URL first if
 * needed, or submits a listen order and opens payment. A payment-result broadcast then marks the
 * question tapped last as bought.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.DoctorAnswerAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoice;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorSummary;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail2;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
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
import com.cyrevo.framework.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DoctorInfoActivity extends BaseActivity {

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.srl) SmartRefreshLayout srl;

    @BindView(R.id.ll_operate) View llOperate;
    @BindView(R.id.sign) TextView sign;
    @BindView(R.id.ask) TextView ask;

    private DoctorAnswerAdapter answerAdapter;

    /**
     * Taken from the launching intent in initialize and sent with every doctor and question
     * request.
     */
    private String doctorId;

    /**
     * Backing list handed to the adapter, changed in place: cleared on page 1, then appended to
     * page by page.
     */
    private ArrayList<QuestionDetail2> questions = new ArrayList<>();
    /**
     * Page counter starting at 1; load-more raises it, page-1 reloads reset it, and a failed page
     * with no result lowers it again.
     */
    private int pageIndex = 1;

    /**
     * Stays null until the first successful doctor request; the sign and ask listeners are only
     * attached after this is set, so they can read it without a null check.
     */
    private DoctorSummary doctorDetail;

    /**
     * Set on every child click, before the login check, so a later payment broadcast knows which
     * row was tapped; -1 means no row tapped yet.
     */
    private int selectedPosition = -1; // 当前选取的item索引

    /**
     * Registered in onCreate and unregistered in onDestroy; both calls must stay paired.
     */
    private PayResultReceiver payReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_doctorinfo);
        super.onCreate(savedInstanceState);

        // Empties the voice-URL cache, so a new screen never plays paths left from an earlier
        // visit.
        StringCache.getInstence().clearMap();
        VoicePlayServiceControlUtils.getInstence().onCreate(this);

        IntentFilter intentFilter = new IntentFilter(PayResultReceiver.ACTION);
        // Reacts only to broadcasts whose "type" extra is 1, the same value submitListenOrder puts
        // on the payment intent.
        payReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                int type = intent.getIntExtra("type", 0);
                if (type == 1) {
                    // The bounds check covers the -1 start value and a list that shrank through a
                    // reload after the tap; in either case the broadcast is ignored.
                    if (selectedPosition >= 0 && questions.size() > selectedPosition) {
                        QuestionDetail2 item = questions.get(selectedPosition);

                        // 更新本地数据
                        answerAdapter.addBuyQuestion(item.getUaQuestionId());
                        answerAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        registerReceiver(payReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the onCreate call on the voice controller, before the receiver is removed.
        VoicePlayServiceControlUtils.getInstence().onDestroy(activity);
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so it does the initial load and also
        // refreshes the header and list when returning from sign-up, asking or payment screens.
        releaseResources();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("专家详情");
    }

    @Override
    protected void initialize() {
        doctorId = getIntent().getStringExtra("doctorId");
    }

    @Override
    protected void initListeners() {
        // The adapter keeps a reference to the questions field, so the later notifyDataSetChanged
        // calls see every change made to that list.
        answerAdapter = new DoctorAnswerAdapter(this, questions);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(answerAdapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh runs the same full reload as onResume: the doctor summary, then
                // page 1.
                releaseResources();
            }
        });

        // 设置分页加载监听
        answerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request; loadQuestions steps it back if the
                // page fails to load.
                pageIndex ++;
                loadQuestions(pageIndex);
            }
        }, rv);

        // 单击列表条目事件
        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Owners open their own question page and get the doctor name as well; everyone
                // else opens the shared question page.
                QuestionDetail2 item = (QuestionDetail2) adapter.getItem(position);

                if (item.isQuestionIsOwner()) {
                    Intent intent = new Intent(activity, MyQuestionDetailActivity.class);
                    intent.putExtra("id", item.getUaQuestionId());
                    intent.putExtra("docId", item.getUaTargetId());
                    // Null until the doctor summary has loaded, so a tap before that passes no
                    // name.
                    intent.putExtra("docName", doctorDetail == null ? null : doctorDetail.getDoctorBasicDetail().getDoctorName());
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(activity, QuestionCircleDetailActivity.class);
                    intent.putExtra("id", item.getUaQuestionId());
                    intent.putExtra("docId", item.getUaTargetId());
                    startActivity(intent);
                }

            }
        });

        // 列表条目子控件单击事件
        answerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionDetail2 item = (QuestionDetail2) adapter.getItem(position);

                selectedPosition = position;

                switch (view.getId()) {
                    case R.id.pbv_item: {
                        // Playback needs a logged-in user because both the listen order and the
                        // voice URL request send the user id.
                        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                        if (user == null) {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                        else {
                            if (view instanceof ProgressBarView) {
                                List<AnswerVoiceItem> replyVoices = item.getReplyVoices();
                                if (replyVoices != null && replyVoices.size() != 0) {
                                    int playStatus = ((ProgressBarView) view).playState;
                                    // States 1 and 2 pass the tap straight to the view. Any other
                                    // state first checks entitlement: the user owns the question,
                                    // it is free, the server marks it bought, or the adapter
                                    // recorded a purchase during this session. Without
                                    // entitlement, an order for the first voice is submitted
                                    // instead of playing.
                                    if (playStatus == 1 || playStatus == 2) {
                                        ((ProgressBarView) view).click();
                                    }
                                    else {
                                        // 判断是否可播放
                                        if (! item.isQuestionIsOwner() && ! item.isQuestionIsFree()
                                                && ! item.isQuestionIsBuy()
                                                && ! answerAdapter.getBuyQuestionId().contains(item.getUaQuestionId())) {
                                            // 提交订单支付
                                            submitListenOrder(user.getId(), item.getUaQuestionId(), replyVoices.get(0).getQavId());
                                        }
                                        else {
                                            // A cache hit plays at once; a miss fetches the URL,
                                            // which loadVoiceAndPlay then stores and plays.
                                            String filePath = StringCache.getInstence().get(((ProgressBarView) view).getViewTag());
                                            if (isNullString(filePath)) {
                                                loadVoiceAndPlay((ProgressBarView)view, user.getId(), replyVoices.get(0).getQavId());
                                            }
                                            else {
                                                ((ProgressBarView)view).setFilePath(filePath);
                                                ((ProgressBarView) view).click();
                                            }
                                        }
                                    }
                                }
                                else {
                                    // Shown when the question has no reply voices at all.
                                    ToastUtils.showShortToast(activity, "播放地址已损坏,无法播放");
                                }
                            }

                        }
                    }
                    break;

                    default:
                        break;
                }

            }
        });

    }

    private void releaseResources() {
        // A fresh API object and callback are built for each call, so overlapping reloads do not
        // share listener state.
        MaternityApi matronApi3 = new MaternityApi(activity);
        matronApi3.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                DoctorInfoActivity.this.doctorDetail = (DoctorSummary) result.getInfo();

                showDoctorHeader();

                // Page 1 is loaded only after the header is set, which keeps the header in place
                // above the rebuilt list.
                pageIndex = 1;
                loadQuestions(pageIndex);
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int statusCode) {
                super.onFailed(apiService, request, result, statusCode);

                // On failure the question list still loads, so answers can appear without a doctor
                // header.
                pageIndex = 1;
                loadQuestions(pageIndex);
            }
        });
        // Logged-out users send a null id, so the doctor request still goes out without a login.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        matronApi3.questionDoctorDetailMore(user == null ? null : user.getId(), doctorId);
    }

    /**
     * The parameter hides the field of the same name; callbacks compare the two through
     * DoctorInfoActivity.this.pageIndex.
     */
    private void loadQuestions(final int pageIndex) {

        MaternityApi matronApi = new MaternityApi(activity);
        matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }

                List<QuestionDetail2> infos;
                // A String or null info means the page has no rows, so it is treated as an empty
                // list.
                if (result.getInfo() instanceof String || result.getInfo() == null) {
                    infos = new ArrayList<>();
                }
                else {
                    infos = (List<QuestionDetail2>)result.getInfo();
                }
                if (infos == null) {
                    infos = new ArrayList<>();
                }

                // A page-1 result replaces everything: it clears the rows, the cached voice paths
                // and the session purchase ids, so nothing from the old list stays.
                if (pageIndex == 1) {
                    questions.clear();

                    // 清空播放缓存器
                    StringCache.getInstence().clearMap();

                    answerAdapter.clearBuyQuesionId();
                    answerAdapter.disableLoadMoreIfNotFullPage();
                }

                // An empty page ends paging for good; a non-empty one lets the adapter ask for the
                // next page when the user scrolls.
                if (infos.size() == 0) {
                    answerAdapter.loadMoreEnd();
                }
                else {
                    answerAdapter.loadMoreComplete();
                }

                questions.addAll(infos);
                answerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean result, int statusCode) {
                // Returns early when the bound refresh view is null, so nothing below touches
                // views or the list.
                if (srl == null) {
                    return;
                }
                if (srl.getState().u) {
                    srl.finishRefresh(true);
                }

                // A failure that still carries a body is handled like a page of data, but it does
                // not clear the voice cache or purchase ids on page 1.
                if (result != null) {
                    List<QuestionDetail2> infos;
                    if (result.getInfo() instanceof String || result.getInfo() == null) {
                        infos = new ArrayList<>();
                    }
                    else {
                        infos = (List<QuestionDetail2>)result.getInfo();
                    }
                    if (infos == null) {
                        infos = new ArrayList<>();
                    }

                    if (pageIndex == 1) {
                        questions.clear();
                        answerAdapter.disableLoadMoreIfNotFullPage();
                    }

                    if (infos.size() == 0) {
                        answerAdapter.loadMoreEnd();
                    }
                    else {
                        answerAdapter.loadMoreComplete();
                    }

                    questions.addAll(infos);
                    answerAdapter.notifyDataSetChanged();
                }
                else {
                    // Steps the counter back only if no other load moved it meanwhile. Example:
                    // load-more raises it to 3 and page 3 fails, so it goes back to 2 and the next
                    // scroll retries 3. If a refresh has reset it to 1 by then, 1 does not equal 3
                    // and the reset is kept.
                    if (pageIndex > 1 && DoctorInfoActivity.this.pageIndex == pageIndex) {
                        DoctorInfoActivity.this.pageIndex = pageIndex - 1;
                    }
                    answerAdapter.loadMoreFail();
                    super.onFailed(apiService, request, result, statusCode);
                }
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        matronApi.questionUserSeeDoctorAnswerList(user == null ? null : user.getId(), doctorId, pageIndex);
    }

    /**
     * 显示医生基本信息
     */
    private void showDoctorHeader() {
        // Does nothing before a summary has loaded, so the bottom buttons stay in their layout
        // state until then.
        if (doctorDetail != null) {
            llOperate.setVisibility(View.VISIBLE);

            // A new header is inflated on every call, so calling again after a follow toggle
            // rebuilds it from the updated counts.
            View doctorHeader = LayoutInflater.from(activity).inflate(R.layout.header_question_doctorinfo, null);

            RoundedImageView headerView = (RoundedImageView) doctorHeader.findViewById(R.id.iv_avatar);
            TextView nameView = (TextView) doctorHeader.findViewById(R.id.tv_name);
            TextView orgView = (TextView) doctorHeader.findViewById(R.id.tv_org);
            TextView qainyueCountView = (TextView) doctorHeader.findViewById(R.id.tv_num_qianyue);
            TextView guanzhuView = (TextView) doctorHeader.findViewById(R.id.guanzhu);
            TextView descView = (TextView) doctorHeader.findViewById(R.id.tv_num_desc);
            TextView qianyueView = (TextView) doctorHeader.findViewById(R.id.tv_qianyue_desc);
            TextView listenCountView = (TextView) doctorHeader.findViewById(R.id.tv_num_listen);
            TextView replyCountView = (TextView) doctorHeader.findViewById(R.id.tv_num_reply);

            DoctorDetail item = doctorDetail.getDoctorBasicDetail();

            NetImageLoader.getInstance().loadImageFromNet(DoctorInfoActivity.this, headerView, item.getHeadImage(), R.mipmap.head_02, true);
            nameView.setText(item.getDoctorName());
            orgView.setText(item.getHospitalName());
            qainyueCountView.setText("签约:" + item.getQdiSignHistoryCount() + "人");

            // Any value above zero counts as following, both for the icon here and for the
            // direction of the toggle.
            if (doctorDetail.getFollowThisDoctor() > 0) {
                guanzhuView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.question_ygz, 0, 0, 0);
                guanzhuView.setText("已关注 " + item.getQdiFollowCount());
            }
            else {
                guanzhuView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.question_gz, 0, 0, 0);
                guanzhuView.setText("关注 " + item.getQdiFollowCount());
            }

            // Sends "N" to unfollow when following, otherwise "Y"; the value is read at click
            // time, after any earlier toggle.
            guanzhuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorDetail.getFollowThisDoctor() > 0) {
                        toggleFollow("N");
                    }
                    else {
                        toggleFollow("Y");
                    }
                }
            });

            descView.setText("专家简介：" + item.getDoctorDesc());

            // 显示底部签约及付钱信息
            int remainDay = doctorDetail.getSignRemainDay();
            // A positive remaining-day count means the user is currently signed with this doctor
            // and asks for free.
            if (remainDay > 0) {
                qianyueView.setText("——我是您的签约专家,疑问免费解答——");
                qianyueView.setBackgroundColor(0xffffffff);
                qianyueView.setTextColor(0xfffe8686);

                // Example: 3 days left shows the renewal button; 10 days left shows the plain
                // label and removes any click listener from it.
                if (remainDay <= 5) {
                    sign.setText("签约续费");
                    sign.setTextColor(0xff3fd497);
                    sign.setBackgroundResource(R.drawable.bg_question_xufei);
                    sign.setOnClickListener(new SignClickListener());

                    ask.setText("免费提问");
                    ask.setOnClickListener(new AskClickListener());
                }
                else {
                    // The button stays but becomes a label, because its click listener is cleared
                    // below.
                    sign.setText("TA是您的签约专家");
                    sign.setTextColor(0xfff4a66d);
                    sign.setBackground(null);
                    sign.setOnClickListener(null);

                    ask.setText("免费提问");
                    ask.setOnClickListener(new AskClickListener());
                }
            }
            else {
                // Open slots can go below zero; for display they are clamped. Example: max 20 and
                // 22 signed gives -2, shown as 0.
                int leftCount = item.getQdiMaxSign() - item.getQdiSignCount();
                qianyueView.setText("签约TA为你的专属医生,疑问免费解答,签约名额仅剩" + (leftCount < 0 ? 0 : leftCount) + "人");
                qianyueView.setBackgroundColor(0xfffcecd8);
                qianyueView.setTextColor(0xffda8a4a);

                sign.setText("签约TA(" + item.getQdiSignCount() + "人)");
                sign.setOnClickListener(new SignClickListener());

                // A price above zero is shown with two decimals, for example 9.5 as "¥9.50提问";
                // zero or less shows the free-ask text.
                double price = item.getQdiUnitPrice();
                if (price > 0) {
                    ask.setText("¥" + String.format("%.2f", price) + "提问");
                }
                else {
                    ask.setText("免费提问");
                }
                ask.setOnClickListener(new AskClickListener());
            }

            listenCountView.setText(item.getQdiListenerCount() + "听过");
            replyCountView.setText(item.getQdiAnswerCount() + "条回答");

            // Puts the newly inflated header on the adapter, above the answer rows.
            answerAdapter.setHeaderView(doctorHeader);
        }
    }


    /**
     * 签约（续费）按钮点击事件
     */
    private class SignClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            DoctorDetail item = doctorDetail.getDoctorBasicDetail();
            int remainDay = doctorDetail.getSignRemainDay();
            int leftCount = item.getQdiMaxSign() - item.getQdiSignCount();
            // Blocks only users who are not signed when no slots are left; a signed user renewing
            // with 3 days left still reaches the sign page even if the doctor is full.
            if (remainDay <= 0 && leftCount <= 0) {
                ToastUtils.showShortToast(activity, "很抱歉，该医生签约人数已满！");
            }
            else {
                Intent intent = new Intent(activity, SignDoctorActivity.class);
                intent.putExtra("doctor", doctorDetail.getDoctorBasicDetail());
                intent.putExtra("signRemainDay", remainDay);
                startActivity(intent);
            }
        }
    }

    private class AskClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, AddQuestionActivity.class);
            DoctorDetail item = doctorDetail.getDoctorBasicDetail();
            intent.putExtra("doctorId", item.getQdiDoctorId());
            intent.putExtra("doctorName", item.getDoctorName());
            // The price extra is added only for unsigned users when the price is above zero, so
            // signed users always ask for free.
            if (doctorDetail.getSignRemainDay() <= 0 && item.getQdiUnitPrice() > 0) {
                intent.putExtra("questionPrice", item.getQdiUnitPrice());    // 表示这是一个付费提问
            }
            startActivity(intent);
        }
    }

    /**
     * 取消/关注专家api调用
     */
    private void toggleFollow(final String followFlag) {
        // Following requires login; a logged-out tap opens the login screen and sends no request.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        }
        else {
            MaternityApi matronApi = new MaternityApi(activity);
            matronApi.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    DoctorDetail doctorInfo = doctorDetail.getDoctorBasicDetail();

                    // On success the flag and follower count are changed locally by one instead of
                    // reloading, then the header is rebuilt.
                    if ("N".equals(followFlag)) {
                        doctorDetail.setFollowThisDoctor(0);
                        doctorInfo.setQdiFollowCount(doctorInfo.getQdiFollowCount() - 1);
                    }
                    else {
                        doctorDetail.setFollowThisDoctor(1);
                        doctorInfo.setQdiFollowCount(doctorInfo.getQdiFollowCount() + 1);
                    }

                    // Rebuilding swaps the icon and text, and the new click listener reads the
                    // updated flag for the next toggle.
                    showDoctorHeader();
                }
            });
            matronApi.questionUserFollowChange(user.getId(), doctorId, followFlag);
        }
    }

    /**
     * 提交订单，付款
     */
    private void submitListenOrder(String userId, final String questionId, final String voiceId) {
        // The success path opens the payment page; the purchase is recorded later by the payment
        // receiver set up in onCreate.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                QuestionOrder order = (QuestionOrder) result.getInfo();

                // 打开付款页面
                Intent intent = new Intent(activity, OrderPayActivity.class);
                intent.putExtra("orderId", order.getQoOrderNo());
                // Type 1 is the value the payment receiver checks before marking the selected
                // question as bought.
                intent.putExtra("type", 1);
                intent.putExtra("voiceId", voiceId);
                intent.putExtra("useMoney", order.getQoMoney());
                startActivity(intent);
            }
        });
        // Orders this question under the "LISTENER" order type; no extra value is sent in the last
        // argument.
        apiService.submitQuestionOrder(userId, "LISTENER", questionId, null);
    }

    /**
     * 获取语音播放地址，缓存后播放
     * @param pbv           语音播放控件
     * @param userId        登录用户id
     * @param qavId         语音id
     */
    private void loadVoiceAndPlay(final ProgressBarView pbv, String userId, final String qavId) {
        // Runs only after the entitlement check in the child-click handler has passed.
        MatronApiService apiService = new MatronApiService(activity);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                AnswerVoice info = (AnswerVoice) result.getInfo();
                // An empty URL shows a toast and caches nothing, so the next tap asks the server
                // again.
                if (isNullString(info.getVioceUrl())) {
                    ToastUtils.showShortToast(activity, "播放地址获取失败");
                }
                else {
                    // Stores the URL under the voice id and then starts playback at once through
                    // the same view.
                    StringCache.getInstence().put(qavId, info.getVioceUrl());
                    pbv.setFilePath(info.getVioceUrl());
                    pbv.click();
                }
            }
        });
        apiService.getQuestionVoicePath(userId, qavId);
    }
}
