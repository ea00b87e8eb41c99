/*
 * Payload-free marker that PkCoreImpl.setPkShow posts on the default RxBus when set to true.
 */
package com.duowan.mobile.entlive.events;

public class IPKClient_onPKStart_EventArgs {
}
