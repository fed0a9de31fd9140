/*
 * Creates chat messages and hands them to BaseSender, uploading any local media first. Text goes
 * out at once. An image message carries a JSON content with its pixel size, byte size and local
 * path, and passes through sendFileMsg. That method uploads a video's local cover first and then
 * the main file, writes each returned url into the content and re-serialises it before calling
 * sendMsg. upload marks the message as sending and saves it before the transfer starts. On failure
 * it marks the message failed, stores it and tells both the send listener and the message's own
 * listener.
 */
package com.quadalio.qfim.core

import android.graphics.BitmapFactory
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.cyrofen.base.QiNiuUploader
import com.cyrofen.base.entity.QiNiuMediaInfoEntity
import com.cyrofen.base.uploadtoken.Position
import com.cyrofen.base.uploadtoken.SpaceType
import com.quadalio.qfim.MessageCreator
import com.quadalio.qfim.db.ImDB
import com.miterix.dbhelper.model.im.QfMessage
import java.io.File

/**
 * 消息发送器：图片、语音、视频先上传文件，拿到地址后再发送
 */
object ImMessageSender : BaseSender() {

    fun sendText(
        chatType: Int,
        content: String,
        toUid: String,
        toUsername: String,
        toAvatar: String,
        imToUid: String,
        isRecommend: Int,
        isLocal: Boolean,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        // Type 1 is text, and the content string is sent unchanged.
        val message = MessageCreator.createMessage(chatType, 1, content, imToUid, toUid, toUsername, toAvatar)
        message.isRecommend = isRecommend
        // isLocal routes the message to sendLocalMsg instead of sendMsg, so the listener is not
        // passed on.
        if (isLocal) {
            sendLocalMsg(message)
        } else {
            sendMsg(chatType, message, listener)
        }
    }

    fun sendImage(
        chatType: Int,
        fileName: String?,
        filePath: String,
        toUid: String,
        toUsername: String,
        toAvatar: String,
        imToUid: String,
        isLocal: Boolean,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        val options = BitmapFactory.Options()
        // Only the header is read, so outWidth and outHeight are filled without decoding any
        // pixels; an unreadable file leaves them at -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val content = JSONObject().apply {
            this["width"] = options.outWidth
            this["height"] = options.outHeight
            // File.length() gives 0 for a missing file.
            this["size"] = File(filePath).length()
            this["local_path"] = filePath
        }
        // Type 2 is an image, and sendFileMsg later picks TYPE_IMAGE from this type.
        val message = MessageCreator.createMessage(chatType, 2, content.toJSONString(), imToUid, toUid, toUsername, toAvatar)
        if (isLocal) {
            sendLocalMsg(message)
        } else {
            sendFileMsg(chatType, message, listener)
        }
    }

    /**
     * 本地文件未上传时先上传 local_path（视频还有 local_cover），成功后写入 url（cover）再发送
     */
    fun sendFileMsg(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        val content = JSON.parseObject(message.content)
        val localPath = content.getString("local_path")
        val localCover = content.getString("local_cover")
        // For type 4 with a local cover but no uploaded cover, the cover is uploaded, its url
        // stored, and the method is entered again. On that second pass cover is set, so this
        // branch is skipped and the main file is handled.
        if (message.type == 4 && !localCover.isNullOrEmpty() && content.getString("cover").isNullOrEmpty()) {
            upload(chatType, message, QiNiuUploader.TYPE_IMAGE, localCover, listener) { info ->
                content["cover"] = info.url
                message.content = content.toJSONString()
                sendFileMsg(chatType, message, listener)
            }
            return
        }
        // No local file, or a url already present from an earlier pass, means nothing is left to
        // upload.
        if (localPath.isNullOrEmpty() || !content.getString("url").isNullOrEmpty()) {
            sendMsg(chatType, message, listener)
            return
        }
        // Any type other than 2, including 4, is uploaded as video.
        val mediaType = if (message.type == 2) QiNiuUploader.TYPE_IMAGE else QiNiuUploader.TYPE_VIDEO
        upload(chatType, message, mediaType, localPath, listener) { info ->
            content["url"] = info.url
            message.content = content.toJSONString()
            sendMsg(chatType, message, listener)
        }
    }

    private fun upload(
        chatType: Int,
        message: QfMessage,
        mediaType: Int,
        filePath: String,
        listener: ImCore.ImSendMessageStatusListener,
        onSuccess: (QiNiuMediaInfoEntity) -> Unit
    ) {
        // Status 1 is saved before the transfer so the message shows as sending during the upload;
        // onFailure moves it to 3.
        message.send_status = 1
        ImConversationManager.saveMessage(message)
        QiNiuUploader.getTokenAndGetUrl(Position.CHAT, SpaceType.PUBLIC.value, mediaType, filePath, 0, object : QiNiuUploader.GetUrlListener {
            override fun onProgress(progress: Int) {
                // Progress goes only to the message's own listener, not to the send listener.
                message.messageSendStatusListener?.onProgress(progress)
            }

            override fun onSuccess(info: QiNiuMediaInfoEntity) {
                onSuccess.invoke(info)
            }

            override fun onFailure(reason: String) {
                message.send_status = 3
                ImDB.updateQfMessage(message)
                listener.sendFailure(message, ErrorCode.UPLOAD_QINIU_FAILURE, reason)
                message.messageSendStatusListener?.onError(ErrorCode.UPLOAD_QINIU_FAILURE, reason)
            }
        })
    }
}
