// Stand-in for the UMeng share and sign-in SDK (com.umeng.socialize, not served here): only the
// members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry to sign-in. getPlatformInfo hands back the account in {@link SocialStandInSettings}: the
 * listener hears onStart at once and onComplete on a later turn of the main thread, as if the
 * user had come back from the platform's app.
 */
public class UMShareAPI {
    /** The action code reported with a user-info result. */
    public static final int ACTION_INFO = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            ContextUtil.setContext(context.getApplicationContext());
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", SocialStandInSettings.openId);
        data.put("openid", SocialStandInSettings.openId);
        data.put("name", SocialStandInSettings.name);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_INFO, data);
            }
        });
    }

    /** Results from the platforms' apps; the stand-in starts none, so there is nothing to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Lets go of the screen that used the service; the stand-in holds none. */
    public void release() {
    }
}
