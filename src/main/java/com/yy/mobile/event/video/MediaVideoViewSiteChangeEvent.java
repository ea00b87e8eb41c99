/*
 * Payload-free marker posted on the default bus whenever MediaVideoBasicCoreImpl's first frame is
 * set.
 */
package com.yy.mobile.event.video;

public class MediaVideoViewSiteChangeEvent {
}
