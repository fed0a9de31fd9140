/*
 * Holds either possibly-null data or an error code and message; the codes are HTTP statuses,
 * non-zero ret values, or -1 for other exceptions.
 */
package com.cyrofen.base.base.kt

/**
 * Outcome of one server call made through BaseViewModel: the data of a ret 0 answer, or the error.
 */
sealed class ApiResult<out T> {

    class Success<out T>(val data: T?) : ApiResult<T>() {
        fun data(): T? = data
    }

    class Error(val code: Int, val message: String?) : ApiResult<Nothing>()
}
