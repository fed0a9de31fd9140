/*
 * Gives the shared client a dispatcher whose executor posts each enqueued call to the main looper
 * instead of running it, and keeps the client's other settings.
 */
package com.miterix.retrofitutils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

/**
 * Test support for screens whose Retrofit callbacks touch views: on Android Retrofit answers on the
 * main thread, on a plain JVM on OkHttp's threads, racing the test's main looper. After this the
 * shared client's enqueued calls run (and answer) on the main looper when the test idles it.
 */
public final class MainLooperCalls {

    public static void install() {
        RetrofitUtils utils = RetrofitUtils.getInstance();
        // The pool sizes and queue go unused because execute is overridden; the subclass only
        // supplies the executor type that Dispatcher takes.
        ThreadPoolExecutor mainLooper = new ThreadPoolExecutor(0, 1, 0, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
            @Override
            public void execute(Runnable call) {
                new Handler(Looper.getMainLooper()).post(call);
            }
        };
        // Copies the client the singleton holds at this moment, so the tests call this after init.
        utils.setOkHttpClient(utils.getOkHttpClient().newBuilder().dispatcher(new Dispatcher(mainLooper)).build());
    }
}
