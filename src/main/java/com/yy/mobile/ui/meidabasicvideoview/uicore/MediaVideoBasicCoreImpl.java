/*
 * Stores the first video frame site and posts a MediaVideoViewSiteChangeEvent on the default bus
 * after each set; the event is empty, so listeners call getFirstVideoViewFrame again.
 */
package com.yy.mobile.ui.meidabasicvideoview.uicore;

import com.yy.mobile.RxBus;
import com.yy.mobile.event.video.MediaVideoViewSiteChangeEvent;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;

public class MediaVideoBasicCoreImpl implements IMediaVideoBasicCore {
    private MediaVideoViewSite mFirstVideoViewFrame;

    @Override
    public MediaVideoViewSite getFirstVideoViewFrame() {
        return mFirstVideoViewFrame;
    }

    public void setFirstVideoViewFrame(MediaVideoViewSite site) {
        mFirstVideoViewFrame = site;
        // Posted on every call, null or a repeated site included.
        RxBus.getDefault().post(new MediaVideoViewSiteChangeEvent());
    }
}
