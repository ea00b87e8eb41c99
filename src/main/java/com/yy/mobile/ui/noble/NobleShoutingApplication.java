/*
 * Sets up process-wide state before any activity starts: stores the application context, starts
 * tracking the current activity and registers one new implementation per core interface.
 * ICoreManagerBase.getCore and CoreFactory.getCore return these objects, and the test casts them
 * back to the implementation classes to drive their setters.
 */
package com.yy.mobile.ui.noble;

import android.app.Application;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.liveapi.pk.IPkCore;
import com.yy.mobile.liveapi.pk.PkCoreImpl;
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore;
import com.yy.mobile.ui.meidabasicvideoview.uicore.MediaVideoBasicCoreImpl;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.mobilelive.MobileLiveCoreImpl;
import com.yymobile.core.noble.INNobleCore;
import com.yymobile.core.noble.NNobleCoreImpl;

public class NobleShoutingApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BasicConfig.getInstance().setAppContext(this);
        // Registered here so the tracker also sees the first activity's onActivityCreated.
        registerActivityLifecycleCallbacks(YYActivityManager.INSTANCE);
        // A later registration for the same interface replaces this one.
        ICoreManagerBase.registerCore(IPkCore.class, new PkCoreImpl());
        ICoreManagerBase.registerCore(IMediaVideoBasicCore.class, new MediaVideoBasicCoreImpl());
        ICoreManagerBase.registerCore(IMobileLiveCore.class, new MobileLiveCoreImpl());
        ICoreManagerBase.registerCore(INNobleCore.class, new NNobleCoreImpl());
    }
}
