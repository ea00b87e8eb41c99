/*
 * Pairs an untyped revenue-queue message with its priority; the test expects it on PluginBus
 * carrying a NobleShoutingQueueBean with priority NOBLE_CHAT.
 */
package com.duowan.mobile.entlive.events;

import com.yy.mobile.ui.publicchat.PublicChatRevenueController;

public class IPublicChatBroadcastClient_appendRevenueMessage_EventArgs {
    /**
     * Typed Object, so receivers must cast it.
     */
    private final Object mMessage;
    private final PublicChatRevenueController.Priority mPriority;

    public IPublicChatBroadcastClient_appendRevenueMessage_EventArgs(Object message, PublicChatRevenueController.Priority priority) {
        mMessage = message;
        mPriority = priority;
    }

    public Object getMessage() {
        return mMessage;
    }

    public PublicChatRevenueController.Priority getPriority() {
        return mPriority;
    }
}
