/*
 * A lazy initializer for the identification screen. It inflates the binding and sets it as the
 * activity's content, after first calling initExtraViews.
 */
package com.pelmevex.app204634.activity.My.identification

import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.databinding.ActivityIdentificationBinding
import com.pelmevex.app204634.base.BaseActivity

/**
 * Inflates the binding, then calls initExtraViews and setContentView on the given activity, so
 * invoking it twice inflates and sets a second view.
 */
class IdentificationInfoActivityBindingInitializer(private val activity: BaseActivity) : () -> ViewBinding {
    /**
     * As a () -> ViewBinding it can be passed straight to lazy(), which calls invoke only once.
     */
    override fun invoke(): ViewBinding = ActivityIdentificationBinding.inflate(activity.layoutInflater).apply {
        activity.initExtraViews()
        activity.setContentView(root)
    }
}
