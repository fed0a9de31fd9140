/*
 * Inflates the bind-exception layout, runs initExtraViews on the activity, then makes the
 * binding's root the content view. The binding is returned typed only as ViewBinding.
 */
package com.pelmevex.app204634.activity.login

import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.databinding.ActivityBindExceptionBinding
import com.pelmevex.app204634.base.BaseActivity

class BindExceptionActivityBindingInitializer(private var activity: BaseActivity) :
    () -> ViewBinding {
    /**
     * Extra views are initialised before setContentView so they exist when the layout root is
     * attached.
     */
    override fun invoke(): ViewBinding {
        return ActivityBindExceptionBinding.inflate(activity.layoutInflater).also {
            activity.initExtraViews()
            activity.setContentView(it.root)
        }
    }
}
