/*
 * Makes a fragment's content view in getContentView by reflectively calling the binding class's
 * static inflate(LayoutInflater, ViewGroup, boolean), and builds the view model lazily on first
 * access. The binding exists only after getContentView has run, and init only forwards to initView
 * for subclasses.
 */
package com.cyrofen.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.base.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * View-binding page: the binding (type argument 0) is inflated as the content view, the view model (type
 * argument 1) is scoped to the fragment. init() runs initView().
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : ViewModel> : BaseFragment() {

    /**
     * Reading it before getContentView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VB

    private val vm: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        ViewModelProvider(this).get(clazz)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        useButterKnife = false
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Inflates with flHolder as parent and false for attaching, so layout params come from
        // flHolder while the root is returned unattached.
        @Suppress("UNCHECKED_CAST")
        binding = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, flHolder, false) as VB
        return binding.root
    }

    override fun getLayoutID(): Int = 0

    override fun init() {
        initView()
    }

    open fun initView() {
    }

    fun binding(): VB = binding

    fun getBinding(): VB = binding

    fun viewModel(): VM = vm

    fun getViewModel(): VM = vm
}
