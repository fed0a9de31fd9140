/*
 * Returns the unwrapping transformer that also delivers on the main thread.
 */
package com.cyrofen.base.retrofit.rx;

public class RxMainSchedulers {

    public static <T> ResponseTransformer<T> main() {
        return ResponseTransformer.mainThread();
    }
}
