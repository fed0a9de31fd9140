/*
 * Builds the dating home view binding by calling its static inflate(LayoutInflater) method through
 * reflection. It then runs the activity's initExtraViews and sets the binding root as the content
 * view, in that order.
 */
package com.pelmevex.app204634.activity

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.pelmevex.app204634.databinding.ActivityDatinghomeBinding
import com.pelmevex.app204634.base.BaseActivity

/**
 * Used as the initializer of a lazy binding, so the layout is inflated and set as content view
 * only on first access.
 */
class DatingHomeActivityBindingInitializer(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // The receiver is null because inflate is a static method.
        return  (ActivityDatinghomeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityDatinghomeBinding).apply {
                activity.initExtraViews()
                activity.setContentView(root)
            }
    }
}
