/*
 * Observable helpers for RxJava 1: an Observable of a single value, and a Transformer for compose.
 * The Transformer subscribes upstream work on the io pool and runs downstream callbacks on the
 * Android main thread.
 */
package com.ralmetia.commmodule.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 helpers: work on the io threads, results on the main thread.
 */
public class RxSchedulers {

    /**
     * An Observable that emits the value once and completes.
     */
    public static <T> Observable<T> toObservable(T value) {
        return Observable.just(value);
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread.
     */
    public static <T> Observable.Transformer<T, T> ioToMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the subscription and the upstream work off the main thread.
                // observeOn then delivers onNext, onError and onCompleted on the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as {@link #ioToMain()}.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return ioToMain();
    }
}
