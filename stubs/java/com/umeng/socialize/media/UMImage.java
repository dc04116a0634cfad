// Stand-in for the UMeng share and sign-in SDK (com.umeng.socialize, not served here): only the
// members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share: a web address or a drawable resource. */
public class UMImage {
    private final String url;
    private final int resourceId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        this.url = null;
        this.resourceId = resourceId;
    }

    public String getUrl() {
        return url;
    }

    public int getResourceId() {
        return resourceId;
    }
}
