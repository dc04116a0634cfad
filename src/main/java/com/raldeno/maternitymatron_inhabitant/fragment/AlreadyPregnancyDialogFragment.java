/*
 * Shows a dialog for entering an already-born baby's name, gender, delivery type, gestational
 * weeks and birthday, pre-filled from the arguments given to newInstance. onCreate copies those
 * arguments into fields, and onCreateView binds the fields to the views. Gender and delivery type
 * travel as one-letter codes ("B"/"G", "S"/"P") and are shown as a radio choice and a label. The
 * delivery type is changed through a popup list. The left button validates the inputs and passes
 * the codes and the picker's date to the OnclickListener; the right button only notifies it.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.PopuTextAdapter;
import com.raldeno.maternitymatron_inhabitant.customview.CustomDatePicker;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.TimeUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlreadyPregnancyDialogFragment extends DialogFragment {
    /**
     * Set through setListener before the dialog is shown; both buttons check for null, so without
     * a listener a click does nothing.
     */
    private OnclickListener listener;
    private String name;
    /**
     * The initializers are overwritten in onCreate by whatever the arguments hold, so they are not
     * the effective defaults.
     */
    private String gender="B";
    private String type = "S";
    private String number;
    private String data;

    public OnclickListener getListener() {
        return listener;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle is always set by newInstance; creating the fragment any other way
        // leaves getArguments() null here.
        this.name = getArguments().getString("name");
        this.gender = getArguments().getString("gender");
        this.type= getArguments().getString("type");
        this.number= getArguments().getString("number");
        this.data = getArguments().getString("data");
    }

    /**
     * Packs all inputs into the arguments Bundle so the values survive the fragment being
     * recreated by the system. "data" is expected in yyyy-MM-dd form.
     */
    public static final AlreadyPregnancyDialogFragment newInstance(String name, String gender,
                                                                   String type, String number, String data) {
        AlreadyPregnancyDialogFragment classHomeDialogFragment = new AlreadyPregnancyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("gender", gender);
        bundle.putString("type", type);
        bundle.putString("number", number);
        bundle.putString("data", data);
        classHomeDialogFragment.setArguments(bundle);
        return classHomeDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        //默认选择当前日期
        Date date = new Date();
        // With no stored birthday, the picker and label start at today; otherwise they start at
        // the parsed date.
        if (data != null && data.length() > 0) {
            Date reservationDate = TimeUtil.transTimeFromString(data, "yyyy-MM-dd");
            date = reservationDate;
        }
        View view = inflater.inflate(R.layout.dialog_already_pregnancy, container);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        EditText etName = (EditText) view.findViewById(R.id.et_name);
        RadioGroup rgGender = (RadioGroup) view.findViewById(R.id.rg_gender);
        RelativeLayout rlType = (RelativeLayout) view.findViewById(R.id.rl_type);
        EditText etNumber = (EditText) view.findViewById(R.id.et_number);

        CustomDatePicker dbTime = (CustomDatePicker) view.findViewById(R.id.dp_pregnancy);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);

        etName.setText(name);
        etNumber.setText(number);

        // "B" (boy) maps to rb_male and "G" (girl) to rb_female. leftClick maps them back the same
        // way. Any other value leaves no button checked.
        switch (gender){
            case "B":
                rgGender.check(R.id.rb_male);
                break;
            case "G":
                rgGender.check(R.id.rb_female);
                break;
        }
        // Only "S" and "P" set a label; any other code leaves the layout's default text in tvType.
        switch (type){
            case "S":
                tvType.setText("顺产");
                break;
            case "P":
                tvType.setText("剖腹产");
                break;
        }
        //日期选择器
        dbTime.setDatePickerTextColor(getResources().getColor(R.color.textDark));
        dbTime.setDividerColor(getResources().getColor(R.color.textGray));
        // Birthdays after the current moment cannot be picked.
        dbTime.setMaxDate(new Date().getTime());// 限制最大日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, which is what DatePicker.init expects; the formatter below
        // still prints the human month, so a MONTH of 2 shows as 03.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        String dateAll = formatter.format(calendar.getTime());
        tvTime.setText("生日:" + dateAll);
        // The initial label is set above by hand because this listener fires only on later
        // changes, not on init.
        dbTime.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are replaced; the time of day stays at now, which the
                // date-only format ignores.
                calendar.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                String date = formatter.format(calendar.getTime());
                tvTime.setText("生日:" + date);
            }

        });


        view.findViewById(R.id.btn_dialog_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order name, then gender mapping, then weeks, and the first failure
                // shows a toast and returns without calling the listener.
                String name = etName.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastUtils.showShortToast(getContext(),"宝宝姓名不能为空");
                    return;
                }else if(name.matches(".*\\d+.*")){
                    ToastUtils.showShortToast(getContext(),"宝宝姓名只支持中文和英文");
                    return;
                }
                // With no radio button checked, gender keeps the value read from the arguments.
                int girl_or_boy = rgGender.getCheckedRadioButtonId();
                switch (girl_or_boy){
                    case R.id.rb_male:
                        gender="B";
                        break;
                    case R.id.rb_female:
                        gender="G";
                        break;
                }

                String number = etNumber.getText().toString().trim();
                if(TextUtils.isEmpty(number)){
                    ToastUtils.showShortToast(getContext(),"请输入孕周");
                    return;
                }else{
                    // Values below 1 or above 60 are rejected, so 1 and 60 themselves pass, e.g.
                    // "0.5" fails and "40" passes.
                    if((CommonUtils.parseStringToDouble(number)<1)||(CommonUtils.parseStringToDouble(number)>60)){
                        ToastUtils.showShortToast(getContext(),"孕周应在1到60之间");
                        return;
                    }
                }

                if (listener != null) {
                    // type here is the field, so it reflects any choice made in the popup; the
                    // dialog is not dismissed by this fragment, which leaves that to the listener.
                    listener.leftClick(v,name,gender,type,number,dbTime.getDate());
                }
            }
        });


        view.findViewById(R.id.btn_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only forwards the click; closing the dialog is up to the listener.
                    listener.rightClick(v);
                }
            }
        });

        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contextView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ry_popu, null);
                RecyclerView rvPopu= (RecyclerView) contextView.findViewById(R.id.rv_popu);
                // A new popup and adapter are built on every tap, so no popup state carries over
                // between taps.
                PopupWindow popupWindow = new PopupWindow(contextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                rvPopu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                List<String> strings=new ArrayList<>();
                strings.add("顺产");
                strings.add("剖腹产");
                // 创建适配器
                PopuTextAdapter adapter = new PopuTextAdapter(getContext(), strings);
                rvPopu.setAdapter(adapter);
                rvPopu.setHasFixedSize(true);
                rvPopu.smoothScrollToPosition(0);
                popupWindow.setTouchable(true);
                // 设置点击弹窗外隐藏自身
                popupWindow.setOutsideTouchable(true);
                // Overrides the focusable flag passed to the constructor just above, so the popup
                // does not take input focus.
                popupWindow.setFocusable(false);
                // 设置一个透明的背景，不然无法实现点击弹窗外，弹窗消失
                popupWindow.setBackgroundDrawable(new BitmapDrawable(getContext().getResources(), (Bitmap) null));
                // 设置点击事件
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Maps the chosen label back to its one-letter code, the reverse of the
                        // switch that filled tvType.
                        String str = (String) adapter.getItem(position);
                        switch (str){
                            case "顺产":
                                type="S";
                                break;
                            case "剖腹产":
                                type="P";
                                break;
                        }
                        tvType.setText(str);
                        popupWindow.dismiss();
                    }
                });

                // Anchors the popup directly below the delivery-type row.
                popupWindow.showAsDropDown(rlType);
            }
        });

        return view;
    }


    /**
     * leftClick receives only validated input: a non-empty name with no digits and a weeks value
     * between 1 and 60.
     */
    public interface OnclickListener {
        void leftClick(View v, String name, String gender, String type, String number, String date);

        void rightClick(View v);
    }
}
