/*
 * Property delegate that creates a fragment's ViewBinding on first read, caches it, and drops it
 * when the view lifecycle ends. Reading it before the fragment's view exists throws, because
 * getValue reads viewLifecycleOwner.
 */
package com.pelmevex.app204634.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(
    private val block: () -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {

        if (binding == null) {
            val inflaterBinding = block()
            // A data binding gets the view lifecycle as its owner only when the view already
            // exists, so its LiveData observers stop together with the view.
            if (inflaterBinding is ViewDataBinding && thisRef.view != null) {
                inflaterBinding.setLifecycleOwner(thisRef.viewLifecycleOwner)
            }
            binding = inflaterBinding

            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    if (thisRef is BindingLifecycleOwner) {
                        // An implementer receives the binding here, before the field is set to
                        // null.
                        thisRef.onDestroyViewBinding(binding!!)
                    }
                    binding = null
                }
            })
        }

        return binding!!
    }

}
