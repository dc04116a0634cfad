/*
 * Shows a dialog with a date picker for choosing a due date, seeded from a yyyy-MM-dd string
 * passed through newInstance. onCreate reads that string back from the arguments. onCreateView
 * builds the picker, bounds it and keeps a label in step with it. The two buttons forward to
 * whatever OnclickListener the caller set: the left one hands the picker's current date to
 * leftClick, the right one only calls rightClick, and both do nothing while no listener is set.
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

public class InPregnancyDialogFragment extends DialogFragment {

    /**
     * Reads the argument written by newInstance; a fragment built any other way has no arguments
     * bundle, and getArguments() then returns null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date=getArguments().getString("date");
    }

    private OnclickListener listener;
    private String date;
    /**
     * Callback for the two dialog buttons; the buttons here never dismiss the dialog themselves,
     * so the host decides when to close it.
     */
    public interface OnclickListener{
        void leftClick(View v,String date);
        void rightClick(View v);
    }
    public OnclickListener getListener() {
        return listener;
    }
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }
    /**
     * Preferred way to create the dialog, because a date stored in the arguments bundle survives
     * fragment re-creation while plain fields are lost.
     */
    public static final InPregnancyDialogFragment newInstance(String date){
        InPregnancyDialogFragment fragment=new InPregnancyDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("date",date);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view=inflater.inflate(R.layout.dialog_in_pregnancy,container);
        final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        final CustomDatePicker dbTime =(CustomDatePicker) view.findViewById(R.id.dp_pregnancy);
        dbTime.setDatePickerTextColor(getResources().getColor(R.color.textDark));
        dbTime.setDividerColor(getResources().getColor(R.color.textGray));

        Date now=new Date();
        Date defaultDate=now;
        Date date1 = TimeUtil.transTimeFromString(this.date, "yyyy-MM-dd");
        // A non-empty date becomes the initial selection, and the lower bound is the earlier of
        // that date and now, so a past date stays selectable.
        if(this.date!=null&&this.date.length()>0){
            defaultDate = TimeUtil.transTimeFromString(this.date, "yyyy-MM-dd");
            if(date1.getTime()>new Date().getTime()){
                dbTime.setMinDate(new Date().getTime());
            }else{
                dbTime.setMinDate(date1.getTime());
            }
        }else{
            if(Build.VERSION.SDK_INT>21){
                dbTime.setMinDate(new Date().getTime());
            }else{
                //older versions: minimum set one second before now
                dbTime.setMinDate(new Date().getTime()-1000);
            }
        }

        Calendar calendar=Calendar.getInstance();
        calendar.setTime(defaultDate);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        String st =sdf.format(calendar.getTime());
        tvTime.setText("预产期:"+st);
        // Calendar is lenient, so adding 11 to the month rolls into the next year: a default in
        // April (month index 3) gives 14, which is March of the following year and becomes the
        // picker's upper bound.
        calendar.set(Calendar.MONTH,month+11);
        dbTime.setMaxDate(calendar.getTime().getTime());
        // The listener rebuilds the label from the picked year, month and day with the same
        // pattern as the initial text, so the label follows each change.
        dbTime.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override public void onDateChanged(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
                Calendar   calendar=Calendar.getInstance();
                calendar.set(year,monthOfYear,dayOfMonth);
                SimpleDateFormat sdf   = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                String st =sdf.format(calendar.getTime());
                tvTime.setText("预产期:"+st);
            }
        });
        view.findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(listener!=null){
                    listener.leftClick(v,dbTime.getDate());
                }
            }
        });
        view.findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(listener!=null){
                    listener.rightClick(v);
                }
            }
        });
        return view;
    }
}
