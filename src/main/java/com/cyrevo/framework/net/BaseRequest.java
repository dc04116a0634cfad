/*
 * Holds everything needed to send one request: an id, a path, parameter, file and header maps and
 * a description, plus a retry count and an HTTP response code that can change after construction.
 * All shorter constructors chain into the six-argument one, and subclasses supply parse to turn
 * the response text into a result object.
 */
package com.cyrevo.framework.net;

import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.exception.FrameworkException;

import java.util.HashMap;

/**
 * 请求基类
 * 
 * 
 */
@SuppressWarnings("all")
public abstract class BaseRequest extends JsonHelper
{
	private int id;
	private String path;
	private String description;
	private HashMap<String, String> params;
	private HashMap<String, String> files;
	private HashMap<String, String> headers;
	/**
	 * Both counters start at 0 and change only through their setters, so parse sees a response
	 * code of 0 unless setResponseCode ran first.
	 */
	private int tryTimes = 0;
	private int responseCode = 0;

	public BaseRequest(int id, String path, HashMap<String, String> params, HashMap<String, String> files, HashMap<String, String> headers, String description)
	{ // 请求ID、请求路径、参数列表、文件列表、额外HTTP头、请求描述
		super();
		this.id = id;
		this.path = path;
		this.description = description;
		this.params = params;
		this.files = files;
		this.headers = headers;
	}

	public BaseRequest(int id, String path, HashMap<String, String> params, HashMap<String, String> files, String description)
	{
		// Omitted arguments are passed on as null, so getHeaders, getFiles or getDescription can
		// return null.
		this(id, path, params, files, null, description);
	}

	public BaseRequest(int id, String path, HashMap<String, String> params, String description)
	{
		this(id, path, params, null, null, description);
	}

	public BaseRequest(int id, String path, HashMap<String, String> params, HashMap<String, String> files)
	{
		this(id, path, params, files, null, null);
	}

	public String getDescription()
	{
		return description;
	}

	public HashMap<String, String> getFiles()
	{
		return files;
	}

	public HashMap<String, String> getHeaders()
	{
		return headers;
	}

	public int getId()
	{
		return id;
	}

	public HashMap<String, String> getParams()
	{
		return params;
	}

	public String getPath()
	{
		return path;
	}

	public int getResponseCode()
	{
		return responseCode;
	}

	public int getTryTimes()
	{
		return tryTimes;
	}

	public abstract Object parse(String response) throws FrameworkException;

	public void setResponseCode(int responseCode)
	{
		this.responseCode = responseCode;
	}

	public void setTryTimes(int tryTimes)
	{
		this.tryTimes = tryTimes;
	}
}
