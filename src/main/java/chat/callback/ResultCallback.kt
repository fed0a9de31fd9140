/*
 * Listener contract reporting start, finish, a typed success result, or a thrown error.
 */
package chat.callback

interface ResultCallback<T> {
    fun onStart()
    fun onFinish()
    fun onSuccess(result: T)
    fun onError(t: Throwable)
}
