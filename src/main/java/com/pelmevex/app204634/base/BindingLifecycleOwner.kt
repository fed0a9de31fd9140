/*
 * A fragment implements this callback to receive its binding before the delegate clears it.
 */
package com.pelmevex.app204634.base

import androidx.viewbinding.ViewBinding

interface BindingLifecycleOwner {
    fun onDestroyViewBinding(destroyingBinding: ViewBinding)
}
