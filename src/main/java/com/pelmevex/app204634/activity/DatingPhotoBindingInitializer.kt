/*
 * Used as the lazy initializer for the binding. It calls the binding's static
 * `inflate(LayoutInflater)` through reflection, runs the activity's `initExtraViews`, then makes
 * the root the content view.
 */
package com.pelmevex.app204634.activity

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.pelmevex.app204634.databinding.ActivityDatingphotoBinding
import com.pelmevex.app204634.base.BaseActivity

class DatingPhotoBindingInitializer(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return  (ActivityDatingphotoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityDatingphotoBinding).apply {
                activity.initExtraViews()
                activity.setContentView(root)
            }
    }
}
