/*
 * Maps each Retrofit outcome onto two hooks: onResponse checks the HTTP status and isSuccess on
 * the body, and onFailure covers calls that never got a response.
 */
package com.cyrofen.base.wedgit.listener;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for calls whose only interesting outcome is success: {@link #onSuccess} runs for
 * an HTTP success whose body is present and, for the server's {@link BaseEntity} wrapper, has ret 0.
 * Everything else goes to {@link #onFail(String)} (a no-op unless overridden).
 */
public abstract class SimpleCallback<T> implements Callback<T> {

    public abstract void onSuccess(T data);

    public void onFail(String message) {
    }

    /** Whether a response body counts as success. */
    public static boolean isSuccess(Object body) {
        if (body == null) {
            return false;
        }
        // A body of any other type passes just by being present; a BaseEntity also needs ret 0, so
        // ret 1 with HTTP 200 goes to onFail with the server text.
        return !(body instanceof BaseEntity) || ((BaseEntity<?>) body).getRet() == 0;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && isSuccess(body)) {
            onSuccess(body);
        } else if (body instanceof BaseEntity) {
            onFail(((BaseEntity<?>) body).getText());
        } else {
            onFail("HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A throwable without a message yields the text "null" from String.valueOf; a null
        // throwable gives an empty string.
        onFail(t == null ? "" : String.valueOf(t.getMessage()));
    }
}
