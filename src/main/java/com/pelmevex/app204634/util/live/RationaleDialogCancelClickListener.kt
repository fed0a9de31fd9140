/*
 * Dismisses the owning dialog when its button is pressed; the button id is not read and a null
 * dialog is skipped.
 */
package com.pelmevex.app204634.util.live

import android.content.DialogInterface

/**
 * Only closes the dialog, taking no further action.
 */
class RationaleDialogCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialogInterface?.dismiss()
    }
}
