/*
 * Decides whether an update APK must be fetched by comparing a requested version with the version
 * in the name of the first file in AppConfig.SAVE_APK_PATH_INSIDE, and gives that file's path.
 * Only the first listFiles() entry is examined. A name ending in ".apk.1" makes both lookups call
 * delete on the directory and report nothing. Update URLs can also be opened in a browser, and
 * deleteApkFile clears the stored files.
 */
package com.pelmevex.app204634.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelmevex.app204634.common.AppConfig
import com.miterix.utilslibrary.LogUtils

import java.io.File

object UpdateUtil {

    //判断app是否需要下载
    fun isNeedDownloadApp(updateName: String?): Boolean {
        // A download is needed unless the names are equal. With no local APK the version is null,
        // so any non-null updateName returns true, while a null updateName returns false.
        var result = true
        val loaclVersion = getLocalVersion()
        if (updateName == loaclVersion) {
            result = false
        }
        return result
    }

    /**
     * 从app存储内获取本地apk文件版本号比较
     */
    fun getLocalVersion(): String? {
        var version: String? = null
        try {
            val dir = File(AppConfig.SAVE_APK_PATH_INSIDE)
            if (dir.exists()) {
                val fileList: Array<out File>? = dir.listFiles()
                if (fileList.isNullOrEmpty()) {
                    return null
                }
                val loaclAppPath: String = fileList[0].path
                if (loaclAppPath.endsWith(".apk.1")) {
                    dir.delete()
                    return null
                }
                LogUtils.e("loaclAppPath:$loaclAppPath")
                val loaclAppPath2: String = fileList[0].name
                // Example: "app_2.1.0.apk" splits on "_" into ["app", "2.1.0.apk"], and cutting at
                // ".apk" leaves "2.1.0". A name without "_" throws, and the catch turns that into
                // a null version.
                val split: List<String> = loaclAppPath2.split("_".toRegex(), 0)
                version = split[1].split(".apk".toRegex(), 0)[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return version
    }

    /**
     * 获取本地apk文件路径
     */
    fun getUpdateAppPath(): String {
        // An empty string means there is no usable APK: the directory is missing or empty, or its
        // first entry ends in ".apk.1".
        var path = ""
        try {
            val dir = File(AppConfig.SAVE_APK_PATH_INSIDE)
            if (dir.exists()) {
                val fileList: Array<out File>? = dir.listFiles()
                if (fileList.isNullOrEmpty()) {
                    return ""
                }
                val loaclAppPath: String = fileList[0].path
                if (loaclAppPath.endsWith(".apk.1")) {
                    dir.delete()
                } else {
                    path = loaclAppPath
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return path
    }

    fun isApkDownloadPath(updateUrl: String?): Boolean {
        var result = false
        try {
            if (updateUrl.isNullOrEmpty()) {
                return false
            }
            // This is a plain substring test, so a URL with ".apk" anywhere in it, even in a
            // query, counts.
            result = updateUrl.contains(".apk")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun updateInBroswer(context: Context?, updateUrl: String?) {
        // Concatenating with "" turns a null URL into the text "null" instead of throwing.
        val uri: Uri = Uri.parse("" + updateUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context == null) {
            return
        }
        // The intent is started only when some activity can handle it, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun deleteApkFile() {
        try {
            val dir = File(AppConfig.SAVE_APK_PATH_INSIDE)
            if (dir.exists()) {
                val fileList: Array<out File>? = dir.listFiles()
                if (fileList.isNullOrEmpty()) {
                    return
                }
                // Only the entries are deleted; the directory itself stays.
                for (file : File? in fileList) {
                    file?.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
