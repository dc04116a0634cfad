/*
 * Shows the current day's service log for an appointment order and lets the user fill it in and
 * submit it when there is no record yet. initialize fetches today's log. If it has a detail
 * record, the saved answers are merged into one row per subject and shown with a read-only
 * evaluation footer; otherwise releaseResources fetches the blank LOG subject list and adds a
 * submit footer. Submitting collects selected options and evaluation texts as JSON, saves them,
 * then calls initialize again and broadcasts NannyYuyueReceiver.ACTION. After each load it updates
 * the parent activity's tab counter and passes the log summary to the history fragment through its
 * static instance.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyBookActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.BookSubjectAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceSubjectOption;
import com.raldeno.maternitymatron_inhabitant.bean.SurveyResult;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyYuyueReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NannyBookTodayFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    private BookSubjectAdapter adapter;
    /**
     * Shared with the adapter; it holds either the merged saved answers or the blank subjects,
     * depending on which load ran last.
     */
    private ArrayList<LogSubjectResult> subjects=new ArrayList<>();
    private NannyAppointmentOrder order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny_book_today);
        super.onCreate(savedInstanceState);
        // The first load starts as soon as the fragment is created, so setOrder must already have
        // been called, because initialize dereferences the order.
        initialize();
    }

    @Override
    protected void initViews() {
        adapter=new BookSubjectAdapter(getActivity(),subjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh reruns the whole load, which may switch between the saved-log view and
                // the blank form.
                initialize();
            }
        });
    }

    /**
     * Requests today's log and routes the result to one of two displays. Both callbacks end by
     * passing the log summary, or null on failure, to the history fragment if one exists. Nothing
     * is requested when no user is signed in.
     */
    private void initialize(){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(NannyBookTodayFragment.this,false){
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    ServiceLogResult info =(ServiceLogResult)result.getInfo();
                    ServiceLogResult.NannyServiceLogDetail detail = info.getNannyServiceLogDetailEntity();
                    // Without a detail record, the blank subject list is loaded and the submit
                    // footer is added; that request's onPostExecute closes the refresh indicator,
                    // which is why this branch does not.
                    if (detail == null) {
                        releaseResources();
                    } else {
                        if(refreshLayout.getState().u){
                            refreshLayout.finishRefresh(true);
                        }
                        // A missing list is treated as empty, so the empty view is shown.
                        List<LogSubjectResult> results1 = info.getLogSubjectResultDTOList();
                        if (results1 == null) {
                            results1 = new ArrayList<>();
                        }
                        // The returned list may hold several rows that are equal as
                        // LogSubjectResult objects, each with its own chosen option id; the loop
                        // below keeps the first such row and marks every chosen option on it.
                        subjects.clear();

                        //多合一
                        for(int i=0;i<results1.size();i++){
                            LogSubjectResult result1=results1.get(i);
                            ServiceSubjectOption temp1=null;
                            // Finds the option whose id matches the row's chosen option id; temp1
                            // stays null when none matches.
                            for(ServiceSubjectOption option:result1.getServiceSubjectOptionEntityList()){
                                if(result1.getLsrOptionId().equals(option.getSsoId())){
                                    temp1=option;
                                    break;
                                }
                            }
                            // indexOf relies on LogSubjectResult.equals to spot a repeated
                            // subject. Example: rows S with option A and S with option C; the
                            // first is added with A selected, the second marks C in the first
                            // row's options, leaving one row with A and C selected.
                            int temp=subjects.indexOf(result1);
                            if(temp==-1){
                                if(temp1!=null){
                                    temp1.setSelected(true);
                                }
                                subjects.add(result1);
                            }else{
                                LogSubjectResult result2=subjects.get(temp);
                                ArrayList<ServiceSubjectOption> options = result2.getServiceSubjectOptionEntityList();
                                // The chosen option is looked up by equals in the kept row's
                                // option list; when temp1 is null or not found, nothing is
                                // selected.
                                temp=options.indexOf(temp1);
                                if(temp!=-1){
                                    options.get(temp).setSelected(true);
                                }
                            }
                        }
                        // Sets a fresh empty-state view before the data change is announced.
                        showEmptyView();
                        adapter.notifyDataSetChanged();
                        // Replaces the footer with the read-only evaluation of today's record.
                        addEvaluationFooter(detail);
                    }
                    // Runs in both branches. The cast means this fragment must be hosted by
                    // NannyBookActivity. Example: a current count of 3 and a needed count of 10
                    // put (3/10) in the tab text.
                    ServiceLogResult.NannyServiceLogEntity temp = info.getNannyServiceLogEntity();
                    ((NannyBookActivity) getActivity()).setRecordTabText("日志记录(" + temp.getNslCurrentLogCount() + "/" + temp.getNslNeedLogCount() + ")");
                    // The history fragment resets to page 1 and reloads with this summary as its
                    // header.
                    NannyBookHistoryFragment instance = NannyBookHistoryFragment.getInstance();
                    if(instance !=null){
                        instance.setLogDetail(temp);
                    }
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                    if(refreshLayout.getState().u){
                        refreshLayout.finishRefresh(true);
                    }
                    // A failure that carries a body falls back to the blank subject form; only one
                    // without a body gets the default failure handling. In both cases the history
                    // fragment receives null, so it keeps its header but reloads its list.
                    if(result!=null){
                        releaseResources();
                    }else{
                        super.onFailed(apiService, request, result, errorCode);
                    }
                    NannyBookHistoryFragment instance = NannyBookHistoryFragment.getInstance();
                    if(instance!=null){
                        instance.setLogDetail(null);
                    }
                }
            });
            api.nannyServiceLogDetailSelect(order.getLinkUserId(),user.getUserBzId(),order.getId(),null,"N");
        }
    }

    /**
     * Loads the subject list of type LOG into subjects. Only a success adds the submit footer; a
     * failure that carries a body still shows the list, but without the footer.
     */
    private void releaseResources(){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(NannyBookTodayFragment.this,false){
                @Override
                public void onPostExecute(ApiService apiService, Request request) {
                    super.onPostExecute(apiService, request);
                    if(refreshLayout.getState().u){
                        refreshLayout.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    List<LogSubjectResult> results =(List<LogSubjectResult>) result.getInfo();

                    if (results == null) {
                        results = new ArrayList<>();
                    }
                    subjects.clear();
                    subjects.addAll(results);
                    showEmptyView();
                    adapter.notifyDataSetChanged();
                    addSubmitFooter();
                }

                @Override
                public void onFailed(ApiService apiService, Request request, BaseBean result, int errorCode) {
                    if (result != null) {
                        List<LogSubjectResult> results = (List<LogSubjectResult>) result.getInfo();
                        if (results == null) {
                            results = new ArrayList<>();
                        }
                        subjects.clear();
                        subjects.addAll(results);
                        showEmptyView();
                        adapter.notifyDataSetChanged();
                    } else {
                        super.onFailed(apiService, request, result, errorCode);
                    }
                }
            });
            api.nannyServiceSubjectSelect("LOG");
        }
    }

    /**
     * Inflates a new empty-state view on each load with the text that today's log has not been
     * submitted yet.
     */
    private void showEmptyView(){
        View view=LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view,null);
        TextView textView=view.findViewById(R.id.tv_empty);
        textView.setText("今日日志暂未提交");
        adapter.setEmptyView(view);
    }
    /**
     * An empty evaluation hides the rating panel and shows the commit button disabled, used as a
     * label. Otherwise the panel is shown and the icon of the matching rating uses its second
     * drawable variant while the others use their plain ones.
     */
    private void addEvaluationFooter(ServiceLogResult.NannyServiceLogDetail detail){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.footer_nanny_book_pingjia,null);
        View clPingjia= view.findViewById(R.id.cl_pingjia);
        TextView tvZero=(TextView) view.findViewById(R.id.tv_evaluate_0);
        TextView tvOne=(TextView) view.findViewById(R.id.tv_evaluate_1);
        TextView tvTwo=(TextView) view.findViewById(R.id.tv_evaluate_2);
        TextView tvThree=(TextView) view.findViewById(R.id.tv_evaluate_3);
        TextView btnCommit=(TextView) view.findViewById(R.id.btn_commit);
        if(isNullString(detail.getSldEvaluate())){
            clPingjia.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setEnabled(false);
            btnCommit.setText("暂未评价");
        }else{
            clPingjia.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
            // Example: BASIC_SATISFIED gives tvOne pj_jbmy2 and the other three their plain icons.
            if("DISSATISFIED".equals(detail.getSldEvaluate())){
                tvZero.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy2,0,0);
                tvOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy,0,0);
                tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my,0,0);
                tvThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy,0,0);
            }else if("BASIC_SATISFIED".equals(detail.getSldEvaluate())){
                tvZero.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy,0,0);
                tvOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy2,0,0);
                tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my,0,0);
                tvThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy,0,0);
            }else if("SATISFIED".equals(detail.getSldEvaluate())){
                tvZero.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy,0,0);
                tvOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy,0,0);
                tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my2,0,0);
                tvThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy,0,0);
            }else if("VERY_SATISFIED".equals(detail.getSldEvaluate())){
                tvZero.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy,0,0);
                tvOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy,0,0);
                tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my,0,0);
                tvThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy2,0,0);
            }else{
                tvZero.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy,0,0);
                tvOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy,0,0);
                tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my,0,0);
                tvThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy,0,0);
            }
        }
        adapter.setFooterView(view);
    }

    /**
     * The button checks before sending: collectAnswers returns null when any required subject is
     * unanswered, and then a toast asks the user to complete the log instead of submitting.
     */
    private void addSubmitFooter(){
        View view=LayoutInflater.from(getContext()).inflate(R.layout.footer_nanny_book,null);
        TextView textView=view.findViewById(R.id.btn_commit);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answers=collectAnswers();
                if(isNullString(answers)){
                    ToastUtils.showShortToast(getContext(),"请先完善日志选项");
                }else{
                    submitLog(answers);
                }
            }
        });
        adapter.setFooterView(view);
    }

    /**
     * Saves the JSON answers for this order. On success it reloads today's log and broadcasts, and
     * failures get only ProgressRequestCallback's default handling.
     */
    private void submitLog(String answers){
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(NannyBookTodayFragment.this,true){
                @Override
                public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                    initialize();
                    getActivity().sendBroadcast(new Intent(NannyYuyueReceiver.ACTION));
                }
            });

            api.nannyServiceLogDetailSave(order.getLinkUserId(),user.getUserBzId(),order.getId(),answers,"N",null,null);
        }
    }

    /**
     * Builds one SurveyResult for each selected option of SINGLE and CHECKBOX subjects and one for
     * each EVALUATE subject carrying its text; other flags add nothing. Returns null as soon as a
     * choice subject has no selection or an evaluation text is empty. Example: one CHECKBOX with
     * two selected options and one EVALUATE with text give three entries.
     */
    private String collectAnswers(){
        ArrayList<SurveyResult> results=new ArrayList<>();
        for(int i=0;i<subjects.size();i++){
            LogSubjectResult result=subjects.get(i);
            switch (result.getSstFlag()){
                case "SINGLE":
                case "CHECKBOX":
                    boolean flag = true;
                    for(ServiceSubjectOption option : result.getNannyServiceSubjectOptionEntity()){
                        if(option.isSelected()){
                            flag=false;
                            results.add(new SurveyResult(result.getNssId(),option.getSsoId(),null));
                        }
                    }
                    if(flag){
                        return null;
                    }
                    break;
                case "EVALUATE":
                    if(isNullString(result.getLsrEvaluate())){
                        return null;
                    }else{
                        results.add(new SurveyResult(result.getNssId(),null,result.getLsrEvaluate()));
                    }
                    break;
            }
        }
        // The collected entries are serialised to a JSON array and logged before being returned.
        String answers= JsonUtil.ArrayToJson(results);
        logDebug(answers);
        return answers;
    }

    /**
     * Returns this for chaining; it must be called before onCreate, which starts the first load.
     */
    public NannyBookTodayFragment setOrder(NannyAppointmentOrder order) {
        this.order = order;
        return this;
    }
}
