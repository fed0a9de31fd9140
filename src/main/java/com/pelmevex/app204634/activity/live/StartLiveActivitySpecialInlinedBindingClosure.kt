package com.pelmevex.app204634.activity.live

import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.databinding.ActivityStartliveBinding
import com.pelmevex.app204634.base.BaseActivity

class StartLiveActivitySpecialInlinedBindingClosure(private var activity: BaseActivity) :
    () -> ViewBinding {
    /**
     * Extra views are initialised before setContentView so they exist when the layout root is
     * attached.
     */
    override fun invoke(): ViewBinding {
        return ActivityStartliveBinding.inflate(activity.layoutInflater).also {
            activity.initExtraViews()
            activity.setContentView(it.root)
        }
    }
}
