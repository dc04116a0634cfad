// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** @param errorCode an {@link EMError} code telling why the session ended */
    void onDisconnected(int errorCode);
}
