/*
 * Loads the user's favorite folders through FavoriteApi's listFavorites call inside viewModelScope
 * and exposes them as read-only LiveData backed by a private mutable holder; the UI calls
 * requestData and observes folders.
 */
package com.pelmevex.app204634.activity.My.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import com.cyrofen.base.base.kt.ApiResult
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.entity.my.CollectFolderEntity
import kotlinx.coroutines.launch

class MyCollectFolderViewModel: BaseViewModel() {

    private val mutableFolders = MutableLiveData<List<CollectFolderEntity>>()
    val folders: LiveData<List<CollectFolderEntity>> = mutableFolders

    fun requestData() {
        viewModelScope.launch {
            // Only a success posts the list; any other result leaves folders holding its last
            // value.
            when (val result = request(FavoriteApi::class.java) { listFavorites() }) {
                is ApiResult.Success -> mutableFolders.postValue(result.data)
                else -> {}
            }
        }

    }

}
