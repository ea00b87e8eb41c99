/*
 * Event bus on an RxJava PublishSubject: post pushes an event to every current subscriber, and
 * register gives an Observable filtered to one class. Nothing is replayed, so subscribers see only
 * later posts; getDefault is one shared static instance.
 */
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus sDefault = new RxBus();
    /**
     * Serialized so posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventType) {
        // ofType matches by instanceof, so subclasses arrive too.
        return mBus.ofType(eventType);
    }
}
