/*
 * Moves Observable work onto background schedulers and delivers the results on the Android main
 * thread. The wrapper overloads and schedulerTransformer all build the same
 * subscribeOn-then-observeOn chain, and the transformer also moves disposal onto the worker
 * scheduler. subscribe and networkSubscribe compose a transformer and subscribe in one step, so
 * the caller gets no Disposable back. The only handle reaches the Observer through onSubscribe.
 */
package com.kwai.magic.engine.demo.common.utils;

import com.kwai.magic.engine.demo.common.utils.async.Async;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RxUtil {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler asyncScheduler() {
        return Async.getGlobalScheduler();
    }

    public static Scheduler networkScheduler() {
        return Async.getNetworkScheduler();
    }

    /**
     * Skips null and already-disposed handles, so teardown code can call it more than once without
     * checking first.
     */
    public static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    public static <T> Observable<T> wrapper(Observable<T> o) {
        return wrapper(o, asyncScheduler());
    }

    public static <T> Observable<T> wrapper(Observable<T> o, Scheduler subscribeScheduler) {
        // Upstream work runs on subscribeScheduler while onNext, onError and onComplete arrive on
        // the main thread. Unlike schedulerTransformer, this does not move disposal off the thread
        // that disposes.
        return o.subscribeOn(subscribeScheduler).observeOn(mainThread());
    }

    public static <T> ObservableTransformer<T, T> networkSchedulerTransformer() {
        return schedulerTransformer(networkScheduler());
    }

    public static <T> ObservableTransformer<T, T> asyncSchedulerTransformer() {
        return schedulerTransformer(asyncScheduler());
    }

    public static <T> ObservableTransformer<T, T> schedulerTransformer(Scheduler subscribeScheduler) {
        // unsubscribeOn makes dispose run on the same worker scheduler, so tearing down upstream
        // resources stays off the main thread.
        ObservableTransformer<T, T> transformer = o -> o.subscribeOn(subscribeScheduler)
                .unsubscribeOn(subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread());

        return transformer;
    }

    public static <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.compose(asyncSchedulerTransformer())
                .subscribe(observer);
    }

    public static <T> void networkSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.compose(networkSchedulerTransformer())
                .subscribe(observer);
    }

}
