/*
 * Runs submitted tasks on one shared cached thread pool, which creates threads when needed and
 * reuses idle ones.
 */
package app.image

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object BackgroundExecutor {
    
    private var executorService: ExecutorService = Executors.newCachedThreadPool()
    
    
    fun submit(runnable: Runnable): Future<*> {
        return executorService.submit(runnable)
    }
}
