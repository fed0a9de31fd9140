/*
 * A view model for one top-search row holding the item entity, an Int style and whether the
 * divider shows. None of these gets an initial value, so each reads null until set.
 */
package com.jalnenor.supersearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelmevex.app204634.base.databinding.BaseViewModel
import com.pelmevex.app204634.powerfusearch.entity.TopSearchItemEntity

class TopSearchItemModel(application: Application) : BaseViewModel(application) {
    var searchItem = MutableLiveData<TopSearchItemEntity>()
    var style = MutableLiveData<Int>()
    var dividerShow = MutableLiveData<Boolean>()
}
