/*
 * Returns the transformer that subscribes on io and delivers on the main thread.
 */
package com.cyrofen.base.retrofit.rx;

public class RxTransformer {

    public static <T> SchedulersTransformer<T> transform() {
        return SchedulersTransformer.applySchedulers();
    }
}
