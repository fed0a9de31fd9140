/*
 * Adapts ResultCallback to responses wrapped in BaseResponseEntity: onSuccess unwraps the payload
 * for onRealSuccess, and failures and transport errors go to dealHttpException, which subclasses
 * override.
 */
package com.pelmevex.app204634.common;

import com.pelmevex.app204634.entity.BaseResponseEntity;
import com.pelmevex.app204634.entity.ResultCallback;

import okhttp3.Request;

/**
 * 网络请求回调
 */
public abstract class QfDataCallback<T> extends ResultCallback<BaseResponseEntity<T>> {

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
    }

    @Override
    public void onAfter() {
        super.onAfter();
    }

    @Override
    public void onError(Request request, Exception e, int errorCode) {
        dealHttpException(errorCode, null, e);
    }

    @Override
    public void onSuccess(BaseResponseEntity<T> entity) {
        // Data must be non-null and ret must be 0; for example, ret 0 with null data still reaches
        // dealHttpException, with 0 as the code and the server text as the message.
        if (entity.getData() == null||entity.getRet() != 0) {
            dealHttpException(entity.getRet(), entity.getText(), null);
        }else {
            onRealSuccess(entity.getData());
        }

    }

    public abstract void onRealSuccess(T response);

    protected boolean dealHttpException(int errorCode, String msg, Exception e) {
        return false;
    }
}
