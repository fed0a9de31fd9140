/*
 * Runs tasks on one shared cached thread pool, which creates threads on demand and reuses idle
 * ones, and returns a Future for each task.
 */
package com.miterix.utilslibrary

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * #### 描述：线程池
 */
object GlobalThreadPool {

    // 全局线程池
    private var executorService: ExecutorService = Executors.newCachedThreadPool()

    fun execute(runnable: Runnable): Future<*> {
        return executorService.submit(runnable)
    }

}
