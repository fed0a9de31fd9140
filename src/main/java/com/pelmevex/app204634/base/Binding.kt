/*
 * Creates ViewBinding instances by reflection on the reified binding class, so a caller supplies
 * only the type argument. The fragment variant binds a view tree that already exists, while the
 * activity variant inflates a new one and installs it.
 */
package com.pelmevex.app204634.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binding of the fragment's own view, made on first read by the binding class's static bind(View):
 * the inflated layout, inside the frame that BaseFragment and BaseDialogFragment wrap it in.
 */
inline fun <reified VB : ViewBinding> Fragment.binding(): FragmentBindingDelegate<VB> =
    FragmentBindingDelegate {
        // requireView throws IllegalStateException when neither base class supplies a root and the
        // fragment has no view yet.
        val root = (this as? BaseFragment)?.viewRoot ?: (this as? BaseDialogFragment)?.viewRoot ?: requireView()
        VB::class.java.getMethod("bind", View::class.java).invoke(null, root) as VB
    }

/**
 * Binding of the activity's layout, made on first read by the binding class's static
 * inflate(LayoutInflater) and set as the content view (with BaseActivity's overlay views, as its
 * setContentView(int) makes them).
 */
inline fun <reified VB : ViewBinding> Activity.binding(): Lazy<VB> = lazy {
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB).also {
        // The content is set on first access, so the binding must first be read where
        // setContentView is allowed.
        setContentView(it.root)
        (this as? BaseActivity)?.initExtraViews()
    }
}
