/*
 * Builds a screen's binding and view model lazily, by reflection on the subclass's type arguments.
 * The content view is set on the first read of binding, and initExtraViews runs right after,
 * before binding is returned.
 */
package com.cyrofen.base.base

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.base.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 * View-binding screen: the binding (type argument 0) is inflated and set as the content view on first use, which
 * is inside init(); the view model (type argument 1) is scoped to the activity.
 */
abstract class BaseBindingActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity() {

    val binding: VB by lazy {
        // Works only when the concrete class extends this one directly with both type arguments;
        // otherwise the cast to ParameterizedType fails.
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        val vb = clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(vb.root)
        initExtraViews()
        vb
    }

    val viewModel: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        ViewModelProvider(this).get(clazz)
    }
}
