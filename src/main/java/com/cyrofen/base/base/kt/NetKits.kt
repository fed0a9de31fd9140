/*
 * Wraps one server call like BaseViewModel.call, but sorts the answer four ways and keeps any
 * exception itself instead of turning it into a code.
 */
package com.cyrofen.base.base.kt

import com.cyrofen.base.entity.BaseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetKits {

    /**
     * Runs the call on the io threads and sorts its answer into a NetResult.
     */
    suspend fun <T> request(block: suspend () -> BaseEntity<T>): NetResult<T> {
        return try {
            val entity = withContext(Dispatchers.IO) { block() }
            val data = entity.data
            when {
                entity.ret != 0 -> NetResult.Failure(entity.ret, entity.text)
                // A ret 0 answer with null data becomes SuccessNoData; an empty list still counts
                // as Success.
                data == null -> NetResult.SuccessNoData
                else -> NetResult.Success(data)
            }
        } catch (e: Exception) {
            NetResult.Error(e)
        }
    }
}
