/*
 * Dismisses the dialog, then opens the app's permission settings through XXPermissions for the
 * four listed permissions.
 */
package com.pelmevex.app204634.util.live

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import com.hjq.permissions.XXPermissions
import java.util.concurrent.atomic.AtomicReference

/**
 * Sends the user to the permission settings screen for storage, camera and microphone after they
 * were denied for good.
 */
class AlwaysDenyDialogSettingsClickListener(private val mContext: AtomicReference<Context?>) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialogInterface?.dismiss()
        // The context is read from the AtomicReference at click time, not at construction, so
        // whatever context the holder has then is used.
        XXPermissions.startPermissionActivity(mContext.get(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
