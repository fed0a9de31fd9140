/*
 * Implements both subscriber types, so a single instance can end either a Flowable or an
 * Observable built with ResponseTransformer. Errors are sorted by kind into the abstract hooks.
 * onAfter runs last on both terminal paths, after onFail or onOtherRet on error.
 */
package com.cyrofen.base.retrofit.rx;

import com.pelmevex.app204634.util.QfNetworkUtils;
import com.cyrofen.base.entity.BaseEntity;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * End of a request stream, for a Flowable or an Observable: data goes to onSuccess, a non-zero
 * ret to onOtherRet, any other error to onFail; onAfter follows in every case.
 */
public abstract class RxSubscriber<T> implements FlowableSubscriber<T>, Observer<T> {

    @Override
    public void onSubscribe(Subscription s) {
        // Requests without bound, so a Flowable is never held back by backpressure.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseTransformer.RetException) {
            BaseEntity entity = ((ResponseTransformer.RetException) e).entity;
            onOtherRet(entity, entity.getRet());
        } else if (e instanceof HttpException) {
            // An HTTP status error passes its status code, for example 404, as errorType.
            onFail(e, ((HttpException) e).code());
        } else {
            // Any other failure, such as an IO or parse error, gets the type that
            // QfNetworkUtils.handleFailure returns for this text.
            onFail(e, QfNetworkUtils.handleFailure("cause==>" + e.getCause() + "\n" + "message==>" + e.getMessage(), ""));
        }
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(Throwable e, int errorType);

    protected abstract void onOtherRet(BaseEntity entity, int ret);

    protected abstract void onAfter();
}
