/*
 * Gives the transformer that subscribes on the io threads and leaves results there.
 */
package com.cyrofen.base.retrofit.rx;

public class IoScheduler {

    public static <T> SchedulersTransformer<T> get() {
        return SchedulersTransformer.io();
    }
}
