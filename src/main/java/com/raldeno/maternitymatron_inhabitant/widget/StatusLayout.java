/*
 * Wraps a content view in LoadingHelper's content/loading switching; the private constructor
 * leaves the static inject factory as the only way to build one, a new instance per call.
 */
package com.raldeno.maternitymatron_inhabitant.widget;

import android.view.View;

import com.raldeno.maternitymatron_inhabitant.util.LoadingHelper;

/**
 * The content/loading state switcher under the name one screen uses; LoadingHelper does the work.
 */
public class StatusLayout extends LoadingHelper {

    public static StatusLayout inject(View contentView) {
        return new StatusLayout(contentView);
    }

    private StatusLayout(View contentView) {
        super(contentView);
    }
}
