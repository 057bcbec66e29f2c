/*
 * Each call registers one application-wide lifecycle callback that completes a subject when the
 * given activity is destroyed. The returned transformer moves items to the main thread and ends
 * the stream at that completion.
 */
package com.callaria.superclass.ui.support.rxlifecycle.observer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.CompletableSubject;

/** Binds a request to a screen: its answer arrives on the main thread, and none after the screen is destroyed. */
public final class RxLifecycleObservers {
    private RxLifecycleObservers() {
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(Activity activity) {
        CompletableSubject destroyed = CompletableSubject.create();
        // The callback unregisters itself only on the matching activity's destroy; destroys of
        // other activities are ignored. Each bindLifecycle call therefore adds its own callback,
        // which lives until that activity ends.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle s) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle s) { }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    destroyed.onComplete();
                }
            }
        });
        // observeOn comes before takeUntil, so an item already queued for the main thread is
        // dropped once the destroy signal has arrived there. takeUntil also disposes the upstream
        // request, and a transformer used after the destroy completes at once.
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).takeUntil(destroyed.toObservable());
    }
}
