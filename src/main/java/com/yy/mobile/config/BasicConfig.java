/*
 * Process-wide holder of the application Context; getAppContext gives null until
 * NobleShoutingApplication.onCreate sets it.
 */
package com.yy.mobile.config;

import android.content.Context;

public class BasicConfig {
    private static final BasicConfig sInstance = new BasicConfig();
    private Context mAppContext;

    public static BasicConfig getInstance() {
        return sInstance;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context context) {
        mAppContext = context;
    }
}
