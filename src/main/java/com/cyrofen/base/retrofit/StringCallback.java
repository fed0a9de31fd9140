/*
 * Subclasses implement both hooks. T is the success value type, and the failure side also gets the
 * okhttp Request and an int code.
 */
package com.cyrofen.base.retrofit;

import okhttp3.Request;

/**
 * Result of a plain download: onSuc with the value (the saved file's path), onFail with the request,
 * the error and its code.
 */
public abstract class StringCallback<T> {

    public abstract void onFail(Request request, Exception e, int errorCode);

    public abstract void onSuc(T response);
}
