/*
 * Checked exception for data parsing failures. The constructor prints the passed exception's stack
 * trace at once and does not store it, so getCause() and getMessage() return null.
 */
package com.cyrevo.framework.exception;

/**
 * 数据解析异常.
 */
public class DataParseException extends Exception {
	public DataParseException(Exception e) {
		e.printStackTrace();
	}
}
