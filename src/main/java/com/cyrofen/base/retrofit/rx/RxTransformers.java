/*
 * Two factories: unwrapping alone, or unwrapping with delivery on the main thread.
 */
package com.cyrofen.base.retrofit.rx;

public class RxTransformers {

    public static <T> ResponseTransformer<T> handleResult() {
        return ResponseTransformer.handleResult();
    }

    public static <T> ResponseTransformer<T> mainThread() {
        return ResponseTransformer.mainThread();
    }
}
