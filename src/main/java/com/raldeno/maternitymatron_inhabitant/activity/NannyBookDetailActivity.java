/*
 * Shows one day's service log for a nanny appointment order and, when none has been submitted yet,
 * lets the user fill one in and submit it. The order and log entry come from intent extras.
 * `releaseResources` fetches the saved log detail. If no detail exists, or the request fails with
 * a response body, it falls back to `loadSubjects`, which fetches the blank subject list with a
 * submit footer. Both requests refill the shared `subjects` list behind `adapter`. A successful
 * `submitLog` re-runs `releaseResources`, so the saved log then appears with its evaluation
 * footer.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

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
import com.raldeno.maternitymatron_inhabitant.adapter.BookSubjectAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceSubjectOption;
import com.raldeno.maternitymatron_inhabitant.bean.SurveyResult;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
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

public class NannyBookDetailActivity extends BaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private BookSubjectAdapter adapter;
    /**
     * Backing list owned by `adapter`; each load clears and refills it in place so the adapter
     * keeps the same reference.
     */
    private ArrayList<LogSubjectResult> subjects = new ArrayList<>();

    private NannyAppointmentOrder order;
    private ServiceLogEvaluation book;

    /**
     * Sets the layout before `super.onCreate` and only then starts the first detail request, so
     * `order` and `book` must already hold their intent extras by the time it returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nanny_book_detail);
        super.onCreate(savedInstanceState);
        releaseResources();
    }

    @Override
    protected void initViews() {
        // Needs `book` to be non-null, so `initListeners` must already have read the intent
        // extras.
        showTitleView().setText(book.getSldCreateTime());

        adapter = new BookSubjectAdapter(activity, subjects);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Both extras are cast without a check; `releaseResources`, `submitLog` and `initViews`
        // all dereference these fields.
        order = ((NannyAppointmentOrder) getIntent().getSerializableExtra("order"));
        book = ((ServiceLogEvaluation) getIntent().getSerializableExtra("book"));
    }

    @Override
    protected void initialize() {
        // Pull-to-refresh repeats the full detail lookup rather than reloading only the subject
        // list.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
            }
        });
    }

    /**
     * Requests the saved log detail for the order's linked user, the current user, the order id
     * and the log entry's date; nothing is requested when no user is logged in.
     */
    private void releaseResources() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            final MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService as, Request r, BaseBean b) {
                    ServiceLogResult data = ((ServiceLogResult) b.getInfo());

                    // A missing detail entity means no log was saved for this date, so the blank
                    // form is loaded instead of the saved answers.
                    ServiceLogResult.NannyServiceLogDetail logDetail = data.getNannyServiceLogDetailEntity();
                    if (logDetail == null) {
                        loadSubjects();
                    } else {
                        if (srl.getState().u) {
                            srl.finishRefresh(true);
                        }

                        // Treats a null answer list as empty, so the list and empty view still
                        // refresh.
                        List<LogSubjectResult> logSubjects = data.getLogSubjectResultDTOList();
                        if (logSubjects == null) {
                            logSubjects = new ArrayList<>();
                        }
                        subjects.clear();

                        // The answer list can hold several rows for the same subject, one per
                        // chosen option; these are merged into a single entry whose matching
                        // options are all marked selected.
                        for (int i = 0; i < logSubjects.size(); i++) {
                            LogSubjectResult logSubject = logSubjects.get(i);

                            ServiceSubjectOption targetOption = null;
                            List<ServiceSubjectOption> options = logSubject.getServiceSubjectOptionEntityList();
                            for (ServiceSubjectOption option : options) {
                                // Finds the option whose id equals the row's recorded answer
                                // option id; if none matches, `targetOption` stays null and
                                // nothing is marked.
                                if (logSubject.getLsrOptionId().equals(option.getSsoId())) {
                                    targetOption = option;
                                    break;
                                }
                            }

                            // Lookup relies on `LogSubjectResult.equals`. For example, rows
                            // (subject S, option A) then (S, option B) give one entry for S with A
                            // and B both selected.
                            int index = subjects.indexOf(logSubject);
                            if (index == -1) {
                                if (targetOption != null) {
                                    targetOption.setSelected(true);
                                }
                                subjects.add(logSubject);
                            } else {
                                // Marks the option in the entry already stored rather than in the
                                // duplicate row, because only stored entries are shown.
                                List<ServiceSubjectOption> appendOptions = subjects.get(index).getServiceSubjectOptionEntityList();
                                int appendIndex = appendOptions.indexOf(targetOption);
                                if (appendIndex != -1) {
                                    appendOptions.get(appendIndex).setSelected(true);
                                }
                            }
                        }

                        showEmptyView();
                        adapter.notifyDataSetChanged();
                        // A saved log always gets the read-only evaluation footer, never the
                        // submit button.
                        showEvaluateFooter(logDetail);
                    }
                }

                @Override
                public void onFailed(ApiService as, Request r, BaseBean b, int statusCode) {
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }

                    // A failure that still carries a response body is treated like "no saved log"
                    // and falls back to the blank form; without a body, default failure handling
                    // runs.
                    if (b != null) {
                        loadSubjects();
                    } else {
                        super.onFailed(as, r, b, statusCode);
                    }
                }
            });
            api.nannyServiceLogDetailSelect(order.getLinkUserId(), user.getUserBzId(), order.getId(), book.getSldDate(), "N");
        }
    }

    /**
     * Loads the blank subject catalogue of type "LOG" so a new log can be filled in.
     */
    private void loadSubjects() {
        if (MaternityMatronApplicationLike.getInstance().getUser() != null) {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onPostExecute(ApiService as, Request r) {
                    // Ending the refresh here covers both the success and failure paths.
                    super.onPostExecute(as, r);

                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService as, Request r, BaseBean b) {
                    List<LogSubjectResult> datas = ((List<LogSubjectResult>) b.getInfo());
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }

                    subjects.clear();
                    subjects.addAll(datas);

                    showEmptyView();
                    adapter.notifyDataSetChanged();

                    // Only a successful catalogue load installs the submit footer; the failure
                    // path below fills the list but leaves any earlier footer in place.
                    showSubmitFooter();
                }

                @Override
                public void onFailed(ApiService as, Request r, BaseBean b, int statusCode) {
                    if (b != null) {
                        List<LogSubjectResult> datas = ((List<LogSubjectResult>) b.getInfo());
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }

                        subjects.clear();
                        subjects.addAll(datas);

                        showEmptyView();
                        adapter.notifyDataSetChanged();
                    } else {
                        super.onFailed(as, r, b, statusCode);
                    }
                }
            });
            api.nannyServiceSubjectSelect("LOG");
        }
    }

    /**
     * Inflates a fresh empty view on every load with a fixed message and hands it to the adapter.
     */
    private void showEmptyView() {
        View empty = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, null);
        TextView tv_empty = (TextView) empty.findViewById(R.id.tv_empty);

        tv_empty.setText("今日日志暂未提交");
        adapter.setEmptyView(empty);
    }

    private void showEvaluateFooter(ServiceLogResult.NannyServiceLogDetail log) {
        View footer = LayoutInflater.from(activity).inflate(R.layout.footer_nanny_book_pingjia, null);
        View cl_pingjia = footer.findViewById(R.id.cl_pingjia);
        TextView tv_evaluate_0 = (TextView) footer.findViewById(R.id.tv_evaluate_0);
        TextView tv_evaluate_1 = (TextView) footer.findViewById(R.id.tv_evaluate_1);
        TextView tv_evaluate_2 = (TextView) footer.findViewById(R.id.tv_evaluate_2);
        TextView tv_evaluate_3 = (TextView) footer.findViewById(R.id.tv_evaluate_3);
        TextView btn_commit = (TextView) footer.findViewById(R.id.btn_commit);

        // With no evaluation, the rating panel is hidden and a disabled button with a fixed
        // caption is shown instead.
        if (isNullString(log.getSldEvaluate())) {
            cl_pingjia.setVisibility(View.GONE);
            btn_commit.setVisibility(View.VISIBLE);
            btn_commit.setEnabled(false);
            btn_commit.setText("暂未评价");
        } else {
            cl_pingjia.setVisibility(View.VISIBLE);
            btn_commit.setVisibility(View.GONE);

            // Each of the four known evaluation values swaps one icon for its variant ending in
            // "2", highlighting that rating. For example, "SATISFIED" highlights only the third
            // icon; any other value shows all four plain.
            if ("DISSATISFIED".equals(log.getSldEvaluate())) {
                tv_evaluate_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy2, 0, 0);
                tv_evaluate_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                tv_evaluate_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                tv_evaluate_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
            } else if ("BASIC_SATISFIED".equals(log.getSldEvaluate())) {
                tv_evaluate_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                tv_evaluate_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy2, 0, 0);
                tv_evaluate_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                tv_evaluate_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
            } else if ("SATISFIED".equals(log.getSldEvaluate())) {
                tv_evaluate_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                tv_evaluate_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                tv_evaluate_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my2, 0, 0);
                tv_evaluate_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
            } else if ("VERY_SATISFIED".equals(log.getSldEvaluate())) {
                tv_evaluate_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                tv_evaluate_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                tv_evaluate_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                tv_evaluate_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy2, 0, 0);
            } else {
                tv_evaluate_0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
                tv_evaluate_1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
                tv_evaluate_2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
                tv_evaluate_3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
            }
        }

        adapter.setFooterView(footer);
    }

    /**
     * The submit button sends answers only when `buildAnswerJson` returns non-empty text;
     * otherwise it shows a toast asking the user to complete the options.
     */
    private void showSubmitFooter() {
        View footer = LayoutInflater.from(activity).inflate(R.layout.footer_nanny_book, null);
        TextView btn_commit = (TextView) footer.findViewById(R.id.btn_commit);

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answers = buildAnswerJson();
                if (isNullString(answers)) {
                    ToastUtils.showShortToast(activity, "请先完善日志选项");
                } else {
                    submitLog(answers);
                }
            }
        });
        adapter.setFooterView(footer);
    }

    private void submitLog(String answers) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(activity);
            // On success, reloads the detail, which should now find the saved log and swap to the
            // evaluation footer.
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService as, Request r, BaseBean b) {
                    releaseResources();
                }
            });
            api.nannyServiceLogDetailSave(order.getLinkUserId(), user.getUserBzId(), order.getId(), answers, "N", null, null);
        }
    }

    /**
     * Builds one `SurveyResult` per selected option and per evaluation text, and returns null as
     * soon as any choice subject has no selection or any EVALUATE subject has empty text. Subjects
     * with other flags add nothing.
     */
    private String buildAnswerJson() {
        ArrayList<SurveyResult> results = new ArrayList<>();
        for (LogSubjectResult subject : subjects) {
            switch (subject.getSstFlag()) {
                case "SINGLE":
                case "CHECKBOX": {
                    boolean optionIdEmpty = true;
                    // Reads the options through `getNannyServiceSubjectOptionEntity`, while the
                    // merge in `releaseResources` marks selections on
                    // `getServiceSubjectOptionEntityList`.
                    List<ServiceSubjectOption> options = subject.getNannyServiceSubjectOptionEntity();
                    for (ServiceSubjectOption option : options) {
                        if (option.isSelected()) {
                            optionIdEmpty = false;
                            // A CHECKBOX subject with two ticked options produces two results
                            // sharing the same subject id.
                            results.add(new SurveyResult(subject.getNssId(), option.getSsoId(), null));
                        }
                    }
                    if (optionIdEmpty) {
                        return null;
                    }
                    break;
                }
                case "EVALUATE": {
                    if (isNullString(subject.getLsrEvaluate())) {
                        return null;
                    }
                    // Evaluation answers carry text and a null option id, the reverse of choice
                    // answers.
                    results.add(new SurveyResult(subject.getNssId(), null, subject.getLsrEvaluate()));
                    break;
                }
            }
        }

        String json_arrayResult = JsonUtil.ArrayToJson(results);
        logInfo(json_arrayResult);
        return json_arrayResult;
    }
}
