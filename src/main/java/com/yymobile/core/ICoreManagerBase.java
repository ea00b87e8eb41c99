/*
 * Static registry from interface class to implementation; registerCore overwrites without checking
 * the object's type, and getCore gives null for an unregistered class but throws
 * ClassCastException if the stored object is not of that type.
 */
package com.yymobile.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ICoreManagerBase {
    private static final Map<Class<?>, Object> sCores = new HashMap<>();
    private static final Set<Object> sClients = new HashSet<>();

    public static <T> T getCore(Class<T> type) {
        return type.cast(sCores.get(type));
    }

    public static void registerCore(Class<?> type, Object core) {
        sCores.put(type, core);
    }

    public static void addClient(Object client) {
        sClients.add(client);
    }

    public static void removeClient(Object client) {
        sClients.remove(client);
    }
}
