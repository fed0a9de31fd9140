/*
 * Works with the app's APK download directory, AppConfig.SAVE_APK_PATH_INSIDE. It finds a
 * previously downloaded update, reads its version from the file name and compares that version
 * with a server one. It also clears the directory and opens an update URL in an external app. Both
 * lookups look only at the first entry returned by listFiles. When that entry ends in .apk.1, they
 * ask for the directory to be deleted and report nothing. Exceptions in the lookups are printed
 * and turned into an empty or null result.
 */
package com.pelmevex.app204634.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelmevex.app204634.common.AppConfig
import com.miterix.utilslibrary.LogUtils
import java.io.File

object UpdateFileUtil {
    /**
     * Returns the first file's path, or an empty string when the directory is missing, unreadable
     * or empty, or when its first entry ends in .apk.1.
     */
    val downloadedApkPath: String
        get() {
            var loaclAppPath = ""
            try {
                val dir = File(AppConfig.SAVE_APK_PATH_INSIDE)
                if (dir.exists()) {
                    val files = dir.listFiles()
                    if (files != null) {
                        if (files.size > 0) {
                            if (files[0].path.endsWith(".apk.1")) {
                                dir.delete()
                            } else {
                                loaclAppPath = files[0].path
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loaclAppPath = ""
            }
            return loaclAppPath
        }

    fun getDownloadedVersion(): String? {
        var version: String? = null
        try {
            val dir = File(AppConfig.SAVE_APK_PATH_INSIDE)
            if (dir.exists()) {
                val files = dir.listFiles()
                if (files != null) {
                    if (files.size > 0) {
                        val loaclAppPath = files[0].path
                        //如果路径以.apk.1结尾，删除下载目录并返回null
                        if (loaclAppPath.endsWith(".apk.1")) {
                            dir.delete()
                            return null
                        }
                        LogUtils.d("loaclAppPath:$loaclAppPath")
                        val loaclAppFullName = files[0].name
                        // The version is the text between the first underscore and .apk. For
                        // example, app_3.2.1.apk splits into [app, 3.2.1.apk], and then 3.2.1.apk
                        // splits to 3.2.1. A name with no underscore throws on index 1, and the
                        // catch turns that into null.
                        val loaclAppFullVersionRight =
                            loaclAppFullName.split("_".toRegex(), limit = 0).toTypedArray()[1]
                        version =
                            loaclAppFullVersionRight.split(".apk".toRegex(), limit = 0).toTypedArray()[0]
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            version = null
        }
        return version
    }

    /**
     * This is also true when nothing has been downloaded, because the local version is then null,
     * and only a null updateName equals it.
     */
    fun isDifferentFromLocal(updateName: String?): Boolean {
        return updateName != getDownloadedVersion()
    }

    fun openUpdateUrl(
        context: Context?,
        updateUrl: String?
    ) {
        // Prepending the empty string turns a null updateUrl into the text null instead of
        // throwing.
        val uri = Uri.parse("" + updateUrl)
        val it = Intent(Intent.ACTION_VIEW, uri)
        if (context == null) return
        // The intent is started only when some activity can handle it; otherwise the call quietly
        // does nothing.
        if (it.resolveActivity(context.packageManager) != null) {
            context.startActivity(it)
        }
    }

    fun deleteDownloadedFiles() {
        try {
            val existFile = File(AppConfig.SAVE_APK_PATH_INSIDE)
            if (existFile.exists()) {
                val files: Array<File>? = existFile.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // Only the direct children are deleted; the directory itself is kept.
                    for (file in files) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isApkUrl(updateUrl: String?): Boolean {
        // This is a plain substring test, so a URL counts when .apk appears anywhere in it,
        // including its query.
        return !updateUrl.isNullOrEmpty() && updateUrl.contains(".apk")
    }
}
