/*
 * Shows a paged, sortable and filterable list of question-circle items and lets the user play an
 * answer's voice reply once they are allowed to. Every list request goes through loadQuestions,
 * which replaces the shared questions list on page 1 and appends on later pages. Refresh,
 * sort-menu picks and getDate each reset the page to 1; load-more moves it forward, and a failed
 * request moves it back. A voice tap either plays a cached or freshly fetched URL, or submits a
 * listener order and opens the payment screen. A payment broadcast then marks the last tapped item
 * as bought.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.MyQuestionDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionCircleDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.QuestionMainActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.StringCache;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoice;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerVoiceItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionDetail2;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.QuestionListAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.popup.MenuAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.popup.MenuDialog;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题圈
 */

public class QuestionFragment extends SortableListFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initViews and used by every listener and callback, so initListeners and any load
     * result assume initViews has already run.
     */
    private QuestionListAdapter questionAdapter;
    private LoadingHelper loadingView;
    /**
     * The same list is handed to the adapter in initViews. Loads clear it or append to it and then
     * call notifyDataSetChanged.
     */
    private ArrayList<QuestionDetail2> questions = new ArrayList<>();
    private int sortType = 0;//0 最近回复 1偷听最多 2优先免费
    /**
     * Stored by getDate and sent unchanged with every list request, including load-more and sort
     * changes.
     */
    private String doctorFilter;
    private String dateFilter;
    private MenuDialog sortMenu;
    /**
     * Page the next request asks for. Load-more raises it before the request, and a failed request
     * with no result lowers it again.
     */
    private int page;
    private PayResultReceiver payResultReceiver;
    /**
     * Adapter position of the last child view tapped, or -1 before any tap. The payment receiver
     * uses it to find the question that was just paid for.
     */
    private int clickedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        page = 1;
        setContentView(R.layout.fragment_wdq_question);
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(PayResultReceiver.ACTION);
        // Only a broadcast whose "type" extra is 1 is handled. That is also the value
        // submitQuestionOrder puts into the payment screen's intent.
        payResultReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                int i = intent.getIntExtra("type", 0);
                if (i == 1) {
                    // The bounds check skips the update when nothing has been tapped yet or the
                    // list has since shrunk below that position.
                    if (clickedPosition >= 0 && questions.size() > clickedPosition) {
                        QuestionDetail2 item = questions.get(clickedPosition);
                        // Adds the question id to the adapter's bought set. The voice-tap check
                        // reads that set, so the next tap plays instead of ordering again.
                        questionAdapter.addBuyQuestion(item.getUaQuestionId());
                        questionAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        // Registered on the fragment's context here and unregistered in onDestroy, so the receiver
        // lives exactly as long as the fragment.
        getContext().registerReceiver(payResultReceiver, filter);
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(payResultReceiver);
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        // LoadingHelper wraps the RecyclerView, which stays in the loading state until the first
        // success or failure callback calls showContent.
        loadingView = LoadingHelper.inject(recyclerView);
        questionAdapter = new QuestionListAdapter(getActivity(), questions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(questionAdapter);
        loadingView.showLoading();
        // The first request uses page 1 and sortType 0, with both filters still null.
        loadQuestions(page, sortType);
    }

    @Override
    protected void initListeners() {
//                   设置刷新回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Also clears the adapter's bought-question set, so ids bought before a refresh no
                // longer grant playback unless the server reports them as bought. No request is
                // made from here unless the host activity is a QuestionMainActivity.
                page = 1;
                questionAdapter.clearBuyQuesionId();
                FragmentActivity activity = getActivity();
                if (activity instanceof QuestionMainActivity) {
                    ((QuestionMainActivity) activity).getDate(null, null, -1);
                }
            }
        });
        // 设置加载回调
        questionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is raised before the request. If the request fails without a result,
                // onFailed lowers it again.
                ++page;
                loadQuestions(page, sortType);
            }
        }, recyclerView);

        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionDetail2 item = (QuestionDetail2) adapter.getItem(position);
                // The question's owner gets the owner detail screen, which also receives the
                // doctor name. Everyone else gets the circle detail screen with only the ids.
                if (item.isQuestionIsOwner()) {
                    Intent intent = new Intent(getContext(), MyQuestionDetailActivity.class);
                    intent.putExtra("id", item.getUaQuestionId());
                    intent.putExtra("docId", item.getUaTargetId());
                    intent.putExtra("docName", item.getDoctorName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), QuestionCircleDetailActivity.class);
                    intent.putExtra("id", item.getUaQuestionId());
                    intent.putExtra("docId", item.getUaTargetId());
                    startActivity(intent);
                }
            }
        });
        questionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionDetail2 item = (QuestionDetail2) adapter.getItem(position);
                // Recorded before the switch so that both branches leave the position for the
                // payment receiver.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.iv_item_doc_pic:
                        DoctorInfoDetailActivity.StartActivityByMethod(getContext(), item.getUaTargetId());
                        break;
                    case R.id.pbv_item:
                        // Playing a voice needs a logged-in user. Without one, a toast is shown,
                        // the login screen opens and nothing else happens.
                        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
                        if (user == null) {
                            ToastUtils.showShortToast(getContext(), "未登录或者登录已失效");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            return;
                        }
                        if (view instanceof ProgressBarView) {
                            List<AnswerVoiceItem> replyVoices = item.getReplyVoices();
                            // A null or empty reply list cannot be played, and only the first
                            // voice entry is ever used below.
                            if (replyVoices == null || replyVoices.size() == 0) {
                                ToastUtils.showShortToast(getContext(), "播放地址已损坏,无法播放");
                                return;
                            }
                            int state = ((ProgressBarView) view).playState;
                            // In play states 1 and 2 the tap goes straight to the view's own click
                            // handler, without checking access or fetching a path.
                            if (state == 1 || state == 2) {
                                ((ProgressBarView) view).click();
                                return;
                            }
                            // Access is granted if the user owns the question, it is free, the
                            // server marks it bought, or a payment broadcast in this session added
                            // its id to the adapter's set. Any other case starts an order.
                            if (item.isQuestionIsOwner() || item.isQuestionIsFree() || item.isQuestionIsBuy() || questionAdapter.getBuyQuestionId().contains(item.getUaQuestionId())) {
                                String viewTag = ((ProgressBarView) view).getViewTag();
                                // Voice URLs are cached by the view's tag. A hit plays at once; a
                                // miss fetches the URL first.
                                String fp = StringCache.getInstence().get(viewTag);
                                if (isNullString(fp)) {
                                    loadVoicePath((ProgressBarView) view, user.getId(), replyVoices.get(0).getQavId());
                                } else {
                                    ((ProgressBarView) view).setFilePath(fp);
                                    ((ProgressBarView) view).click();
                                }
                            } else {
                                //提交订单
                                submitQuestionOrder(user.getId(), item.getUaQuestionId(), replyVoices.get(0).getQavId());
                            }
                        }
                        break;
                }

            }
        });
    }


    /**
     * Submits an order with the role "LISTENER" for the question; the voice id is not sent to the
     * server. On success the payment screen opens with the order number, type 1, the voice id and
     * the amount from the returned order.
     */
    private void submitQuestionOrder(String userId, final String questionId, final String voiceId) {
        MatronApiService api = new MatronApiService(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(QuestionFragment.this) {
            @Override
            public void onSuccess(ApiService s, Request request, BaseBean result) {
                QuestionOrder order = (QuestionOrder) result.getInfo();
                Intent intent = new Intent(getContext(), OrderPayActivity.class);
                intent.putExtra("orderId", order.getQoOrderNo());
                intent.putExtra("type", 1);
                intent.putExtra("voiceId", voiceId);
                intent.putExtra("useMoney", order.getQoMoney());
                startActivity(intent);
            }
        });
        api.submitQuestionOrder(userId, "LISTENER", questionId, null);
    }


    /**
     * Fetches the URL for one voice id. On success it caches the URL under the view's tag, so
     * later taps skip the request, then sets it on the view and starts playback. An empty URL only
     * shows a toast.
     */
    private void loadVoicePath(final ProgressBarView progressBar, String userId, String voiceId) {
        MatronApiService api = new MatronApiService(getContext());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService s, Request request, BaseBean result) {
                AnswerVoice answerVoice = (AnswerVoice) result.getInfo();
                if (isNullString(answerVoice.getVioceUrl())) {
                    ToastUtils.showShortToast(getContext(), "播放地址获取失败");
                } else {
                    StringCache.getInstence().put(progressBar.getViewTag(), answerVoice.getVioceUrl());
                    progressBar.setFilePath(answerVoice.getVioceUrl());
                    progressBar.click();
                }
            }
        });
        api.getQuestionVoicePath(userId, voiceId);
    }

    /**
     * Does nothing when no user is logged in, so the loading state stays on screen. The page and
     * sortType parameters are captured per call, while the filters are read from the fields when
     * the request is built.
     */
    private void loadQuestions(final int page, int sortType) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService s, Request request, BaseBean result) {
                    loadingView.showContent();
                    if (refreshLayout.getState().u) {
                        refreshLayout.finishRefresh(true);
                    }
                    // A String or null info means no rows, so the page is treated as empty rather
                    // than cast.
                    Object info = result.getInfo();
                    List<QuestionDetail2> data;
                    if (info instanceof String || info == null) {
                        data = new ArrayList<>();
                    } else {
                        data = (List<QuestionDetail2>) result.getInfo();
                    }
                    if (data == null) data = new ArrayList<>();
                    // Page 1 replaces the list and clears the voice-URL cache, since cached tags
                    // may not match the new rows.
                    if (page == 1) {
                        questions.clear();
                        StringCache.getInstence().clearMap();
                        questionAdapter.disableLoadMoreIfNotFullPage();
                    }
                    // An empty page ends load-more. For example, if page 4 returns 0 rows,
                    // loadMoreEnd is called and the listener is not asked for page 5.
                    if (data.size() == 0) {
                        questionAdapter.loadMoreEnd();
                    } else {
                        questionAdapter.loadMoreComplete();
                    }
                    questions.addAll(data);
                    questionAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(ApiService s, Request request, BaseBean result, int errorCode) {
                    loadingView.showContent();
                    if (refreshLayout == null) return;
                    if (refreshLayout.getState().u) {
                        refreshLayout.finishRefresh(false);
                    }
                    // A failure that still carries a result is handled like a success, except that
                    // the voice-URL cache is not cleared on page 1.
                    if (result != null) {
                        Object info = result.getInfo();
                        List<QuestionDetail2> data;
                        if (info instanceof String || info == null) {
                            data = new ArrayList<>();
                        } else {
                            data = (List<QuestionDetail2>) result.getInfo();
                        }
                        if (data == null) data = new ArrayList<>();
                        if (page == 1) {
                            questions.clear();
                            questionAdapter.disableLoadMoreIfNotFullPage();
                        }
                        if (data.size() == 0) {
                            questionAdapter.loadMoreEnd();
                        } else {
                            questionAdapter.loadMoreComplete();
                        }
                        questions.addAll(data);
                        questionAdapter.notifyDataSetChanged();
                    } else {
                        // The page field was moved forward for this call, so it goes back and a
                        // retry asks for the same page again.
                        if (page > 1 && QuestionFragment.this.page == page) {
                            // Rolled back only when the field still equals this request's page, so
                            // a refresh or filter change that reset it to 1 in the meantime is not
                            // undone. For example, if load-more raised the field to 3 and page 3
                            // fails, the field returns to 2.
                            QuestionFragment.this.page = page - 1;
                        }
                        questionAdapter.loadMoreFail();
                        super.onFailed(s, request, result, errorCode);
                    }
                }
            });
            String id = user.getId();
            // 排序方式对应的标记位
            boolean[] sortFlags = new boolean[3];
            // sortType must be 0, 1 or 2. For example, 1 sends the flags false, true, false, which
            // selects the second sort option in the order listed in the menu.
            sortFlags[sortType] = true;
            api.getQuestionCircleList(id, sortFlags[0], sortFlags[1], sortFlags[2], dateFilter, doctorFilter, page);
        }
    }


    @Override
    public void showMenu(View anchor) {
        // The menu is built once on the first call and reused. Its three items are in the same
        // order as the sortType values, so an item's position can be used directly as the sort
        // type.
        if (sortMenu == null) {
            sortMenu = new MenuDialog(getActivity());
            ArrayList<MenuAdapter.MenuItem> sortItems = new ArrayList<>();
            sortItems.add(new MenuAdapter.MenuItem(R.mipmap.wdq_px, "最近回复"));
            sortItems.add(new MenuAdapter.MenuItem(R.mipmap.wdq_px, "偷听最多"));
            sortItems.add(new MenuAdapter.MenuItem(R.mipmap.wdq_px, "优先免费"));
            sortMenu.setOnItemClickListener(new SortClickListener());
            sortMenu.setItems(sortItems);
        }
        float scale = getResources().getDisplayMetrics().density;
        sortMenu.show(anchor);

    }


    @Override
    public void getDate(String doctor, String date, int sort) {
        page = 1;
        dateFilter = date;
        doctorFilter = doctor;
        sortType = sort;
        loadQuestions(page, sortType);
    }

    /**
     * Uses the tapped position as the new sort type, scrolls back to the top and reloads page 1.
     * The doctor and date filters are kept.
     */
    private class SortClickListener implements MenuDialog.ItemClickListener {

        @Override
        public void onClick(int position, String title) {
            page = 1;
            sortType = position;
            recyclerView.scrollToPosition(0);
            loadQuestions(page, sortType);
        }
    }


}
