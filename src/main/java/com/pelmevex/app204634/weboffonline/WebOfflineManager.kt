/*
 * Serves locally cached copies of H5 web resources to a WebView, so pages on listed domains can
 * load without the network. requestPackage fetches a list of packages and a list of domains.
 * downloadPackage then makes sure each package is unpacked under CACHE_DIR, downloading and
 * unzipping it only when the recorded version differs, and scanDir indexes every file into map by
 * its path inside the package. The handleIntercept overloads, for the platform WebView and the X5
 * WebView, look up a request's URL path in that index and open the file as the response. Because
 * scanDir fills map on a pool thread while WebView threads read it, every map access is
 * synchronized on map.
 */
package com.pelmevex.app204634.weboffonline

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.pelmevex.app204634.apiservice.InitService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.ResultCallback
import com.pelmevex.app204634.entity.init.OfflineH5Entity
import com.pelmevex.app204634.entity.init.OfflineH5ListEntity
import app.download.DownloadListener
import app.download.DownloadManager
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.GlobalThreadPool
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import java.io.File
import java.io.FileInputStream
import okhttp3.Request
import retrofit2.Call

object WebOfflineManager {
    /**
     * Index from a URL path such as "/js/app.js" to the cached file and the version of the package
     * it came from. Later packages overwrite entries with the same path.
     */
    private val map = HashMap<String, PathData>()
    private var domains: List<String>? = null
    private const val SP_PRE: String = "offline_h5_"
    private const val TAG = "OFFLINE_H5"
    /**
     * Root folder for packages: each one gets a folder named after the package plus a sibling
     * ".zip" download.
     */
    private val CACHE_DIR =
        "" + ApplicationUtils.getApp().cacheDir.absolutePath + File.separator + "h5_offline"

    /**
     * Any failure or non-success result is ignored, so the index and domains stay as they were.
     */
    fun requestPackage(context: Context) {
        RetrofitUtils.getInstance().creatBaseApi(InitService::class.java).initOffline()
            .enqueue(object : QfCallback<BaseEntity<OfflineH5ListEntity>>() {
                override fun onSuc(data: BaseEntity<OfflineH5ListEntity>?) {
                    if (data != null) {
                        downloadPackage(context, data.data.list)
                        domains = data.data.domains
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<OfflineH5ListEntity>>,
                    t: Throwable,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(data: BaseEntity<OfflineH5ListEntity>?, ret: Int) {
                }

                override fun onAfter() {
                }
            })
    }

    fun handleIntercept(request: WebResourceRequest): WebResourceResponse? {
        val uri = request.url
        val responseData = handleIntercept(uri) ?: return null
        // Encoding is left empty and the stream is the opened cache file. A null return lets the
        // WebView load the URL itself.
        return WebResourceResponse(responseData.mineType, "", responseData.inputStream)
    }

    fun handleInterceptX5(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
        val uri = request.url
        val responseData = handleIntercept(uri) ?: return null
        return com.tencent.smtt.export.external.interfaces.WebResourceResponse(
            responseData.mineType,
            "",
            responseData.inputStream
        )
    }

    /**
     * Returns a response only if the origin is listed, the path is indexed, the file still exists
     * and the "v" query parameter is absent or equal to the package version.
     */
    fun handleIntercept(uri: Uri): QfResourceResponse? {
        val key = uri.scheme + "://" + uri.host
        if (domains != null && domains!!.contains(key)) {
            LogUtils.d("OFFLINE_H5", "handleIntercept url-->$uri")
            val path = uri.path
            LogUtils.d("OFFLINE_H5", "handleIntercept path-->$path")
            val data = synchronized(map) { map.get(path) }
            if (data != null) {
                val paramV = uri.getQueryParameter("v")
                val mimeType = MimeTypeMapUtils.getMimeTypeFromUrl(path)
                return when {
                    // With no "v" parameter, any cached version is served.
                    TextUtils.isEmpty(paramV) -> {
                        // 通配判断
                        LogUtils.d(
                            "OFFLINE_H5",
                            "handleIntercept 匹配到了-->mimeType:$mimeType path:$path"
                        )
                        val fileDir = File(data.path)
                        if (fileDir.exists()) {
                            QfResourceResponse(mimeType, FileInputStream(data.path))
                        } else {
                            null
                        }
                    }
                    // For example, "?v=3" is served only if the package was indexed with ver "3".
                    // Otherwise it falls to the branch below, and the network copy is used.
                    paramV == data.version -> {
                        // 精确匹配
                        LogUtils.d(
                            "OFFLINE_H5",
                            "handleIntercept 根据v匹配到了-->mimeType:$mimeType path:$path"
                        )
                        val fileDir = File(data.path)
                        if (fileDir.exists()) {
                            QfResourceResponse(mimeType, FileInputStream(data.path))
                        } else {
                            null
                        }
                    }
                    else -> {
                        // 匹配路径但是版本不正确
                        LogUtils.d(
                            "OFFLINE_H5",
                            "handleIntercept 匹配到了-->但是版本不对，mimeType:$mimeType path:$path"
                        )
                        null
                    }
                }
            }
        } else {
            LogUtils.d("OFFLINE_H5", "$key" + "不在domains中")
        }
        return null
    }

    /**
     * path is the absolute file location; version is the package ver it was indexed under.
     */
    data class PathData(var path: String, var version: String)

    private fun downloadPackage(context: Context, data: List<OfflineH5Entity>?) {
        data?.let {
            if (data.isNotEmpty()) {
                for (i in data.indices) {
                    val entity = data[i]
                    val localVer = getLocalVersion(entity.name)
                    val url = entity.url
                    val file = File(CACHE_DIR + File.separator + entity.name)
                    val zipFile =
                        File(CACHE_DIR + File.separator + entity.name + ".zip")
                    // This rejects names that would resolve outside CACHE_DIR, such as "../x".
                    // Without it, an unzip could write elsewhere in storage.
                    if (!isInsideCacheDir(file) || !isInsideCacheDir(zipFile)) {
                        LogUtils.d(TAG, "离线包名称无效:" + entity.name)
                        continue
                    }
                    // Both conditions must hold: a folder without a matching recorded version is
                    // downloaded again.
                    if (file.exists() && localVer == entity.ver) {
                        LogUtils.d(
                            TAG,
                            "已经有本地的版本,直接加载"
                        )
                        loadMap(file.path, entity)
                        continue
                    }

                    DownloadManager.download(
                        url,
                        zipFile.path,
                        object : DownloadListener {
                            override fun onStart() {
                            }

                            override fun onProgress(progress: Int) {
                            }

                            override fun onFailure(reason: String) {
                                LogUtils.d(TAG, "离线包加载失败")
                            }

                            override fun onSuccess(response1: String) {
                                LogUtils.d(TAG, "离线包加载成功")
                                // Unzipping runs off the callback thread. The version is recorded
                                // only after unzip and indexing have finished, so if unzip throws,
                                // the version is not stored and the next requestPackage downloads
                                // the package again.
                                GlobalThreadPool.execute {
                                    com.miterix.utilslibrary.file.FileUtils.unzip(
                                        zipFile.path,
                                        file.path
                                    )
                                    LogUtils.d(TAG, "离线包解压成功")
                                    loadMap(file.path, entity)
                                    recordVersion(entity.name, entity.ver)
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and links. The trailing separator keeps a sibling such as
     * "h5_offline2/..." from passing the prefix test.
     */
    private fun isInsideCacheDir(file: File): Boolean {
        val base = File(CACHE_DIR).canonicalPath + File.separator
        return file.canonicalPath.startsWith(base)
    }

    private fun recordVersion(name: String, version: String) {
        SpUtils.getInstance().putString(SP_PRE + name, version)
    }

    private fun getLocalVersion(name: String): String {
        // Returns "" when nothing has been recorded for the name.
        return SpUtils.getInstance().getString(SP_PRE + name, "")
    }


    /**
     * Only an unpacked directory is indexed. If the path is a plain file or missing, map is left
     * unchanged.
     */
    private fun loadMap(path: String, entity: OfflineH5Entity) {
        val file = File(path)
        if (file.isDirectory) {
            scanDir(file, file.name, entity.ver)
        }
        synchronized(map) { LogUtils.d(map) }
    }

    /**
     * name is the package folder's own name. Stripping "CACHE_DIR/name" from each file path gives
     * its key: for a package "shop", the file CACHE_DIR/shop/css/a.css is stored under
     * "/css/a.css".
     */
    private fun scanDir(file: File, name: String, version: String) {
        if (file.isDirectory) {
            // listFiles returns null on an I/O error, and that folder is then skipped.
            file.listFiles()?.forEach {
                scanDir(it, name, version)
            }
        } else {
            synchronized(map) {
                map.put(
                    file.absolutePath.replace(CACHE_DIR + File.separator + name, ""),
                    PathData(file.absolutePath, version)
                )
            }
        }
    }
}
