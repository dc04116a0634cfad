// Stand-in for the JPush push SDK (cn.jpush, not served here: native, server-bound): only the
// members this app calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** @param code 0 on success; the stand-in always succeeds */
    void gotResult(int code, String alias, Set<String> tags);
}
