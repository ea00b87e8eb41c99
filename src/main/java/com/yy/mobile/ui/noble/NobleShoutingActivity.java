/*
 * Test host for the noble shouting banner: onCreate sets a bare RelativeLayout as content, builds
 * the controller on it and binds its bus events, and the other lifecycle callbacks are forwarded
 * to the controller. onDestroy unbinds before destroying the controller and only then calls super.
 */
package com.yy.mobile.ui.noble;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

public class NobleShoutingActivity extends FragmentActivity {
    private NobleShoutigController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rootView = new RelativeLayout(this);
        setContentView(rootView);
        mController = new NobleShoutigController(this, rootView, 2);
        mController.onEventBind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mController.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, undefined included, is passed as false.
        mController.onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDestroy() {
        mController.onEventUnBind();
        mController.onDestroy();
        super.onDestroy();
    }
}
