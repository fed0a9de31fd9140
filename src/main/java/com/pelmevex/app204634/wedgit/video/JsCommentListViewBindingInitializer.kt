/*
 * A no-argument function that returns the comment-list layout binding built from the dialog
 * fragment's viewRoot, so it can back a lazy property. It must run only after viewRoot is set.
 */
package com.pelmevex.app204634.wedgit.video

import android.view.View
import com.pelmevex.app204634.databinding.LayoutJsVideoCommentListBinding
import com.pelmevex.app204634.base.BaseDialogFragment

/**
 * Supplies the comment list layout binding lazily, once the dialog fragment's root view exists.
 */
class JsCommentListViewBindingInitializer(private val fragment: BaseDialogFragment) : Function0<LayoutJsVideoCommentListBinding> {
    /**
     * bind(View) is looked up by reflection, so a missing method fails only at run time.
     */
    override fun invoke(): LayoutJsVideoCommentListBinding {
        // Binds the fragment's root view through the binding's static bind method
        return LayoutJsVideoCommentListBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.viewRoot) as LayoutJsVideoCommentListBinding
    }
}
