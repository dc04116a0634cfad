/*
 * Result codes, a 30000 ms default timeout and a mutable animation switch for refresh handling.
 */
package com.cyrevo.framework;

public class RefreshConstants {
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = -1;
    public static final int STATE_CANCELLED = -2;
    public static final int DEFAULT_TIMEOUT = 30 * 1000;
    public static boolean  enableAnimation  = true;
}
