/*
 * Tracks the current activity through lifecycle callbacks: the latest created or resumed activity
 * becomes current, pausing or stopping keeps it, and destroying clears it only if it is still
 * current. An enum singleton, registered by NobleShoutingApplication, that holds the activity
 * until then.
 */
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public enum YYActivityManager implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    private Activity mCurrentActivity;

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Identity check, so destroying an older activity after a newer one resumed keeps the
        // newer one.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
