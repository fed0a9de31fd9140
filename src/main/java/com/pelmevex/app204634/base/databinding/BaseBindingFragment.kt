/*
 * Fragment counterpart of the binding activity. getContentView inflates the layout with data
 * binding. onCreateView then resolves the ViewModel from the second type argument and binds it
 * under the subclass's variable id. The ViewModel is scoped to this fragment, and the fragment
 * itself, not its view lifecycle, is set as the binding's lifecycle owner.
 */
package com.pelmevex.app204634.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.pelmevex.app204634.base.BaseFragment
import java.lang.reflect.ParameterizedType
import java.util.Objects

abstract class BaseBindingFragment<V : ViewDataBinding, VM : ViewModel> : BaseFragment() {
    private lateinit var binding :V
    private lateinit var viewModel: VM
    var viewModelId = 0
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Inflates with the fragment's own layoutInflater, not the inflater argument, into
        // container without attaching to it.
        binding = DataBindingUtil.inflate(layoutInflater, layoutID, container, false)
        val view = binding.root
        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The flag is set before calling super, so it is already false when the base
        // implementation runs.
        useButterKnife  = false
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // binding is assigned in getContentView, so this call must come after the view has been
        // created.
        initDataBinding()
        return view
    }


    /**
     * 初始化DataBinding和ViewModel方法
     */
    fun initDataBinding() {
        viewModel = initViewModel()
        binding!!.setVariable(viewModelId, viewModel)
        binding!!.setLifecycleOwner(this)
    }

    fun getBinding(): V = binding

    fun binding(): V = binding

    fun getViewModel(): VM = viewModel

    fun viewModel(): VM = viewModel

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int
    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    fun initViewModel(): VM {
        viewModelId = initVariableId()
        val clazz: Class<VM>
        clazz = if (javaClass.genericSuperclass is ParameterizedType) {
            Objects.requireNonNull((javaClass.genericSuperclass as ParameterizedType?)!!.actualTypeArguments[1]) as Class<VM>
        } else {
            // 如果没有指定泛型参数，则默认使用BaseViewModel
            BaseViewModel::class.java as Class<VM>
        }
        return ViewModelProviders.of(this).get(clazz)
    }


}
