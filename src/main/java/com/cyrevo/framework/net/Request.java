/*
 * Builds a typed request from a RequestInfo, copying its id, URL path and description into the
 * base request. parse first forces any response text into a JSON envelope with info and msg
 * fields, reads it as a BaseBean, and then converts info into a responseType bean or list when
 * info looks like JSON. The autoLogin flag stays false until setIsAutoLogin sets it.
 */
package com.cyrevo.framework.net;

import com.cyrevo.framework.exception.FrameworkException;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;

import java.util.HashMap;

@SuppressWarnings("all")
public class Request<T> extends BaseRequest
{
	private Class<T> responseType;
	private RequestInfo httpInformation;
	private boolean autoLogin;

	public Request(RequestInfo httpInformation, HashMap<String, String> params, HashMap<String, String> files, HashMap<String, String> headers, Class<T> responseType)
	{
		super(httpInformation.getId(), httpInformation.getUrlPath(), params, files, headers, httpInformation.getDescription());
		this.httpInformation = httpInformation;
		this.responseType = responseType;
	}

	public Request(RequestInfo httpInformation, HashMap<String, String> params, HashMap<String, String> files, Class<T> responseType)
	{
		this(httpInformation, params, files, null, responseType);
	}

	public Request(RequestInfo httpInformation, HashMap<String, String> params, Class<T> responseType)
	{
		this(httpInformation, params, null, responseType);
	}

	public RequestInfo getHttpInformation()
	{
		return httpInformation;
	}

	public boolean isAutoLogin()
	{
		return autoLogin;
	}

	@Override
	public BaseBean parse(String response) throws FrameworkException
	{
		try
		{
			boolean b = response.startsWith("{") && response.endsWith("}");
			boolean c = response.startsWith("[") && response.endsWith("]");
			// A response counts as standard only when it is an object whose text contains the
			// status, info and msg keys; this is a substring test, not a parse.
			boolean a = ((b) && (response.contains("\"status\"") && response.contains("\"info\"") && response.contains("\"msg\"")));
			if (!a)
			{
				if (!b && !c)
				{
					response = '"' + response.replace("\"", "\\\"") + '"';
				}
				int code = getResponseCode();
				// Other responses are wrapped: with code 500, the response [1] becomes
				// {"info":[1],"msg":"服务器出错啦500"}, while code 200 gives the msg 数据异常 instead.
				response = "{\"info\":" + response + ",\"msg\":\"" + (code == 200 ? "数据异常" : "服务器出错啦" + code) + "\"}";
			}
			BaseBean baseBean = JsonUtil.fromBean(response, BaseBean.class);
			Object obj = baseBean.getInfo();
			if (obj != null && !"".equals(obj) && !"null".equals(obj))
			{
				String info = obj.toString().trim();
				Object data = info;
				if (responseType != null)
				{
					boolean c1 = info.startsWith("[") && info.endsWith("]");
					boolean b1 = info.startsWith("{") && info.endsWith("}");
					if (!c1 && !b1)
					{
						// Non-JSON info is rejected only for wrapped responses, and a standard
						// envelope keeps it as a trimmed string.
						if (!a)
							throw new FrameworkException(new Exception("非标准json数据"));
					}
					else
					{ // 对于标准json数据中的info而言，视情况转换
						if (c1)
						{
							data = JsonUtil.fromList(info, responseType);
						}
						else if (b1)
						{
							data = JsonUtil.fromBean(info, responseType);
						}
					}
				}// 无论如何一定要处理好info数据
				baseBean.setInfo(data);
			}
			else
			{
				baseBean.setInfo(null);
			}
			return baseBean;
		}
		catch (Exception e)
		{
			// Every failure, including the FrameworkException thrown above, is rethrown wrapped in
			// a new FrameworkException.
			throw new FrameworkException(e);
		}
	}

	public void setIsAutoLogin(boolean autoLogin)
	{
		this.autoLogin = autoLogin;
	}

}
