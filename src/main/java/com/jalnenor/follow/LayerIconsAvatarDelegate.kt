/*
 * An empty LayerIconsAvatar subclass; @JvmOverloads generates constructors that default attrs to
 * null and defStyleAttr to 0.
 */
package com.jalnenor.follow

import android.content.Context
import android.util.AttributeSet
import com.pelmevex.app204634.wedgit.LayerIconsAvatar

class LayerIconsAvatarDelegate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):LayerIconsAvatar(context,attrs,defStyleAttr){

}
