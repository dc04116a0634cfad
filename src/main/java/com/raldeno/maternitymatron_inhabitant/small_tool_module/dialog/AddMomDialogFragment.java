/*
 * Collects a photo, a name and a date in a titleless dialog, working like AddBabyDialogFragment
 * but without a gender choice. Tapping the picture or its label opens a single-pick album with a
 * camera option under request code 101, and onActivityResult loads the first returned path into
 * picView. Tapping the date text opens a year-month-day picker at the bottom of the screen. Each
 * pick is stored in the date field, shown as yyyy-MM-dd and used as the starting point the next
 * time. OnMomSubmitListener declares a callback for the image path, date text and name.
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

public class AddMomDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Date from the most recent pick; it is null before any pick, and then the picker starts on
     * today.
     */
    private Date date;
    private EditText nameEdit;
    private TextView timeView;
    private ImageView picView;
    /**
     * Caller-supplied callback; it is null unless setListener has been called.
     */
    private OnMomSubmitListener listener;

    public OnMomSubmitListener getListener() {
        return listener;
    }

    public void setListener(OnMomSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Gives the fragment an empty arguments bundle, so getArguments never returns null in
     * onCreate.
     */
    public static final AddMomDialogFragment newInstance() {
        AddMomDialogFragment fragment = new AddMomDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate; the
        // title bar is removed from the Holo light min-width theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Touching outside the dialog cancels it; getDialog only returns a dialog while the
        // fragment is shown as one.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_side_add_mom_dialog_fragment, container);
        picView = view.findViewById(R.id.iv_pic);
        TextView picTV = view.findViewById(R.id.tv_pic);
        nameEdit = view.findViewById(R.id.et_name);
        timeView = view.findViewById(R.id.tv_time);
        TextView conform = view.findViewById(R.id.tv_confirm);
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
                // One image at a time, with the camera allowed; the 101 here and the case in
                // onActivityResult must stay equal for the result to reach picView.
                Album.albumRadio(this).title("图库").camera(true).start(101);
                break;
            case R.id.tv_time:
                OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Qualified with the class name because the callback parameter shadows the
                        // date field.
                        AddMomDialogFragment.this.date = date;
                        String time = DateUtils.transTimeToString(date.getTime(), "yyyy-MM-dd");
                        timeView.setText(time);
                    }
                };
                // 时间选择器
                TimePickerBuilder timePickerView = new TimePickerBuilder(getContext(), timeSelect);
                // The wheels start on the current day, or on the stored pick so that the user sees
                // their earlier choice.
                Calendar date = Calendar.getInstance();
                if (this.date != null) {
                    date.setTime(this.date);
                }
                // No lower bound is set and the upper bound is now, so dates after today cannot be
                // picked; the local Calendar named date shadows the field, hence this.date above.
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
        // Only the year, month and day wheels are enabled, in line with the yyyy-MM-dd display;
        // isDialog(true) gives the picker the Dialog that getDialog below needs.
        TimePickerView pvTime = timePickerView.setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(20).setDividerColor(0xffd6d6d6).setBgColor(0xffebebeb)
                .isCyclic(true).setTitleBgColor(0xffffffff).setTitleColor(0xffcccccc).isDialog(true)
                .setRangDate(beginTime, endTime).setCancelColor(0xff353535)
                .setSubmitColor(0xff353535).build();
        Dialog dialog = pvTime.getDialog();
        // 设置尺寸
        Window window = dialog.getWindow();
        // Side margins of the library's container are cleared so the picker fills the width; the
        // cast relies on a FrameLayout parent.
        View container = dialog.findViewById(R.id.content_container);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (params != null) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            container.setLayoutParams(params);
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Places the picker dialog at the bottom edge, centred horizontally.
        windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(windowParams);
        window.setAttributes(windowParams);
        // The selected date is set after build, so the wheels open on it.
        pvTime.setDate(date);
        pvTime.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as a cancel, keeps the existing picture.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 101:
                ArrayList<String> mPathList = Album.parseResult(data);
                // Single-choice mode returns one path, which is read at index 0; an empty list
                // would fail here.
                String imgUrl = mPathList.get(0);
                NetImageLoader.getInstance().loadImageFromNet(getContext(), picView, imgUrl, -1, true);
                break;
        }
    }

    /**
     * Callback shape for the submitted form: the tapped view, then the image path, date text and
     * name.
     */
    public interface OnMomSubmitListener {
        void onClick(View view, String filepath, String timeStr, String name);
    }

}
