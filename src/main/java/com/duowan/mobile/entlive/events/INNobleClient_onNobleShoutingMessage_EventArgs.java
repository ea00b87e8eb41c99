/*
 * Immutable carrier for one noble shouting message, filled once through the constructor and read
 * through getters; the test posts it on PluginBus and expects a NobleShoutingQueueBean for it on
 * the revenue queue.
 */
package com.duowan.mobile.entlive.events;

import android.view.View;
import android.view.ViewGroup;

public class INNobleClient_onNobleShoutingMessage_EventArgs {
    private final int mMsgType;
    private final String mNick;
    private final String mContent;
    /**
     * The test builds this as 5 and expects nobleLevel 5 on the queued bean.
     */
    private final int mType;
    /**
     * The test expects queued time 6000 and uid 0 when false, and time 5500 with the logged-in uid
     * when true.
     */
    private final boolean mIsSelf;
    /**
     * The test expects this very View object on the queued bean.
     */
    private final View mCustomView;
    private final ViewGroup.LayoutParams mCustomParams;

    public INNobleClient_onNobleShoutingMessage_EventArgs(int msgType, String nick, String content, int type, boolean isSelf,
                                                          View customView, ViewGroup.LayoutParams customParams) {
        mMsgType = msgType;
        mNick = nick;
        mContent = content;
        mType = type;
        mIsSelf = isSelf;
        mCustomView = customView;
        mCustomParams = customParams;
    }

    public int getMsgType() {
        return mMsgType;
    }

    public String getNick() {
        return mNick;
    }

    public String getContent() {
        return mContent;
    }

    public int getType() {
        return mType;
    }

    public boolean getIsSelf() {
        return mIsSelf;
    }

    public View getCustomView() {
        return mCustomView;
    }

    public ViewGroup.LayoutParams getCustomParams() {
        return mCustomParams;
    }
}
