/*
 * Payload-free marker that PkCoreImpl.setPkShow posts on the default RxBus when set to false.
 */
package com.duowan.mobile.entlive.events;

public class IPKClient_onPKStop_EventArgs {
}
