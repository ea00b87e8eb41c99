package com.yymobile.core;

public class CoreFactory {
    public static Object getCore(Class<?> type) {
        return ICoreManagerBase.getCore(type);
    }
}
