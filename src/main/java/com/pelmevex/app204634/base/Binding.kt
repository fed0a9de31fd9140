package com.pelmevex.app204634.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binding of the fragment's own view, made on first read by the binding class's static bind(View).
 */
inline fun <reified VB : ViewBinding> Fragment.binding(): FragmentBindingDelegate<VB> =
    FragmentBindingDelegate {
        VB::class.java.getMethod("bind", View::class.java).invoke(null, requireView()) as VB
    }
