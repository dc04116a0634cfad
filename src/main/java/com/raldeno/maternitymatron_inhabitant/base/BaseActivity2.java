/*
 * Base activity that gives subclasses an optional toolbar, a soft-keyboard resize helper and two
 * lazily created dialogs. In onCreate it binds views and sets up the toolbar before it calls the
 * superclass. It then sets light status-bar text and attaches the keyboard resizer only on devices
 * with a navigation bar. The show/hide helpers look up fixed toolbar child ids on every call. Each
 * dialog is created on its first show and reused after that, and finish() closes the progress
 * dialog before the activity closes.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.helper.StatusBarHelper;
import com.raldeno.maternitymatron_inhabitant.network.LoadingDialog;
import com.raldeno.maternitymatron_inhabitant.network.TextDialog;
import com.raldeno.maternitymatron_inhabitant.utils.SoftKeyboardResizer;

/**
 * 带toolbar的Activity基类
 */
public abstract class BaseActivity2 extends com.cyrevo.framework.BaseActivity2 {
    /**
     * Null when no view with id tb is found during onCreate; it is set only there.
     */
    private Toolbar toolbar;
    /**
     * Created on the first showProgressDialog call and reused by every later call; null until
     * then.
     */
    private LoadingDialog progressDialog;
    /**
     * Created on the first showTextDialog call and reused by every later call; null until then.
     */
    private TextDialog textDialog;


    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and the toolbar lookup run before super.onCreate. If no tb view is found,
        // toolbar stays null, the whole setup block is skipped and getToolbar returns null.
        ButterKnife.bind(this);

        //初始化toolbar
        toolbar = (Toolbar) findViewById(R.id.tb);
        if (toolbar != null) {
            // Clears the built-in action-bar title; the layout's own tv_title view is driven
            // separately by showTitleView and hideTitleView.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard on the clicked view's window before going back, so it is
                    // not left open over the previous screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    onBackPressed();
                }
            });
        }
        super.onCreate(savedInstanceState);

        //设置状态栏字体颜色
        StatusBarHelper.statusBarLightMode(this);

        Window w = getWindow();
        // True when the window already carries FLAG_TRANSLUCENT_STATUS; this flag is passed on to
        // the resizer.
        boolean translucentStatus = (w.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        // The resizer is attached to the content root only when a navigation bar is detected;
        // otherwise the window keeps its default keyboard handling.
        if(SoftKeyboardResizer.checkDeviceHasNavigationBar(activity)){
            SoftKeyboardResizer.assistActivity(findViewById(android.R.id.content),translucentStatus);
        }
    }

    @Override
    protected boolean interceptBack() {
        return false;
    }

    @Override
    protected boolean interceptMenu() {
        return false;
    }

    /**
     * 清除导航图标和点击监听
     */
    protected void releaseResources() {
        // A no-arg ColorDrawable has color 0, which is fully transparent, so the navigation icon
        // disappears.
        toolbar.setNavigationIcon(new ColorDrawable());
        toolbar.setNavigationOnClickListener(null);
    }

    /**
     * 显示toolbar右边的按钮
     */
    protected ImageButton showRightImageButton() {
        // Looks up ib_right on every call instead of caching it; the returned button lets the
        // caller set an icon or listener.
        ImageButton rightImageButton = (ImageButton) findViewById(R.id.ib_right);
        rightImageButton.setVisibility(View.VISIBLE);
        return rightImageButton;
    }

    protected void hideRightImageButton(){
        ImageButton rightImageButton = (ImageButton) findViewById(R.id.ib_right);
        // INVISIBLE keeps the view's space in the layout, so the other toolbar items do not shift
        // when it is hidden; the other hide helpers do the same.
        rightImageButton.setVisibility(View.INVISIBLE);
    }

    protected TextView showRightTextView(){
        TextView rightTextView = (TextView) findViewById(R.id.tv_right);
        rightTextView.setVisibility(View.VISIBLE);
        return rightTextView;
    }

    protected void hideRightTextView(){
        TextView rightTextView = (TextView) findViewById(R.id.tv_right);
        rightTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示titleView
     */
    protected TextView showTitleView(){
        // Looks up tv_title, makes it visible and returns it so the caller can set the title text.
        TextView rightTextView = (TextView) findViewById(R.id.tv_title);
        rightTextView.setVisibility(View.VISIBLE);
        return rightTextView;
    }

    protected void hideTitleView(){
        TextView rightTextView = (TextView) findViewById(R.id.tv_title);
        rightTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * ButtonBack的点击监听
     */
    public void ButtonBackClick(View view) {
        // Uses the same hide-keyboard-then-back sequence as the toolbar navigation listener. The
        // public (View) signature matches what a layout onClick attribute requires.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        onBackPressed();
    }


    public void showProgressDialog(String msg){
        // Sets cancelable to false by default.
        showProgressDialog(msg, false);
    }

    public void showProgressDialog(String msg, boolean cancelaDle){
        if(progressDialog == null){
            progressDialog = new LoadingDialog(this);
        }
        // Text and cancelability are set again on every call because one dialog instance is shared
        // by all callers.
        progressDialog.setText(msg);
        progressDialog.setCancelable(cancelaDle);
        progressDialog.show();
    }

    public void showProgressDialog(int resId){
        showProgressDialog(resId, false);
    }

    public void showProgressDialog(int resId, boolean cancelaDle){
        if(progressDialog == null){
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setText(resId);
        progressDialog.setCancelable(cancelaDle);
        progressDialog.show();
    }

    public void cancelProgressDialog(){
        // Does nothing when no progress dialog has ever been shown.
        if(progressDialog != null){
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    public void showTextDialog(String msg){
        if(textDialog == null){
            textDialog = new TextDialog(this);
        }
        textDialog.setText(msg);
        textDialog.show();
    }

    public void showTextDialog(int resId){
        if(textDialog == null){
            textDialog = new TextDialog(this);
        }
        textDialog.setText(resId);
        textDialog.show();
    }


    public void cancelTextDialog(){
        if(textDialog != null){
            textDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void finish() {
        if(progressDialog != null){
            progressDialog.setCancelable(false);
            // Closes the progress dialog with cancelImmediately, not with the plain cancel() used
            // in cancelProgressDialog, before the activity finishes.
            progressDialog.cancelImmediately();
        }
        super.finish();
    }
}
