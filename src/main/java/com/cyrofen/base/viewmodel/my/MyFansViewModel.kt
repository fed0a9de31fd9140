/*
 * Loads the fans feed page by page into one growing list and publishes a fresh copy after each
 * success. Only a page that brought items moves page forward, so an empty page can be asked for
 * again. A failed load changes neither the list nor the page.
 */
package com.cyrofen.base.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import com.cyrofen.base.base.kt.ApiResult
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.MyFriendsEntity
import kotlinx.coroutines.launch

/**
 * The user's fans (user/my-friends feed), a page at a time: each loaded page is added to the list, and the page
 * moves on after a page that brought items.
 */
class MyFansViewModel : BaseViewModel() {

    private var page = 1
    private val fans = ArrayList<MyFriendsEntity.FeedBean>()
    private val fansList = MutableLiveData<List<MyFriendsEntity.FeedBean>>()

    fun getFansList(): LiveData<List<MyFriendsEntity.FeedBean>> = fansList

    fun getLoadState(): LiveData<LoadState> = getLoadingState()

    fun getPage(): Int = page

    fun setPage(page: Int) {
        this.page = page
    }

    fun reset() {
        // Clears only the kept items; page and the published list stay as they were.
        fans.clear()
    }

    fun loadFans() {
        // page is captured before launch, so a setPage during the request does not change which
        // page the result counts as.
        val loadPage = page
        viewModelScope.launch {
            val result = callApi(UserApi::class.java) { api ->
                val entity = api.getMyFriendsSuspend(null, loadPage)
                BaseEntity<List<MyFriendsEntity.FeedBean>>().apply {
                    ret = entity.ret
                    text = entity.text
                    data = entity.data?.feed
                }
            }
            if (result is ApiResult.Success) {
                // Page 1 means a refresh, so the earlier items are dropped first. Example: page 1
                // returns 20 items, the list holds 20 and page becomes 2; page 2 then returns none
                // and page stays 2.
                if (loadPage == 1) {
                    fans.clear()
                }
                val list = result.data() ?: emptyList()
                fans.addAll(list)
                // Publishes a copy so that observers never see the list change under them;
                // viewModelScope runs this on the main thread.
                fansList.value = ArrayList(fans)
                if (list.isNotEmpty()) {
                    page = loadPage + 1
                }
            }
        }
    }
}
