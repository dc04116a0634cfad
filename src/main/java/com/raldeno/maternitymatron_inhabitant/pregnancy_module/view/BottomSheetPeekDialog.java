/*
 * setContentView records the view handed to the dialog. onStart, after the dialog has wrapped that
 * view in its sheet, sets the sheet's BottomSheetBehavior peek height to the sheet's laid-out
 * height.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * A bottom sheet that opens at the full height of its content (peek height = content height), so
 * the comment list shows at once without a first drag.
 */
public class BottomSheetPeekDialog extends BottomSheetDialog {
    private View content;

    public BottomSheetPeekDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        content = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The sheet is the parent that BottomSheetDialog wraps the content in.
        if (content != null && content.getParent() instanceof View) {
            final View sheet = (View) content.getParent();
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            // Posted so the height is read after the sheet has been laid out; read earlier,
            // getHeight would still give 0.
            sheet.post(new Runnable() {
                @Override
                public void run() {
                    behavior.setPeekHeight(sheet.getHeight());
                }
            });
        }
    }
}
