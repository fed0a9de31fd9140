/*
 * Runs server calls on the IO dispatcher and turns each answer into an ApiResult, posting page
 * state around it. request posts Loading, then Error, Empty or Success, to uiState; callApi does
 * the same on loadingState and also keeps the error code. Both build the service with
 * RetrofitUtils, but request's block takes it as receiver and callApi's block takes it as a
 * parameter.
 */
package com.cyrofen.base.base.kt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miterix.retrofitutils.RetrofitUtils
import com.cyrofen.base.entity.BaseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * View model whose server calls report the page state: request() through state(), callApi()
 * through getLoadingState().
 */
open class BaseViewModel : ViewModel() {

    private val loadingState = MutableLiveData<LoadState>()
    private val uiState = MutableLiveData<UiState>()

    fun getLoadingState(): LiveData<LoadState> = loadingState

    fun state(): LiveData<UiState> = uiState

    suspend fun <S, T> request(service: Class<S>, block: suspend S.() -> BaseEntity<T>): ApiResult<T> {
        uiState.postValue(UiState.Loading)
        val result = call { RetrofitUtils.getInstance().create(service).block() }
        uiState.postValue(
            when {
                result is ApiResult.Error -> UiState.Error(result.message)
                // The cast holds because Error is matched first. Empty means null data or an empty
                // Collection: an empty list gives Empty, a one-element list gives Success.
                isEmpty((result as ApiResult.Success).data) -> UiState.Empty
                else -> UiState.Success
            }
        )
        return result
    }

    suspend fun <S, T> callApi(service: Class<S>, block: suspend (S) -> BaseEntity<T>): ApiResult<T> {
        loadingState.postValue(LoadState.Loading)
        val result = call { block(RetrofitUtils.getInstance().create(service)) }
        loadingState.postValue(
            when {
                result is ApiResult.Error -> LoadState.Error(result.code, result.message)
                isEmpty((result as ApiResult.Success).data) -> LoadState.Empty
                else -> LoadState.Success
            }
        )
        return result
    }

    private suspend fun <T> call(block: suspend () -> BaseEntity<T>): ApiResult<T> {
        return try {
            val entity = withContext(Dispatchers.IO) { block() }
            // Only ret 0 counts as success; for example, ret 1001 becomes Error(1001, text).
            if (entity.ret == 0) ApiResult.Success(entity.data) else ApiResult.Error(entity.ret, entity.text)
        } catch (e: HttpException) {
            ApiResult.Error(e.code(), e.message())
        } catch (e: Exception) {
            // Any other exception thrown by the block or during the dispatch gets code -1 and the
            // exception's message.
            ApiResult.Error(-1, e.message)
        }
    }

    /**
     * Maps and arrays are not Collections, so an empty one counts as data.
     */
    private fun isEmpty(data: Any?): Boolean = data == null || (data is Collection<*> && data.isEmpty())
}
