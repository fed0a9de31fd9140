/*
 * Downloads a voice message's audio and records the result in the message. The caller's listener
 * is wrapped. On success, the voice content gets its download status and local path, is serialised
 * back into the message's content, and is saved through ImDB before the caller's onSuccess runs.
 */
package com.quadalio.qfim.http.download

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.config.ImConfig
import com.quadalio.qfim.db.ImDB
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent

object ImDownloader {

    /**
     * 语音消息下载
     */
    fun downLoadVoice(qfMessage: QfMessage, downloadListener: DownloadListener) {
        val content = qfMessage.contentObject as QfVoiceMessageContent
        // Each file name carries the current milliseconds, so repeated downloads of the same
        // message write separate files.
        DownLoadUtils.download(content.url, ImConfig.VOICE_SAVE_DIR + "voice_" + System.currentTimeMillis(), object :
            DownloadListener {
            override fun onStart() {
                downloadListener.onStart()
            }

            override fun onProgress(progress: Int) {
                downloadListener.onProgress(progress)
            }

            override fun onSuccess(path: String) {
                content.download_status = 2
                content.local_path = path
                val jsonObject: JSONObject = JSON.toJSON(content) as JSONObject
                qfMessage.content = jsonObject.toJSONString()
                // The message is saved before the caller is told of success, so the stored record
                // already holds the local path when onSuccess runs.
                ImDB.updateQfMessage(qfMessage)
                downloadListener.onSuccess(path)
            }

            override fun onFailure(reason: String) {
                downloadListener.onFailure(reason)
            }
        })
    }
}
