/*
 * Reacts to the result of the storage permission request for downloading the share video, reading
 * and writing only the adapter's fields. A full grant sends handler message 999 and then shows the
 * shared download dialog on the top activity's fragment manager when the video URL is non-empty. A
 * partial grant, where all is false, leads to no action here at all.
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
 * Runs once the permission request has been answered; the video is fetched only when every
 * requested permission was granted.
 */
class SaveVideoHeldPermissionCallback(private val adapter: CusShareManagerAdapter) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        if (all) {
            // Message 999 goes to the adapter's handler before the download dialog is shown.
            adapter.mHandler.sendEmptyMessage(999)
            // isEmpty is true for null as well, so a missing share entity or URL takes the toast
            // branch.
            if (!TextUtils.isEmpty(adapter.mShareEntity?.videoUrl)) {
                // The dialog is created once and reused on later grants.
                if (adapter.videoDialog == null) {
                    adapter.videoDialog = DownVideoDialog()
                }
                // Assumes the top activity is a FragmentActivity; any other type makes this cast
                // throw.
                adapter.videoDialog?.show((ApplicationUtils.getTopActivity() as FragmentActivity).supportFragmentManager, adapter.mShareEntity?.videoUrl)
            } else {
                Toast.makeText(adapter.mContext, "视频地址获取失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        // never means permanent denial, so a settings dialog replaces the toast.
        if (never) {
            PermissionUtil.showAlwaysDenyDialog(adapter.mContext, 1)
        } else {
            Toast.makeText(adapter.mContext, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show()
        }
    }
}
