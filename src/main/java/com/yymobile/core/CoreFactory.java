/*
 * Static shortcut forwarding to ICoreManagerBase.getCore.
 */
package com.yymobile.core;

public class CoreFactory {
    public static <T> T getCore(Class<T> type) {
        return ICoreManagerBase.getCore(type);
    }
}
