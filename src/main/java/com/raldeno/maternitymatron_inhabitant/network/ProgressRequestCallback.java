/*
 * Base request callback that shows the hosting activity's progress dialog around a request when
 * showProgress is set. onPreExecute calls showProgressDialog with progressMessage, and
 * onPostExecute calls cancelProgressDialog. Both do so only when the inherited context is a
 * BaseActivity or BaseActivity2; any other context gets no dialog. Auto-login failure handling
 * treats one error case specially, and subclasses supply the rest of the result handling.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity2;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.BaseRequest;
import com.cyrevo.framework.net.BaseService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.net.RequestCallback;
import com.cyrevo.framework.result.BaseBean;

public abstract class ProgressRequestCallback extends RequestCallback {

    /**
     * Defaults to true; setShowProgress or the boolean constructors turn it off.
     */
    private boolean showProgress = true;

    /**
     * Default dialog text, used unless a String constructor or setProgressMsg replaces it.
     */
    private String progressMessage = "努力加载中...";

    public ProgressRequestCallback(Context context) {
        super(context);
    }

    public ProgressRequestCallback(Fragment fragment) {
        super(fragment);
    }

    /**
     * Chains to the one-argument constructor first, so the field default is set and then
     * overridden; the other two-argument constructors follow the same pattern.
     */
    public ProgressRequestCallback(Fragment fragment, boolean showProgress) {
        this(fragment);
        this.showProgress = showProgress;
    }

    public ProgressRequestCallback(Fragment fragment, String progressMsg) {
        this(fragment);
        this.progressMessage = progressMsg;
    }

    public ProgressRequestCallback(Context context, boolean showProgress) {
        this(context);
        this.showProgress = showProgress;
    }

    public ProgressRequestCallback(Context context, String progressMsg) {
        this(context);
        this.progressMessage = progressMsg;
    }

    @Override
    public void onPreExecute(ApiService service, Request request) {
        if (showProgress) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog(progressMessage);
            } else if (context instanceof BaseActivity2) {
                ((BaseActivity2) context).showProgressDialog(progressMessage);
            }
        }
    }

    @Override
    public void onPostExecute(ApiService service, Request request) {
        // The flag is read again here, so showProgress should not change between onPreExecute and
        // this call, or a dialog shown earlier would not be cancelled.
        if (showProgress) {
            if (context instanceof BaseActivity) {
                logWarn("post");
                ((BaseActivity) context).cancelProgressDialog();
            } else if (context instanceof BaseActivity2) {
                ((BaseActivity2) context).cancelProgressDialog();
            }
        }
    }

    @Override
    public void onExecuteSuccess(BaseService service, BaseRequest request, Object data) {
        super.onExecuteSuccess(service, request, data);
    }

    @Override
    public void onFailed(ApiService service, Request request, BaseBean originBean, int reason) {
        if (originBean != null) {
            super.onFailed(service, request, originBean, reason);
        } else {
            super.onFailed(service, request, originBean, reason);
        }
    }

    /**
     * Does nothing after a successful auto-login.
     */
    @Override
    public void onAutoLoginSuccess(ApiService service, Request request, BaseBean originBean) {

    }

    @Override
    public boolean onAutoLoginFailed(ApiService service, Request request, BaseBean originBean, int reason) {
        // Returns true only when reason is 0 and the bean's error code is the string "102"; every
        // other reason or code gives false.
        switch (reason) {
            case 0:
                switch (originBean.getErrorCode()) {
                    case "102":
                        return true;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    /**
     * Takes effect at the next onPreExecute or onPostExecute call.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setProgressMsg(String progressMsg) {
        this.progressMessage = progressMsg;
    }
}
