/*
 * Base activity that inflates its layout with data binding. It obtains a ViewModel whose class is
 * read from the subclass's second type argument and binds it under the variable id the subclass
 * returns. onCreate sets the order: binding first, then extra views and slide-back, then initData.
 * Because of this order, subclasses can use binding and viewModel inside initData.
 */
package com.pelmevex.app204634.base.databinding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.pelmevex.app204634.base.BaseActivity
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects

/**
 * VM extend BaseViewModel
 */

abstract class BaseBindingActivity<V: ViewDataBinding, VM: ViewModel> : BaseActivity() {
    lateinit var binding:V
    lateinit var viewModel:VM
    var viewModelId:Int = 0
    protected override fun setAppTheme() {

    }
    protected override fun init(savedInstanceState: Bundle?) {

    }
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        addExtraView()
        if (!closeSlideBack()) {
            setSlideBack()
        }
        addExtraView()
        initData(savedInstanceState)
    }

    fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId()) as V
        viewModel = initViewModel()
        // viewModelId is valid here because initViewModel sets it just before returning.
        binding.setVariable(viewModelId, viewModel)
        binding.setLifecycleOwner(this)
    }
    fun initViewModel(): VM {
        viewModelId = initVariableId()
        var clazz: Class<VM>
        // This only resolves when the subclass directly extends this class with concrete types.
        // For example, A : BaseBindingActivity<ActBinding, AVm> gives AVm at index 1; any other
        // case falls back to BaseViewModel.
        var superclass:Type? = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            clazz = Objects.requireNonNull(superclass.actualTypeArguments[1]) as Class<VM>
        } else {
            clazz = BaseViewModel::class.java as Class<VM>
        }
        return ViewModelProviders.of(this as FragmentActivity).get(clazz)
    }

    abstract fun closeSlideBack(): Boolean
    abstract fun initVariableId(): Int
    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun getLayoutId(): Int
}
