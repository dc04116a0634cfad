/*
 * Shows the overall service log for one appointment order: a pull-to-refresh list of subjects with
 * their chosen options, plus a footer with a four-level satisfaction rating and a feedback box.
 * Each load runs once at creation and again on every pull. It asks MaternityApi for the log detail
 * of the logged-in user and the order passed to setOrder. It then rebuilds the subject list, marks
 * the chosen options as selected, and installs the empty view and the footer on the adapter. The
 * same response also updates the record-tab counter on the host NannyBookActivity and passes the
 * log entity to NannyBookHistoryFragment when one exists.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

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
import com.raldeno.maternitymatron_inhabitant.activity.NannyBookActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.BookSubjectAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult.NannyServiceLogDetail;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult.NannyServiceLogEntity;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceSubjectOption;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NannyBookZongheFragment extends BaseFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in initViews. The response callbacks also set its empty view and footer, so it must
     * exist before any response arrives.
     */
    private BookSubjectAdapter adapter;
    /**
     * Set through setOrder. initialize reads its link user id and id, so setOrder has to be called
     * before onCreate runs the first load.
     */
    private NannyAppointmentOrder order;
    /**
     * Handed to the adapter in initViews. It is cleared and refilled in place on each successful
     * load that carries a log detail.
     */
    private ArrayList<LogSubjectResult> subjects = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny_book_today);
        super.onCreate(savedInstanceState);
        // The first load starts as soon as the fragment is created; pull-to-refresh repeats the
        // same request.
        initialize();
    }

    @Override
    protected void initViews() {
        adapter = new BookSubjectAdapter(getActivity(), subjects);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reruns the whole request. Both callbacks end the refresh indicator before
                // touching the list.
                initialize();
            }
        });
    }

    private void initialize() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        // With no logged-in user nothing is requested and the list keeps its current contents.
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
                    // The response info is expected to be a ServiceLogResult; any other type fails
                    // the cast.
                    ServiceLogResult logResult = (ServiceLogResult) baseBean.getInfo();
                    NannyServiceLogDetail nslDetailEntity = logResult.getNannyServiceLogDetailEntity();
                    // No log detail: the subjects are not cleared, only the empty view is
                    // installed, and no footer is built.
                    if (nslDetailEntity == null) {
                        if (srl.getState().u) {
                            srl.finishRefresh(true);
                        }
                        releaseResources();
                        adapter.notifyDataSetChanged();
                    } else {
                        if (srl.getState().u) {
                            srl.finishRefresh(true);
                        }
                        List<LogSubjectResult> results = logResult.getLogSubjectResultDTOList();
                        // A missing subject list is treated as empty, so the clear below still
                        // empties the display.
                        if (results == null) {
                            results = new ArrayList<>();
                        }
                        // Cleared before merging, so repeated refreshes replace the rows instead
                        // of appending to them.
                        subjects.clear();
                        for (int i = 0; i < results.size(); i++) {
                            LogSubjectResult result = results.get(i);
                            // The option list is iterated directly, so each subject result needs a
                            // non-null option list and a non-null lsrOptionId.
                            List<ServiceSubjectOption> options = result.getServiceSubjectOptionEntityList();
                            ServiceSubjectOption option = null;
                            // Finds the first option whose ssoId equals the result's lsrOptionId;
                            // if none matches, option stays null and nothing is marked.
                            for (ServiceSubjectOption op : options) {
                                if (result.getLsrOptionId().equals(op.getSsoId())) {
                                    option = op;
                                    break;
                                }
                            }
                            // Merges results by LogSubjectResult.equals. For example, if two
                            // results for an equal subject carry option ids A and B, only one row
                            // is added, and both A and B end up selected in that first row's
                            // option list.
                            int index = subjects.indexOf(result);
                            if (index == -1) {
                                // For a new row the flag is set on the result's own option object,
                                // which becomes part of the added row.
                                if (option != null) {
                                    option.setSelected(true);
                                }
                                subjects.add(result);
                            } else if (option != null) {
                                // For a repeat, the matching option is looked up in the earlier
                                // row's list by ServiceSubjectOption.equals. The repeat's own copy
                                // is discarded.
                                List<ServiceSubjectOption> list = subjects.get(index).getServiceSubjectOptionEntityList();
                                int optionIndex = list.indexOf(option);
                                if (optionIndex != -1) {
                                    list.get(optionIndex).setSelected(true);
                                }
                            }
                        }
                        releaseResources();
                        adapter.notifyDataSetChanged();
                        // The footer is rebuilt on every load that has a detail, replacing the
                        // previous one.
                        showEvaluateFooter(nslDetailEntity, logResult.getNannyServiceLogEntity());
                    }
                    // Runs after both branches, so every successful response must include the log
                    // entity. With current count 3 and needed count 5, the tab label ends in
                    // "(3/5)". The host activity must be a NannyBookActivity for the cast to hold.
                    NannyServiceLogEntity logEntity = logResult.getNannyServiceLogEntity();
                    ((NannyBookActivity) NannyBookZongheFragment.this.getActivity()).setRecordTabText("日志记录(" + logEntity.getNslCurrentLogCount() + "/" + logEntity.getNslNeedLogCount() + ")");
                    // getInstance may return null when no history fragment exists, in which case
                    // nothing is passed on.
                    NannyBookHistoryFragment fragment = NannyBookHistoryFragment.getInstance();
                    if (fragment != null) {
                        fragment.setLogDetail(logEntity);
                    }
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean baseBean, int error) {
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                    // A failure that still carries a response body shows the empty state here. One
                    // without a body falls back to ProgressRequestCallback's own failure handling.
                    if (baseBean != null) {
                        releaseResources();
                        adapter.notifyDataSetChanged();
                    } else {
                        super.onFailed(service, request, baseBean, error);
                    }
                    // On any failure the history fragment is given null, so it does not keep
                    // showing the previous log.
                    NannyBookHistoryFragment fragment = NannyBookHistoryFragment.getInstance();
                    if (fragment != null) {
                        fragment.setLogDetail(null);
                    }
                }
            });
            // The request is keyed by the order's linked user, the current user's bz id and the
            // order id.
            api.nannyServiceLogDetailSelect(order.getLinkUserId(), user.getUserBzId(), order.getId(), null, "Y");
        }
    }

    // Sets the adapter's empty-state view
    private void releaseResources() {
        // A fresh empty view with the fixed label is inflated on every call and replaces the
        // previous one on the adapter.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText("综合评价暂未评价");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Builds the rating footer from the current detail. It is editable only while no evaluation is
     * stored; otherwise it shows the stored rating and feedback read-only.
     */
    private void showEvaluateFooter(final NannyServiceLogDetail detail, final NannyServiceLogEntity logEntity) {
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_nanny_book_zonghe, null);
        final TextView bmyTv = (TextView) footer.findViewById(R.id.tv_evaluate_0);
        final TextView jbmyTv = (TextView) footer.findViewById(R.id.tv_evaluate_1);
        final TextView myTv = (TextView) footer.findViewById(R.id.tv_evaluate_2);
        final TextView fcmyTv = (TextView) footer.findViewById(R.id.tv_evaluate_3);
        TextView submitTv = (TextView) footer.findViewById(R.id.btn_commit);
        // The submit button is hidden and this method attaches no submit action to it.
        submitTv.setVisibility(View.GONE);
        EditText feedbackEt = (EditText) footer.findViewById(R.id.et_feedback);
        feedbackEt.setEnabled(true);

        // No stored evaluation: each of the four choices becomes tappable.
        if (isNullString(detail.getSldEvaluate())) {
            bmyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only writes the choice onto the in-memory detail object and repaints
                    // the four icons; the user can switch choices any number of times.
                    detail.setSldEvaluate("DISSATISFIED");
                    updateEvaluateIcons(detail, bmyTv, jbmyTv, myTv, fcmyTv);
                }
            });
            jbmyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setSldEvaluate("BASIC_SATISFIED");
                    updateEvaluateIcons(detail, bmyTv, jbmyTv, myTv, fcmyTv);
                }
            });
            myTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setSldEvaluate("SATISFIED");
                    updateEvaluateIcons(detail, bmyTv, jbmyTv, myTv, fcmyTv);
                }
            });
            fcmyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setSldEvaluate("VERY_SATISFIED");
                    updateEvaluateIcons(detail, bmyTv, jbmyTv, myTv, fcmyTv);
                }
            });
        } else {
            // Already evaluated: the listeners are removed, so taps do nothing, and the icons
            // reflect the stored value.
            bmyTv.setOnClickListener(null);
            jbmyTv.setOnClickListener(null);
            myTv.setOnClickListener(null);
            fcmyTv.setOnClickListener(null);
            updateEvaluateIcons(detail, bmyTv, jbmyTv, myTv, fcmyTv);
            feedbackEt.setEnabled(false);
            // The feedback text comes from the log entity, not from the detail.
            feedbackEt.setText(logEntity.getNslFeedback());
        }
        adapter.setFooterView(footer);
    }

    /**
     * Highlights exactly one icon with its "2"-suffixed drawable, matching the stored value. For
     * example, "SATISFIED" gives only myTv pj_my2, and the other three keep their plain drawables.
     */
    private void updateEvaluateIcons(NannyServiceLogDetail detail, TextView bmyTv, TextView jbmyTv, TextView myTv, TextView fcmyTv) {
        if ("DISSATISFIED".equals(detail.getSldEvaluate())) {
            bmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy2, 0, 0);
            jbmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            myTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            fcmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("BASIC_SATISFIED".equals(detail.getSldEvaluate())) {
            bmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            jbmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy2, 0, 0);
            myTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            fcmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("SATISFIED".equals(detail.getSldEvaluate())) {
            bmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            jbmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            myTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my2, 0, 0);
            fcmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("VERY_SATISFIED".equals(detail.getSldEvaluate())) {
            bmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            jbmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            myTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            fcmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy2, 0, 0);
        } else {
            // Covers a null or unrecognised value: all four icons show their plain drawables.
            bmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
            jbmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
            myTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
            fcmyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        }
    }

    /**
     * Returns this so the call can be chained after construction, before the fragment is created.
     */
    public NannyBookZongheFragment setOrder(NannyAppointmentOrder order) {
        this.order = order;
        return this;
    }
}
