/*
 * Static entry points over SchedulersTransformer. applySchedulers and ioToMain give the same
 * io-then-main transformer, io keeps results on io threads, and scheduler returns the io Scheduler
 * itself.
 */
package com.cyrofen.base.retrofit.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> SchedulersTransformer<T> applySchedulers() {
        return SchedulersTransformer.applySchedulers();
    }

    public static <T> SchedulersTransformer<T> ioToMain() {
        return SchedulersTransformer.applySchedulers();
    }

    public static <T> SchedulersTransformer<T> io() {
        return SchedulersTransformer.io();
    }

    public static Scheduler scheduler() {
        return Schedulers.io();
    }
}
