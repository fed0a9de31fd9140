/*
 * Supplies the view binding used by FollowInfoFlowFragment, which passes an instance to
 * FragmentBindingDelegate. invoke binds the fragment's viewRoot to the follow feed layout's
 * binding class.
 */
package com.pelmevex.app204634.fragment.home

import androidx.viewbinding.ViewBinding

import com.pelmevex.app204634.databinding.FragmentFollowInfoFlowBinding
import com.pelmevex.app204634.base.BaseFragment

/**
 * Binds the fragment's root view to its layout binding.
 */
class FollowInfoFlowFragmentBindingInitializer(private val fragment: BaseFragment) : () -> ViewBinding {
    /**
     * Each call builds a new binding over the current viewRoot, so it must not run before the
     * fragment's view exists.
     */
    override fun invoke(): ViewBinding {
        return FragmentFollowInfoFlowBinding.bind(fragment.viewRoot)
    }
}
