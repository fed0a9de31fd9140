/*
 * Builds the edit popup's view binding and installs its root as the popup's content;
 * ChannelTabEditPopWindow uses it as the initializer of its lazy binding. As a () -> ViewBinding,
 * it returns the binding under the base type, which is why showPop casts it back.
 */
package com.pelmevex.app204634.wedgit.channel

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.pelmevex.app204634.databinding.LayoutChannelTabEditWindowBinding

class ChannelTabEditPopWindowBindingInitializer(
    private val context: Context,
    private val window: PopupWindow,
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val bindingClass = LayoutChannelTabEditWindowBinding::class.java
        // Calls the generated static inflate(LayoutInflater) through reflection, so the receiver
        // is null; the result is cast to the concrete binding type.
        val windowBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context)) as LayoutChannelTabEditWindowBinding
        // The popup shows the inflated root, so every call replaces the window's content with a
        // fresh view tree.
        window.contentView = windowBinding.root
        // Through the lazy in ChannelTabEditPopWindow this runs once per popup, so the content is
        // set once.
        return windowBinding
    }
}
