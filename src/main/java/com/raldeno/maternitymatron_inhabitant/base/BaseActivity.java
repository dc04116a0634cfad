/*
 * Sets up the shared toolbar, a progress dialog, a text dialog and a runtime permission flow for
 * subclasses. onCreate binds views and looks up the toolbar tb before calling the parent onCreate,
 * so those lookups only find views if the subclass called setContentView first, as both web view
 * activities do. The two dialogs are created on first use and reused, and finish cancels the
 * progress dialog at once. checkPermissions stores the pending permissions, their display names
 * and the request code in fields. onRequestPermissionsResult reads them to toast each denial and
 * to call onRequestPermissionsSuccess when all were granted.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.helper.StatusBarHelper;
import com.raldeno.maternitymatron_inhabitant.network.LoadingDialog;
import com.raldeno.maternitymatron_inhabitant.network.TextDialog;
import com.raldeno.maternitymatron_inhabitant.utils.DensityAdapter;
import com.raldeno.maternitymatron_inhabitant.utils.SoftKeyboardResizer;
import com.cyrevo.framework.BaseActivity2;
import com.cyrevo.framework.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity基类
 */

public abstract class BaseActivity extends BaseActivity2



{
    /**
     * Null when the layout has no view with id tb; releaseCache and clearBackNavigation use it
     * without a null check, so they need such a layout.
     */
    private Toolbar toolbar;
    private LoadingDialog progressDialog;
    private TextDialog textDialog;
    /**
     * Maps each pending permission to its display name and is filled by checkPermissions. The
     * LinkedHashMap's insertion order fixes the order of the requested array, and an empty map
     * tells the result callback that no request from here is pending.
     */
    private HashMap<String, String> permissionMap2 = new LinkedHashMap<>();
    /**
     * Request code of the last request sent by checkPermissions; -1 before any request.
     */
    private int permissionRequestCode = -1;

    public Toolbar getToolbar(){
        return toolbar;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DensityAdapter.resetDensity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.tb);
        if (toolbar != null) {
            toolbar.setTitle(""); //设置主标题
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tbClickListener(v);
                }
            });
        }


        super.onCreate(savedInstanceState);

        StatusBarHelper.statusBarLightMode(this);

        // 设备有虚拟导航栏时交由SoftKeyboardResizer调整内容区域
        boolean fullScreen = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) !=0;
        // fullScreen is true only when the window carries FLAG_TRANSLUCENT_STATUS, and it is
        // passed to the resizer with the content view.
        if(SoftKeyboardResizer.checkDeviceHasNavigationBar(activity))SoftKeyboardResizer.assistActivity(findViewById(android.R.id.content),fullScreen);

    }




    /**
     * Hides the soft keyboard using the tapped view's window token before going back, so leaving
     * through the toolbar also closes an open keyboard.
     */
    public void tbClickListener(View view){
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),0);
        onBackPressed();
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
     * Restores the top_fanhui back icon and the same navigation handler onCreate installs, undoing
     * clearBackNavigation.
     */
    protected void releaseCache(){
        toolbar.setNavigationIcon(R.mipmap.top_fanhui);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbClickListener(v);
            }
        });
    }

    protected void clearBackNavigation(){
        // An empty ColorDrawable draws nothing, so the icon vanishes, and the null listener makes
        // taps on the navigation area do nothing.
        toolbar.setNavigationIcon(new ColorDrawable());
        toolbar.setNavigationOnClickListener(null);
    }

    /**
     * Returns ib_right so the caller can set its image and click handler; the layout must contain
     * that id, or the lookup is null and setVisibility throws.
     */
    protected ImageButton showRightButton(){
        ImageButton imageButton = (ImageButton) findViewById(R.id.ib_right);
        imageButton.setVisibility(View.VISIBLE);
        return imageButton;
    }


    /**
     * 隐藏除返回键以外的 标题栏右边按钮
     */
    protected void hideRightButton(){
        ImageButton imageButton = (ImageButton) findViewById(R.id.ib_right);
        // INVISIBLE rather than GONE keeps the button's space, so the other toolbar views do not
        // shift when it is hidden.
        imageButton.setVisibility(View.INVISIBLE);
    }


    /**
     * 显示除返回键以外的 标题栏右边文字按钮
     */
    protected TextView showRightText(){
        TextView textView = (TextView) findViewById(R.id.tv_right);
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    /**
     * 隐藏除返回键以外的 标题栏右边文字按钮
     */
    protected void hideRightText(){
        TextView textView = (TextView) findViewById(R.id.tv_right);
        textView.setVisibility(View.INVISIBLE);
    }
    /**
     * 显示标题栏主文字
     */
    protected TextView showTitleView(){
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setVisibility(View.VISIBLE);
        return textView;
    }

    /**
     * 隐藏标题栏主文字
     */
    protected void hideTitle(){
        TextView textView = (TextView) findViewById(R.id.tv_title);
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏软键盘并返回
     * @param view
     */
    public void ButtonBackClick(View view) {
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),0);
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    public void showProgressDialog(String text) {
        logError("show");
        showProgressDialog(text, false);
    }

    /**
     * The flag goes straight to setCancelable. False, which the one-argument forms pass, makes the
     * dialog non-cancelable, and true makes it cancelable. The dialog is built once, and later
     * calls only change its text.
     */
    public void showProgressDialog(String text, boolean noCancel) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setText(text);
        progressDialog.setCancelable(noCancel);
        progressDialog.show();
    }

    public void setProgressDialogText(String text) {
        if (progressDialog != null) {
            progressDialog.setText(text);
        }
    }

    public void showProgressDialog(int textId) {
        showProgressDialog(textId, false);
    }

    public void showProgressDialog(int textId, boolean noCancel) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setText(textId);
        progressDialog.setCancelable(noCancel);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        logError("cancel");
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancel();
        }
    }

    public void showTextDialog(String text) {
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(text);
        textDialog.show();
    }

    public void showTextDialog(int textId) {
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(textId);
        textDialog.show();
    }

    public void cancelTextDialog() {
        if (textDialog != null) {
            textDialog.cancel();
        }
    }


    /**
     * 检查权限
     *
     * @param permissions     所要检查的权限数组
     * @param permissionNames 权限名字数组
     * @param requestCode     用户自定义请求code
     * @return 1: 有permissions数组中所有权限 ; 2: 需向用户说明权限已被禁止 ; 3: 提示用户授权 ;
     */
    public int checkPermissions(String[] permissions, String[] permissionNames, int requestCode) {
        if (permissions == null || permissions.length <= 0) {
            return 1;
        }

        // Clearing drops entries from an earlier call, so only this call's permissions are
        // requested and named.
        permissionMap2.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // 当前权限未被用户授予
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    ToastUtils.showShortToast(activity, "您禁止了" + permissionNames[i] + "权限,请在系统设置中更改");
                    // Entries added for earlier indexes stay in the map until the next call clears
                    // it.
                    return 2;
                } else {
                    permissionMap2.put(permissions[i], permissionNames[i]);
                }
            }
        }

        if (!permissionMap2.isEmpty()) {
            // Keys are unique, so a permission listed twice is requested once.
            String[] ps = new String[permissionMap2.size()];
            int count = 0;
            Iterator it = permissionMap2.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) it.next();
                ps[count] = entry.getKey();
                count++;
            }

            permissionRequestCode = requestCode;
            ActivityCompat.requestPermissions(this, ps, requestCode);

            return 3;
        }

        return 1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty map or another request code means the result is not from checkPermissions, so
        // the default handling runs.
        if (permissionMap2.isEmpty() || requestCode != permissionRequestCode) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            // Empty results return without clearing the map or calling the success hook.
            if (permissions == null || permissions.length <= 0) {
                return;
            }

            // res stays true only if every result is granted, and each denial toasts its display
            // name. With two permissions and one denied, that gives one toast and no success call.
            boolean res = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShortToast(activity, "您拒绝了" + permissionMap2.get(permissions[i]) + "权限");
                    res = false;
                }
            }
            // Clearing before the hook means a later result with the same code goes to the parent
            // handler.
            permissionMap2.clear();

            if (res) {
                onRequestPermissionsSuccess(requestCode);
            }
        }
    }


    /**
     * Empty hook for subclasses, called only after every permission requested by checkPermissions
     * was granted.
     */
    public void onRequestPermissionsSuccess(int requestCode) {

    }

    @Override
    public void finish() {
        // Dismisses the progress dialog with cancelImmediately before the activity finishes.
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.cancelImmediately();
        }

        super.finish();
    }

    /**
     * From API 17 on, it compares the full display height with the usable height. Real 1920 and
     * usable 1794 differ, so it returns true, while equal heights return false. Earlier versions
     * return true only when the device has neither a permanent menu key nor a back key.
     */
    public boolean isNavigationBarShow() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            boolean result = realSize.y == size.y;
            if (realSize.y != size.y) {
            }
            return !result;
        } else {
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !(menu || back);
        }

    }
}
