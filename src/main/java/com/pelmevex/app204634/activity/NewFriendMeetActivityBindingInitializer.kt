/*
 * A () -> ViewBinding factory bound to one BaseActivity; every invocation inflates a new
 * ActivityNewfriendmeetBinding with that activity's layout inflater.
 */
package com.pelmevex.app204634.activity

import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.databinding.ActivityNewfriendmeetBinding
import com.pelmevex.app204634.base.BaseActivity

/**
 * Invoking inflates the new-friend-meet layout, runs initExtraViews and sets it as the activity's
 * content view before returning the binding.
 */
class NewFriendMeetActivityBindingInitializer(private val activity: BaseActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return ActivityNewfriendmeetBinding.inflate(activity.layoutInflater).apply {
            // initExtraViews runs before setContentView swaps in this binding's root.
            activity.initExtraViews()
            activity.setContentView(root)
        }
    }
}
