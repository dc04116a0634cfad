/*
 * Runs each request on a shared pool of daemon threads and reports back through the main looper.
 * The listener is captured when executeTask is called, so setting a new one later does not
 * redirect requests already started. The worker's outcome is either a parsed object or a failure
 * reason, and it is handed to the main thread as one posted step. send() holds the retry loop, and
 * the try count is kept on the request itself.
 */
package com.cyrevo.framework.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrevo.framework.AppConfig;
import com.cyrevo.framework.JsonHelper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 网络请求服务基类
 * <p>
 * executeTask sends a request on a worker thread through HttpUtil (multipart when the request
 * carries files, a form POST otherwise) and parses the answer with the request's own parse. The
 * listener hears about it on the main thread: onPreExecute before sending, then onPostExecute,
 * then onExecuteSuccess with the parsed answer or onExecuteFailed when nothing usable came back.
 */
public abstract class BaseService extends JsonHelper
{
	/**
	 * Daemon threads do not stop the JVM from exiting. The cached pool starts a thread for each
	 * concurrent request and reuses idle ones.
	 */
	private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory()
	{
		@Override
		public Thread newThread(Runnable r)
		{
			Thread thread = new Thread(r, "BaseService-worker");
			thread.setDaemon(true);
			return thread;
		}
	});

	private RequestCallback listener;

	public BaseService(Context context)
	{
	}

	/**
	 * The listener hears about every request executed after this call; a request keeps the
	 * listener that was set when it was executed.
	 */
	public void setOnTaskExecuteListener(RequestCallback listener)
	{
		this.listener = listener;
	}

	public void executeTask(final BaseRequest request)
	{
		final RequestCallback callback = listener;
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		if (callback != null)
		{
			// Callers may execute from their own threads (e.g. after compressing a picture).
			Runnable pre = new Runnable()
			{
				@Override
				public void run()
				{
					callback.onPreExecute(BaseService.this, request);
				}
			};
			// On the main thread onPreExecute runs at once. From any other thread it is posted
			// before the worker starts, so it reaches the looper ahead of the result post.
			if (Looper.myLooper() == Looper.getMainLooper())
			{
				pre.run();
			}
			else
			{
				mainHandler.post(pre);
			}
		}
		WORKERS.execute(new Runnable()
		{
			@Override
			public void run()
			{
				Object result = null;
				// The reason tracks how far the worker got. A throw from send() leaves
				// FAILED_NETWORK. A throw from parse, or a null parse result, ends as
				// FAILED_PARSE.
				int reason = RequestCallback.FAILED_NETWORK;
				try
				{
					HttpResponse response = send(request);
					request.setResponseCode(response.getResponseCode());
					reason = RequestCallback.FAILED_PARSE;
					result = request.parse(response.getData());
				}
				catch (Exception e)
				{
					logWarn(request.getPath() + " failed: " + e);
				}
				final Object data = result;
				final int failure = reason;
				mainHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						// Without a listener the request still runs; only the reports are skipped.
						if (callback == null)
						{
							return;
						}
						callback.onPostExecute(BaseService.this, request);
						// Any non-null result counts as success here; RequestCallback then judges
						// it by its status.
						if (data != null)
						{
							callback.onExecuteSuccess(BaseService.this, request, data);
						}
						else
						{
							callback.onExecuteFailed(BaseService.this, request, failure);
						}
					}
				});
			}
		});
	}

	/**
	 * Sends the request, trying again up to AppConfig.retryCount times when no answer comes back.
	 */
	private HttpResponse send(BaseRequest request) throws Exception
	{
		while (true)
		{
			// The count lives on the request, so the tries of one execution add to any count the
			// request already had.
			request.setTryTimes(request.getTryTimes() + 1);
			try
			{
				HashMap<String, String> files = request.getFiles();
				if (files != null && !files.isEmpty())
				{
					return HttpUtil.sendPOSTWithFiles(request.getPath(), request.getParams(), files, request.getHeaders(), AppConfig.charset);
				}
				return HttpUtil.sendPOST(request.getPath(), request.getParams(), request.getHeaders(), AppConfig.charset);
			}
			catch (Exception e)
			{
				// With retryCount 3, tries 1 and 2 fail and loop again, and the third failure is
				// thrown. A retryCount of 1 or less allows a single try.
				if (request.getTryTimes() >= AppConfig.retryCount)
				{
					throw e;
				}
			}
		}
	}

	protected boolean isEmpty(String text)
	{
		return text == null || text.length() == 0;
	}

	/**
	 * Unlike isEmpty, this also treats whitespace-only text such as "  " as blank.
	 */
	protected boolean isBlank(String text)
	{
		return text == null || text.trim().length() == 0;
	}
}
