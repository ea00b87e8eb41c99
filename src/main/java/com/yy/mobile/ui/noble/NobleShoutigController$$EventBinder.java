/*
 * Subscribes the controller's annotated methods to the buses by reflection: each public method
 * carrying @BusEvent gets a subscription for the class of its first parameter, and every matching
 * event is passed to that method on the target. All subscriptions share one CompositeDisposable,
 * which unBindEvent clears so binding can happen again.
 */
package com.yy.mobile.ui.noble;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.pluginunionlive.PluginBus;
import com.yy.mobile.util.RxUtils;

import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/* As sniper's processor would generate: each @BusEvent method on its bus. */
public class NobleShoutigController$$EventBinder implements EventBinder<NobleShoutigController> {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void bindEvent(final NobleShoutigController target) {
        // getMethods lists public methods only, inherited ones included.
        for (final Method method : NobleShoutigController.class.getMethods()) {
            BusEvent busEvent = method.getAnnotation(BusEvent.class);
            if (busEvent == null) {
                continue;
            }
            // busType 1 picks PluginBus; any other value uses the default bus.
            RxBus bus = busEvent.busType() == 1 ? PluginBus.INSTANCE.get() : RxBus.getDefault();
            // An annotated method must take at least one parameter.
            Observable<?> events = bus.register(method.getParameterTypes()[0]);
            // Without sync, delivery moves to the main thread; with sync the method runs on the
            // posting thread.
            mDisposables.add((busEvent.sync() ? events : events.observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object event) throws Exception {
                            // If invoke throws, RxJava disposes this subscription and the error
                            // consumer logs it, so that method gets no later events.
                            method.invoke(target, event);
                        }
                    }, RxUtils.errorConsumer("NobleShoutigController$$EventBinder", method.getName())));
        }
    }

    @Override
    public void unBindEvent() {
        mDisposables.clear();
    }
}
