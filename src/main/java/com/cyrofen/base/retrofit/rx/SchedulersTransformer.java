/*
 * Each instance carries up to two schedulers, and a null one skips that step; applySchedulers sets
 * both, while io() sets only the subscribe side. The same two steps apply to Flowable and
 * Observable, so one instance fits either stream.
 */
package com.cyrofen.base.retrofit.rx;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Moves the work of a request stream to the io threads and/or its results to the main thread;
 * composes onto a Flowable as well as an Observable.
 */
public class SchedulersTransformer<T> implements FlowableTransformer<T, T>, ObservableTransformer<T, T> {

    /**
     * Where the upstream subscription, and so the request itself, runs.
     */
    private final Scheduler subscribeOn;
    /**
     * Where items and terminal events are delivered from this point down; null leaves them on the
     * subscribing thread.
     */
    private final Scheduler observeOn;

    SchedulersTransformer(Scheduler subscribeOn, Scheduler observeOn) {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public static <T> SchedulersTransformer<T> applySchedulers() {
        return new SchedulersTransformer<>(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    static <T> SchedulersTransformer<T> io() {
        return new SchedulersTransformer<>(Schedulers.io(), null);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        if (subscribeOn != null) {
            upstream = upstream.subscribeOn(subscribeOn);
        }
        // observeOn comes after subscribeOn and governs downstream delivery. For example,
        // applySchedulers runs the call on io and hands results to the main thread.
        if (observeOn != null) {
            upstream = upstream.observeOn(observeOn);
        }
        return upstream;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        if (subscribeOn != null) {
            upstream = upstream.subscribeOn(subscribeOn);
        }
        if (observeOn != null) {
            upstream = upstream.observeOn(observeOn);
        }
        return upstream;
    }
}
