/*
 * Holds the flag; setting it posts no event, so the test sets a video frame afterwards to see the
 * banner move.
 */
package com.yymobile.core.mobilelive;

public class MobileLiveCoreImpl implements IMobileLiveCore {
    private boolean mLoginUserMobileLive;

    @Override
    public boolean isLoginUserMobileLive() {
        return mLoginUserMobileLive;
    }

    public void setLoginUserMobileLive(boolean loginUserMobileLive) {
        mLoginUserMobileLive = loginUserMobileLive;
    }
}
