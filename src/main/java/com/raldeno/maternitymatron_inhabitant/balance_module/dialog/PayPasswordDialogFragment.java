/*
 * Shows a full-width sheet at the bottom of the screen for entering a payment password on an
 * on-screen keypad. Key presses from CustomKeyboardView are added to or removed from PassWordText.
 * When PassWordText reports the input complete, the password goes to the InputCompleteListener set
 * through setOnInputComp. The back icon closes the sheet, and the forgotten-password link opens
 * BalanceSetPwdActivity with mode 2 and then closes it. clearTextview lets the caller empty the
 * entered text.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.BalanceSetPwdActivity;
import com.raldeno.maternitymatron_inhabitant.balance_module.view.CustomKeyboardView;
import com.raldeno.maternitymatron_inhabitant.balance_module.view.PassWordText;

public class PayPasswordDialogFragment extends DialogFragment {

    /**
     * Optional; if it is not set, a completed password is dropped.
     */
    private InputCompleteListener inputCompleteListener;
    /**
     * Kept as a field so that clearTextview can reach it; it is null until onCreateView has run.
     */
    private PassWordText passWordText;

    public void setOnInputComp(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComp(String password);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window uses the menu_animation style and a fully transparent ColorDrawable(0)
        // background, so only the inflated layout is drawn.
        getDialog().getWindow().setWindowAnimations(R.style.menu_animation);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.layout_balance_pay_dialog_fragment, container);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        TextView forgotPwd = view.findViewById(R.id.tv_forget);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        forgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 is passed unchanged to BalanceSetPwdActivity, and this sheet closes right
                // after starting it.
                BalanceSetPwdActivity.startActivityMethod(getContext(), 2);
                dismiss();
            }
        });
        passWordText = view.findViewById(R.id.pwt);
        CustomKeyboardView customKeyboardView = view.findViewById(R.id.ckv);

        // The keypad never writes to the text itself: each key string goes through addPW and each
        // delete through removePW, and PassWordText decides when the input is complete.
        customKeyboardView.setOnKeyboardClickListener(new CustomKeyboardView.OnKeyboardClickListener() {
            @Override
            public void onClick(String selectStr) {
                passWordText.addPW(selectStr);
            }

            @Override
            public void onRemoved() {
                passWordText.removePW();
            }
        });

        passWordText.setOnInputCompListener(new PassWordText.InputCompListener() {
            @Override
            public void inputComp(String psw) {
                if (inputCompleteListener != null) {
                    inputCompleteListener.inputComp(psw);
                }
            }
        });
        return view;
    }

    /**
     * Does nothing until onCreateView has set passWordText.
     */
    public void clearTextview() {
        if (passWordText != null) {
            passWordText.setText("");
        }
    }


    @Override
    public void onStart() {
        // Size and gravity are applied after super.onStart, which shows the dialog: full screen
        // width, the window's current height, pinned to the bottom edge.
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onStop() {
        // Attaches the menu_disappear animation to the content view as the fragment stops.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.menu_disappear));
        super.onStop();
    }
}
