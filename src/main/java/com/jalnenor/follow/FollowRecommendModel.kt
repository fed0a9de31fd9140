/*
 * A view model holding three observable values for the recommendation screen. init seeds
 * hasMoreRecommend as true and hasFollowed as false. followers stays unset (null) until something
 * posts a list.
 */
package com.jalnenor.follow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelmevex.app204634.base.databinding.BaseViewModel
import com.jalnenor.follow.entity.PersonEntity

class FollowRecommendModel(application: Application) : BaseViewModel(application) {
    var hasMoreRecommend = MutableLiveData<Boolean>()
    var hasFollowed = MutableLiveData<Boolean>()
    var followers = MutableLiveData<ArrayList<PersonEntity>>()

    init {
        hasMoreRecommend.value = true
        hasFollowed.value = false

    }

}
