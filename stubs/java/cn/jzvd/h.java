// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing. Only the members this app calls, under the names it uses.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.LinkedHashMap;

/** Helpers of the players. */
public class h {

    /**
     * The source to play: the value at {@code index} of the URL map that is the first of the
     * objects the player was set up with (e.g. {"URL_KEY_DEFAULT": path}); null when there is none.
     */
    public static Object getCurrentFromDataSource(Object[] dataSourceObjects, int index) {
        if (dataSourceObjects == null || dataSourceObjects.length == 0
                || !(dataSourceObjects[0] instanceof LinkedHashMap)) {
            return null;
        }
        int n = 0;
        for (Object value : ((LinkedHashMap<?, ?>) dataSourceObjects[0]).values()) {
            if (n++ == index) {
                return value;
            }
        }
        return null;
    }

    /** The activity a view's context belongs to, or null when it belongs to none. */
    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
