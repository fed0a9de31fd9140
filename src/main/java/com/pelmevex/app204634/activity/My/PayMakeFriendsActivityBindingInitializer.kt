/*
 * Inflates ActivityPayDatingBinding for the given BaseActivity, makes its root the content view,
 * and returns the binding for the caller to cast.
 */
package com.pelmevex.app204634.activity.My

import androidx.viewbinding.ViewBinding

import com.pelmevex.app204634.databinding.ActivityPayDatingBinding
import com.pelmevex.app204634.base.BaseActivity

// Inflates the pay dating layout and makes it the activity's content view
class PayMakeFriendsActivityBindingInitializer(private val activity: BaseActivity) : () -> ViewBinding {

    /**
     * Calls initExtraViews before setContentView, the same order the activities' own lazy bindings
     * use.
     */
    override fun invoke(): ViewBinding {
        val binding = ActivityPayDatingBinding.inflate(activity.layoutInflater)
        activity.initExtraViews()
        // The binding's root becomes the screen, so views reached through the binding are the ones
        // actually displayed.
        activity.setContentView(binding.root)
        return binding
    }
}
