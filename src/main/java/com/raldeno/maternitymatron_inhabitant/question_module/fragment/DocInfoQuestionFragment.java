/*
 * Lists a doctor's answered questions page by page and lets the user play each voice reply, paying
 * first when a reply is locked. initViews reads docId, attaches a header with counters and loads
 * page 1. Load-more and getData change pageIndex and call initialize, whose callback fills the
 * shared items list that the adapter shows. A tap on a voice control either plays the reply,
 * fetches its URL through fetchAndPlayVoice, or starts a paid order through submitOrderAndPay. The
 * tapped position is kept in clickedPosition so the pay-result receiver registered in onCreate can
 * mark that same question as bought in the adapter.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.MyQuestionDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionCircleDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.StringCache;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoice;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail2;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.DoctorAnswerAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:doc信息页面 回答列表
 */

public class DocInfoQuestionFragment extends DataFragment {


    private DoctorAnswerAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * This same list object is given to the adapter in initViews. Changing it and then calling
     * notifyDataSetChanged is how the visible rows change.
     */
    private ArrayList<QuestionDetail2> items = new ArrayList<>();
    /**
     * One-based page number sent with each list request. getData resets it to 1 and each load-more
     * request raises it by one.
     */
    private int pageIndex;
    private String docId;
    private TextView tvReplyCount;
    private TextView tvListenCount;
    private TextView tvSignCount;
    private PayResultReceiver payResultReceiver;
    /**
     * Data-list index of the last child tap. It stays 0 until the first tap and is read later by
     * the pay-result receiver to find which question was paid for.
     */
    private int clickedPosition;
    private LoginSuccessReceiver broadcastHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_doc_info_question);
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PayResultReceiver.ACTION);
        payResultReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                // Only type 1 is handled, which is the same value submitOrderAndPay puts in the
                // intent it sends to OrderPayActivity.
                int type = intent.getIntExtra("type", 0);
                if (type == 1) {
                    // The bounds check ignores a position that no longer exists after a reload.
                    // For example, a tap at index 12 followed by a refresh to 10 rows is skipped.
                    if (clickedPosition >= 0 && items.size() > clickedPosition) {
                        QuestionDetail2 item = items.get(clickedPosition);
                        // Recording the id in the adapter sends the next tap on this reply into
                        // the paid branch of the child-click handler, without reloading the list.
                        adapter.addBuyQuestion(item.getUaQuestionId());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        // Registered on the host activity. onDestroy unregisters it from the same activity, so the
        // two calls stay paired.
        getActivity().registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            getActivity().unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    protected void initViews() {
        pageIndex = 1;
        Bundle bundle = getArguments();
        // The fragment needs arguments that include a docId. With no arguments, bundle is null and
        // this line throws.
        docId = bundle.getString("docId");
        adapter = new DoctorAnswerAdapter(getContext(), items);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        View head = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_question_doc_info_question, null);
        tvReplyCount = (TextView) head.findViewById(R.id.tv_num_reply);
        tvListenCount = (TextView) head.findViewById(R.id.tv_num_listen);
        tvSignCount = (TextView) head.findViewById(R.id.tv_sign_count);
        // The header holds the three counters that setNumUI fills in.
        adapter.setHeaderView(head);
        initialize();
    }

    @Override
    protected void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 1 loads, scrolling to the end raises pageIndex to 2 and
                // requests page 2. If that request fails with no body, onFailed puts it back to 1,
                // so the next attempt asks for page 2 again.
                pageIndex++;
                initialize();
            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                // A guest tapping any row is sent to login instead.
                if (user == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    QuestionDetail2 item = (QuestionDetail2) adapter.getItem(position);
                    FragmentActivity activity = getActivity();
                    // Navigation only happens inside DoctorInfoDetailActivity once its doctorInfo
                    // is loaded, because the owner branch reads the doctor's name from it.
                    // Anywhere else the tap does nothing.
                    if (activity instanceof DoctorInfoDetailActivity) {
                        DoctorInfoDetailActivity doctorInfoDetailActivity = (DoctorInfoDetailActivity) activity;
                        if (doctorInfoDetailActivity.doctorInfo != null) {
                            if (item.isQuestionIsOwner()) {
                                //跳转我得问题详情页
                                Intent intent = new Intent(getContext(), MyQuestionDetailActivity.class);
                                intent.putExtra("id", item.getUaQuestionId());
                                intent.putExtra("docId", item.getUaTargetId());
                                intent.putExtra("docName", doctorInfoDetailActivity.doctorInfo.getDoctorBasicDetail().getDoctorName());
                                startActivity(intent);
                            } else {
                                //跳转问题圈详情页
                                Intent intent = new Intent(getContext(), QuestionCircleDetailActivity.class);
                                intent.putExtra("id", item.getUaQuestionId());
                                intent.putExtra("docId", item.getUaTargetId());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final QuestionDetail2 item = (QuestionDetail2) adapter.getItem(position);
                // Stored before the switch, so it is set for every child tap, including taps that
                // lead to payment.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.pbv_item:
                        final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                        if (user == null) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (view instanceof ProgressBarView) {
                                List<AnswerVoiceItem> replyVoices = item.getReplyVoices();
                                // A reply with no voice entries cannot be played, so the user only
                                // sees a toast.
                                if (replyVoices == null || replyVoices.size() == 0) {
                                    ToastUtils.showShortToast(getContext(), "播放地址已损坏,无法播放");
                                    return;
                                } else {
                                    // In any other state the paid check runs. The reply plays if
                                    // the user owns the question, or it is free or bought, or its
                                    // id was recorded by the pay-result receiver. Otherwise an
                                    // order is created.
                                    int playState = ((ProgressBarView) view).playState;
                                    //状态为1或2时直接交给播放控件处理
                                    if (playState == 1 || playState == 2) {
                                        ((ProgressBarView) view).click();
                                    } else {
                                        //已付费,直接播放
                                        if (item.isQuestionIsOwner() || item.isQuestionIsFree() || item.isQuestionIsBuy() || DocInfoQuestionFragment.this.adapter.getBuyQuestionId().contains(item.getUaQuestionId())) {
                                            //获取缓存中是否包含
                                            String s = StringCache.getInstence().get(((ProgressBarView) view).getViewTag());
                                            //缓存中没有地址则请求获取
                                            if (isNullString(s)) {
                                                // On a cache miss, the URL is fetched for the first
                                                // reply voice only, and fetchAndPlayVoice then
                                                // caches and plays it.
                                                fetchAndPlayVoice(((ProgressBarView) view), user.getId(), replyVoices.get(0).getQavId());
                                            } else {
                                                ((ProgressBarView) view).setFilePath(s);
                                                ((ProgressBarView) view).click();
                                            }
                                        } else {
                                            //未付费,前往付费
                                            submitOrderAndPay(user.getId(), item.getUaQuestionId(), replyVoices.get(0).getQavId());
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void getData() {
        // Refreshing starts again from page 1 and scrolls to the top. The success callback then
        // replaces the old rows.
        pageIndex = 1;
        rv.scrollToPosition(0);
        initialize();
    }

    /**
     * The arguments are listen count, reply count and signed count, in that order. Before
     * initViews runs the text views are null and the call does nothing. Checking one view is
     * enough because initViews assigns all three together.
     */
    public void setNumUI(String num1, String num2, String num3) {
        if (tvListenCount != null) {
            tvListenCount.setText(num1 + "听过");
            tvReplyCount.setText(num2 + "条回答");
            tvSignCount.setText("当前签约：" + num3 + "人");
        }
    }

    private void initialize() {
        MaternityApi maternityApi = new MaternityApi(getContext());
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(getContext(), false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                Object info = bean.getInfo();
                List<QuestionDetail2> beanData;
                // Info that is a String or null means the page carried no list, so it is treated
                // as empty.
                if (info instanceof String || info == null) {
                    beanData = new ArrayList<>();
                } else {
                    beanData = (List<QuestionDetail2>) bean.getInfo();
                }
                if (beanData == null) {
                    beanData = new ArrayList<>();
                }
                // A first page replaces everything: the rows, the cached voice URLs and the
                // locally recorded bought ids are all reset, so none of them carry over into the
                // new list.
                if (pageIndex == 1) {
                    items.clear();
                    StringCache.getInstence().clearMap();
                    adapter.clearBuyQuesionId();
                    adapter.disableLoadMoreIfNotFullPage();
                }
                // An empty page ends load-more. Any non-empty page, even a short one, allows
                // another request.
                if (beanData.size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                items.addAll(beanData);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ApiService api, Request request, BaseBean bean, int e) {
                // A failure that still carries a body is handled like a success, except that the
                // URL cache and the recorded bought ids are kept.
                if (bean != null) {
                    Object info = bean.getInfo();
                    List<QuestionDetail2> beanData;
                    if (info instanceof String || info == null) {
                        beanData = new ArrayList<>();
                    } else {
                        beanData = (List<QuestionDetail2>) bean.getInfo();
                    }
                    if (beanData == null) {
                        beanData = new ArrayList<>();
                    }
                    if (pageIndex == 1) {
                        items.clear();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    if (beanData.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    items.addAll(beanData);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no body, the failed page number is given back so a retry asks for the
                    // same page. Page 1 is never lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // loadMoreFail lets the list offer loading again, and then the base callback's
                    // own failure handling runs.
                    adapter.loadMoreFail();
                    super.onFailed(api, request, bean, e);
                }
            }
        });
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // Guests can still load the list: the request is sent with a null user id.
        maternityApi.questionUserSeeDoctorAnswerList(user == null ? null : user.getId(), docId, pageIndex);
    }

    /**
     * 创建订单,并付费
     *
     * @param userId 用户id
     * @param id 问题id
     * @param replyVoice 回复语音id
     */
    private void submitOrderAndPay(String userId, String id, final String replyVoice) {
        // Creates a LISTENER order for the question. Once the server returns it, this opens
        // OrderPayActivity with the order number, amount, voice id and type 1, the value the
        // pay-result receiver reacts to.
        MatronApiService maternityApi = new MatronApiService(getContext());
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean bean) {
                QuestionOrder questionOrder = (QuestionOrder) bean.getInfo();
                Intent intent = new Intent(context, OrderPayActivity.class);
                intent.putExtra("orderId", questionOrder.getQoOrderNo());
                intent.putExtra("type", 1);
                intent.putExtra("voiceId", replyVoice);
                intent.putExtra("useMoney", questionOrder.getQoMoney());
                startActivity(intent);
            }
        });
        maternityApi.submitQuestionOrder(userId, "LISTENER", id, null);
    }

    /**
     * 获取回复的url,并播放
     *
     * @param pbvItem 播放控件
     * @param id 用户id
     * @param replyVoice 回复语音id
     */
    private void fetchAndPlayVoice(final ProgressBarView pbvItem, String id, final String replyVoice) {
        MatronApiService maternityApi = new MatronApiService(getContext());
        maternityApi.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean bean) {
                // The result is cast straight to AnswerVoice, so this callback expects a voice
                // record in every successful response.
                AnswerVoice info = (AnswerVoice) bean.getInfo();
                String vioceUrl = info.getVioceUrl();
                if (isNullString(vioceUrl)) {
                    ToastUtils.showShortToast(context, "播放地址获取失败");
                } else {
                    // The URL is cached under the reply voice id and then handed to the control to
                    // play. An empty URL only shows a toast and caches nothing.
                    StringCache.getInstence().put(replyVoice, info.getVioceUrl());
                    pbvItem.setFilePath(info.getVioceUrl());
                    pbvItem.click();
                }
            }
        });
        maternityApi.getQuestionVoicePath(id, replyVoice);
    }
}
