/*
 * Wraps another listener and forwards every event, but on success it first records the saved file
 * in the voice message before passing success on.
 */
package app.download

import chat.store.ImDbManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent

class VoiceDownloadListener(private val downloadListener: DownloadListener,
                            private val content: QfVoiceMessageContent,
                            private val message: QfMessage) : DownloadListener {

    override fun onFailure(reason: String) {
        downloadListener.onFailure(reason)
    }

    override fun onProgress(progress: Int) {
        downloadListener.onProgress(progress)
    }

    override fun onStart() {
        downloadListener.onStart()
    }

    override fun onSuccess(path: String) {
        // The content is serialized back into the message's JSON text and stored, so the database
        // row carries the new status and path.
        content.download_status = 2
        content.local_path = path
        val json = JSON.toJSON(content) as JSONObject
        message.content = json.toJSONString()
        ImDbManager.updateMessages(listOf(message))
        downloadListener.onSuccess(path)
    }

}
