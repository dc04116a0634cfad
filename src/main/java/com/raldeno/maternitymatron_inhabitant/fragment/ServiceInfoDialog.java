/*
 * Shows an information dialog with an optional title, a body text and up to two buttons.
 * newInstance packs all texts and the outside-touch flag into the arguments, and onCreate reads
 * them into fields. onCreateView inflates the layout, hides the title and any button that has no
 * text, and routes button clicks to the ServiceInfoDialogListener. A click never dismisses the
 * dialog; the listener decides.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;

public class ServiceInfoDialog extends DialogFragment
{
    private String title;
    private String content;
    private String leftText;
    private String rightText;
    /**
     * Whether a touch outside the dialog cancels it; read from the arguments in onCreate.
     */
    private boolean cancelOnOutside;


    private ServiceInfoDialogListener listener;

    public ServiceInfoDialogListener getListener()
    {
        return listener;
    }

    public void setListener(ServiceInfoDialogListener listener)
    {
        this.listener = listener;
    }

    public static final ServiceInfoDialog newInstance(String title, String content, String leftString, String rightString, boolean canOutSide)
    {

        ServiceInfoDialog dialog = new ServiceInfoDialog();

        Bundle bundle = new Bundle();

        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("leftString", leftString);
        bundle.putString("rightString", rightString);
        bundle.putBoolean("canOutSide", canOutSide);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        leftText = getArguments().getString("leftString");
        rightText = getArguments().getString("rightString");
        // newInstance always writes this key, so the default of true applies only when the
        // arguments were built some other way.
        cancelOnOutside = getArguments().getBoolean("canOutSide", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelOnOutside);
        View view;
        view = inflater.inflate(R.layout.layout_nanny_service_dialog, container);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView contentTextView = (TextView) view.findViewById(R.id.tv_dialog_content);
        Button leftButton = (Button) view.findViewById(R.id.btn_dialog_left);
        LinearLayout buttonsLayout = (LinearLayout) view.findViewById(R.id.ll_btns);


        Button rightButton = (Button) view.findViewById(R.id.btn_dialog_right);

        // The content is set unconditionally; a null content leaves the text view empty.
        contentTextView.setText(content);
        // A null or empty title hides the title view.
        if (title == null || title.length() == 0)
            titleTextView.setVisibility(View.GONE);
        else
        {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        // The whole button row is hidden only when both texts are null. With two empty strings the
        // row stays visible while each button is hidden below.
        if (leftText == null && rightText == null)
        {
            buttonsLayout.setVisibility(View.GONE);
        } else
        {
            buttonsLayout.setVisibility(View.VISIBLE);
        }

        // Null or empty text hides the button and leaves it without a click handler; the right
        // button follows the same rule.
        if (leftText == null || leftText.length() == 0)
        {
            leftButton.setVisibility(View.GONE);
        } else
        {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
            leftButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                        listener.leftClick(v);
                }
            });
        }

        if (rightText == null || rightText.length() == 0)
        {
            rightButton.setVisibility(View.GONE);
        } else
        {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
            rightButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                        listener.rightClick(v);
                }
            });
        }

        return view;
    }

    /**
     * Each method gets the clicked button view; the method called, not the view, tells which
     * button it was.
     */
    public interface ServiceInfoDialogListener
    {
        void leftClick(View view);

        void rightClick(View view);
    }

}
