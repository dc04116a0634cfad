/*
 * Shows a dialog that starts fingerprint verification as soon as its view is built and reports the
 * result through FingerprintDialogListener. newInstance puts the mode and the list of finger ids
 * into arguments, and onCreate reads them back. onCreateView shows or hides the password link by
 * mode and starts FingerprintVerifier with a callback. That callback sets the status text, counts
 * failures and passes success, repeated failure, error code 7 and finger changes to the listener.
 * A main-thread Handler restores the prompt text one second after a failed attempt. The cancel
 * button and onDestroyView both stop verification.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.fingerprint.FingerprintVerifier;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;

/**
 *  指纹验证dialog
 */
public class FingerprintDialogFragment extends DialogFragment {

    /**
     * Mode values for newInstance; only TYPE_FINGER_OR_PWD makes the switch-to-password link
     * visible and clickable.
     */
    public final static int TYPE_FINGER_ONLY = 1; // 仅支持指纹
    public final static int TYPE_FINGER_OR_PWD = 2; // 指纹和密码

    /**
     * Failure count at which fingerFail is reported; the count keeps rising, so the 3rd, 4th and
     * each later failure all report it.
     */
    private static final int MAX_FAIL_COUNT = 3;
    private FingerprintDialogListener listener;
    private FingerprintVerifier fingerprintHelper;

    /**
     * Reset to 0 in onCreateView, so a recreated view starts with a fresh count.
     */
    private int failCount;
    private int type;
    private TextView stateText;
    private ArrayList<String> fmIds;

    /**
     * Runs on the main looper so it can change stateText; message 1 restores the prompt after a
     * failure text, and message 0 does nothing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    stateText.setText("请确认指纹");
                    break;
            }
        }
    };

    /**
     * Each callback checks the listener for null, so events that arrive before it is set are
     * dropped.
     */
    public void setOnDialogClickListener(FingerprintDialogListener listener) {
        this.listener = listener;
    }


    public interface FingerprintDialogListener {
        /**
         * 指纹取消
         */
        void cancel();

        /**
         * 指纹成功
         */
        void fingerSuccess();

        /**
         * 指纹失败 达到一定次数失败
         */
        void fingerFail();

        /**
         * 跳转 密码
         */
        void clickGoPwd();

        /**
         * 调用指纹出现异常
         */
        void fingerError();

        /**
         * 指纹发生改变
         */
        void FingerprintChange(ArrayList<String> fmIds);

    }

    /**
     * Keeps type and fmIds in the argument Bundle so that they survive when the system recreates
     * the fragment.
     */
    public static final FingerprintDialogFragment newInstance(int type, ArrayList<String> fmIds) {
        FingerprintDialogFragment fingerprintDialogFragment = new FingerprintDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putStringArrayList("fmIds", fmIds);
        fingerprintDialogFragment.setArguments(bundle);
        return fingerprintDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no type argument the dialog falls back to fingerprint-only; fmIds is passed
        // unchanged to FingerprintVerifier.
        type = getArguments().getInt("type", TYPE_FINGER_ONLY);
        fmIds = getArguments().getStringArrayList("fmIds");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        failCount = 0;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the dialog does not close it; the cancel button is the way out that also
        // informs the listener.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_balance_fingerprint_dialog, container);

        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView goPwd = view.findViewById(R.id.tv_go_pwd);
        if (type == TYPE_FINGER_ONLY) {
            goPwd.setVisibility(View.GONE);
        } else {
            goPwd.setVisibility(View.VISIBLE);
            goPwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.clickGoPwd();
                    }
                }
            });
        }

        stateText = view.findViewById(R.id.tv_state);

        // A new verifier starts each time the view is built; onDestroyView cancels it, so scanning
        // lasts as long as the view.
        fingerprintHelper = new FingerprintVerifier(getActivity());
        fingerprintHelper.startFingerPrint(new FingerprintVerifier.VerifyCallback() {
            @Override
            public void onAuthenticateError(int errMsgId, CharSequence errString) {
                // Only error code 7 shows the too-many-attempts toast and calls fingerError; any
                // other error is ignored here.
                if (errMsgId == 7) {
                    ToastUtils.showShortToast(getActivity(), "指纹验证失败次数过多,请稍后再试");
                    if (listener != null) {
                        listener.fingerError();
                    }
                }
            }

            @Override
            public void onAuthenticateHelp(int helpMsgId, CharSequence helpString) {

            }

            @Override
            public void onAuthenticateSucceeded() {
                // Removes any pending prompt reset so that the success text is not overwritten a
                // second later.
                handler.removeCallbacksAndMessages(null);
                stateText.setText("验证成功");
                if (listener != null) {
                    listener.fingerSuccess();
                }
            }

            @Override
            public void onAuthenticateFailed() {
                // Removes an earlier reset, shows the error text and schedules message 1 for 1000
                // ms later, so quick repeated failures restart that delay each time.
                handler.removeCallbacksAndMessages(null);
                stateText.setText("指纹识别有误，请重试");
                handler.sendEmptyMessageDelayed(1, 1000);
                failCount++;
                if (failCount >= MAX_FAIL_COUNT && listener != null) {
                    listener.fingerFail();
                }
            }

            @Override
            public void onAuthenticateStart() {

            }

            @Override
            public void onSupport(boolean isSupportFingerprint, FingerprintVerifier.SupportState state) {
                // When fingerprint is not supported, the only response is a toast naming the
                // reason; the listener is not called.
                if (!isSupportFingerprint) {
                    switch (state) {
                        case NO_SUPPORT:
                            ToastUtils.showShortToast(getContext(), "本设备不支持指纹识别");
                            break;
                        case NO_FINGER:
                            ToastUtils.showShortToast(getContext(), "请开通本机指纹识别功能");
                            break;
                        case NO_KEY:
                            ToastUtils.showShortToast(getContext(), "请设置本机锁屏密码");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFingerprintChange(ArrayList<String> fingerIds) {
                if (listener != null) {
                    listener.FingerprintChange(fingerIds);
                }
            }
        }, fmIds);
        // Tells the listener first, then stops the verifier, then closes the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                fingerprintHelper.cancel();
                dismiss();

            }
        });
        return view;
    }

    @Override
    public void onStart() {
        // Stretches the dialog to the full screen width and keeps its current height, before
        // super.onStart runs.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Stops verification whenever the view goes away, so a dismissed or recreated dialog does
        // not keep scanning.
        if (fingerprintHelper != null) {
            fingerprintHelper.cancel();
        }
        super.onDestroyView();
    }
}
