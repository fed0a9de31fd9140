/*
 * Exposes one LiveData string for the title, which holds no value until set; it is a var, so it
 * can be replaced outright.
 */
package com.jalnenor.xiaoetong

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelmevex.app204634.base.databinding.BaseViewModel

/**
 * Title of the knowledge-shop page, shown in the bar above it.
 */
class XiaoEViewModel(application: Application) : BaseViewModel(application) {
    var titleLiveData = MutableLiveData<String>()
}
