/*
 * Downloads a voice message's audio into a time-stamped file under the app's voice directory.
 */
package app.download

import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent
import com.pelmevex.app204634.common.AppConfig

object VoiceDownloader {

    fun downloadVoice(qfMessage: QfMessage, downloadListener: DownloadListener) {
        // Throws ClassCastException if the message content is not voice content.
        val content = qfMessage.contentObject as QfVoiceMessageContent
        DownloadManager.download(content.url, "${AppConfig.SDCARD_PATH_VOI}voice_${System.currentTimeMillis()}",
                VoiceDownloadListener(downloadListener, content, qfMessage))
    }
}
