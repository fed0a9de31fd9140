/*
 * Returns the unwrapping transformer with no thread switch.
 */
package com.cyrofen.base.retrofit.rx;

public class RxResultTransformer {

    public static <T> ResponseTransformer<T> handleResult() {
        return ResponseTransformer.handleResult();
    }
}
