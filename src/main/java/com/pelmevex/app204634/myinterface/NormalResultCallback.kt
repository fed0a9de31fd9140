/*
 * Callback for async work: a success result, a failure throwable, and before/after hooks.
 */
package com.pelmevex.app204634.myinterface

interface NormalResultCallback<T> {
    fun onSuc(result: T)

    fun onFail(t: Throwable?)

    fun onBefore()

    fun onAfter()
}
