/*
 * Immutable holder of one style number, read through getStyle.
 */
package com.yy.mobile.ui.meidabasicvideoview;

public class MediaVideoViewSite {
    private final int mStyle;

    public MediaVideoViewSite(int style) {
        mStyle = style;
    }

    public int getStyle() {
        return mStyle;
    }
}
