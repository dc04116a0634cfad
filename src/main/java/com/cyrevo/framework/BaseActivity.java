/*
 * Base screen for every subclass. onCreate registers the activity with ActivityUtils, creates an
 * ImageLoader2, then runs the subclass hooks initData, initViews and initListeners in that order.
 * Teardown is split: finish and onDestroy both unregister the activity, clear image tasks and
 * cancel toasts, while only onDestroy also releases CacheManager entries. Back and menu presses go
 * to abstract intercept hooks before the default handling, and the log helpers tag output with the
 * runtime subclass name.
 */
package com.cyrevo.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.cyrevo.framework.image.CacheManager;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.util.AppLog;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.ToastUtils;

/**
 * 应用BaseActivity基础类
 */
public abstract class BaseActivity extends AppCompatActivity{
    protected Activity activity;
    protected boolean destroyed = false;
    /**
     * Taken from getClass, so each subclass logs under its own simple name, not BaseActivity.
     */
    private String tag = getClass().getSimpleName();
    public ImageLoader2 taskManager; //图片加载管理类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the hooks run; releaseResources removes it again on finish or destroy.
        ActivityUtils.add(this);
        activity = this;
        taskManager = new ImageLoader2(activity);
        // Runs after taskManager is set, so initData, initViews and initListeners can already use
        // it.
        initialize(savedInstanceState);
    }

    @Override
    public boolean isDestroyed() {
        // Returns the flag set by releaseResources, so it turns true as soon as finish is called,
        // not only when the platform destroys the activity.
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();

        //释放缓存数据
        releaseCache();
    }

    @Override
    public void finish() {
        // Cleanup runs here as well as in onDestroy, so stopping image tasks and toasts does not
        // wait for the platform to destroy the activity.
        releaseResources();
        super.finish();
    }

    /**
     * 初始化数据<br>
     * 初始化视图元素<br>
     * 初始化事件<br>
     *
     * @param savedInstanceState
     */
    private void initialize(Bundle savedInstanceState) {
        initData();
        initViews();
        initListeners();
    }

    private void releaseResources() {
        destroyed = true;

        ActivityUtils.remove(this);

        if (taskManager != null) {
            taskManager.clearTasks();
        }

        ToastUtils.cancelAllToast();
    }

    //缓存内存解决方案
    private void releaseCache() {
        // Passes this activity to CacheManager's per-object removal, then calls its picture
        // recycling; this runs after super.onDestroy.
        CacheManager.getInstance(this).reMoveCacheInMemByObj(this);
        CacheManager.getInstance(this).recyclePics();
    }

    /****生命周期辅助函数****/

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化视图元素
     */
    protected abstract void initViews();

    /**
     * 初始化事件
     */
    protected abstract void initListeners();

    /**
     * 拦截back键<br>
     *
     * @return 是否拦截
     */
    protected abstract boolean interceptBackKey();

    /**
     * 拦截menu键<br>
     *
     * @return 是否拦截
     */
    protected abstract boolean interceptMenuKey();

    public void startActivity(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);

        // When this activity is hosted inside a parent activity, the transition is applied through
        // the parent.
        if (getParent() != null) {
            getParent().overridePendingTransition(enterAnim, exitAnim);
        } else {
            overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, int enterAnim, int exitAnim) {
        startActivityForResult(intent, requestCode);

        if (getParent() != null) {
            getParent().overridePendingTransition(enterAnim, exitAnim);
        } else {
            overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public void finish(int enterAnim, int exitAnim) {
        finish();
        // Called right after finish so that the given animations replace the default exit
        // transition.
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the key, so the superclass never sees the back press.
                if (interceptBackKey()) {
                    result = true;
                } else {
                    result = super.onKeyDown(keyCode, event);
                }

                break;
            case KeyEvent.KEYCODE_MENU:
                if (interceptMenuKey()) {
                    result = true;
                } else {
                    result = super.onKeyDown(keyCode, event);
                }

                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /*****输出打印函数********/

    /**
     * Object输出打印
     *
     * @param object
     */
    protected void printObject(Object object) {
        AppLog.println(object);
    }

    /**
     * Verbose输出打印
     *
     * @param message
     */
    protected void logVerbose(String message) {
        AppLog.v(tag, message);
    }

    /**
     * Debug输出打印
     *
     * @param message
     */
    protected void logDebug(String message) {
        AppLog.d(tag, message);
    }

    /**
     * Info输出打印
     *
     * @param message
     */
    protected void logInfo(String message) {
        AppLog.i(tag, message);
    }

    /**
     * Warn输出打印
     *
     * @param message
     */
    protected void logWarn(String message) {
        AppLog.w(tag, message);
    }

    /**
     * Error输出打印
     *
     * @param message
     */
    protected void logError(String message) {
        AppLog.e(tag, message);
    }

    protected boolean isNullString(String text) {
        return CommonUtils.isNull(text);
    }
}
