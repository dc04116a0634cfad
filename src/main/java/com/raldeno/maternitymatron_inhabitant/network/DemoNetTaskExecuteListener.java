/*
 * Abstract network callback that brackets each request with a progress dialog and decides which
 * auto-login failures to report. onPreExecute shows the dialog with progressMsg and onPostExecute
 * cancels it, but only when showProgress is true and mContext is a BaseActivity or
 * BaseFragmentActivity; other contexts get no dialog. Success and failure go to the superclass
 * unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.network;

import android.content.Context;

import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragmentActivity;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.NetTask;
import com.cyrevo.framework.net.NetWorker;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;
import com.cyrevo.framework.net.RaldenoTaskExecuteListener;

/**
 * 用于处理网络访问相关状态变化
 *
 */
public abstract class DemoNetTaskExecuteListener extends RaldenoTaskExecuteListener {
	/**
	 * Both onPreExecute and onPostExecute read this flag, so keep it unchanged while a request
	 * runs, or the show and cancel calls stop pairing up.
	 */
	private   boolean showProgress = true; // 是否显示进度框
	private    String progressMsg = "请稍后"; // 显示文字内容
	public DemoNetTaskExecuteListener(Context context) {
		super(context);

	}

	/**
	 * Chains to the one-argument constructor so that super(context) runs; the message keeps its
	 * default.
	 */
	public DemoNetTaskExecuteListener(Context context,boolean showProgress) {
		this(context);
		this.showProgress = showProgress;

	}

	public DemoNetTaskExecuteListener(Context context,String progressMsg) {
		this(context);
		this.progressMsg = progressMsg;

	}

	@Override
	public void onPreExecute(RaldenoNetWorker netWorker, RaldenoNetTask netTask) {
		if(showProgress){
            Context ct = mContext;
            if( ct instanceof BaseActivity){
                BaseActivity baseActivity=(BaseActivity)ct;
                baseActivity.showProgressDialog(progressMsg);
            }else if(ct instanceof BaseFragmentActivity){
                BaseFragmentActivity baseActivity=(BaseFragmentActivity)ct;
                baseActivity.showProgressDialog(progressMsg);
            }

		}
	}

	@Override
	public void onPostExecute(final RaldenoNetWorker netWorker, final RaldenoNetTask netTask) {
		if (showProgress) {
			Context ct=mContext;
			// Must keep the same branch order as onPreExecute, so that the dialog shown there is
			// the one cancelled here.
			if( ct instanceof BaseActivity){
				log_e("post");
				BaseActivity baseActivity=(BaseActivity)ct;
				baseActivity.cancelProgressDialog();
			}else if(ct instanceof BaseFragmentActivity){
				BaseFragmentActivity baseActivity=(BaseFragmentActivity)ct;
				baseActivity.cancelProgressDialog();
			}

		}
	}

	@Override
	public void onExecuteSuccess(NetWorker worker, NetTask task, Object result) {
		super.onExecuteSuccess(worker, task, result);
	}

	@Override
	public void onFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int type) {
		if (baseBean != null) {
			super.onFailed(netWorker, netTask, baseBean, type);
		} else {
			super.onFailed(netWorker, netTask, baseBean, type);
		}

	}


	/**
	 * Returns true only when type is 0 and the error code equals "102"; any other type or code
	 * gives false. When type is 0, baseBean and its error code must be non-null, because a switch
	 * on a null String throws NullPointerException.
	 */
	@Override
	public boolean onAutoLoginFailed(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean, int type) {
		boolean returnBean = false;
		switch (type) {
		case 0:
			String errorCode=baseBean.getErrorCode();
			switch (errorCode) {
				case "102":
					returnBean = true;
					break;
				default:
					break;
			}
			break;
		}
		return returnBean;
	}

	@Override
	public void onAutoLoginSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public void setProgressMsg(String progressMsg) {
		this.progressMsg = progressMsg;
	}
}
