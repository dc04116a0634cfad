/*
 * Collects a baby's height and weight in a title-less dialog and passes them on through a
 * listener. The dialog can be dismissed by touching outside it. The confirm button checks both
 * fields, height first, and shows a toast for the first field that fails. Only when both pass does
 * it call the registered BabySetListener with the trimmed text. The dialog does not dismiss
 * itself, so the listener or caller must close it.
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

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.ToastUtils;

public class BabySetDialogFragment extends DialogFragment {
    private EditText heightInput;
    private EditText weightInput;
    private BabySetListener listener;

    public BabySetListener getListener() {
        return listener;
    }

    public void setListener(BabySetListener listener) {
        this.listener = listener;
    }

    /**
     * Attaches an empty argument bundle, so getArguments is non-null for instances made here.
     */
    public static final BabySetDialogFragment newInstance() {
        BabySetDialogFragment fragment = new BabySetDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getArguments();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar must be removed before the dialog's content is shown, which is why it
        // happens at the start of view creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_pregnancy_baby_set_dialog, container);
        heightInput = (EditText) view.findViewById(R.id.et_height);
        weightInput = (EditText) view.findViewById(R.id.et_weight);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String height = heightInput.getText().toString().trim();
                // Empty text is rejected, and so is any parsed value at or below 0 or above
                // 999.99. For example "0" and "1000" fail, while "50.5" passes. Returning here
                // means the weight field is only checked once the height is valid.
                if (TextUtils.isEmpty(height) || CommonUtils.parseStringToDouble(height) <= 0 || CommonUtils.parseStringToDouble(height) > 999.99) {
                    ToastUtils.showShortToast(getContext(), "请输入宝宝正确身高");
                    return;
                }
                String weight = weightInput.getText().toString().trim();
                // The weight check uses the same bounds as the height check.
                if (TextUtils.isEmpty(weight) || CommonUtils.parseStringToDouble(weight) <= 0 || CommonUtils.parseStringToDouble(weight) > 999.99) {
                    ToastUtils.showShortToast(getContext(), "请输入宝宝正确体重");
                    return;
                }
                // The listener gets the trimmed strings, not parsed numbers, together with the
                // confirm view. If no listener is set, the click passes validation and then does
                // nothing.
                if (null != listener)
                    listener.onClick(v, height, weight);
            }
        });
        return view;
    }

    public interface BabySetListener {
        void onClick(View view, String height, String weight);
    }
}
