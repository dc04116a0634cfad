package com.cyrevo.framework.net;

import android.content.Context;

import java.util.HashMap;

/**
 * 包含登录的Service基类<br>
 * (也可以扩展业务类型)
 * 
 * 
 */
@SuppressWarnings("all")
public abstract class ApiService extends BaseService
{
	public ApiService(Context context)
	{
		super(context);
	}

	/**
	 * 添加数组参数 <br>
	 * 例如： <br>
	 * 使用以下代码 <br>
	 * HashMap<String,String> params = new HashMap<String,String>();<br>
	 * putArrayParam(params,"care",new String[]{"book","cartoon","food"});<br>
	 * 以上代码将会在params中放入：<br>
	 * care -> !@#$%array^&*book&care=cartoon&care=food
	 * 
	 * @param params
	 *            参数 HashMap<String,String>
	 * @param key
	 *            键值（不能包含字符: "&"）
	 * @param value
	 *            数组值，值中的"&"会被替换为"%26"
	 */
	protected void putArrayParam(HashMap<String, String> params, String key, String[] value)
	{
		// The first element follows the marker and later ones are appended as &key=value, so the
		// repeated key fits in one map entry. An empty array stores only the marker.
		String flag = "!@#$%array^&*";
		String v = flag;
		for (int i = 0; i < value.length; i++)
		{
			// This changes the caller's array in place.
			value[i] = value[i].replace("&", "%26");
			if (flag.equals(v))
			{
				v = v + value[i];
			}
			else
			{
				v = v + "&" + key + "=" + value[i];
			}
		}
		params.put(key, v);
	}

	/**
	 * 添加多个索引参数<br>
	 * 例如：<br>
	 * 使用以下代码<br>
	 * HashMap<String,String> params = new HashMap<String,String>();<br>
	 * putIndexedParams(params,"care",new String[]{"book","cartoon","food"});<br>
	 * 以上代码将会输出：<br>
	 * care[0]=book&care[1]=cartoon&care[2]=food
	 * 
	 * @param params
	 *            参数 HashMap<String,String>
	 * @param key
	 *            键值
	 * @param value
	 *            数组值
	 */
	protected void putIndexedParams(HashMap<String, String> params, String key, String[] value)
	{
		for (int i = 0; i < value.length; i++)
		{
			// Keys are indexed from 0. Existing entries with the same indexed key are overwritten.
			params.put(key + "[" + i + "]", value[i]);
		}
	}

	/**
	 * 自动登录
	 */
	public abstract void autoLogin();
}
