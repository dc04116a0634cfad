// Stand-in for the UMeng WeChat share/sign-in module (com.umeng.weixin, not served here): only the
// members this app calls.
package com.umeng.weixin.callback;

import android.app.Activity;

/**
 * The screen WeChat returns to (the app's wxapi.WXEntryActivity extends it). The stand-in's
 * sign-in and share never go through WeChat, so it adds nothing to a plain Activity.
 */
public class WXCallbackActivity extends Activity {
}
