/*
 * Implements the Flowable and Observable transformers with the same logic, so one instance
 * composes onto either stream type. The optional scheduler is applied before the unwrap. With
 * mainThread(), the ret check and everything downstream therefore run on the main thread, while
 * handleResult() leaves threads as they are. A failing answer travels as the stream's error with
 * its entity intact.
 */
package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Turns a stream of server answers into their data: ret 0 passes the data on, any other ret ends
 * the stream with a RetException that RxSubscriber hands to onOtherRet.
 */
public class ResponseTransformer<T> implements FlowableTransformer<BaseEntity<T>, T>, ObservableTransformer<BaseEntity<T>, T> {

    /**
     * Null means no thread switch; it is set only through the two factories.
     */
    private final Scheduler observeOn;

    ResponseTransformer(Scheduler observeOn) {
        this.observeOn = observeOn;
    }

    public static <T> ResponseTransformer<T> handleResult() {
        return new ResponseTransformer<>(null);
    }

    static <T> ResponseTransformer<T> mainThread() {
        return new ResponseTransformer<>(AndroidSchedulers.mainThread());
    }

    @Override
    public Publisher<T> apply(Flowable<BaseEntity<T>> upstream) {
        if (observeOn != null) {
            upstream = upstream.observeOn(observeOn);
        }
        return upstream.flatMap(new Function<BaseEntity<T>, Publisher<T>>() {
            @Override
            public Publisher<T> apply(BaseEntity<T> entity) {
                // Example: ret 0 with data X emits X. Ret 5 emits nothing and errors with the
                // entity's text as the message. A null data with ret 0 makes just() throw a
                // NullPointerException, which reaches onFail instead.
                if (entity.getRet() != 0) {
                    return Flowable.error(new RetException(entity));
                }
                return Flowable.just(entity.getData());
            }
        });
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
        if (observeOn != null) {
            upstream = upstream.observeOn(observeOn);
        }
        return upstream.flatMap(new Function<BaseEntity<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(BaseEntity<T> entity) {
                if (entity.getRet() != 0) {
                    return Observable.error(new RetException(entity));
                }
                return Observable.just(entity.getData());
            }
        });
    }

    static class RetException extends RuntimeException {
        /**
         * Keeps the whole answer so that RxSubscriber can pass it and its ret to onOtherRet.
         */
        final BaseEntity entity;

        RetException(BaseEntity entity) {
            super(entity.getText());
            this.entity = entity;
        }
    }
}
