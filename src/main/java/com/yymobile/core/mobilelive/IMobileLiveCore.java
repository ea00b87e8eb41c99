/*
 * Exposes one boolean flag; MobileLiveCoreImpl backs it.
 */
package com.yymobile.core.mobilelive;

public interface IMobileLiveCore {
    boolean isLoginUserMobileLive();
}
