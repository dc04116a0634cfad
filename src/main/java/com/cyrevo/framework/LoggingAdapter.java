/*
 * Abstract BaseAdapter base that keeps a context, and optionally a fragment, for subclasses, and
 * forwards log calls to AppLog under a stored tag.
 */
package com.cyrevo.framework;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.BaseAdapter;

import com.cyrevo.framework.util.AppLog;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

/**
 * 带日志输出的BaseAdapter
 */
public abstract class LoggingAdapter extends BaseAdapter {
    private String tag;
    protected Context context;
    /**
     * Set only by the fragment constructor; stays null when the adapter is built from a Context.
     */
    protected Fragment fragment;

    public LoggingAdapter() {
        // getClass runs on the actual subclass, so the tag names the concrete adapter.
        tag = getSimpleClassName();
    }

    public LoggingAdapter(Context context) {
        this.context = context;
    }

    public LoggingAdapter(Fragment fragment) {
        this.fragment = fragment;
        // Read once at construction, so the fragment must already be attached or context will be
        // null.
        this.context = fragment.getActivity();
    }

    private String getSimpleClassName() {
        return getClass().getSimpleName();
    }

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
        // Delegates to CommonUtils.isNull, so what counts as null text is decided there.
        return CommonUtils.isNull(text);
    }

}
