/*
 * Collects a photo, a name, a date and a gender choice in a titleless dialog. Tapping the picture
 * or its label opens a single-pick album with a camera option under request code 101, and
 * onActivityResult loads the first returned path into picView. Tapping the date text opens a
 * year-month-day picker pinned to the bottom of the screen. Each pick is kept in the date field
 * and shown as yyyy-MM-dd, and reopening the picker starts from that date. OnBabySubmitListener
 * declares the callback shape for the photo path, date text, name and gender.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.DateUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddBabyDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Last date chosen in the picker; it is null until the first pick, and until then the picker
     * opens on the current day.
     */
    private Date date;
    private EditText nameEdit;
    private TextView timeView;
    private ImageView picView;
    /**
     * Callback held for the caller through setListener; it stays null if setListener is never
     * called.
     */
    private OnBabySubmitListener listener;
    private RadioGroup genderGroup;

    public OnBabySubmitListener getListener() {
        return listener;
    }

    public void setListener(OnBabySubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Attaches an empty arguments bundle, so getArguments in onCreate returns a non-null bundle.
     */
    public static final AddBabyDialogFragment newInstance() {
        AddBabyDialogFragment fragment = new AddBabyDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, or it does not apply;
        // STYLE_NO_TITLE drops the title bar of the Holo light min-width dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Taps outside the dialog cancel it; getDialog is non-null here only while the fragment is
        // shown as a dialog.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_side_add_baby_dialog_fragment, container);
        picView = view.findViewById(R.id.iv_pic);
        TextView picTV = view.findViewById(R.id.tv_pic);
        nameEdit = view.findViewById(R.id.et_name);
        timeView = view.findViewById(R.id.tv_time);
        TextView conform = view.findViewById(R.id.tv_confirm);
        genderGroup = view.findViewById(R.id.rg_gender);
        picView.setOnClickListener(this);
        picTV.setOnClickListener(this);
        timeView.setOnClickListener(this);
        conform.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic:
            case R.id.tv_pic:
                // Single-choice album with a camera option; request code 101 must match the case
                // in onActivityResult, or the picked image is never shown.
                Album.albumRadio(this).title("图库").camera(true).start(101);
                break;
            case R.id.tv_time:
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The outer class name is needed because the parameter date hides the
                        // field of the same name.
                        AddBabyDialogFragment.this.date = date;
                        String time = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                        timeView.setText(time);
                    }
                };
                // 时间选择器
                TimePickerBuilder timePickerView = new TimePickerBuilder(getContext(), timeSelect);
                // Starts the wheels at today, or at the last picked date so that reopening the
                // picker shows the previous choice.
                Calendar date = Calendar.getInstance();
                if (this.date != null) {
                    date.setTime(this.date);
                }
                // The range has no start and ends at the current moment, so later dates fall
                // outside it; this local Calendar hides the date field, which is why the check
                // above uses this.date.
                showTimePicker(timePickerView, null, Calendar.getInstance(), date);
                break;
            default:
                break;

        }
    }

    /**
     * 设置时间选择器样式
     */
    private void showTimePicker(TimePickerBuilder timePickerView, Calendar beginTime, final Calendar endTime,
                                Calendar date) {
        // The six flags turn on only the year, month and day wheels, matching the yyyy-MM-dd text;
        // isDialog(true) makes the picker open in its own Dialog, which getDialog below depends
        // on.
        TimePickerView pvTime = timePickerView.setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(20).setDividerColor(0xffd6d6d6).setBgColor(0xffebebeb)
                .isCyclic(true).setTitleBgColor(0xffffffff).setTitleColor(0xffcccccc).isDialog(true)
                .setRangDate(beginTime, endTime).setCancelColor(0xff353535)
                .setSubmitColor(0xff353535).build();
        Dialog dialog = pvTime.getDialog();
        // 设置尺寸
        Window window = dialog.getWindow();
        // Zeroing the side margins of the library's content container lets the picker span the
        // full window width; the cast assumes that container sits in a FrameLayout.
        View container = dialog.findViewById(R.id.content_container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (params != null) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            container.setLayoutParams(params);
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Bottom gravity anchors the picker dialog at the foot of the screen.
        windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(windowParams);
        window.setAttributes(windowParams);
        // The starting date is applied after build so that the wheels open on it.
        pvTime.setDate(date);
        pvTime.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or camera shot leaves the current picture unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 101:
                ArrayList<String> mPathList = Album.parseResult(data);
                // In single-choice mode only the first path is used, so the list must hold at
                // least one entry.
                String imgUrl = mPathList.get(0);
                NetImageLoader.getInstance().loadImageFromNet(getContext(), picView, imgUrl, -1, true);
                break;
        }
    }

    /**
     * Callback shape for submitting the form: the tapped view, then the image path, date text,
     * name and gender as strings.
     */
    public interface OnBabySubmitListener {
        void onClick(View view, String filepath, String timeStr, String name, String gender);
    }

}
