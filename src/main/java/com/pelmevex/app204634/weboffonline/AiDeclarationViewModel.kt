/*
 * Fetches the AI declaration list through callApi inside viewModelScope and publishes it through
 * items. A failed result leaves the previous value untouched, so observers only receive lists from
 * successful calls.
 */
package com.pelmevex.app204634.weboffonline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrofen.base.base.kt.ApiResult
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.entity.AiDeclarationItem
import kotlinx.coroutines.launch
import com.pelmevex.app204634.apiservice.AiDeclarationApi

class AiDeclarationViewModel() : BaseViewModel() {
    private val mutableItems = MutableLiveData<MutableList<AiDeclarationItem>>()
    fun requestData() {
        viewModelScope.launch {
            val dataResult = callApi(AiDeclarationApi::class.java)  {
                it.getAiDeclarationList()
            }

            if (dataResult is ApiResult.Success) {
                mutableItems.value = dataResult.data()
            }
        }
    }

    /**
     * Returns the same MutableLiveData instance, so callers can also write to it.
     */
    val items: MutableLiveData<MutableList<AiDeclarationItem>>
        get() = mutableItems
}
