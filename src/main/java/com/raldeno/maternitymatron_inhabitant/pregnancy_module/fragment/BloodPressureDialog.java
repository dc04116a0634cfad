/*
 * Collects a systolic and a diastolic reading from two text fields and hands both to a listener
 * when confirm is tapped. Each value must be non-empty and strictly between 0 and 300. The first
 * field that fails shows a toast, and the check stops there. The optional title is read from the
 * arguments in onCreate and applied in onCreateView. The shown code does not dismiss the dialog on
 * confirm.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.ToastUtils;

public class BloodPressureDialog extends DialogFragment {
    public BloodPressureListener getListener() {
        return listener;
    }

    public void setListener(BloodPressureListener listener) {
        this.listener = listener;
    }

    private BloodPressureListener listener;

    public interface BloodPressureListener {
        /**
         * height carries the trimmed systolic text and low the trimmed diastolic text, both
         * already range-checked.
         */
        void onClick(View v, String height, String low);
    }

    private String title;

    public static final BloodPressureDialog newInstance(String title) {
        BloodPressureDialog largeDialog = new BloodPressureDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        largeDialog.setArguments(bundle);
        return largeDialog;
    }

    public static final BloodPressureDialog newInstance() {
        BloodPressureDialog largeDialog = new BloodPressureDialog();
        Bundle bundle = new Bundle();
        largeDialog.setArguments(bundle);
        return largeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Both factory methods attach a Bundle, so getArguments() returns one here; the
        // no-argument factory leaves title null.
        title = bundle.getString("title");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_pregnancy_ing_set_blood_dialog, container);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // A null or empty title keeps whatever text the layout gives tv_title.
        if (title != null && title.length() > 0) {
            tv_title.setText(title);
        }
        heightInput = (EditText) view.findViewById(R.id.et_height);
        lowInput = (EditText) view.findViewById(R.id.et_low);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String height = heightInput.getText().toString().trim();
                // Rejects the open-range ends: "0" and "300" fail while "120" passes, and blank
                // input is caught before any parsing.
                if (
                        TextUtils.isEmpty(height) ||
                        CommonUtils.parseStringToDouble(height) <= 0 ||
                        CommonUtils.parseStringToDouble(height) >= 300
                        ) {
                    ToastUtils.showShortToast(getContext(), "请输入正确收缩压(高压)");
                    return;
                }

                String low = lowInput.getText().toString().trim();
                // The diastolic field is checked only once the systolic one passes, so a tap
                // raises at most one toast.
                if (
                        TextUtils.isEmpty(low) ||
                        CommonUtils.parseStringToDouble(low) <= 0 ||
                        CommonUtils.parseStringToDouble(low) >= 300
                        ) {
                    ToastUtils.showShortToast(getContext(), "请输入正确舒张压(低压)");
                    return;
                }
                // With no listener set, valid values are dropped with no feedback.
                if (listener != null) {
                    listener.onClick(v, height, low);
                }

            }
        });
        return view;
    }

    /**
     * Assigned in onCreateView and read later by the confirm click handler.
     */
    private EditText heightInput, lowInput;


}
