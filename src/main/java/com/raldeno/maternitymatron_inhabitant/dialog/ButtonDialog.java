package com.raldeno.maternitymatron_inhabitant.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * ConfirmDialog under the name one screen uses, with a listener that is handed this dialog.
 */
public class ButtonDialog extends ConfirmDialog {

    public interface OnButtonListener {
        void onLeftButtonClick(ButtonDialog dialog);

        void onRightButtonClick(ButtonDialog dialog);
    }

    public ButtonDialog(@NonNull Context context) {
        super(context);
    }

    public void setButtonListener(final OnButtonListener listener) {
        setButtonListener(new ButtonListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                listener.onLeftButtonClick(ButtonDialog.this);
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                listener.onRightButtonClick(ButtonDialog.this);
            }
        });
    }
}
