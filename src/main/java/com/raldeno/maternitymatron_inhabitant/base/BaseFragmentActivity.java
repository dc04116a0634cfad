/*
 * Base screen for activities built on BaseActivity2: it wires a toolbar, shows and hides the title
 * and right-side views, and owns one lazily created loading dialog and one text dialog. onCreate
 * binds views, sets up the toolbar's back arrow, then calls the parent and adjusts the status bar
 * and keyboard resizing. Subclasses call the protected helpers after their layout is in place, and
 * finish closes any open loading dialog.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.network.LoadingDialog;
import com.raldeno.maternitymatron_inhabitant.network.TextDialog;
import com.raldeno.maternitymatron_inhabitant.statusbarlight_utils.Helper;
import com.raldeno.maternitymatron_inhabitant.utils.SoftKeyboardResizer;
import com.cyrevo.framework.BaseActivity2;

public abstract class BaseFragmentActivity extends BaseActivity2  {

    /**
     * Created on first show and reused afterwards, so repeated calls update one dialog rather than
     * stacking new ones.
     */
    private LoadingDialog progressDialog;

    private TextDialog textDialog;

    private Toolbar tb;

    public Toolbar getToolbar() {
        return tb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and the toolbar lookup run before super.onCreate; if no view with id tb is
        // found, tb stays null and the toolbar setup is skipped.
        ButterKnife.bind(this);
        tb = (Toolbar) findViewById(R.id.tb);
        if (tb != null) {
            tb.setTitle("");
            setSupportActionBar(tb);
            tb.setNavigationOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before going back so it does not stay open over the
                    // previous screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    onBackPressed();
                }
            });
        }
        super.onCreate(savedInstanceState);
        Helper.statusBarLightMode(this);//状态栏图标反转颜色
        // True only when the window's FLAG_TRANSLUCENT_STATUS bit is set; with flags lacking that
        // bit the AND gives 0, so false.
        boolean translucent_status =
                (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0 ? false
                        : true;
        // Keyboard resizing is only installed on devices the helper reports as having a navigation
        // bar.
        if (SoftKeyboardResizer.checkDeviceHasNavigationBar(activity)) {
            SoftKeyboardResizer.assistActivity(findViewById(android.R.id.content), translucent_status);
        }
    }

    /**
     * Returns false for every subclass that does not override it.
     */
    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected boolean interceptMenu() {
        return false;
    }

    protected void hideLeftButton() {
        // An empty ColorDrawable draws nothing, so the arrow vanishes, and clearing the listener
        // makes taps do nothing.
        tb.setNavigationIcon(new ColorDrawable());
        tb.setNavigationOnClickListener(null);
    }

    protected ImageButton getRight() {
        ImageButton ibRight = (ImageButton) findViewById(R.id.ib_right);
        // Getting the button also makes it visible as a side effect.
        ibRight.setVisibility(View.VISIBLE);
        return ibRight;
    }

    protected void hideRightButton() {
        ImageButton ibRight = (ImageButton) findViewById(R.id.ib_right);
        // INVISIBLE keeps the view's layout space, unlike GONE, so neighbouring toolbar views do
        // not shift.
        ibRight.setVisibility(View.INVISIBLE);
    }

    protected TextView getRightTextView() {
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        return tvRight;
    }

    protected void hideRightView() {
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setVisibility(View.INVISIBLE);
    }

    protected TextView getCommonTitle() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        return tvTitle;
    }

    protected void hideCommonTitle() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.INVISIBLE);
    }

    /**
     * Same steps as the toolbar arrow; the public View-parameter signature suits use as an XML
     * onClick handler.
     */
    public void ButtonBackClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        onBackPressed();
    }

    public void showProgressDialog(String text) {
        showProgressDialog(text, false);
    }

    /**
     * Each call overwrites the text and cancelable flag of the shared dialog before showing it, so
     * a later call with cancelable false makes an earlier cancelable dialog modal again.
     */
    public void showProgressDialog(String text, boolean cancelable) {

        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setText(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void showProgressDialog(int text) {
        showProgressDialog(text, false);
    }

    public void showProgressDialog(int text, boolean cancelable) {

        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setText(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /**
     * Does nothing if no progress dialog was ever shown.
     */
    public void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    /**
     * Like the progress dialog, one TextDialog is built on first use and its text replaced on
     * later calls.
     */
    public void showTextDialog(String text) {
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(text);
        textDialog.show();
    }

    public void showTextDialog(int text) {
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(text);
        textDialog.show();
    }

    public void cancelTextDialog() {
        if (textDialog != null) {
            textDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void finish() {
        // The progress dialog, if ever created, is closed through cancelImmediately rather than
        // cancel; the text dialog is left as it is.
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancelImmediately();
        }
        super.finish();
    }
}
