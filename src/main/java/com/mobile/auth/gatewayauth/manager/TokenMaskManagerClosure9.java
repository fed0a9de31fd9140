/*
 * Receives the result of a login-token update request and casts the untyped onError or onSuccess
 * payload to ResultError or String. It then passes a fixed message to the object that
 * TokenMaskManager.access$14000 returns for the held manager.
 */
package com.mobile.auth.gatewayauth.manager;

import com.mobile.auth.gatewayauth.ExceptionReporter;
import com.mobile.auth.gatewayauth.manager.base.ResultError;

class TokenMaskManagerClosure9 implements RequestCallback {
    final TokenMaskManager tokenMaskManager;

    TokenMaskManagerClosure9(TokenMaskManager tokenMaskManager) {
        this.tokenMaskManager = tokenMaskManager;
    }

    public void handleUpdateFailure(ResultError result) {
        try {
            // A null result is sent as an empty string, so the second argument is never null.
            TokenMaskManager.access$14000(this.tokenMaskManager).e("Update LoginToken failed when update mask!", result == null ? "" : result.toString());
        } catch (Throwable th) {
            // If reporting the first throwable itself throws, that second throwable is reported
            // too; a throw from that call escapes.
            try {
                ExceptionReporter.report(th);
            } catch (Throwable th2) {
                ExceptionReporter.report(th2);
            }
        }
    }

    public void handleUpdateSuccess(String response) {
        try {
            TokenMaskManager.access$14000(this.tokenMaskManager).info("Update LoginToken success when update mask!");
        } catch (Throwable th) {
            try {
                ExceptionReporter.report(th);
            } catch (Throwable th2) {
                ExceptionReporter.report(th2);
            }
        }
    }

    @Override
    public void onError(Object response) {
        try {
            // A null payload casts cleanly; any non-ResultError payload throws ClassCastException,
            // which is reported below instead of propagating.
            handleUpdateFailure((ResultError) response);
        } catch (Throwable th) {
            try {
                ExceptionReporter.report(th);
            } catch (Throwable th2) {
                ExceptionReporter.report(th2);
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        try {
            // Non-String payloads fail the cast and are reported below.
            handleUpdateSuccess((String) response);
        } catch (Throwable th) {
            try {
                ExceptionReporter.report(th);
            } catch (Throwable th2) {
                ExceptionReporter.report(th2);
            }
        }
    }
}
