/*
 * Handles the answer to the storage permission request for saving the shared video, working
 * entirely through the adapter's handler, dialog field and share entity. A partial grant does
 * nothing here. A full grant signals the handler and then either shows the download dialog or,
 * when the URL is empty, a toast. A denial shows a toast, or the always-deny dialog when the
 * system will not ask again.
 */
package com.pelmevex.app204634.wedgit.share.adapter

import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.pelmevex.app204634.util.PermissionUtil
import com.pelmevex.app204634.wedgit.dialog.DownVideoDialog
import com.hjq.permissions.OnPermissionCallback
import com.miterix.utilslibrary.ApplicationUtils

/**
 * Same flow as SaveVideoHeldPermissionCallback: on full grant, post 999 and open the reused
 * download dialog for the share video URL.
 */
class SaveVideoAskedPermissionCallback(private val adapter: CusShareManagerAdapter) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            // Message 999 goes out even when the URL then turns out to be empty.
            adapter.mHandler.sendEmptyMessage(999)
            if (!TextUtils.isEmpty(adapter.mShareEntity?.videoUrl)) {
                // The dialog is stored on the adapter, so this callback and the held-permission
                // one share and reuse a single instance.
                if (adapter.videoDialog == null) {
                    adapter.videoDialog = DownVideoDialog()
                }
                // The top activity must be a FragmentActivity or this cast throws.
                adapter.videoDialog?.show((ApplicationUtils.getTopActivity() as FragmentActivity).supportFragmentManager, adapter.mShareEntity?.videoUrl)
            } else {
                // TextUtils.isEmpty treats null as empty, so a missing share entity or URL also
                // ends in this toast.
                Toast.makeText(adapter.mContext, "视频地址获取失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // Permanent denial shows the always-deny dialog; otherwise only a toast.
        if (never) {
            PermissionUtil.showAlwaysDenyDialog(adapter.mContext, 1)
        } else {
            Toast.makeText(adapter.mContext, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show()
        }
    }

}
