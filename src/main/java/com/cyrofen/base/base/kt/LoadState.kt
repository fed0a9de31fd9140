/*
 * Lists the states callApi posts; only Error carries data, and its code is an HTTP status, a
 * non-zero ret or -1.
 */
package com.cyrofen.base.base.kt

/**
 * State of a page's loading view.
 */
sealed class LoadState {

    object Loading : LoadState()

    object Success : LoadState()

    object Empty : LoadState()

    class Error(private val code: Int, private val message: String?) : LoadState() {
        fun getCode(): Int = code

        fun getMessage(): String? = message
    }
}
