/*
 * Inflates the start-live layout, calls the activity's initExtraViews, then sets the binding root
 * as the activity's content view and returns the binding.
 */
package com.pelmevex.app204634.activity.live

import com.pelmevex.app204634.databinding.ActivityStartliveBinding
import com.pelmevex.app204634.base.BaseActivity

class StartLiveActivityBindingInitializer(private var activity: BaseActivity) :
    () -> ActivityStartliveBinding {
    /**
     * Extra views are initialised before setContentView so they exist when the layout root is
     * attached.
     */
    override fun invoke(): ActivityStartliveBinding {
        return ActivityStartliveBinding.inflate(activity.layoutInflater).also {
            activity.initExtraViews()
            activity.setContentView(it.root)
        }
    }
}
