// Stand-in for the UMeng share and sign-in SDK (com.umeng.socialize, not served here): only the
// members this app calls.
package com.umeng.socialize.bean;

/** The platforms the app shares to or signs in with. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
