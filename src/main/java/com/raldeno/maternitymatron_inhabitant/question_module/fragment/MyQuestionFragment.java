/*
 * Shows the current user's own questions as a paged, pull-to-refresh list, with a banner that
 * summarises how often they were listened to and what they earned. initViews builds the adapter
 * over the shared questionList and starts both requests. Pull-to-refresh, load-more and two
 * broadcast receivers all reset or advance the shared page counter and call loadQuestionList,
 * which replaces the list on page 1 and appends on later pages. Row taps open the detail screen,
 * and taps on child views play a voice clip, open the doctor's profile, delete after confirmation,
 * or fetch a price before opening the append screen. Receivers are registered in onCreate and
 * unregistered in onDestroy.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.AddQuestionActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.DoctorInfoDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.MyQuestionDetailActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.adapter.MyQuestionListAdapter;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerListItem;
import com.raldeno.maternitymatron_inhabitant.question_module.model.CountSummary;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.receiver.QuestionResetOrDelSuccessReceiver;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionFragment extends BaseFragment {
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.srl_question)
    SmartRefreshLayout srlQuestion;

    /**
     * Page number sent to getMyQuestionList, starting at 1. Refresh and both receivers reset it to
     * 1, load-more increments it, and a failed list request decrements it again when it is above
     * 1.
     */
    private int page;
    /**
     * Backing list handed to the adapter in initViews; loadQuestionList changes this same list,
     * clearing it for page 1 and appending for later pages.
     */
    private List<AnswerListItem> questionList;
    private MyQuestionListAdapter adapter;
    /**
     * Created in onCreate and registered on the host activity; onDestroy must unregister it from
     * that same activity.
     */
    private PayResultReceiver payResultReceiver;
    private QuestionResetOrDelSuccessReceiver successResultReceiver;
    private LoadingHelper statusLayoutHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_question);
        payResultReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                // Only payment results of type 3 reload the list
                if(intent.getIntExtra("type",0) == 3){
                    // Restarting at page 1 and scrolling to the top makes the reloaded first page
                    // replace the list instead of being appended after the rows already shown.
                    page = 1;
                    rvQuestion.scrollToPosition(0);
                    loadQuestionList();
                }
            }
        };
        successResultReceiver = new QuestionResetOrDelSuccessReceiver() {
            @Override
            public void successResult(Intent intent) {
                // Unlike the payment receiver, any reset or delete broadcast reloads the list,
                // whatever its extras.
                page = 1;
                rvQuestion.scrollToPosition(0);
                loadQuestionList();
            }
        };
        // Both receivers are attached to the activity rather than the fragment, so they keep
        // firing until onDestroy unregisters them.
        this.getActivity().registerReceiver(payResultReceiver, new IntentFilter(PayResultReceiver.ACTION));
        this.getActivity().registerReceiver(successResultReceiver, new IntentFilter(QuestionResetOrDelSuccessReceiver.ACTION));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The list starts empty on page 1, and the loading view stays up until either callback of
        // the first loadQuestionList request calls showContent.
        page = 1;
        questionList = new ArrayList<>();
        adapter = new MyQuestionListAdapter(getContext(),questionList);
        rvQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        rvQuestion.setAdapter(adapter);
        // The loading helper wraps rvQuestion, so the loading state covers the list but not the
        // summary banner.
        statusLayoutHelper = LoadingHelper.inject(rvQuestion);
        statusLayoutHelper.showLoading();
        loadQuestionList();
        loadSummary();
    }

    @Override
    public void onDestroy() {
        this.getActivity().unregisterReceiver(payResultReceiver);
        this.getActivity().unregisterReceiver(successResultReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initListeners() {
        srlQuestion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 and the summary together; the spinner is stopped by
                // finishRefresh in loadQuestionList's callbacks, not here.
                page = 1;
                loadQuestionList();
                loadSummary();
            }
        });
        // Passing rvQuestion ties load-more to this RecyclerView, so scrolling to its end triggers
        // the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request goes out, and a failed request moves it
                // back.
                page ++;
                loadQuestionList();
            }
        },rvQuestion);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's question id, doctor id and doctor name are passed to the detail
                // screen as extras.
                AnswerListItem answer = (AnswerListItem) adapter.getItem(position);
                Intent intent = new Intent(getContext(),MyQuestionDetailActivity.class);
                intent.putExtra("id",answer.getUaQuestionId());
                intent.putExtra("docId",answer.getUaTargetId());
                intent.putExtra("docName",answer.getDoctorName());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final AnswerListItem item = (AnswerListItem) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.pbv_item_voice:{
                        // Playback runs only when the tapped view is a ProgressBarView with a
                        // non-empty file path; otherwise a toast is shown and nothing is played.
                        if (view instanceof ProgressBarView) {
                            String path = ((ProgressBarView) view).getFilePath();
                            if(isNullString(path)){
                                ToastUtils.showShortToast(getContext(),"播放地址获取失败");
                                return;
                            }
                            ((ProgressBarView) view).click();
                        }
                        break;
                    }
                    case R.id.iv_item_doc_head:{
                        DoctorInfoDetailActivity.StartActivityByMethod(MyQuestionFragment.this.getContext(),item.getUaTargetId());
                        break;
                    }
                    case R.id.tv_item_del:{
                        // The left button is the confirm action and the right one cancels, which
                        // is why leftClick performs the delete below.
                        final ConfirmDialog dialog = ConfirmDialog.newInstance("确定删除此问题?","确定","取消",ConfirmDialog.STYLE_PLAIN);
                        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void leftClick(View view) {
                                dialog.dismiss();
                                // The position captured at tap time is the row deleteAnswer
                                // removes once the server confirms the delete.
                                deleteAnswer(item.getUaId(),position);
                            }

                            @Override
                            public void rightClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show(getChildFragmentManager(),"dialogFragment");
                        break;
                    }
                    case R.id.tv_item_send:{
                        appendQuestion(item);
                        break;
                    }
                }
            }
        });
    }

    /**
     * The append screen opens only after getQuestionPrice succeeds; a failed price request never
     * starts AddQuestionActivity.
     */
    private void appendQuestion(final AnswerListItem answer){
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean base) {
                Intent intent = new Intent(getContext(),AddQuestionActivity.class);
                intent.putExtra("answerId",answer.getUaId());
                intent.putExtra("questionId",answer.getUaQuestionId());
                intent.putExtra("doctorId",answer.getUaTargetId());
                intent.putExtra("doctorName",answer.getDoctorName());
                intent.putExtra("doctorName",answer.getDoctorName());
                // The price is only passed along when the answer has not been appended yet
                if("N".equals(answer.getUaIsAppend())){
                    intent.putExtra("questionPrice", CommonUtils.parseStringToDouble((String) base.getInfo()));
                }
                startActivity(intent);
            }
        });
        service.getQuestionPrice(answer.getUaQuestionId());
    }

    /**
     * On success, only the row at position is removed locally; the list is not reloaded, so page
     * keeps its current value.
     */
    private void deleteAnswer(String answerId, final int position){
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this){
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean base) {
                ToastUtils.showShortToast(context,"删除成功");
                adapter.remove(position);
            }
        });
        service.delQuestionAnswer(answerId);
    }

    /**
     * Without a logged-in user the login screen is opened and no request is sent, so neither
     * callback runs to hide the loading view or stop a refresh.
     */
    private void loadQuestionList(){
        final UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if(profile == null){
            startActivity(new Intent(getContext(),LoginActivity.class));
            return;
        }
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this,false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean base) {
                statusLayoutHelper.showContent();
                if(srlQuestion.getState().u){
                    srlQuestion.finishRefresh(true);
                }
                Object obj = base.getInfo();
                List<AnswerListItem> list ;
                // A null or String payload is treated as an empty page, so page 1 ends up with an
                // empty list and later pages end load-more.
                if(obj instanceof String || obj == null){
                    list = new ArrayList<>();
                } else {
                    list = (List<AnswerListItem>) obj;
                }
                // Page 1 replaces all data through setNewData and turns load-more off when the
                // rows do not fill the screen; later pages append and refresh the whole adapter.
                if(page == 1){
                    questionList.clear();
                    questionList.addAll(list);
                    adapter.setNewData(questionList);
                    adapter.disableLoadMoreIfNotFullPage();
                } else {
                    questionList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // Only an empty page ends paging. For example, if page 2 returns 4 rows, load-more
                // completes and page 3 is still requested; if that returns 0 rows, loadMoreEnd
                // stops further requests.
                if(list.size() == 0){
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean base, int code) {
                statusLayoutHelper.showContent();
                if(srlQuestion.getState().u){
                    srlQuestion.finishRefresh(false);
                }
                // Rolling the page back lets the next load-more retry the same page. For example,
                // load-more moves page from 2 to 3, the request fails, and page returns to 2; a
                // failed page 1 stays at 1.
                adapter.loadMoreFail();
                if(page > 1){
                    page --;
                }
                super.onFailed(apiService, request, base, code);
            }
        });
        service.getMyQuestionList(profile.getId(),page);
    }

    /**
     * Unlike loadQuestionList, a missing user here also shows a toast before the login screen
     * opens.
     */
    private void loadSummary(){
        final UserProfile profile = MaternityMatronApplicationLike.getInstance().getUser();
        if(profile == null){
            ToastUtils.showShortToast(getContext(),"未登录或者登录失效");
            startActivity(new Intent(getContext(),LoginActivity.class));
            return;
        }
        MatronApiService service = new MatronApiService(getContext());
        service.setOnTaskExecuteListener(new ProgressRequestCallback(this,false) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean base) {
                CountSummary summary = (CountSummary) base.getInfo();
                // The banner appears only when a summary exists and its history count parses to a
                // non-zero number; a count of "0" hides it. The text combines the listener count
                // with the total earnings.
                if(summary != null && CommonUtils.parseStringToInt(summary.getHistoryCount()) != 0){
                    tvSummary.setVisibility(View.VISIBLE);
                    tvSummary.setText(String.format("您的提问累计被%1$s人偷听过，累计收益%2$s元",
                            summary.getHistoryCount(),summary.getProfitCount()));
                } else {
                    tvSummary.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(ApiService apiService, Request request, BaseBean base, int code) {
                // A failed summary request hides the banner, so numbers from an earlier success
                // are not left on screen.
                tvSummary.setVisibility(View.GONE);
                super.onFailed(apiService, request, base, code);
            }
        });
        service.questionUserHistoryCount(profile.getId());
    }

}
