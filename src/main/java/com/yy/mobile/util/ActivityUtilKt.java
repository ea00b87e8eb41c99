/*
 * Tells whether an activity's current configuration is landscape; a null activity gives false
 * instead of throwing.
 */
package com.yy.mobile.util;

import android.app.Activity;
import android.content.res.Configuration;

public class ActivityUtilKt {
    public static boolean isLandScape(Activity activity) {
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
