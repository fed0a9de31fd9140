package com.pelmevex.app204634.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.databinding.ActivityLookliveBinding
import com.pelmevex.app204634.base.BaseActivity

/**
 * LookLiveActivity 的 ViewBinding 实例创建工厂
 *
 * 封装Java反射创建ViewBinding的样板代码
 */
val LookLiveBindingFactory: BaseActivity.() -> ViewBinding = {
    val viewBinding = ActivityLookliveBinding::class.java.getMethod(
        "inflate", LayoutInflater::class.java
    ).invoke(null, layoutInflater) as ActivityLookliveBinding? ?: throw NullPointerException("null cannot be cast to non-null type com.pelmevex.app204634.databinding.ActivityLookliveBinding")

    initExtraViews()
    setContentView(viewBinding.root)

    viewBinding
}
