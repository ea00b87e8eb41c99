/*
 * Only supplies Priority, whose NOBLE_CHAT value tags revenue messages.
 */
package com.yy.mobile.ui.publicchat;

public class PublicChatRevenueController {
    public enum Priority {
        NOBLE_CHAT
    }
}
