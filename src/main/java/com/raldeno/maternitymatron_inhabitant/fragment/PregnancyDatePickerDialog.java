/*
 * Lets the user pick a due date in a dialog whose title line always shows the current choice.
 * newInstance stores an optional "yyyy-MM-dd" date string and onCreate reads it back. onCreateView
 * uses that date to preselect the picker and set its minimum, sets the maximum eleven months past
 * the selection, and reformats the title on every change. The left button hands the picker's
 * current date to the listener, and the right button only notifies it. Neither button dismisses
 * the dialog.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.customview.CustomDatePicker;
import com.cyrevo.framework.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PregnancyDatePickerDialog extends DialogFragment
{
    private PregnancyDateListener listener;
    /**
     * Due date as "yyyy-MM-dd", or null or empty when none is known yet.
     */
    private String date;

    public PregnancyDateListener getListener()
    {
        return listener;
    }

    public void setListener(PregnancyDateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        date = getArguments().getString("date");
    }

    public static final PregnancyDatePickerDialog newInstance(String date)
    {
        PregnancyDatePickerDialog dialog = new PregnancyDatePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.dialog_in_pregnancy, container);

        //标题
        final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        //日期选择
        final CustomDatePicker datePicker = (CustomDatePicker) view.findViewById(R.id.dp_pregnancy);
        datePicker.setDatePickerTextColor(getResources().getColor(R.color.textDark));
        datePicker.setDividerColor(getResources().getColor(R.color.textGray));

        //选中日期为预产期，最小日期取预产期与当前时间中较早者
        Date yuDate = TimeUtil.transTimeFromString(date, "yyyy-MM-dd");
        // Today is the preselected day when no date was passed in.
        Date selectDate = new Date();
        if (date != null && date.length() > 0)
        {
            selectDate = TimeUtil.transTimeFromString(date, "yyyy-MM-dd");
            // The minimum is the earlier of the stored date and now. A past due date therefore
            // stays selectable, and a future one still allows every day from today.
            if (yuDate.getTime() > new Date().getTime())
            {
                datePicker.setMinDate(new Date().getTime());

            } else
            {
                datePicker.setMinDate(yuDate.getTime());
            }

        } else
        {
            // Without a stored date the minimum is now; on API 21 and below it is set one second
            // before now.
            if (Build.VERSION.SDK_INT > 21)
            {
                datePicker.setMinDate(new Date().getTime());
            } else
            {
                datePicker.setMinDate(new Date().getTime() - 1000L);
            }
        }
        Calendar c = Calendar.getInstance();

        c.setTime(selectDate);
        // Year, month and day are read before c is moved to the maximum below, so init receives
        // the selected day and not the maximum.
        final int day = c.get(Calendar.DAY_OF_MONTH);
        final int month = c.get(Calendar.MONTH);
        final int year = c.get(Calendar.YEAR);

        //显示标题
        tvTime.setText("预产期:" + new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(c.getTime()));

        //最大日期是11个月后
        c.set(Calendar.MONTH, month + 11);
        // Calendar is lenient, so adding 11 rolls past December into the next year: month index 3
        // (April) plus 11 gives 14, which becomes index 2 (March) of the following year on the
        // same day.
        datePicker.setMaxDate(c.getTime().getTime());
        //初始化日期并监听日期变化
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener()
        {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                Calendar c = Calendar.getInstance();
                // Only the date fields are set and the time of day stays at now; the title pattern
                // ignores the time anyway.
                c.set(year, monthOfYear, dayOfMonth);
                String selectedDate = (new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())).format(c.getTime());
                tvTime.setText("预产期:" + selectedDate);
            }
        });
        view.findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                {
                    // The date sent comes from the picker itself, not from the title text.
                    listener.leftClick(view, datePicker.getDate());
                }
            }
        });
        view.findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (listener != null)
                    listener.rightClick(view);
            }
        });
        return view;
    }

    /**
     * Only leftClick carries the chosen date; rightClick reports the click alone.
     */
    public interface PregnancyDateListener
    {
        void leftClick(View view, String date);

        void rightClick(View view);
    }
}
