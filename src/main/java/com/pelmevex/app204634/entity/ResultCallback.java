/*
 * Every hook has an empty default body, so a subclass overrides only the ones it needs; onResponse
 * sits outside the documented order.
 */
package com.pelmevex.app204634.entity;

import okhttp3.Request;

/**
 * 请求回调，onBefore -> onSuccess/onError -> onAfter
 */
public abstract class ResultCallback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public void onError(Request request, Exception e, int errorCode) {
    }

    public void onResponse(T response) {
    }

    public void onSuccess(T response) {
    }
}
