/*
 * Enum singleton owning an RxBus separate from the default one.
 */
package com.yy.mobile.plugin.pluginunionlive;

import com.yy.mobile.RxBus;

public enum PluginBus {
    INSTANCE;

    private final RxBus mBus = new RxBus();

    public RxBus get() {
        return mBus;
    }
}
