/*
 * Holds two LiveData strings, both without a value until set; each is a var, so it can be swapped
 * for a new LiveData, which leaves earlier observers on the old one.
 */
package com.jalnenor.supersearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelmevex.app204634.base.databinding.BaseViewModel

/**
 * State of the search page's bar: the keyword typed so far and the hint the page was opened with.
 * Both empty turns the bar's button into "cancel".
 */
class PowerfulSearchModel(application: Application) : BaseViewModel(application) {
    var nowSearchKeyWord = MutableLiveData<String>()
    var searchHint = MutableLiveData<String>()
}
