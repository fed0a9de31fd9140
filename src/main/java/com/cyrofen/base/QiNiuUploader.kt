/*
 * Uploads a local image or video file to Qiniu cloud storage and reports progress, success or
 * failure through listener callbacks. getTokenAndGetUrl first fetches an upload token from
 * QiNiuTokenProvider, then hands it to uploadGetUrl, which calls the private upload. upload sends
 * the file through one UploadManager that all uploads share, and copies the reply JSON into a
 * QiNiuMediaInfoEntity. For tokenType 0 the access URL is built locally from the host and file
 * name; for any other tokenType a second request to ToolService resolves it, using parameters from
 * generateParams.
 */
package com.cyrofen.base

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.PrivateUrlsEntity
import com.cyrofen.base.entity.QiNiuMediaInfoEntity
import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.uploadtoken.Position
import com.cyrofen.base.uploadtoken.QiNiuTokenProvider
import com.cyrofen.base.uploadtoken.SpaceType
import com.cyrofen.base.uploadtoken.TokenMineType
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.image.ImageCompressUtil
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

object QiNiuUploader {

    /**
     * Built once when the object is first used, so every upload shares these connect and response
     * timeouts.
     */
    private val configuration = Configuration.Builder()
            .connectTimeout(30)           // 链接超时
            .responseTimeout(120)          // 服务器响应超时
            .build()

    private val uploadManager = UploadManager(configuration)

    /**
     * TYPE_IMAGE and TYPE_VIDEO are the mediaType values; generateKey treats any value other than
     * TYPE_IMAGE as video.
     */
    const val TYPE_IMAGE = 0
    const val TYPE_VIDEO = 1

    /**
     * @param tokenType     [SpaceType]
     * @param hostName      七牛空间域名
     * @param rename        [rename 是否重命名 1：是 其他：否]
     * @param mediaType     [TYPE_IMAGE,TYPE_VIDEO]
     * @param filePath      文件地址
     * @param token         七牛token
     * @param keyListener   只返回上传结果
     * @param urlListener   返回带访问地址的结果
     */
    private fun upload(tokenType: Int,
                       hostName: String?,
                       rename: Int,
                       mediaType: Int,
                       filePath: String,
                       token: String,
                       thumbSize: Int,
                       keyListener: GetKeyListener?,
                       urlListener: GetUrlListener?) {
        //如果需要重命名，提供keyName，否则不提供
        val key = if (rename == 1) generateKey(mediaType, filePath) else null
        //type = 0 图片 type = 1 视频
        uploadManager.put(filePath, key, token, object : UpCompletionHandler {
            // Runs once per upload. A null info, or one that is not OK, is reported to whichever
            // listeners were given.
            override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                if (null != info) {
                    if (info.isOK) {
                        // Prefers the "name" field of the server reply and falls back to the key
                        // passed to this callback.
                        val name = response?.optString("name", key)
                        val mediaInfo = QiNiuMediaInfoEntity()
                        mediaInfo.key = name
                        if (null != response) {
                            // Each of w, h and size is copied only when present and non-null, so a
                            // missing field leaves the entity's default value.
                            if (response.has("w") && !response.isNull("w")) {
                                mediaInfo.width = response.getInt("w")
                            }
                            if (response.has("h") && !response.isNull("h")) {
                                mediaInfo.height = response.getInt("h")
                            }
                            if (response.has("size") && !response.isNull("size")) {
                                mediaInfo.size = response.getLong("size")
                            }
                        }
                        // When a keyListener is given, only it receives the result and no URL is
                        // resolved; uploadGetUrl always passes null here, so that path always
                        // takes the run branch.
                        keyListener?.let {
                            it.onSuccess(mediaInfo)
                        } ?: run {
                            // The URL is the host and name joined by a slash, so host H and name N
                            // give H/N; the thumbnail gets the same address.
                            if (tokenType == 0) {
                                mediaInfo.url = hostName + "/" + name
                                mediaInfo.thumbnailUrl = hostName + "/" + name
                                urlListener?.onSuccess(mediaInfo)
                            } else {
                                val params = generateParams(mediaType, thumbSize, mediaInfo)
                                // Any other tokenType asks the server for the full path. Only the
                                // first entry of urls is returned, and a missing body or an empty
                                // list is reported as a failure.
                                RetrofitUtils.getInstance().creatBaseApi(ToolService::class.java).getQiNiuFullPath(params).enqueue(object : Callback<BaseEntity<PrivateUrlsEntity?>?> {
                                    override fun onFailure(call: Call<BaseEntity<PrivateUrlsEntity?>?>, t: Throwable) {
                                        urlListener?.onFailure(t.cause.toString())
                                    }

                                    override fun onResponse(call: Call<BaseEntity<PrivateUrlsEntity?>?>, response: Response<BaseEntity<PrivateUrlsEntity?>?>) {
                                        val first = response.body()?.data?.urls?.firstOrNull()
                                        if (null != first) {
                                            urlListener?.onSuccess(first)
                                        } else {
                                            urlListener?.onFailure("上传失败")
                                        }
                                    }
                                })
                            }
                        }
                    } else { //info.isOK 失败
                        keyListener?.onFailure(info.error)
                        urlListener?.onFailure(info.error)
                    }
                } else {
                    keyListener?.onFailure("上传失败")
                    urlListener?.onFailure("上传失败")
                }
            }
        }, UploadOptions(null, null, false, object : UpProgressHandler {
            // percent is scaled to 0–100 and truncated, so 0.456 becomes 45. keyListener gets
            // every value, but urlListener only gets values below 1 and learns of completion
            // through onSuccess.
            override fun progress(key: String?, percent: Double) {
                LogUtils.d("percent-->" + percent)
                keyListener?.onProgress((100 * percent).toInt())
                if (percent < 1) {
                    urlListener?.onProgress((percent * 100).toInt())
                }
            }
        }, null))
    }

    /**
     * A tokenType equal to SpaceType.PUBLIC.value selects the public space and any other value
     * selects the private one. Tokens for both images and videos are requested, and the image
     * token is used only when mediaType is 0.
     */
    fun getTokenAndGetUrl(
        position: Position,
        tokenType: Int,
        mediaType: Int,
        filePath: String,
        thumbSize: Int,
        getUrlListener: GetUrlListener
    ) {
        QiNiuTokenProvider.getToken(
            if (tokenType == SpaceType.PUBLIC.value) SpaceType.PUBLIC else SpaceType.PRIVATE,
            position,
            //所有图片和视频的token
            arrayOf(TokenMineType.IMG, TokenMineType.VIDEO),
            onSuccess = {
                uploadGetUrl(tokenType, it.host, it.rename, mediaType, filePath, if (mediaType == 0) it.img else it.video, thumbSize, getUrlListener)
            },
            onFailure = {
                getUrlListener.onFailure(it)
            })
    }

    /**
     * Lets a caller that already holds a token skip the token request; the result always goes
     * through the URL-resolving path.
     */
    fun uploadGetUrl(
        tokenType: Int,
        hostName: String?,
        rename: Int,
        mediaType: Int,
        filePath: String,
        token: String,
        thumbSize: Int,
        listener: GetUrlListener
    ) {
        upload(tokenType, hostName, rename, mediaType, filePath, token, thumbSize, null, listener)
    }

    /**
     * Builds a key of the form yyyyMMdd_uid_millis plus an extension. A path ending in ".gif"
     * keeps ".gif", checked case-sensitively; other images get the extension from
     * ImageCompressUtil.ImageType; video always gets ".mp4".
     */
    private fun generateKey(mediaType: Int, filePath: String): String {
        // 获取时间字符串
        val time = SimpleDateFormat("yyyyMMdd").format(Date())
        return if (mediaType == TYPE_IMAGE) {
            if (filePath.endsWith(".gif")) {
                time + "_" + UserDataUtils.getInstance().uid + "_" + System.currentTimeMillis() + ".gif"
            } else {
                time + "_" + UserDataUtils.getInstance().uid + "_" + System.currentTimeMillis() + ImageCompressUtil.ImageType(filePath)
            }
        } else {
            time + "_" + UserDataUtils.getInstance().uid + "_" + System.currentTimeMillis() + ".mp4"
        }
    }

    /**
     * thumbSize
     * 大于0时，按原比例把宽高中较大的一边设为800，生成截图尺寸参数
     */
    private fun generateParams(mediaType: Int, thumbSize: Int, infoEntity: QiNiuMediaInfoEntity?): HashMap<String, Any?> {
        // The server receives is_video as 1 for TYPE_VIDEO and 0 otherwise.
        val isVideo = if (mediaType == TYPE_VIDEO) 1 else 0
        val keys: MutableList<QiNiuMediaInfoEntity> = mutableListOf()
        // keys stays empty when no entity is given.
        infoEntity?.let { keys.add(it) }
        val map = HashMap<String, Any?>().apply {
            put("is_video", isVideo)
            put("keys", keys)
        }
        // Width and height are added only when thumbSize is positive. The longer side becomes 800
        // and the other keeps the ratio: 1600x900 gives 800x450, and 900x1600 gives 450x800. A
        // square image takes the else branch, giving 800x800. If width and height are both 0, the
        // float division gives NaN, which toInt turns into 0.
        if (thumbSize > 0) {
            var width = 0
            var height = 0
            infoEntity?.let {
                if (infoEntity.width > infoEntity.height) {
                    width = 800
                    height = (800 * (infoEntity.height.toFloat() / infoEntity.width)).toInt()
                } else {
                    width = (800 * (infoEntity.width.toFloat() / infoEntity.height)).toInt()
                    height = 800
                }
                map["width"] = width
                map["height"] = height
            }
        }
        return map
    }

    /**
     * Receives the raw upload result with key, size and dimensions but no URL; progress is an
     * integer percentage.
     */
    interface GetKeyListener {
        fun onProgress(progress: Int)
        fun onSuccess(info: QiNiuMediaInfoEntity)
        fun onFailure(reason: String)
    }

    /**
     * Receives an entity that carries the resolved url, either built locally or returned by the
     * server.
     */
    interface GetUrlListener {
        fun onProgress(progress: Int)
        fun onSuccess(info: QiNiuMediaInfoEntity)
        fun onFailure(reason: String)
    }

}
