// Stand-in for the JPush push SDK (cn.jpush, not served here: native, server-bound): only the
// members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * The push service. The stand-in has no push server: init does nothing, and an alias or tag
 * request succeeds (code 0), reported on the main thread as the real service reports from its own.
 */
public final class JPushInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        report(alias, null, callback);
    }

    /** An empty alias and an empty tag set remove both. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        report(alias, tags, callback);
    }

    private static void report(final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
