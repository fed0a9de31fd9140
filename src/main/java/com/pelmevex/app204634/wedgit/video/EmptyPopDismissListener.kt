/*
 * Implements MenuPop.PopDimiss with a dismiss callback that does nothing.
 */
package com.pelmevex.app204634.wedgit.video

import com.pelmevex.app204634.wedgit.MenuPop

/**
 * Dismissing the pop needs no action here.
 */
class EmptyPopDismissListener : MenuPop.PopDimiss {
    override fun popOnDimiss() {

    }
}
