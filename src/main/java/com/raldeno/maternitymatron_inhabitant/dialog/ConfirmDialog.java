/*
 * A title-less dialog that shows a text and two buttons and forwards each click to one listener.
 * The constructor inflates the layout and wires both clicks at once, so the setters work any time
 * after construction. Clicks do nothing while no listener is set; since each click reads the field
 * afresh, the listener can be swapped or cleared later.
 */
package com.raldeno.maternitymatron_inhabitant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;

/**
 * A message with a left and a right button (layout_dialog, as fragment/ConfirmDialog shows it).
 * The buttons only call the listener: closing the dialog is up to it.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Both callbacks receive the dialog itself, so one listener can serve several dialogs and act
     * on the one that was clicked.
     */
    public interface ButtonListener {
        void onLeftButtonClick(ConfirmDialog dialog);

        void onRightButtonClick(ConfirmDialog dialog);
    }

    private TextView tvContent;
    private Button leftButton;
    private Button rightButton;
    private ButtonListener buttonListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView: Android rejects window feature requests once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog);
        tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        leftButton = (Button) findViewById(R.id.btn_dialog_left);
        rightButton = (Button) findViewById(R.id.btn_dialog_right);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onLeftButtonClick(ConfirmDialog.this);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onRightButtonClick(ConfirmDialog.this);
                }
            }
        });
    }

    public void setText(CharSequence text) {
        tvContent.setText(text);
    }

    public void setLeftButtonText(CharSequence text) {
        leftButton.setText(text);
    }

    public void setRightButtonText(CharSequence text) {
        rightButton.setText(text);
    }

    public void setButtonListener(ButtonListener listener) {
        buttonListener = listener;
    }
}
