/*
 * Checked exception for HTTP failures. The constructor prints the passed exception's stack trace
 * at once and does not store it, so getCause() and getMessage() return null.
 */
package com.cyrevo.framework.exception;

/**
 * HTTP相关异常.
 */
public class HttpException extends Exception {
	public HttpException(Exception e) {
		e.printStackTrace();
	}
}
