/*
 * Shows an order's overall evaluation: it fetches the order's service log and, if no overall
 * rating exists yet, loads the blank EVALUATION subjects so the user can answer them; otherwise it
 * shows the saved answers with their options marked. Both paths refill the shared subjects list
 * behind the adapter, set an empty view, and build a footer with a four-level rating, a feedback
 * box and a submit button. Submitting posts the answers as JSON, then reloads through initialize
 * and sends a broadcast. setOrder must be called before onCreate, because every request reads the
 * order's ids.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.YuyueBookActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.BookSubjectAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult.NannyServiceLogDetail;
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

public class YuyueBookZongheFragment extends BaseFragment {
    /**
     * Order whose nanny id and order id key every select and save request; it is set through
     * setOrder.
     */
    private NannyOrder order;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Subjects shown by the adapter. Each load clears and refills this instance in place and never
     * reassigns it, since the adapter was constructed with it.
     */
    private ArrayList<LogSubjectResult> subjects = new ArrayList<>();
    private BookSubjectAdapter subjectAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny_book_today);
        super.onCreate(savedInstanceState);
        // Starts the first load as soon as the fragment is created. The same method runs again on
        // pull-to-refresh and after a successful submit.
        initialize();
    }

    @Override
    protected void initViews() {
        // The adapter is built over the shared subjects list; its empty view and footer are added
        // later, once data arrives.
        subjectAdapter = new BookSubjectAdapter(getActivity(), subjects);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(subjectAdapter);
    }

    @Override
    protected void initListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull reruns the whole load, so the list, empty view and footer are all rebuilt
                // from the server's current state.
                initialize();
            }
        });
    }

    /**
     * Loads the service log for the current order. When no user is logged in, nothing is requested
     * and the refresh indicator is left as it is.
     */
    private void initialize() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (null != user) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean response) {
                    // The info payload is cast to ServiceLogResult; a null detail inside it means
                    // no overall evaluation has been saved.
                    ServiceLogResult serviceLogResult = (ServiceLogResult) response.getInfo();
                    final NannyServiceLogDetail serviceLogDetail = serviceLogResult.getNannyServiceLogDetailEntity();
                    if (null == serviceLogDetail) {
                        // no evaluation yet: load the evaluation subjects instead
                        NannyServiceLogDetail detail = new ServiceLogResult.NannyServiceLogDetail();
                        // An empty detail is handed on so the footer has an object to store the
                        // rating in as the user picks one; the log entity goes along for the
                        // footer too.
                        loadEvaluateSubjects(detail, serviceLogResult.getNannyServiceLogEntity());
                    } else {
                        // The refresh is finished here only when the layout's state reports u; the
                        // other branch finishes it inside loadEvaluateSubjects instead.
                        if (srl.getState().u) {
                            srl.finishRefresh(true);
                        }
                        List<LogSubjectResult> logSubjectResultDTOList = serviceLogResult.getLogSubjectResultDTOList();
                        if (null == logSubjectResultDTOList) {
                            logSubjectResultDTOList = new ArrayList<>();
                        }

                        // Old entries are dropped before the merge so that repeated refreshes do
                        // not duplicate subjects.
                        subjects.clear();
                        int subjectsSize = logSubjectResultDTOList.size();
                        for (int i = 0; i < subjectsSize; i++) {
                            LogSubjectResult _subject = logSubjectResultDTOList.get(i);
                            ServiceSubjectOption _selectedOption = null;
                            List<ServiceSubjectOption> serviceSubjectOptionEntityList = _subject.getServiceSubjectOptionEntityList();
                            // Each returned row carries one chosen option id, matched against the
                            // row's own options by comparing getLsrOptionId with getSsoId; when
                            // nothing matches, _selectedOption stays null.
                            for (ServiceSubjectOption _option : serviceSubjectOptionEntityList) {
                                if (_subject.getLsrOptionId().equals(_option.getSsoId())) {
                                    _selectedOption = _option;
                                    break;
                                }
                            }

                            // the same subject may appear once per selected option; merge them
                            int idx = subjects.indexOf(_subject);
                            // indexOf uses LogSubjectResult.equals to spot a repeated subject. For
                            // example, rows A(opt1) and A(opt3) produce one entry A with options 1
                            // and 3 both selected: the first row's object is kept, and later rows
                            // only set flags on it.
                            if (idx == -1) {
                                if (_selectedOption != null) {
                                    _selectedOption.setSelected(true);
                                }

                                subjects.add(_subject);
                            } else if (null != _selectedOption) {
                                LogSubjectResult innerSubject = subjects.get(idx);
                                List<ServiceSubjectOption> nannyServiceSubjectOptionEntity = innerSubject.getServiceSubjectOptionEntityList();
                                // The displayed entry is the first row's object, so the match is
                                // looked up in that entry's option list by equals rather than in
                                // the current row's list.
                                int _idx = nannyServiceSubjectOptionEntity.indexOf(_selectedOption);

                                if (_idx != -1) {
                                    ServiceSubjectOption _innerOption = nannyServiceSubjectOptionEntity.get(_idx);
                                    _innerOption.setSelected(true);
                                }
                            }
                        }
                        // The empty view and the adapter refresh come after the merge so the list
                        // shows the merged subjects.
                        releaseResources();
                        subjectAdapter.notifyDataSetChanged();

                        // This footer gets the server's real detail, so it reflects whether an
                        // overall rating already exists.
                        setupFooter(serviceLogDetail, serviceLogResult.getNannyServiceLogEntity());
                    }

                    // Runs after either branch. The activity's record tab shows current over
                    // needed log counts (3 of 10 gives 日志记录(3/10)), and the history fragment, if
                    // an instance exists, receives the same entity.
                    ServiceLogResult.NannyServiceLogEntity nannyServiceLogEntity = serviceLogResult.getNannyServiceLogEntity();
                    ((YuyueBookActivity) getActivity()).setRecordTabText("日志记录(" + nannyServiceLogEntity.getNslCurrentLogCount() + "/" + nannyServiceLogEntity.getNslNeedLogCount() + ")");
                    YuyueBookHistoryFragment instance = YuyueBookHistoryFragment.getInstance();
                    if (instance != null) {
                        instance.setLogDetail(nannyServiceLogEntity);
                    }
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean response, int errorType) {
                    // This failure path never reaches loadEvaluateSubjects, so the refresh has to
                    // be finished here.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                    // When a response body is present, the list keeps the subjects it already held
                    // and only gains the empty view; without one, the base callback handles it. In
                    // both cases the history fragment's log detail is cleared.
                    if (null != response) {
                        releaseResources();
                        subjectAdapter.notifyDataSetChanged();
                    } else {
                        super.onFailed(api, request, response, errorType);
                    }

                    YuyueBookHistoryFragment instance = YuyueBookHistoryFragment.getInstance();
                    if (instance != null) {
                        instance.setLogDetail(null);
                    }
                }
            });
            // Fetches the detail keyed by the user, nanny and order ids; the null and "Y"
            // arguments are passed through unchanged.
            api.nannyServiceLogDetailSelect(user.getId(), order.getNannyId(), order.getId(), null, "Y");
        }
    }

    /**
     * Fetches the EVALUATION subject set for an order with no saved rating and shows it with blank
     * answers. The given detail and entity are only handed on to setupFooter.
     */
    private void loadEvaluateSubjects(final ServiceLogResult.NannyServiceLogDetail serviceLogDetail, final ServiceLogResult.NannyServiceLogEntity nannyServiceLogEntity) {
        if (null != MaternityMatronApplicationLike.getInstance().getUser()) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onPostExecute(ApiService api, Request request) {
                    // The refresh indicator is stopped here, after the base handling, once the
                    // request completes.
                    super.onPostExecute(api, request);
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                }

                @Override
                public void onSuccess(ApiService api, Request request, BaseBean response) {
                    // The info payload is cast to a subject list; null becomes an empty list, so
                    // clear and addAll still run.
                    List<LogSubjectResult> subjectList = (List<LogSubjectResult>) response.getInfo();
                    if (null == subjectList) {
                        subjectList = new ArrayList<>();
                    }

                    subjects.clear();
                    subjects.addAll(subjectList);

                    releaseResources();
                    subjectAdapter.notifyDataSetChanged();

                    // This path builds the footer only on success; the failure handler below sets
                    // no footer.
                    setupFooter(serviceLogDetail, nannyServiceLogEntity);
                }

                @Override
                public void onFailed(ApiService api, Request request, BaseBean response, int errorType) {
                    // A failed response that still has a body refills the list the same way as
                    // success, but adds no footer.
                    if (null != response) {
                        List<LogSubjectResult> subjectList = (List<LogSubjectResult>) response.getInfo();
                        if (null == subjectList) {
                            subjectList = new ArrayList<>();
                        }

                        subjects.clear();
                        subjects.addAll(subjectList);

                        releaseResources();
                        subjectAdapter.notifyDataSetChanged();
                    } else {
                        super.onFailed(api, request, response, errorType);
                    }
                }
            });
            // Requests the subject set of type EVALUATION, behind the same logged-in check as
            // initialize.
            api.nannyServiceSubjectSelect("EVALUATION");
        }
    }

    /**
     * Inflates a new empty view whose text says the overall evaluation has not been given, and
     * hands it to the adapter. Each load path calls this just before notifyDataSetChanged.
     */
    private void releaseResources() {
        View vEmpty = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        TextView tvEmpty = (TextView) vEmpty.findViewById(R.id.tv_empty);
        tvEmpty.setText("综合评价暂未评价");
        subjectAdapter.setEmptyView(vEmpty);
    }

    /**
     * Inflates a new footer on each call and hands it to the adapter. An empty rating means the
     * user can still rate: the value defaults to VERY_SATISFIED, each of the four labels sets its
     * own level, and the button submits. Otherwise the labels lose their listeners, and the saved
     * rating, feedback and a disabled button are shown.
     */
    private void setupFooter(final ServiceLogResult.NannyServiceLogDetail serviceLogDetail, ServiceLogResult.NannyServiceLogEntity nannyServiceLogEntity) {
        View vFooter = LayoutInflater.from(getContext()).inflate(R.layout.footer_nanny_book_zonghe, null);
        final TextView tvEvaluate0 = vFooter.findViewById(R.id.tv_evaluate_0);
        final TextView tvEvaluate1 = vFooter.findViewById(R.id.tv_evaluate_1);
        final TextView tvEvaluate2 = vFooter.findViewById(R.id.tv_evaluate_2);
        final TextView tvEvaluate3 = vFooter.findViewById(R.id.tv_evaluate_3);

        final TextView commitButton = vFooter.findViewById(R.id.btn_commit);
        final EditText etFeedback = vFooter.findViewById(R.id.et_feedback);

        // 默认值
        etFeedback.setEnabled(true);
        commitButton.setEnabled(true);
        commitButton.setText("立即评价");
        // isNullString is inherited; an absent rating is the sign that no overall evaluation has
        // been saved.
        if (isNullString(serviceLogDetail.getSldEvaluate())) {
            // The default is written into the detail object itself, and it stays there until a
            // label click changes it or the commit handler reads it.
            serviceLogDetail.setSldEvaluate("VERY_SATISFIED");
            updateEvaluateIcons(serviceLogDetail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);

            // Labels 0 to 3 map to DISSATISFIED, BASIC_SATISFIED, SATISFIED and VERY_SATISFIED;
            // each click stores its level and redraws all four icons.
            tvEvaluate0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceLogDetail.setSldEvaluate("DISSATISFIED");
                    updateEvaluateIcons(serviceLogDetail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
                }
            });
            tvEvaluate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceLogDetail.setSldEvaluate("BASIC_SATISFIED");
                    updateEvaluateIcons(serviceLogDetail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
                }
            });
            tvEvaluate2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceLogDetail.setSldEvaluate("SATISFIED");
                    updateEvaluateIcons(serviceLogDetail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
                }
            });
            tvEvaluate3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceLogDetail.setSldEvaluate("VERY_SATISFIED");
                    updateEvaluateIcons(serviceLogDetail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
                }
            });

            // Commit first collects the subject answers. If collectEvaluateJson returns null
            // because a subject is unanswered, or the rating is missing, the user is asked to
            // complete the evaluation and nothing is submitted.
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strSubjects = collectEvaluateJson();
                    if (isNullString(strSubjects)) {
                        ToastUtils.showShortToast(getContext(), "请先完善评价信息");
                    } else if (isNullString(serviceLogDetail.getSldEvaluate())) {
                        ToastUtils.showShortToast(getContext(), "请先完善评价信息");
                    } else {
                        String feedback = etFeedback.getText().toString();
                        // Feedback may be empty text; only the subjects and the rating are
                        // checked.
                        submitEvaluate(strSubjects, serviceLogDetail.getSldEvaluate(), feedback);
                    }
                }
            });
        } else {
            // 已评价，去掉事件监听
            tvEvaluate0.setOnClickListener(null);
            tvEvaluate1.setOnClickListener(null);
            tvEvaluate2.setOnClickListener(null);
            tvEvaluate3.setOnClickListener(null);

            // 已评价状态图标
            updateEvaluateIcons(serviceLogDetail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);

            etFeedback.setEnabled(false);
            // The saved feedback comes from the log entity, not the detail, and the box is
            // disabled so it can only be read.
            etFeedback.setText(nannyServiceLogEntity.getNslFeedback());

            commitButton.setEnabled(false);
            commitButton.setText("已评价");
        }
        subjectAdapter.setFooterView(vFooter);
    }

    /**
     * Gives the label matching the current rating its highlighted icon (the variant ending in 2)
     * and the other three their plain icons; any other value, including null, shows all four
     * plain.
     */
    private void updateEvaluateIcons(NannyServiceLogDetail serviceLogDetail, TextView tvEvaluate0, TextView tvEvaluate1, TextView tvEvaluate2, TextView tvEvaluate3) {
        if ("DISSATISFIED".equals(serviceLogDetail.getSldEvaluate())) {
            tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy2, 0, 0);
            tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("BASIC_SATISFIED".equals(serviceLogDetail.getSldEvaluate())) {
            tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy2, 0, 0);
            tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("SATISFIED".equals(serviceLogDetail.getSldEvaluate())) {
            tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my2, 0, 0);
            tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("VERY_SATISFIED".equals(serviceLogDetail.getSldEvaluate())) {
            tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy2, 0, 0);
        } else {
            tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        }
    }

    /**
     * Saves the answers, rating and feedback for the order. On success it reloads via initialize,
     * so the footer is rebuilt from the saved state, and broadcasts NannyYuyueReceiver.ACTION.
     */
    private void submitEvaluate(String strSubjects, String evaluate, String feedback) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (null != user) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService api, Request request, BaseBean response) {
                    initialize();
                    getActivity().sendBroadcast(new Intent(NannyYuyueReceiver.ACTION));
                }
            });
            api.nannyServiceLogDetailSave(user.getId(), order.getNannyId(), order.getId(), strSubjects, "Y", evaluate, feedback);
        }
    }

    // returns null when a required subject has not been answered
    private String collectEvaluateJson() {
        // Builds one SurveyResult for each selected option or text answer, then serialises the
        // list to JSON.
        ArrayList<SurveyResult> surveyResults = new ArrayList<>();

        int size = subjects.size();
        for (int i = 0; i < size; i++) {
            LogSubjectResult _subject = subjects.get(i);

            // Flags other than SINGLE, CHECKBOX and EVALUATE add nothing and never block
            // submission.
            switch (_subject.getSstFlag()) {
                case "SINGLE":
                case "CHECKBOX": {
                    // SINGLE and CHECKBOX share this handling: every selected option adds a row,
                    // so a CHECKBOX with two picks gives two rows with the same subject id. A
                    // subject with no pick ends the whole collection with null.
                    boolean bInvalided = true;
                    List<ServiceSubjectOption> nannyServiceSubjectOptionEntity = _subject.getNannyServiceSubjectOptionEntity();
                    for (ServiceSubjectOption _option : nannyServiceSubjectOptionEntity) {
                        if (_option.isSelected()) {
                            surveyResults.add(new SurveyResult(_subject.getNssId(), _option.getSsoId(), null));
                            bInvalided = false;
                        }
                    }

                    if (bInvalided) {
                        return null;
                    }
                    break;
                }

                case "EVALUATE": {
                    // An EVALUATE subject must have text in getLsrEvaluate; it is sent with a null
                    // option id.
                    if (isNullString(_subject.getLsrEvaluate())) {
                        return null;
                    }

                    SurveyResult _result = new SurveyResult(_subject.getNssId(), null, _subject.getLsrEvaluate());
                    surveyResults.add(_result);
                    break;
                }

                default:
                    break;
            }
        }

        String strSubjects = JsonUtil.ArrayToJson(surveyResults);
        logDebug(strSubjects);
        return strSubjects;
    }

    /**
     * Returns this so creation and setOrder can be chained; it must run before onCreate starts the
     * first load.
     */
    public YuyueBookZongheFragment setOrder(NannyOrder order) {
        this.order = order;
        return this;
    }
}
