/*
 * Adds no behaviour; the only constructor hands the context to BannerToPageUtil.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;

/**
 * Opens the page a banner points to; BannerToPageUtil holds the rules.
 */
public class BannerNavigator extends BannerToPageUtil {

    public BannerNavigator(Context context) {
        super(context);
    }
}
