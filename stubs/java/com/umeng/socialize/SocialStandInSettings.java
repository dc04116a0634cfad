// Stand-in for the UMeng share and sign-in SDK (com.umeng.socialize, not served here): only the
// members this app calls.
package com.umeng.socialize;

/**
 * The account and outcomes the stand-in share/sign-in service hands back. A WeChat sign-in gives
 * the app this open id and name (map keys "uid", "openid", "name").
 */
public final class SocialStandInSettings {
    public static String openId = "stand-in-wx-openid-0001";
    public static String name = "Stand-in WeChat User";
    /** Whether a share reports onResult (true) or onError (false). */
    public static boolean shareSucceeds = true;

    private SocialStandInSettings() {
    }
}
