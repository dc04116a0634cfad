/*
 * Builds a full-screen filter popup where the user picks a price sort order, a service item, an
 * age band, a years-of-experience band and a date range, and sends them to a NannySelListener. The
 * constructor takes the current choices and builds everything in initView. Each of the four lists
 * is a flexbox RecyclerView whose NannySelDialogAdapter holds one pending selection. The sort
 * options are fixed in code; service items, ages and experience bands are loaded asynchronously,
 * and the caller's choice is reapplied once each list arrives. Adapter picks stay pending until
 * confirm copies them into the fields. Reset clears everything and calls clearLinstener at once.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.DateRange;
import com.raldeno.maternitymatron_inhabitant.bean.IdName;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.bean.SystemDictItem;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.PopupHelper;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 母婴师筛选弹窗
 */
public class NannySelPopup {

    /**
     * Holds the two fixed sort options, whose ids "ASC" and "DESC" come back as the IdName that
     * confirm passes on.
     */
    private ArrayList<JsonHelper> sortItems; // 价格排序
    /**
     * This list and the two below start empty and are filled in place by the network callbacks,
     * because their adapters were built on these same list objects.
     */
    private ArrayList<JsonHelper> ageItems; // 年龄
    private ArrayList<JsonHelper> expItems; // 年限
    private ArrayList<JsonHelper> skillItems; // 服务项目

    private PopupWindow popupWindow;
    private Context context;
    private RelativeLayout rootLayout;
    private RecyclerView priceList, skillList, ageList, expList;
    private TextView startTimeView, endTimeView;
    private View skillTitleView;
    private NannySelDialogAdapter priceAdapter, ageAdapter, expAdapter, skillAdapter;

    /**
     * The four selected fields and dateRange are the committed choices: the constructor sets them,
     * reset clears them and confirm overwrites them from the adapters. Taps in the lists only
     * change the adapters' pending selection.
     */
    private IdName selectedSort; // 选择的排序
    private ServiceItem selectedSkill; // 选择的服务项目
    private SystemDictItem selectedAge; // 选择的年龄
    private SystemDictItem selectedEx; // 选择的年限
    private DateRange dateRange; // 时间段
    private Button resetButton, confirmButton;

    private NannySelListener selListener;

    public interface NannySelListener {
        void confirmLinstener(IdName sort, ServiceItem skill, SystemDictItem age, SystemDictItem exp, DateRange dateRange);

        void clearLinstener();
    }

    public void setOnSelLinstener(NannySelListener clickLinstener) {
        selListener = clickLinstener;
    }

    /**
     * Any of the passed choices may be null, meaning no filter of that kind; a null dateRange
     * shows both date fields empty.
     */
    public NannySelPopup(Context context, IdName selectedSort, ServiceItem selectedSkill, SystemDictItem selectedAge, SystemDictItem selectedEx, DateRange dateRange) {
        this.context = context;
        this.selectedSort = selectedSort;
        this.selectedSkill = selectedSkill;
        this.selectedAge = selectedAge;
        this.selectedEx = selectedEx;
        this.dateRange = dateRange;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_nanny_sel_popu, null);
        // The window fills the screen, so its root layout covers everything around the filter
        // content; the click handler on rootLayout below uses this to close the popup on a tap
        // outside the content.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The focusable flag given to the constructor is turned off here, after the input method
        // settings, so the popup does not take focus.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);
        priceList = (RecyclerView) rootView.findViewById(R.id.rv_price);
        skillTitleView = rootView.findViewById(R.id.tv_skill);
        skillList = (RecyclerView) rootView.findViewById(R.id.rv_skill);
        ageList = (RecyclerView) rootView.findViewById(R.id.rv_age);
        expList = (RecyclerView) rootView.findViewById(R.id.rv_ex);
        startTimeView = (TextView) rootView.findViewById(R.id.tv_start_time);
        endTimeView = (TextView) rootView.findViewById(R.id.tv_end_time);
        resetButton = (Button) rootView.findViewById(R.id.btn_reset);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);

        FlexboxLayoutManager priceManager = new FlexboxLayoutManager(context);
        priceManager.setFlexWrap(FlexWrap.WRAP);
        priceManager.setFlexDirection(FlexDirection.ROW);

        sortItems = new ArrayList<>();
        sortItems.add(new IdName("ASC", "由低到高"));
        sortItems.add(new IdName("DESC", "由高到低"));
        priceAdapter = new NannySelDialogAdapter(context, sortItems);
        // Only the sort adapter gets its selection now, because its items exist already; the other
        // three lists are empty until their loads return.
        priceAdapter.setSel(selectedSort);
        priceList.setLayoutManager(priceManager);
        priceList.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Replaces the pending selection with the tapped option and redraws, so the sort
                // list keeps a single highlighted choice.
                priceAdapter.setSel((JsonHelper) priceAdapter.getItem(position));
                priceAdapter.notifyDataSetChanged();
            }
        });

        skillItems = new ArrayList<>();
        ageItems = new ArrayList<>();
        expItems = new ArrayList<>();

        ageAdapter = new NannySelDialogAdapter(context, ageItems);
        expAdapter = new NannySelDialogAdapter(context, expItems);
        skillAdapter = new NannySelDialogAdapter(context, skillItems);

        setupAdapter(ageAdapter, ageList);
        setupAdapter(expAdapter, expList);
        setupAdapter(skillAdapter, skillList);

        // 处理开始结束时间
        refreshDateText();

        // Starts three independent requests; the lists fill in whatever order the responses come
        // back. true loads the age options and false loads the experience options.
        loadSkillList();
        loadNannyOptions(true);
        loadNannyOptions(false);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 选择时间
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String timeStr = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                        endTimeView.setText(timeStr);
                        // dateRange is null when none was passed in, or after reset. Each pick
                        // works on a fresh copy, so an object given to the constructor or passed
                        // on confirm is not changed before the next confirm.
                        dateRange = copyDateRange(dateRange);
                        dateRange.setEndDate(timeStr);
                    }
                });

                // The end picker cannot go earlier than the chosen start date; with no start date
                // it cannot go earlier than today. It opens on the current end date, else on today.
                // Dates are kept as "yyyy-MM-dd" text, so parsing must use the same pattern as
                // formatting.
                Calendar minDate = Calendar.getInstance();
                // The begin date is stored as text in the pattern used by the pickers, so it is
                // parsed back with the same pattern to become the lower bound.
                if (dateRange != null && !isBlank(dateRange.getBeginDate())) {
                    Date beginDate = DateUtils.transTimeFromString(dateRange.getBeginDate(), "yyyy-MM-dd");
                    minDate = Calendar.getInstance();
                    minDate.setTime(beginDate);
                }
                Calendar selectedDate = Calendar.getInstance();
                if (dateRange != null && !isBlank(dateRange.getEndDate())) {
                    Date endDate = DateUtils.transTimeFromString(dateRange.getEndDate(), "yyyy-MM-dd");
                    selectedDate.setTime(endDate);
                }
                // The end picker has no upper bound; its lower bound is the begin date when one is
                // set and otherwise the moment the picker opens.
                showTimePicker(builder, minDate, null, selectedDate);
            }
        });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String timeStr = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                        startTimeView.setText(timeStr);
                        // Copies before writing, for the same reason as in the end picker.
                        dateRange = copyDateRange(dateRange);
                        dateRange.setBeginDate(timeStr);
                    }
                });

                // The start picker is capped at the chosen end date when there is one; otherwise
                // it has no upper bound.
                Calendar maxDate = null;
                if (dateRange != null && !isBlank(dateRange.getEndDate())) {
                    Date endDate = DateUtils.transTimeFromString(dateRange.getEndDate(), "yyyy-MM-dd");
                    maxDate = Calendar.getInstance();
                    maxDate.setTime(endDate);
                }
                Calendar selectedDate = Calendar.getInstance();
                if (dateRange != null && !isBlank(dateRange.getBeginDate())) {
                    Date beginDate = DateUtils.transTimeFromString(dateRange.getBeginDate(), "yyyy-MM-dd");
                    selectedDate.setTime(beginDate);
                }
                // The lower bound is always the current moment, so a start date earlier than today
                // cannot be picked.
                showTimePicker(builder, Calendar.getInstance(), maxDate, selectedDate);
            }
        });

        // 重置
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the committed fields as well as the adapters, so a later confirm
                // without new picks passes all nulls.
                selectedSort = null;
                selectedSkill = null;
                selectedAge = null;
                selectedEx = null;
                dateRange = null;
                priceAdapter.setSel(null);
                skillAdapter.setSel(null);
                ageAdapter.setSel(null);
                expAdapter.setSel(null);
                priceAdapter.notifyDataSetChanged();
                skillAdapter.notifyDataSetChanged();
                ageAdapter.notifyDataSetChanged();
                expAdapter.notifyDataSetChanged();
                refreshDateText();
                // Reset notifies the listener straight away; the user does not have to press
                // confirm.
                if (selListener != null) {
                    selListener.clearLinstener();
                }
            }
        });
        // 确定
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检测时间段
                if (dateRange != null) {
                    String beginDate = dateRange.getBeginDate();
                    String endDate = dateRange.getEndDate();
                    if (!isBlank(endDate) && isBlank(beginDate)) {
                        ToastUtils.showShortToast(context, "请选择开始时间");
                        return;
                    }
                    if (!isBlank(beginDate) && isBlank(endDate)) {
                        ToastUtils.showShortToast(context, "请选择结束时间");
                        return;
                    }
                }

                // Each adapter's pending selection is cast to the type its list holds: IdName for
                // sort, ServiceItem for skills and SystemDictItem for age and experience. An
                // adapter with no selection clears its field.
                JsonHelper priceSel = priceAdapter.getSel();
                if (priceSel != null) {
                    selectedSort = (IdName) priceSel;
                } else {
                    selectedSort = null;
                }
                JsonHelper skillSel = skillAdapter.getSel();
                if (skillSel != null) {
                    selectedSkill = (ServiceItem) skillSel;
                } else {
                    selectedSkill = null;
                }
                JsonHelper ageSel = ageAdapter.getSel();
                if (ageSel != null) {
                    selectedAge = (SystemDictItem) ageSel;
                } else {
                    selectedAge = null;
                }
                JsonHelper expSel = expAdapter.getSel();
                if (expSel != null) {
                    selectedEx = (SystemDictItem) expSel;
                } else {
                    selectedEx = null;
                }
                if (selListener != null) {
                    // dateRange goes out as is, so it may be null or hold both dates; the
                    // one-sided case was stopped above.
                    selListener.confirmLinstener(selectedSort, selectedSkill, selectedAge, selectedEx, dateRange);
                }
            }
        });
    }

    /**
     * 弹出日期选择，startDate/endDate 为可选范围，selectedDate 为默认选中日期
     */
    private void showTimePicker(TimePickerBuilder builder, Calendar startDate, Calendar endDate, Calendar selectedDate) {
        // The flags show year, month and day only and hide hour, minute and second.
        TimePickerView pvTime = builder.setType(new boolean[]{
                true, true, true, false, false, false
        })
                .setContentTextSize(20)
                .setDividerColor(0xFFD6D6D6)
                .setBgColor(0xFFEBEBEB)
                .isCyclic(true)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(0xFFCCCCCC)
                .isDialog(true)
                .setRangDate(startDate, endDate)
                .setCancelColor(0xFF353535)
                .setSubmitColor(0xFF353535)
                .build();
        Dialog dialog = pvTime.getDialog();
        Window window = dialog.getWindow();
        // 去掉内容左右边距，并让对话框贴底显示
        View contentView = dialog.findViewById(R.id.content_container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (params != null) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            contentView.setLayoutParams(params);
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
        window.setAttributes(attributes);
        // The initial date is set after build, so it shows the current choice or today as computed
        // by the caller.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Only null or zero length counts as blank; a string holding a single space does not.
     */
    private boolean isBlank(String text) {
        if (text == null || text.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new DateRange holding the same dates, or an empty one when range is null.
     */
    private DateRange copyDateRange(DateRange range) {
        DateRange copy = new DateRange();
        if (range != null) {
            copy.setBeginDate(range.getBeginDate());
            copy.setEndDate(range.getEndDate());
        }
        return copy;
    }

    /**
     * Called at start-up and after reset; the pickers write the two fields directly, so this is
     * the only place both are cleared.
     */
    private void refreshDateText() {
        if (dateRange != null) {
            startTimeView.setText(dateRange.getBeginDate());
            endTimeView.setText(dateRange.getEndDate());
        } else {
            startTimeView.setText("");
            endTimeView.setText("");
        }
    }

    /**
     * 获取筛选年龄和年限
     *
     * @param isAge 是否是年龄
     */
    private void loadNannyOptions(final boolean isAge) {
        MatronApiService apiService = new MatronApiService(context);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                // A non-String info is taken to be the list of options; a String or null info
                // leaves the list empty, so the section just shows no options.
                Object info = result.getInfo();
                ArrayList data;
                if (info != null && !(info instanceof String)) {
                    data = (ArrayList) info;
                } else {
                    data = new ArrayList<>();
                }

                // After the new data is in place the adapter's selection is set again from the
                // committed field, so the caller's earlier choice shows up as soon as the options
                // exist.
                if (isAge) {
                    ageItems.clear();
                    ageItems.addAll(data);
                    ageAdapter.setSel(selectedAge);
                    ageAdapter.notifyDataSetChanged();
                } else {
                    expItems.clear();
                    expItems.addAll(data);
                    expAdapter.setSel(selectedEx);
                    expAdapter.notifyDataSetChanged();
                }
            }
        });
        apiService.getNannySelList(isAge);

    }

    /**
     * Also called by the taps on the full-screen root layout outside the content.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     * @param list    列表
     */
    private void setupAdapter(NannySelDialogAdapter adapter, RecyclerView list) {
        // Each list wraps its items into rows from left to right, moving to a new line when a row
        // is full, the same as the sort list.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((NannySelDialogAdapter) adapter).setSel((JsonHelper) ((NannySelDialogAdapter) adapter).getItem(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载筛选技能项目
     */
    private void loadSkillList() {
        MatronApiService apiService = new MatronApiService(context);
        apiService.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
            @Override
            public void onSuccess(ApiService service, Request request, BaseBean result) {
                Object info = result.getInfo();
                ArrayList data;
                if (info != null && !(info instanceof String)) {
                    data = (ArrayList) info;
                } else {
                    data = new ArrayList<>();
                }
                // The list is cleared and refilled in place, so the adapter keeps its reference to
                // skillItems.
                skillItems.clear();
                skillItems.addAll(data);
                skillAdapter.setSel(selectedSkill);
                skillAdapter.notifyDataSetChanged();


                // With no service items, both the section title and its list are removed from the
                // layout instead of showing an empty section.
                if (skillItems.size() == 0) {
                    skillTitleView.setVisibility(View.GONE);
                    skillList.setVisibility(View.GONE);
                } else {
                    skillTitleView.setVisibility(View.VISIBLE);
                    skillList.setVisibility(View.VISIBLE);
                }
            }
        });
        apiService.getNannySelSkillList(false, false);
    }

    public void showAsDropDown(View anchor, int offX, int offY) {
        if (popupWindow != null) {
            // Does nothing if the window was never built.
            PopupHelper.showAsDropDown(popupWindow, anchor, offX, offY);
        }
    }

    public boolean isShow() {
        return (popupWindow != null && popupWindow.isShowing());
    }
}
