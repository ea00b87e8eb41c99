/*
 * Immutable chat-input switch flag; the test expects true to move the banner to the top.
 */
package com.yy.mobile.plugin.main.events;

public class IChatEmotionClient_onChatInputSwitch_EventArgs {
    private final boolean mChatInputSwitch;

    public IChatEmotionClient_onChatInputSwitch_EventArgs(boolean chatInputSwitch) {
        mChatInputSwitch = chatInputSwitch;
    }

    public boolean getChatInputSwitch() {
        return mChatInputSwitch;
    }
}
