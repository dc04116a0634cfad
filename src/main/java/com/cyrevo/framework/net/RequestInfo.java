package com.cyrevo.framework.net;

/**
 * 请求实体基类
 * 
 * 
 */
public interface RequestInfo
{
	/**
	 * 是否根路径
	 */
	public boolean isRootPath();

	/**
	 * 接口请求地址
	 */
	public String getUrlPath();

	/**
	 * 接口id
	 */
	public int getId();

	/**
	 * 接口描述
	 */
	public String getDescription();
}
