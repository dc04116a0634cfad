/*
 * Shows the in-pregnancy screen: for a chosen day, it shows the pregnancy week and day, the
 * neighbouring days, a countdown to the due date and that week's baby and mother descriptions.
 * initViews starts the animations and, when MainActivity reports the GRAVIDA_PREGNANT status,
 * loads the status. The loaded status holds the due date, which feeds updateDisplayDate; that
 * method redraws the day labels and then asks the server for the weekly description. Swipes, taps,
 * arrow clicks and the calendar dialog all move the shown date and go back through
 * updateDisplayDate, with the calendar text view holding the current date between calls. onResume
 * separately checks whether a record exists, and that sets the label and target of the record
 * button.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.LookAndModifyPregnancyIngRecordActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PutPregnancyIngRecordFirstActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.InoculationUserInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.IupInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.WeeklyInfo;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.WaveView;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.constants.ModuleConstants;

public class PregnancyIngFragment extends BaseSwitchPregnancyFragment {


    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_fg)
    ImageView ivFg;
    @BindView(R.id.wave)
    WaveView wv;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_pre_time)
    TextView tvPreTime;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_baby_time)
    TextView tvBabyTime;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_greet)
    TextView tvGreet;
    @BindView(R.id.iv_baby_info)
    ImageView ivBabyInfo;
    @BindView(R.id.tv_baby_info)
    TextView tvBabyInfo;
    @BindView(R.id.tv_baby_title)
    TextView tvBabyTitle;
    @BindView(R.id.tv_baby_content)
    TextView tvBabyContent;
    @BindView(R.id.tv_mom_title)
    TextView tvMomTitle;
    @BindView(R.id.tv_mom_content)
    TextView tvMomContent;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.tv_now_calender)
    TextView tvNowCalender;
    @BindView(R.id.tv_add_recode)
    TextView tvAddRecode;

    /**
     * Pulses the foreground image; it is built once in initialize and cancelled in onDestroyView.
     */
    private ObjectAnimator scaleAnimator;

    /**
     * Stays null until loadPregnancyStatus succeeds with pregnancy data; onViewClicked, nextTime
     * and preTime do nothing while it is null, because they need its due date.
     */
    private IupInfo inoculationPregnancy;

    /**
     * Set to false while a calendar dialog opened by tapping the current-day label is up, so
     * repeated taps do not stack dialogs; the dialog's onDismiss sets it back to true.
     */
    private boolean dialogShowable = true;

    /**
     * Keeps the full loaded status so it can be handed to the edit activity when there is only one
     * status to switch between.
     */
    private InoculationUserInfo pregnancyStatusInfo;

    /**
     * Set by loadRecordState; it chooses whether the record button opens the existing record or
     * the first-entry screen.
     */
    private boolean hasRecord = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is handed to the base class before super.onCreate runs.
        super.setContentView(R.layout.fragment_pregnancy_ing);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        // This runs on every resume, so after coming back from a record activity the button's
        // label and hasRecord match the server again.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            String type = ((MainActivity) activity).pregnancyStatus;
            if ("GRAVIDA_PREGNANT".equals(type)) {
                loadRecordState(((MainActivity) activity).pregnancyStatusId);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Both endless animations are stopped here so they do not keep running on views that are
        // being torn down.
        super.onDestroyView();
        if (scaleAnimator != null)
            scaleAnimator.cancel();
        wv.clearAnimator();
    }

    @Override
    protected void initViews() {
        // The wave and the pulse start before any data arrives; the status request only runs in
        // the GRAVIDA_PREGNANT state.
        wv.startAnimator();
        initialize();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            String type = ((MainActivity) activity).pregnancyStatus;
            if ("GRAVIDA_PREGNANT".equals(type)) {
                loadPregnancyStatus(((MainActivity) activity).pregnancyStatusId);
            }
        }
    }

    @Override
    protected void initListeners() {
        // An empty click listener makes llTime clickable. A clickable view consumes ACTION_DOWN,
        // so the ACTION_UP that the touch listener needs still reaches it even though onTouch
        // returns false.
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });
        llTime.setOnTouchListener(new View.OnTouchListener() {
            // These fields remember, from ACTION_DOWN, which label the finger went down on and
            // where, so ACTION_UP can tell a tap from a swipe.
            private boolean nowHit;
            private boolean preHit;
            private boolean nextHit;
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Hit tests use raw screen coordinates, because the labels are children of
                        // llTime and the event coordinates are relative to llTime.
                        nowHit = isTouchInView(tvNowTime, event.getRawX(), event.getRawY());
                        preHit = isTouchInView(tvPreTime, event.getRawX(), event.getRawY());
                        nextHit = isTouchInView(tvNextTime, event.getRawX(), event.getRawY());
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getRawX() - downX;
                        float upY = event.getRawY() - downY;
                        // On the current-day label, a horizontal move beyond the touch slop is a
                        // swipe: a rightward move (positive upX) goes back a day and a leftward
                        // move goes forward. A smaller move counts as a tap and opens the
                        // calendar.
                        if (nowHit) {
                            if (Math.abs(upX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                                if (upX > 0) {
                                    preTime();
                                } else {
                                    nextTime();
                                }
                            } else {
                                if (dialogShowable) {
                                    dialogShowable = false;
                                    showDialogFragment();
                                }
                            }
                        }
                        // A tap on a neighbour label counts only if the finger went down and came
                        // up inside it and moved no more than the touch slop on either axis.
                        if (preHit && isTouchInView(tvPreTime, event.getRawX(), event.getRawY())
                                && Math.abs(upX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(upY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                            preTime();
                        }
                        if (nextHit && isTouchInView(tvNextTime, event.getRawX(), event.getRawY())
                                && Math.abs(upX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(upY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                            nextTime();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The animator is created only on the first call, then restarted on each call. It scales ivFg
     * from 1 to 1.08 and back over 3000 ms and repeats without end.
     */
    private void initialize() {
        if (scaleAnimator == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",
                    1f, 1.08f, 1f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",
                    1f, 1.08f, 1f);
            scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(ivFg, scaleX,
                    scaleY);
            // 多长时间执行动画
            scaleAnimator.setDuration(3000);
            // 无限循环
            scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        scaleAnimator.start();
    }

    /**
     * Nothing is requested when no user is signed in. On success, the due date drives the labels
     * for today's date.
     */
    private void loadPregnancyStatus(String id) {
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) return;
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                pregnancyStatusInfo = (InoculationUserInfo) response.getInfo();
                inoculationPregnancy = pregnancyStatusInfo.getInoculationUserPregnancyDTO();
                if (inoculationPregnancy != null) {//孕期
                    updateDisplayDate(inoculationPregnancy.getIupChildBirth(), DateUtils.getNowTime("yyyy-MM-dd"));
                    // This counts the days elapsed since the date PREGNANCY_DAYS before the due
                    // date, then turns them into a week number with a floor of 1. For example, 13
                    // days gives week 1, 14 gives week 2, and 3 gives week 1 instead of 0.
                    Date dateBeforeDays = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.getDateBeforeDays(inoculationPregnancy.getIupChildBirth(), ModuleConstants.PREGNANCY_DAYS);
                    long days = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.countTwoDate(dateBeforeDays, new Date());
                    long day = days / 7L == 0 ? 1 : days / 7L;
                    playShortVideo(day + "");
                }
            }
        });
        apiService.getPregnancyStatusDetails(user.getId(), id);
    }

    /**
     * This redraws every date-dependent view for nowDate. preDate is PREGNANCY_DAYS before the due
     * date, and days is nowDate's offset from it. An offset past PREGNANCY_DAYS is clamped, which
     * moves the shown date to the due date itself.
     */
    private void updateDisplayDate(String date, Date nowDate) {
        Date preDate = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.getDateBeforeDays(date, ModuleConstants.PREGNANCY_DAYS);
        long days = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.countTwoDate(preDate, nowDate);
        if (days > ModuleConstants.PREGNANCY_DAYS) {
            nowDate = DateUtils.transTimeFromString(date, "yyyy-MM-dd");
            days = ModuleConstants.PREGNANCY_DAYS;
        }
        //第几周第几天
        String daysFormated = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.countTwoDateToWeekNOAdd(com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.countTwoDate(preDate, nowDate), ModuleConstants.PREGNANCY_DAYS);
        tvNowTime.setText(daysFormated);

        // The neighbour labels show offsets days+1 and days-1. At offset 0 the previous label
        // becomes empty, and at PREGNANCY_DAYS the next label becomes empty; that empty text is
        // what stops preTime and nextTime at the ends.
        String next = formatWeekOffset(days + 1);

        tvNextTime.setText(next);
        String pre = formatWeekOffset(days - 1);

        tvPreTime.setText(pre);

        // The shown date is stored as yyyy-MM-dd text in tvNowCalender; nextTime, preTime and the
        // dialog read it back from there.
        tvNowCalender.setText(DateUtils.transTimeToString(nowDate.getTime(), "yyyy-MM-dd"));

        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user != null) {
            tvGreet.setText(getGreeting(user.getSex()));
        }

        // time is the number of days from the shown date to the due date. It is capped at
        // PREGNANCY_DAYS and floored at 0, so past the due date the "about to be born" text is
        // shown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //出生日期
        try {
            Date mom = nowDate;
            Date baby = sdf.parse(date);
            long time = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.countTwoDate(mom, baby);
            if (time > ModuleConstants.PREGNANCY_DAYS) {
                tvBabyTime.setText("我还有" + ModuleConstants.PREGNANCY_DAYS + "天就要出生了！");
                time = ModuleConstants.PREGNANCY_DAYS;
            } else if (time <= 0) {
                tvBabyTime.setText("我就要出生了！");
                time = 0;
            } else {
                tvBabyTime.setText("我还有" + time + "天就要出生了！");
            }
            // day is the pregnancy day for the description request, with a floor of 1. For
            // example, 10 days before the due date gives PREGNANCY_DAYS minus 10, and at or after
            // the due date it gives PREGNANCY_DAYS.
            long day = ModuleConstants.PREGNANCY_DAYS - time;
            loadWeeklyDescription("GRAVIDA_PREGNANT", day <= 0 ? 1 : day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * This fetches and shows the description for one pregnancy day and its week. Each text section
     * is hidden when its string is empty, and the foreground image is replaced by the week's
     * image, with a placeholder.
     */
    private void loadWeeklyDescription(String type, long day) {
        MatronApiService apiService = new MatronApiService(getContext());
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                WeeklyInfo weeklyInfo = (WeeklyInfo) response.getInfo();
                if (weeklyInfo != null) {
                    NetImageLoader.getInstance().loadImageFromNet(activity, ivFg, weeklyInfo.getWeeklyImageUrl(), R.mipmap.yuan2, true);
                    String idDesc = weeklyInfo.getIdDesc();
                    if (isNullString(idDesc)) {
                        tvBabyInfo.setVisibility(View.GONE);
                        ivBabyInfo.setVisibility(View.GONE);
                    } else {
                        ivBabyInfo.setVisibility(View.VISIBLE);
                        tvBabyInfo.setVisibility(View.VISIBLE);
                        tvBabyInfo.setText(idDesc);
                    }
                    String idBabyTodayDesc = weeklyInfo.getIdBabyTodayDesc();
                    if (isNullString(idBabyTodayDesc)) {
                        tvBabyTitle.setVisibility(View.GONE);
                        tvBabyContent.setVisibility(View.GONE);
                    } else {
                        tvBabyTitle.setVisibility(View.VISIBLE);
                        tvBabyContent.setVisibility(View.VISIBLE);
                        tvBabyContent.setText(idBabyTodayDesc);
                    }
                    String idMomTodayDesc = weeklyInfo.getIdMomTodayDesc();
                    if (isNullString(idMomTodayDesc)) {
                        tvMomTitle.setVisibility(View.GONE);
                        tvMomContent.setVisibility(View.GONE);
                    } else {
                        tvMomTitle.setVisibility(View.VISIBLE);
                        tvMomContent.setVisibility(View.VISIBLE);
                        tvMomContent.setText(idMomTodayDesc);
                    }
                } else {
                    tvBabyTitle.setVisibility(View.GONE);
                    tvBabyContent.setVisibility(View.GONE);
                    tvMomTitle.setVisibility(View.GONE);
                    tvMomContent.setVisibility(View.GONE);
                    tvBabyInfo.setVisibility(View.GONE);
                }
                // After the section visibilities change, the parent PregnancyStatusFragment, if
                // there is one, gets a getScrollXY call.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof PregnancyStatusFragment) {
                    ((PregnancyStatusFragment) parentFragment).getScrollXY();
                }
            }
        });
        // The week number is day/7 with a floor of 1. For example, day 5 gives 1, day 7 gives 1
        // and day 20 gives 2.
        long week = day / 7 == 0 ? 1 : day / 7;
        apiService.getPregnancyStatusDescribeDetails(type, day + "", week + "");
    }


    /**
     * The greeting depends on the hour bands 0–4, 5–8, 9–13, 14–17 and 18–23. For example, hour 13
     * gets the noon greeting and hour 14 the afternoon one. A sex value of "1" picks the father
     * form; any other value, null included, picks the mother form.
     */
    private String getGreeting(String sex) {
        StringBuilder builder = new StringBuilder();
        Calendar cal = Calendar.getInstance();
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        if (currentHour < 5) {
            builder.append("凌晨");
        } else if (currentHour < 9) {
            builder.append("早上");
        } else if (currentHour < 14) {
            builder.append("中午");
        } else if (currentHour < 18) {
            builder.append("下午");
        } else {
            builder.append("晚上");
        }
        builder.append("好，");

        if ("1".equals(sex)) {
            builder.append("爸爸");
        } else {
            builder.append("妈妈");
        }
        builder.append("~");
        return builder.toString();
    }

    /**
     * Negative offsets and offsets above PREGNANCY_DAYS give an empty string, which the day-step
     * methods treat as a boundary. Offset 0 is written as a fixed one-day label instead of being
     * passed to the week formatter.
     */
    private String formatWeekOffset(long days) {
        String daysFormated = "";
        if (days < 0) {
            daysFormated = "";
        } else if (days == 0) {
            daysFormated = "1" + "天";
        } else if (days > ModuleConstants.PREGNANCY_DAYS) {
            daysFormated = "";
        } else {
            daysFormated = com.raldeno.maternitymatron_inhabitant.pregnancy_module.date.DateUtils.countTwoDateToWeekNOAdd(days, ModuleConstants.PREGNANCY_DAYS);
        }
        return daysFormated;
    }

    @OnClick({R.id.tv_switch, R.id.iv_pre, R.id.iv_next, R.id.tv_now_calender, R.id.tv_add_recode})
    public void onViewClicked(View view) {
        // Every button needs the loaded due date, so all clicks are ignored until the status has
        // loaded.
        if (inoculationPregnancy == null) return;
        switch (view.getId()) {
            case R.id.tv_switch:
                // With exactly one entry in statusList there is nothing to switch to, so the edit
                // screen opens directly with the current status.
                if (statusList.size() == 1) {
                    AddAndModifyPregnancyStatusActivity.startActivityByMethod(getContext(), "GRAVIDA_PREGNANT", false, pregnancyStatusInfo);
                } else {
                    showSwitchPopup(tvSwitch);
                }
                break;
            case R.id.tv_add_recode:
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    // hasRecord, set by loadRecordState, chooses between viewing the existing
                    // record and creating the first one; both take the status id from
                    // MainActivity.
                    if (hasRecord) {
                        LookAndModifyPregnancyIngRecordActivity.startActivityByMethod(getContext(), ((MainActivity) activity).pregnancyStatusId, true);
                    } else {
                        PutPregnancyIngRecordFirstActivity.startActivityByMethod(getContext(), ((MainActivity) activity).pregnancyStatusId);
                    }
                }
                break;
            case R.id.iv_pre:
                preTime();
                break;
            case R.id.iv_next:
                nextTime();
                break;
            case R.id.tv_now_calender:
                showDialogFragment();
                break;
        }
    }

    /**
     * The dialog opens on the currently shown date and is bounded by the due date. Picking a date
     * through leftClick redraws the screen for that date; a null date leaves it unchanged.
     */
    public void showDialogFragment() {
        PregnancyCalendarDialog dialog = PregnancyCalendarDialog.newInstance(inoculationPregnancy.getIupChildBirth(), tvNowCalender.getText().toString());
        dialog.setListener(new PregnancyCalendarDialog.CalendarListener() {
            @Override
            public void leftClick(View view, Date date) {
                if (date != null)
                    updateDisplayDate(inoculationPregnancy.getIupChildBirth(), date);
            }

            @Override
            public void rightClick(View view) {

            }

            @Override
            public void onDismiss() {
                // This re-enables tap-to-open for the current-day label, whichever way the dialog
                // was closed.
                dialogShowable = true;
            }
        });
        dialog.show(getFragmentManager(), "dialog");
    }

    /**
     * This stops when the next label is empty, meaning the last day has been reached. Otherwise it
     * parses the shown date, adds one day through Calendar (so the last day of a month rolls into
     * the next month) and redraws.
     */
    public void nextTime() {
        if (inoculationPregnancy == null || isNullString(tvNextTime.getText().toString()))
            return;
        String now = tvNowCalender.getText().toString();
        if (isNullString(now)) return;
        Date date = DateUtils.transTimeFromString(now, "yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.DAY_OF_YEAR, 1);
        updateDisplayDate(inoculationPregnancy.getIupChildBirth(), instance.getTime());
    }

    /**
     * This mirrors nextTime, moving back one day; an empty previous label means the first day has
     * been reached.
     */
    public void preTime() {
        if (inoculationPregnancy == null || isNullString(tvPreTime.getText().toString()))
            return;
        String now = tvNowCalender.getText().toString();
        if (isNullString(now)) return;
        Date date = DateUtils.transTimeFromString(now, "yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(Calendar.DAY_OF_YEAR, -1);
        updateDisplayDate(inoculationPregnancy.getIupChildBirth(), instance.getTime());
    }

    @Override
    public void setSwitchUI() {
        // With a single status the switch text is blanked, and a tap on it then opens the edit
        // screen instead of the popup.
        tvSwitch.setText(statusList.size() == 1 ? "" : "切换");
    }

    /**
     * The edges are inclusive. For example, a view at screen x 100 with width 50 accepts any rawX
     * from 100 to 150.
     */
    private boolean isTouchInView(View view, float rawX, float rawY) {
        //获取view相对屏幕的坐标，即以屏幕左上角为原点
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];         //控件左上角x坐标
        int y = location[1];
        if (rawX < x) return false;
        if (rawX > x + view.getWidth()) return false;
        if (rawY < y) return false; //按在控件上方
        if (rawY > y + view.getHeight()) return false;
        return true;
    }

    /**
     * This asks the server whether a record exists for the status and shows the record button only
     * after a successful reply.
     */
    private void loadRecordState(String recordid) {
        //查询是否已建档
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        if (user == null) return;
        MatronApiService waitOrderApiService = new MatronApiService(getContext());
        waitOrderApiService.setOnTaskExecuteListener(new ProgressRequestCallback(this) {
            @Override
            public void onSuccess(ApiService api, Request request, BaseBean response) {
                tvAddRecode.setVisibility(View.VISIBLE);
                Object info = response.getInfo();
                // A non-null, non-String info counts as an existing record; a null info or a
                // String info means there is none yet.
                if (info != null && !(info instanceof String)) {
                    tvAddRecode.setText("档案");
                    hasRecord = true;
                } else {
                    tvAddRecode.setText("建档");
                    hasRecord = false;
                }
            }
        });
        waitOrderApiService.getPregnancyRecord(user.getId(), recordid);
    }

}
