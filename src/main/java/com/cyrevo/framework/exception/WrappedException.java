package com.cyrevo.framework.exception;

/**
 * Prints the given exception's stack trace when constructed.
 */
public class WrappedException extends Exception {
    public WrappedException(Exception e) {
        // log the original exception
        e.printStackTrace();
    }
}
