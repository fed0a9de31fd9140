/*
 * Holds an item view together with a nullable binding whose type the caller picks; it stays null
 * until set.
 */
package com.pelmevex.app204634.base.databinding

import android.view.View
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView

class CommonHolder<B>(itemView: View) : BaseView(itemView) {
    var binding: B? = null
}
