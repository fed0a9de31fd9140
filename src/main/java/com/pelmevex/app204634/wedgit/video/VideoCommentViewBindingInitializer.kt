/*
 * Supplies the reply-list layout binding for a fragment as a no-argument function. The result is
 * typed as the general ViewBinding, so callers cast it to LayoutListVideoReplyBinding.
 */
package com.pelmevex.app204634.wedgit.video

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.databinding.LayoutListVideoReplyBinding
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The 0 passed to Lambda is the function's arity, which matches Function0.
 */
class VideoCommentViewBindingInitializer(private val fragment: Fragment) : Lambda<ViewBinding>(0), Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // Reflection calls the static bind(View) on the generated binding class, so requireView()
        // throws if the fragment has no view yet or any more.
        return LayoutListVideoReplyBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as LayoutListVideoReplyBinding
    }
}
