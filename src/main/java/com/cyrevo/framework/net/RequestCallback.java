/*
 * Turns BaseService's untyped reports into typed calls by casting the service, request and result
 * to ApiService, Request and BaseBean. The outcome is chosen from the parsed bean's status and
 * errorCode. Subclasses override only the hooks they need, and onFailed has a default that logs
 * and shows a toast. A fragment-bound callback takes its context from the fragment again at the
 * start of each request.
 */
package com.cyrevo.framework.net;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

/**
 * 请求回调
 * <p>
 * BaseService reports each request here on the main thread. An answer whose status is "1" goes to
 * onSuccess (onAutoLoginSuccess for an auto-login request). Any other answer goes to onFailed with
 * the answer and a reason: FAILED_STATUS when the server said no (status "0"), FAILED_DATA when the
 * answer was not the standard envelope (Request.parse then fills msg). When no answer could be
 * read, onFailed gets a null bean and FAILED_PARSE or FAILED_NETWORK. A server refusal with an
 * errorCode is first offered to onAutoLoginFailed: when that returns true the login has lapsed,
 * the service's autoLogin runs and onFailed is not called.
 * <p>
 * A callback made for a fragment is not called back once the fragment has left its activity.
 */
public abstract class RequestCallback extends JsonHelper
{
	/**
	 * FAILED_STATUS and FAILED_DATA arrive with a parsed answer, while FAILED_PARSE and
	 * FAILED_NETWORK arrive with a null one. All four reach onFailed as its reason.
	 */
	public static final int FAILED_STATUS = 0;
	public static final int FAILED_DATA = -1;
	public static final int FAILED_PARSE = -2;
	public static final int FAILED_NETWORK = -4;

	protected Context context;
	private Fragment fragment;

	public RequestCallback(Context context)
	{
		this.context = context;
	}

	public RequestCallback(Fragment fragment)
	{
		this.fragment = fragment;
		this.context = fragment.getActivity();
	}

	public void onPreExecute(BaseService service, BaseRequest request)
	{
		if (fragment != null)
		{
			// Refreshed here because the fragment may not have been attached when the callback was
			// made, or may be in a different activity since then.
			context = fragment.getActivity();
		}
		onPreExecute((ApiService) service, (Request) request);
	}

	public void onPostExecute(BaseService service, BaseRequest request)
	{
		onPostExecute((ApiService) service, (Request) request);
	}

	public void onExecuteSuccess(BaseService service, BaseRequest request, Object data)
	{
		// Both result paths are skipped once the fragment is detached, while onPreExecute and
		// onPostExecute still run.
		if (fragment != null && !fragment.isAdded())
		{
			return;
		}
		ApiService api = (ApiService) service;
		Request req = (Request) request;
		// Not null here, because BaseService calls onExecuteSuccess only with a non-null result.
		BaseBean bean = (BaseBean) data;
		if ("1".equals(bean.getStatus()))
		{
			if (req.isAutoLogin())
			{
				onAutoLoginSuccess(api, req, bean);
			}
			else
			{
				onSuccess(api, req, bean);
			}
		}
		else if (bean.getStatus() == null)
		{
			// A missing status means the answer lacked the expected envelope, so it fails as
			// FAILED_DATA before any errorCode check.
			onFailed(api, req, bean, FAILED_DATA);
		}
		else if (bean.getErrorCode() != null && onAutoLoginFailed(api, req, bean, FAILED_STATUS))
		{
			// Reached only for a refusal with an errorCode that onAutoLoginFailed judged to be a
			// lapsed login. The service logs in again, and onFailed is skipped for this request.
			api.autoLogin();
		}
		else
		{
			onFailed(api, req, bean, FAILED_STATUS);
		}
	}

	public void onExecuteFailed(BaseService service, BaseRequest request, int reason)
	{
		if (fragment != null && !fragment.isAdded())
		{
			return;
		}
		onFailed((ApiService) service, (Request) request, null, reason);
	}

	public void onPreExecute(ApiService service, Request request)
	{
	}

	public void onPostExecute(ApiService service, Request request)
	{
	}

	public abstract void onSuccess(ApiService service, Request request, BaseBean result);

	/**
	 * Shows the server's msg, or a short text of its own when there is none.
	 */
	public void onFailed(ApiService service, Request request, BaseBean result, int reason)
	{
		// The server's msg is used when it is non-empty. Otherwise there is one fixed text for
		// FAILED_NETWORK and another for every other reason.
		String msg = result != null && result.getMsg() != null && result.getMsg().length() > 0 ? result.getMsg()
				: (reason == FAILED_NETWORK ? "网络连接失败，请稍后重试" : "数据异常");
		logWarn(request.getPath() + " failed (" + reason + "): " + msg);
		// A fragment callback made before its fragment was attached can still have a null context
		// here; then only the log line is written.
		if (context != null)
		{
			ToastUtils.showShortToast(context, msg);
		}
	}

	public void onAutoLoginSuccess(ApiService service, Request request, BaseBean result)
	{
	}

	/**
	 * Says whether this refusal means the login has lapsed.
	 */
	public boolean onAutoLoginFailed(ApiService service, Request request, BaseBean result, int reason)
	{
		return false;
	}
}
