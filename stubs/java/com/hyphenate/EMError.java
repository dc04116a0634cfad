// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate;

/** Error codes of the chat stand-in (the values are the stand-in's own). */
public final class EMError {
    /** The user name or password is not one the stand-in's settings hold. */
    public static final int USER_AUTHENTICATION_FAILED = 101;
    /** The call needs a signed-in account. */
    public static final int USER_NOT_LOGIN = 102;
    /** The account signed in on another device, which ended this session. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 103;
    /** The account was removed from the chat server. */
    public static final int USER_REMOVED = 104;

    private EMError() {
    }
}
