/*
 * An empty UserLevelLayout subclass; @JvmOverloads yields a context-only constructor, with attrs
 * defaulting to null.
 */
package com.jalnenor.follow

import android.content.Context
import android.util.AttributeSet
import com.pelmevex.app204634.wedgit.UserLevelLayout

class UserLevelLayoutDelegate @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null) : UserLevelLayout(context,attrs) {

}
