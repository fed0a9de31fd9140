/*
 * A widget click listener whose onClick does nothing, so clicks are ignored.
 */
package com.pelmevex.app204634.wedgit.video

import com.cyrofen.base.wedgit.ClickableWidget

class EmptyReplyClickListener: ClickableWidget.OnWidgetClickListener {
    override fun onClick() {

    }
}
