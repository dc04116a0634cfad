/*
 * Builds a confirmation dialog with a message and up to two buttons, and picks its layout and
 * left-button look from a style code. Both newInstance overloads pack the message, button texts
 * and style into the arguments, and onCreate copies them into fields. onCreateView inflates the
 * layout, hides any button whose text is empty and sends clicks to the ConfirmDialogListener. The
 * shorter overload leaves out the outside-touch flag, so onCreate falls back to true. Clicks do
 * not dismiss the dialog; the listener must do that.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;

public class ConfirmDialog extends DialogFragment
{
    /**
     * Style codes for newInstance: STYLE_DIALOG2 and STYLE_CALL each pick their own layout,
     * STYLE_GREEN only restyles the left button, and any other value gets the default layout and
     * the filled left button.
     */
    public static final int STYLE_PLAIN = 346;
    public static final int STYLE_GREEN = 775;
    public static final int STYLE_DIALOG2 = 789;
    public static final int STYLE_CALL = 800;
    private ConfirmDialogListener listener;
    private CharSequence message;
    private String leftText, rightText;

    /**
     * Looked up in onCreateView, so both stay null until the view has been created.
     */
    private Button leftButton, rightButton;
    private int style;
    private boolean cancelOnOutside;

    public ConfirmDialogListener getListener()
    {
        return listener;
    }

    public void setListener(ConfirmDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        message = getArguments().getCharSequence("content");
        leftText = getArguments().getString("leftString");
        rightText = getArguments().getString("rightString");
        style = getArguments().getInt("style");
        // The key spelling must match the one newInstance writes; the default of true applies when
        // the four-argument overload was used.
        cancelOnOutside = getArguments().getBoolean("cancledOnOutSide", true);
    }

    public static final ConfirmDialog newInstance(CharSequence message, String left, String right, int style)
    {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("content", message);
        bundle.putString("leftString", left);
        bundle.putString("rightString", right);
        bundle.putInt("style", style);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same as the overload above, but the caller decides whether a touch outside the dialog
     * cancels it.
     */
    public static final ConfirmDialog newInstance(CharSequence message, String left, String right, int style, boolean cancledOnOutSide)
    {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("content", message);
        bundle.putString("leftString", left);
        bundle.putString("rightString", right);
        bundle.putInt("style", style);
        bundle.putBoolean("cancledOnOutSide", cancledOnOutSide);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelOnOutside);
        // Each of the three layouts must contain the content text view and both button ids,
        // because the lookups below use the results without a null check.
        View view;
        //选择布局
        if (style == STYLE_DIALOG2)
        {
            view = inflater.inflate(R.layout.layout_dialog2, container);
        } else if (style == STYLE_CALL)
        {
            view = inflater.inflate(R.layout.layout_dialog_call, container);
        } else
        {
            view = inflater.inflate(R.layout.layout_dialog, container);
        }

        TextView tv = (TextView) view.findViewById(R.id.tv_dialog_content);
        tv.setText(message);
        leftButton = (Button) view.findViewById(R.id.btn_dialog_left);
        if (style == STYLE_GREEN)
        {
            leftButton.setBackgroundResource(R.drawable.shape_10_green);
            leftButton.setTextColor(getResources().getColor(R.color.textGreen));
        } else
        {
            leftButton.setBackgroundResource(R.drawable.shape_10_green_background);
            // -1 is opaque white as an ARGB colour int, shown on the filled green background.
            leftButton.setTextColor(-1);
        }
        rightButton = (Button) view.findViewById(R.id.btn_dialog_right);
        //判断左按钮是否显示
        if (TextUtils.isEmpty(leftText))
        {
            // A null or empty left text hides the button, and the button gets no click handler.
            leftButton.setVisibility(View.GONE);
        } else
        {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
            leftButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                        listener.leftClick(view);
                }
            });
        }
        //判断右按钮是否显示
        if (TextUtils.isEmpty(rightText))
        {
            rightButton.setVisibility(View.GONE);
            //改变左按钮布局
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            // The cast requires the left button to sit directly in a LinearLayout in every layout;
            // its margins are zeroed so it is laid out alone, without the spacing it had beside
            // the right button.
            layoutParams.setMargins(0, 0, 0, 0);
            leftButton.setLayoutParams(layoutParams);
        } else
        {
            // The right button is shown and wired only when its text is non-empty; its look is the
            // same in every style.
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
            rightButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                        listener.rightClick(view);
                }
            });
        }
        return view;

    }

    /**
     * Each method gets the clicked button view; the dialog stays open unless the implementation
     * dismisses it.
     */
    public interface ConfirmDialogListener
    {
        void leftClick(View view);

        void rightClick(View view);
    }
}
