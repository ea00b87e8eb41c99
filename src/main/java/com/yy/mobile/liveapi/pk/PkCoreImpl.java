/*
 * Stores the PK flag and announces every set on the default RxBus.
 */
package com.yy.mobile.liveapi.pk;

import com.duowan.mobile.entlive.events.IPKClient_onPKStart_EventArgs;
import com.duowan.mobile.entlive.events.IPKClient_onPKStop_EventArgs;
import com.yy.mobile.RxBus;

public class PkCoreImpl implements IPkCore {
    private boolean mPkShow;

    @Override
    public boolean isPkShow() {
        return mPkShow;
    }

    public void setPkShow(boolean pkShow) {
        mPkShow = pkShow;
        // The flag is written before posting so subscribers calling isPkShow see the new value; an
        // event goes out on every call, even if the value is unchanged.
        RxBus.getDefault().post(pkShow ? new IPKClient_onPKStart_EventArgs() : new IPKClient_onPKStop_EventArgs());
    }
}
