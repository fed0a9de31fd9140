/*
 * Returns ResponseTransformer.mainThread(), which unwraps ret and data as well as moving delivery
 * to the main thread.
 */
package com.cyrofen.base.retrofit.rx;

public class MainScheduler {

    public static <T> ResponseTransformer<T> get() {
        return ResponseTransformer.mainThread();
    }
}
