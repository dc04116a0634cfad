// Stand-in for Android-PickerView (com.bigkoo.pickerview 4.x, not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A picker shown in a dialog at the bottom of the screen: a title bar with cancel, title and
 * confirm, above a row of wheels. The content (id content_container, in a FrameLayout) is what the
 * app adjusts through getDialog().
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final Dialog mDialog;
    protected final LinearLayout contentContainer;
    /** The row the subclasses put their wheels in. */
    protected final LinearLayout wheelsLayout;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;

        FrameLayout root = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        int containerId = context.getResources().getIdentifier("content_container", "id", context.getPackageName());
        if (containerId != 0) {
            contentContainer.setId(containerId);
        }
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (options.isDialog) {
            containerParams.leftMargin = dp(30);
            containerParams.rightMargin = dp(30);
        }
        root.addView(contentContainer, containerParams);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = titleButton("取消", options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        TextView submit = titleButton("确定", options.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(options.bgColorWheel);
        wheelsLayout.setPadding(dp(8), dp(8), dp(8), dp(8));
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // This stub always shows the picker in a Dialog, so getDialog() never gives null. The
        // library shows a picker that is not set as a dialog inside the activity's decor view and
        // creates a Dialog only when isDialog is set, so its getDialog() gives null otherwise.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = options.isDialog ? Gravity.CENTER : Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    private TextView titleButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    protected int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Hands the chosen value to the listener; v is the confirm button. */
    protected abstract void returnData(View v);

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * This stub dismisses at once, without the slide-out animation that the library plays before
     * removing the picker.
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
