/*
 * Builds onError handlers that log "msg: throwable" at info level under the tag, keeping errors
 * away from RxJava's global handler.
 */
package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

public class RxUtils {
    public static Consumer<Throwable> errorConsumer(final String tag, final String msg) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MLog.info(tag, msg + ": " + throwable);
            }
        };
    }
}
