// Stand-in for the Hyphenate (EaseMob) chat SDK (not served here: native, server-bound): only the
// members this app calls.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /** Loads stored groups into memory; the stand-in stores none. */
    public void loadAllGroups() {
    }
}
