/*
 * Success holds non-null data, since NetKits.request routes null data to SuccessNoData; Failure
 * keeps the server's ret and text.
 */
package com.cyrofen.base.base.kt

/**
 * Outcome of NetKits.request: data, a ret 0 answer without data, a non-zero ret, or an exception.
 */
sealed class NetResult<out T> {

    class Success<out T>(val data: T) : NetResult<T>()

    object SuccessNoData : NetResult<Nothing>()

    class Failure(val ret: Int, val text: String?) : NetResult<Nothing>()

    class Error(val exception: Exception) : NetResult<Nothing>()
}
