/*
 * Shows today's service log for one nanny order as a list of subjects with their chosen options,
 * plus a footer where the user rates the day on four levels and submits the rating. loadLogs runs
 * on creation and on pull-to-refresh. Its success path rebuilds logs, draws the footer, updates
 * the host activity's tab text and hands the log summary to the history fragment through that
 * fragment's static getInstance. Submitting a rating calls the update API, then reloads and sends
 * a NannyYuyueReceiver broadcast. setOrder must be called before the fragment is created, because
 * onCreate already sends the request.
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
import com.raldeno.maternitymatron_inhabitant.activity.YuyueBookActivity;
import com.raldeno.maternitymatron_inhabitant.adapter.BookSubjectAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceSubjectOption;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.NannyYuyueReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YuyueBookTodayFragment extends BaseFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    private NannyOrder order;
    private BookSubjectAdapter adapter;
    /**
     * Backing list shared with the adapter; loadLogs clears and refills it in place.
     */
    private ArrayList<LogSubjectResult> logs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nanny_book_today);
        super.onCreate(savedInstanceState);

        // The request starts during creation, so order must already be set; the callbacks use
        // adapter and srl when the response arrives.
        loadLogs();
    }

    @Override
    protected void initViews() {
        adapter = new BookSubjectAdapter(getActivity(), logs);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadLogs();
            }
        });
    }

    /**
     * Does nothing without a logged-in user. On either outcome the callbacks close the refresh
     * indicator and tell the history fragment, if it is alive, to reload.
     */
    private void loadLogs() {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(getActivity());
            api.setOnTaskExecuteListener(new ProgressRequestCallback(YuyueBookTodayFragment.this, false) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    // The info is cast to ServiceLogResult. A null detail means nothing has been
                    // logged today, so only the empty view is set and logs is not cleared.
                    ServiceLogResult item = (ServiceLogResult) result.getInfo();
                    ServiceLogResult.NannyServiceLogDetail detail = item.getNannyServiceLogDetailEntity();
                    if (detail == null) {
                        if (srl.getState().u) {
                            srl.finishRefresh(true);
                        }
                        showEmptyView();
                        adapter.notifyDataSetChanged();
                    } else {
                        // 有数据时需要再次判断上次选中的选项
                        if (srl.getState().u) {
                            srl.finishRefresh(true);
                        }
                        List<LogSubjectResult> info = item.getLogSubjectResultDTOList();
                        if (info == null) {
                            info = new ArrayList<LogSubjectResult>();
                        }
                        logs.clear();
                        if (info.size() > 0) {
                            // Each entry's chosen option is found by matching its option id
                            // against that entry's option list; getLsrOptionId must be non-null
                            // for the equals call.
                            for (int j = 0; j < info.size(); j++) {
                                LogSubjectResult log = info.get(j);
                                ServiceSubjectOption current = null;
                                for (ServiceSubjectOption option : log.getServiceSubjectOptionEntityList()) {
                                    if (log.getLsrOptionId().equals(option.getSsoId())) {
                                        current = option;
                                        break;
                                    }
                                }
                                // indexOf relies on LogSubjectResult.equals, so entries that
                                // compare equal collapse into one row. Example: two equal entries
                                // choosing options A and B give one row whose list has both A and
                                // B selected, the second marked through the first row's own option
                                // list.
                                int index = logs.indexOf(log);
                                if (index == -1) {
                                    if (current != null) {
                                        current.setSelected(true);
                                    }
                                    logs.add(log);
                                } else {
                                    if (current != null) {
                                        ArrayList<ServiceSubjectOption> serviceSubjectOptionEntityList = logs.get(index).getServiceSubjectOptionEntityList();
                                        int index2 = serviceSubjectOptionEntityList.indexOf(current);
                                        if (index2 != -1) {
                                            serviceSubjectOptionEntityList.get(index2).setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                        // The empty view is replaced on each load whether or not rows were found.
                        showEmptyView();
                        adapter.notifyDataSetChanged();

                        // The footer is drawn only when a detail exists, since its buttons write
                        // into that detail.
                        showFooter(detail, item.getNannyServiceLogEntity());
                    }

                    // Runs after either branch, and the summary entity is dereferenced, so the
                    // response must include it. Example: counts 3 and 5 give the tab label the
                    // suffix (3/5). The cast requires the host activity to be YuyueBookActivity.
                    ServiceLogResult.NannyServiceLogEntity logEntity = item.getNannyServiceLogEntity();
                    ((YuyueBookActivity) getActivity()).setRecordTabText("日志记录(" + logEntity.getNslCurrentLogCount() + "/" + logEntity.getNslNeedLogCount() + ")");

                    // Hands the summary to the history fragment, which redraws its header and
                    // reloads its first page.
                    YuyueBookHistoryFragment pingjia = YuyueBookHistoryFragment.getInstance();
                    if (pingjia != null) {
                        pingjia.setLogDetail(logEntity);
                    }
                }

                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int code) {
                    // Every failure closes the refresh indicator. One with a result body shows the
                    // empty view; one without falls back to the base callback.
                    if (srl.getState().u) {
                        srl.finishRefresh(true);
                    }
                    if (result != null) {
                        showEmptyView();
                        adapter.notifyDataSetChanged();
                    } else {
                        super.onFailed(service, request, result, code);
                    }

                    // The history fragment still reloads on failure, but with null, so its header
                    // is left as it was.
                    YuyueBookHistoryFragment pingjia = YuyueBookHistoryFragment.getInstance();
                    if (pingjia != null) {
                        pingjia.setLogDetail(null);
                    }
                }
            });
            // Asks for the log detail of this order's nanny and order id; the last two arguments
            // are fixed.
            api.nannyServiceLogDetailSelect(user.getId(), order.getNannyId(), order.getId(), null, "N");
        }
    }

    private void showEmptyView() {
        // A fresh empty view with fixed text is inflated on each call.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        TextView emptyView = view.findViewById(R.id.tv_empty);
        emptyView.setText("今日日志暂未提交");
        adapter.setEmptyView(view);
    }

    /**
     * Builds the rating footer from the detail. Without a stored evaluation the four views are
     * tappable and the button submits; with one, the views lose their listeners, show the stored
     * level, and the button is disabled with a fixed label.
     */
    private void showFooter(final ServiceLogResult.NannyServiceLogDetail detail, final ServiceLogResult.NannyServiceLogEntity entity) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_nanny_book_pingjia, null);
        final TextView tvDis = view.findViewById(R.id.tv_evaluate_0);
        final TextView tvBas = view.findViewById(R.id.tv_evaluate_1);
        final TextView tvSat = view.findViewById(R.id.tv_evaluate_2);
        final TextView tvVol = view.findViewById(R.id.tv_evaluate_3);
        final TextView btnCommit = view.findViewById(R.id.btn_commit);

        btnCommit.setEnabled(true);
        btnCommit.setText("立即评价");
        // With no stored rating, VERY_SATISFIED is written into the detail as the default, so both
        // the highlight and the value to submit start at that level.
        if (isNullString(detail.getSldEvaluate())) {
            // 默认设为VERY_SATISFIED
            detail.setSldEvaluate("VERY_SATISFIED");
            updateEvaluateIcons(detail, tvDis, tvBas, tvSat, tvVol);

            // Each tap writes its level into the shared detail object and redraws all four icons,
            // so the last tap is the value submitEvaluate sends.
            tvDis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setSldEvaluate("DISSATISFIED");
                    updateEvaluateIcons(detail, tvDis, tvBas, tvSat, tvVol);
                }
            });
            tvBas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setSldEvaluate("BASIC_SATISFIED");
                    updateEvaluateIcons(detail, tvDis, tvBas, tvSat, tvVol);
                }
            });
            tvSat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setSldEvaluate("SATISFIED");
                    updateEvaluateIcons(detail, tvDis, tvBas, tvSat, tvVol);
                }
            });
            tvVol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detail.setSldEvaluate("VERY_SATISFIED");
                    updateEvaluateIcons(detail, tvDis, tvBas, tvSat, tvVol);
                }
            });
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the rating again before calling the update API.
                    if (isNullString(detail.getSldEvaluate())) {
                        ToastUtils.showShortToast(getContext(), "请先完善评价信息");
                    } else {
                        submitEvaluate(detail, entity);
                    }
                }
            });
        } else {
            tvDis.setOnClickListener(null);
            tvBas.setOnClickListener(null);
            tvSat.setOnClickListener(null);
            tvVol.setOnClickListener(null);
            updateEvaluateIcons(detail, tvDis, tvBas, tvSat, tvVol);
            btnCommit.setEnabled(false);
            btnCommit.setText("已评价");
        }
        adapter.setFooterView(view);
    }

    /**
     * Gives each view a top drawable: the view for the stored level gets the variant ending in 2,
     * the other three the plain one, and an unknown or empty level leaves all four plain. Example:
     * SATISFIED puts pj_my2 on the third view and the plain icons on the rest.
     */
    private void updateEvaluateIcons(ServiceLogResult.NannyServiceLogDetail detail, TextView tvDis, TextView tvBas, TextView tvSat, TextView tvVol) {
        if ("DISSATISFIED".equals(detail.getSldEvaluate())) {
            tvDis.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy2, 0, 0);

            tvBas.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);

            tvSat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);

            tvVol.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("BASIC_SATISFIED".equals(detail.getSldEvaluate())) {
            tvDis.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);

            tvBas.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy2, 0, 0);

            tvSat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);

            tvVol.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("SATISFIED".equals(detail.getSldEvaluate())) {
            tvDis.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);

            tvBas.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);

            tvSat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my2, 0, 0);

            tvVol.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        } else if ("VERY_SATISFIED".equals(detail.getSldEvaluate())) {
            tvDis.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);

            tvBas.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);

            tvSat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);

            tvVol.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy2, 0, 0);
        } else {
            tvDis.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);

            tvBas.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);

            tvSat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);

            tvVol.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
        }
    }

    /**
     * Sends the detail id, the chosen level and the summary id. On success it reloads, which
     * redraws the footer in its evaluated state, and broadcasts NannyYuyueReceiver.ACTION;
     * failures go to the base callback.
     */
    private void submitEvaluate(final ServiceLogResult.NannyServiceLogDetail detail, final ServiceLogResult.NannyServiceLogEntity entity) {
        MaternityApi api = new MaternityApi(getActivity());
        api.setOnTaskExecuteListener(new ProgressRequestCallback(YuyueBookTodayFragment.this, true) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                loadLogs();
                getActivity().sendBroadcast(new Intent(NannyYuyueReceiver.ACTION));
            }
        });
        api.nannyServiceLogDetailUpdate(detail.getSldId(), detail.getSldEvaluate(), entity.getNslId());
    }

    /**
     * Returns this for chaining; it must be called before the fragment is created.
     */
    public YuyueBookTodayFragment setOrder(NannyOrder order) {
        this.order = order;
        return this;
    }
}
