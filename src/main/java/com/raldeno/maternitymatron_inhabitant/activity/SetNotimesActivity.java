/*
 * Shows a nanny's unavailable periods both as a list and as disabled days on a calendar placed in
 * the list header, with a footer button to add a new period. releaseResources fetches the
 * logged-in user's periods, replaces the adapter's backing list and rebuilds the calendar
 * decoration. Pull-to-refresh and a successful add both call it again. The adapter's remove
 * callback rebuilds the decoration from the adapter's remaining data.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.NotimeAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.NannyTimeSlot;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.dialog.SetNoTimesDialog;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetNotimesActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private MaterialCalendarView calendar;
    /**
     * The adapter is built on this list, so refilling the list and notifying the adapter updates
     * the rows.
     */
    private ArrayList<NannyTimeSlot> notimes = new ArrayList<>();
    private NotimeAdapter notimeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. initHeaderFooter uses notimeAdapter, which
        // initialize creates, and it is called after super.onCreate.
        setContentView(R.layout.activity_setnotimes);
        super.onCreate(savedInstanceState);

        initHeaderFooter();
        releaseResources();
    }

    @Override
    protected void initViews() {
        showTitleView().setText("档期表");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        notimeAdapter = new NotimeAdapter(this, notimes);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(notimeAdapter);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseResources();
            }
        });

        // Load-more is turned off because the whole list arrives in one request.
        notimeAdapter.setEnableLoadMore(false); // 隐藏loadmore

        // The calendar is rebuilt from the adapter's current data whenever this callback fires, so
        // the disabled days follow the list.
        notimeAdapter.setRemoveTimeListener(new NotimeAdapter.RemoveTimeListener() {
            @Override
            public void removeTime(NannyTimeSlot notime) {
                List<NannyTimeSlot> notimes = notimeAdapter.getData();

                decorateCalendar(notimes);
            }
        });
    }


    /**
     * Loads the current user's periods. Nothing is requested when no user is logged in.
     */
    private void releaseResources() {

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();

        if (user != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {

                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {
                    if (srl.getState().u) { // 刷新了
                        srl.finishRefresh(true);
                    }

                    // A missing info list is treated as empty, which clears both the calendar
                    // decoration and the rows.
                    List<NannyTimeSlot> infoList = null;
                    infoList = (List<NannyTimeSlot>) result.getInfo();
                    if (infoList == null) {
                        infoList = new ArrayList<>();
                    }

                    decorateCalendar(infoList);

                    notimes.clear();
                    notimes.addAll(infoList);
                    notimeAdapter.notifyDataSetChanged();

                }

                // A failure that still carries a result is handled like success, using whatever
                // info the result holds. Only a null result goes on to loadMoreFail and the base
                // class's failure handling.
                @Override
                public void onFailed(ApiService service, Request request, BaseBean result, int responseStatus) {
                    if (srl.getState().u) { // 刷新了
                        srl.finishRefresh(false);
                    }

                    if (result != null) {
                        List<NannyTimeSlot> infoList = null;
                        infoList = (List<NannyTimeSlot>) result.getInfo();
                        if (infoList == null) {
                            infoList = new ArrayList<>();
                        }

                        decorateCalendar(infoList);

                        notimes.clear();
                        notimes.addAll(infoList);
                        notimeAdapter.notifyDataSetChanged();
                    } else {
                        notimeAdapter.loadMoreFail();
                        super.onFailed(service, request, result, responseStatus);
                    }
                }
            });

            api.getNotimeList(user.getId());
        }
    }

    /**
     * Drops every earlier decorator before adding one that disables matching days, so repeated
     * calls do not stack.
     */
    private void decorateCalendar(final List<NannyTimeSlot> notimes) {
        calendar.removeDecorators();
        calendar.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {

                // For a non-empty list, any day up to the current moment is disabled. A later day
                // is disabled when its timestamp lies within some period's start and end, with
                // both ends included. With an empty or null list no day matches, not even past
                // days.
                if(notimes != null){

                    Calendar now = Calendar.getInstance();
                    for (NannyTimeSlot slot : notimes) {

                        long start = CommonUtils.getTimeStamp(slot.getStartTime());
                        long end = CommonUtils.getTimeStamp(slot.getEndTime());
                        long dayTimeStamp = day.getCalendar().getTime().getTime();

                        if (dayTimeStamp <= now.getTime().getTime()) { // 当前日期及之前
                            return true;
                        } else {
                            if (dayTimeStamp >= start && dayTimeStamp <= end) {
                                return true;
                            }
                        }
                    }

                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
                // Matching days are disabled and drawn with the date selector background.
                view.setDaysDisabled(true);
                view.setSelectionDrawable(getResources().getDrawable(R.drawable.date_selector));
            }
        });

    }

    /**
     * Builds the calendar header and the add footer, so notimeAdapter must already exist.
     */
    private void initHeaderFooter() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_head_nanny_center_info_dangqi,null);
        calendar = headerView.findViewById(R.id.calendarView);
        // The calendar's minimum date is set to today and selection is turned off, so the calendar
        // only displays; the unavailable days are shown through decoration.
        Calendar instance = Calendar.getInstance();

        //设置最小选期时间
        calendar.state().edit().setMinimumDate(instance).commit();

        //设置日历选择模式
        calendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);

        notimeAdapter.setHeaderView(headerView);


        /*
        设置尾部 添加不档期
         */
        final View footerView = LayoutInflater.from(activity).inflate(R.layout.footer_notimes,null);
        // The add button opens the date dialog. On confirm, the dialog is closed and both dates
        // are converted to the "yyyy-MM-dd" form with TimeUtil.TransTime. The converted dates are
        // then sent to the server.
        footerView.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SetNoTimesDialog dialog = new SetNoTimesDialog(activity);
                dialog.setOnEnsureListener(new SetNoTimesDialog.SetNoTimesEnsureListener() {
                    @Override
                    public void onEnsure(SetNoTimesDialog dialog, String startTime, String endTime) {
                        dialog.cancel();

                        startTime = TimeUtil.TransTime(startTime, "yyyy-MM-dd");
                        endTime = TimeUtil.TransTime(endTime, "yyyy-MM-dd");

                        submitNotime(startTime, endTime);
                        // 服务器提交刷新时间表
                    }
                });
                dialog.show();
            }
        });

        notimeAdapter.setFooterView(footerView);
    }

    /**
     * 保姆上传档期信息
      */
    private void submitNotime(String startTime, String endTime) {
        // Posts the new period for the logged-in user. On success it reloads the whole list, so
        // the calendar and the rows include the new period. Without a user nothing is sent.
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            MaternityApi api = new MaternityApi(this);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(this, true) {
                @Override
                public void onSuccess(ApiService service, Request request, BaseBean result) {

                    releaseResources();
                }
            });

            api.addNotime(user.getId(), startTime, endTime);
        }
    }
}
