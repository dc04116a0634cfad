/*
 * Checked exception built from another exception, whose stack trace it prints on construction.
 */
package com.cyrevo.framework.exception;

public class FrameworkException extends Exception {
    public FrameworkException(Exception e) {
        e.printStackTrace();
    }

}
