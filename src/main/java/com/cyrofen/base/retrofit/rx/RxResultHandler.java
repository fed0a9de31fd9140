/*
 * Returns the unwrapping transformer with no thread switch.
 */
package com.cyrofen.base.retrofit.rx;

public class RxResultHandler {

    public static <T> ResponseTransformer<T> handleResult() {
        return ResponseTransformer.handleResult();
    }
}
