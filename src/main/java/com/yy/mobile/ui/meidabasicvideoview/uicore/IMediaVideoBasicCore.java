/*
 * Gives the current first video frame site; MediaVideoBasicCoreImpl is registered under it.
 */
package com.yy.mobile.ui.meidabasicvideoview.uicore;

import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;

public interface IMediaVideoBasicCore {
    MediaVideoViewSite getFirstVideoViewFrame();
}
