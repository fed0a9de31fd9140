/*
 * Lists the states request posts; Error keeps only the message, not the code.
 */
package com.cyrofen.base.base.kt

sealed class UiState {

    object Loading : UiState()

    object Success : UiState()

    object Empty : UiState()

    class Error(val message: String?) : UiState()
}
