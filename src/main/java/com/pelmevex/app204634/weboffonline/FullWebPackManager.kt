package com.pelmevex.app204634.weboffonline

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.pelmevex.app204634.apiservice.InitService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.ResultCallback
import com.pelmevex.app204634.entity.init.OfflinePackEntity
import app.download.DownloadListener
import app.download.DownloadManager
import com.cyrofen.base.entity.BaseEntity
import com.tencent.mmkv.MMKV
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.GlobalThreadPool
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.file.FileUtils as LibFileUtils
import okhttp3.Request
import retrofit2.Call
import java.io.File

/**
 * h5完整离线包请求 md5变化了就下载
 *
 */
object FullWebPackManager {

    private const val TAG = "H5_PACK"
    /**
     * Both prefixes are joined directly onto the pack name to form MMKV keys, e.g.
     * "full_pack_md5shop" for pack "shop".
     */
    private const val MD5_KEY_PRE = "full_pack_md5"
    private const val ROUTER_KEY_PRE = "full_pack_router"

    /**
     * Root for all packs: a pack unzips to CACHE_DIR/<name> and its archive is kept beside it as
     * <name>.zip.
     */
    private val CACHE_DIR = ApplicationUtils.getApp().cacheDir.absolutePath + File.separator + "h5_pack"

    fun requestPackage(context: Context) {
        RetrofitUtils.getInstance().creatBaseApi(InitService::class.java)
            .initOfflinePack()
            .enqueue(object : QfCallback<BaseEntity<OfflinePackEntity>>() {
                // Only a successful reply has any effect; the other callbacks do nothing, so a
                // failed request leaves the stored packs as they are.
                override fun onSuc(response: BaseEntity<OfflinePackEntity>?) {
                    response?.let {
                        downloadPack(context, it.data)
                    }

                }

                override fun onAfter() {
                }

                override fun onFail(call: Call<BaseEntity<OfflinePackEntity>>, t: Throwable, httpCode: Int) {
                }

                override fun onOtherRet(response: BaseEntity<OfflinePackEntity>?, ret: Int) {

                }
            })
    }

    /**
     * 逐一下载离线包的内容
     */
    fun downloadPack(context: Context, entity: OfflinePackEntity) {
        for (pack in entity.list) {
            val mmkv = MMKV.defaultMMKV()
            val md5 = getMd5(pack.name)
            val zipUrl = pack.getZipUrl()
            val filePath = "$CACHE_DIR${File.separator}${pack.name}"
            val zipPath = "$filePath.zip"
            // Skips names that resolve outside the cache root, such as ones containing "..". An
            // empty name is skipped too, because its path collapses to the root itself.
            if (!isInsideCacheDir(filePath) || !isInsideCacheDir(zipPath)) {
                LogUtils.d(TAG, "离线包名称无效")
                continue
            }
            //说明已经下载过了
            if (md5 == pack.md5 && (File(filePath).exists())) {
                LogUtils.d(TAG, "离线包已经有本地的版本,直接加载")
                continue
            } else {
                LogUtils.d(TAG, "开始下载离线包")
                DownloadManager.download(zipUrl, zipPath, object : DownloadListener {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Int) {
                    }

                    override fun onFailure(reason: String) {
                        LogUtils.d(TAG, "离线包加载失败")
                    }

                    override fun onSuccess(path: String) {
                        LogUtils.d(TAG, "离线包加载成功")
                        // The md5 and router are written only after unzip returns, so a failed
                        // download keeps the old md5 and is retried on the next request.
                        GlobalThreadPool.execute {
                            LibFileUtils.unzip(zipPath, filePath)
                            LogUtils.d(TAG, "离线包解压成功")
                            mmkv?.encode(MD5_KEY_PRE + pack.name, pack.md5)

                            mmkv?.encode(ROUTER_KEY_PRE + pack.name, JSONArray(pack.router).toJSONString())
                        }
                    }
                })
            }

        }
    }

    private fun isInsideCacheDir(path: String): Boolean {
        val base = File(CACHE_DIR).canonicalFile
        val target = File(path).canonicalFile
        // Adding the separator stops the root itself and siblings from passing, e.g. /c/h5_pack2/x
        // does not start with "/c/h5_pack/".
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * 获取已解压的离线包的md5
     */
    fun getMd5(packName: String): String? {
        val mmkv = MMKV.defaultMMKV()
        // An unstored pack yields "", which never matches a non-empty server md5.
        return mmkv?.decodeString("$MD5_KEY_PRE$packName", "")
    }

    /**
     * 获取已解压的离线包的前端路由信息
     */
    fun getRouter(packName: String, pageName: String): OfflinePackEntity.Pack.Router? {
        val mmkv = MMKV.defaultMMKV()
        val router = mmkv?.decodeString("$ROUTER_KEY_PRE$packName", "")
        if (router.isNullOrEmpty()) {
            return null
        } else {
            val routers = JSON.parseArray(router, OfflinePackEntity.Pack.Router::class.java)
            // The first router whose page_name matches is returned, with its path fields rewritten
            // in place.
            for (routerItem in routers) {
                if (pageName == routerItem.page_name) {
                    val path = routerItem.path
                    // An empty path gives "" for both fields instead of null.
                    if (TextUtils.isEmpty(path)) {
                        routerItem.path = ""
                        routerItem.filePath = ""
                    } else {
                        routerItem.path = "file://$CACHE_DIR${File.separator}$packName${File.separator}index.html#$path"
                        routerItem.filePath = "$CACHE_DIR${File.separator}$packName${File.separator}index.html"
                    }
                    return routerItem
                }
            }
            return null
        }
    }


}
