/*
 * Wraps an untyped message; the test posts beans, strings and numbers in it.
 */
package com.yymobile.core.noble.event;

public class NobleEvent {
    private final Object mMessage;

    public NobleEvent(Object message) {
        mMessage = message;
    }

    public Object getMessage() {
        return mMessage;
    }
}
