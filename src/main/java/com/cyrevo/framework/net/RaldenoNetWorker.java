/*
 * Base for network workers: subclasses supply autoLogin, and two helpers flatten a String array
 * into the parameter map in different layouts.
 */
package com.cyrevo.framework.net;

import android.content.Context;

import java.util.HashMap;

public abstract class RaldenoNetWorker extends NetWorker {

	public RaldenoNetWorker(Context c) {
		super(c);
	}

	public abstract void autoLogin();

	/**
	 * 添加一个数组参数类型
	 *
	 * @param params 参数集合
	 * @param key    键
	 * @param value  值
	 */
	protected void addArrayParamsForPHP(HashMap<String, String> params,
                                        String key, String[] value) {
		// Each element gets its own indexed key, e.g. ids with {a, b} puts ids[0]=a and ids[1]=b.
		for (int i = 0; i < value.length; i++) {
			params.put(key + "[" + i + "]", value[i]);
		}
	}

	/**
	 * 添加一个数组参数类型
	 *
	 * @param params 参数集合
	 * @param key    键
	 * @param value  值
	 */
	protected void addArrayParamsForJava(HashMap<String, String> params,
                                         String key, String[] value) {
		String arrayFlag = "!@#$%array^&*";
		String valueStr = arrayFlag;
		for (int i = 0; i < value.length; i++) {
			// This overwrites the caller's array. For example, k with {a, b&c} stores the marker
			// followed by a&k=b%26c under k.
			value[i] = value[i].replace("&", "%26");
			if (arrayFlag.equals(valueStr)) {
				valueStr += value[i];
			} else {
				valueStr += "&" + key + "=" + value[i];
			}
		}
		params.put(key, valueStr);
	}
}
