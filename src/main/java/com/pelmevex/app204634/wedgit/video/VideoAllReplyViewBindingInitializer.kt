package com.pelmevex.app204634.wedgit.video

import android.view.View
import com.pelmevex.app204634.databinding.LayoutVideoAllReplyBinding
import com.pelmevex.app204634.base.BaseDialogFragment

/**
 * Builds the all-replies layout binding from the dialog fragment's root view on first use.
 */
class VideoAllReplyViewBindingInitializer(private val fragment: BaseDialogFragment) : Function0<LayoutVideoAllReplyBinding> {
    /**
     * Returns the all-replies binding built from the dialog fragment's viewRoot, so it must be
     * called only after viewRoot is set. Because bind(View) is found by reflection, a missing
     * method fails at run time.
     */
    override fun invoke(): LayoutVideoAllReplyBinding {
        // Binds the fragment's root view through the binding's static bind method
        return LayoutVideoAllReplyBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.viewRoot) as LayoutVideoAllReplyBinding
    }
}
