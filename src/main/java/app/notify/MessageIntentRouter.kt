/*
 * Turns a chat message into the Intent opened when it is tapped. buildChatIntent takes the other
 * party's id from the message direction, maps known system sender ids to their own screens, and
 * for any other sender builds a ChatActivity intent from the message's JSON ext data. When no
 * intent is built, it falls back to the main tab screen. Every result carries a jumpChat flag,
 * which startChatFromMessage reads back after starting the activity.
 */
package app.notify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app204634.MainTabActivity
import com.pelmevex.app204634.activity.Chat.ChatActivity
import com.pelmevex.app204634.activity.Chat.ChatFriendActivity
import com.pelmevex.app204634.activity.Chat.GroupInformActivity
import com.pelmevex.app204634.activity.Chat.MessageAtActivity
import com.pelmevex.app204634.activity.Chat.MessageCommentNoticeActivity
import com.pelmevex.app204634.activity.Chat.MessageLikeActivity
import com.pelmevex.app204634.activity.Forum.HomeHotActivity
import com.pelmevex.app204634.util.JumpUtils
import com.miterix.dbhelper.model.im.QfMessage
import app.setting.AppSettings

/**
 * 根据消息构建点击后的跳转 Intent。
 */
object MessageIntentRouter {

    fun buildChatIntent(context: Context, message: QfMessage): Intent {
        // Becomes true only in the else branch, where a ChatActivity intent is built.
        var jumpChat = false
        var targetIntent: Intent? = null

        // For direct == 1 the other party is the recipient, otherwise it is the sender.
        val targetUserId = if (message.direct == 1) message.to else message.from
        when (targetUserId) {
            "quadalio_wallet_notice" -> {
                // If the session is not ready, targetIntent stays null, so the main tab fallback
                // is used.
                if (AppSettings.getInstance().isSessionReady()) {
                    val bundle = Bundle().apply {
                        putBoolean("show_clear_wallet_notice", true)
                    }
                    targetIntent = JumpUtils.createRouteIntent(context, AppSettings.getInstance().getWalletNoticeUrl(), bundle)
                    // The safe call is needed because targetIntent is nullable, and NEW_TASK is
                    // added only on this branch.
                    targetIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            "quadalio_daily_topic" -> {
                targetIntent = Intent(context, HomeHotActivity::class.java)
            }

            "system" -> {
                targetIntent = JumpUtils.createFansIntent(context)
            }

            "quadalio_make_friend" -> {
                targetIntent = Intent(context, ChatFriendActivity::class.java)
            }

            "like" -> {
                targetIntent = Intent(context, MessageLikeActivity::class.java)
            }

            "quadalio_group_notice" -> {
                targetIntent = Intent(context, GroupInformActivity::class.java)
            }

            "comment" -> {
                targetIntent = Intent(context, MessageCommentNoticeActivity::class.java)
            }

            "quadalio_at" -> {
                targetIntent = Intent(context, MessageAtActivity::class.java)
            }

            else -> {
                // ext is parsed as a JSON object, and each field below falls back to an empty
                // string when its key is absent.
                val msgExt = JSON.parseObject(message.ext)
                val chatType = message.chat_type
                var uid: String
                var nickname: String
                var avatar: String

                // Chat type 1 takes the other user's profile from the to_ or from_ keys by
                // direction, falling back to the message's to or from id when no uid is stored;
                // any other chat type uses the group fields with message.to as the id.
                if (chatType == 1) {
                    if (message.direct == 1) {
                        avatar = if (msgExt.containsKey("to_avatar")) msgExt.getString("to_avatar") else ""
                        nickname = if (msgExt.containsKey("to_nickname")) msgExt.getString("to_nickname") else ""
                        uid = if (msgExt.containsKey("to_uid")) msgExt.getString("to_uid") else ""
                        if (uid.isEmpty()) {
                            uid = message.to
                        }
                    } else {
                        avatar = if (msgExt.containsKey("from_avatar")) msgExt.getString("from_avatar") else ""
                        nickname = if (msgExt.containsKey("from_nickname")) msgExt.getString("from_nickname") else ""
                        uid = if (msgExt.containsKey("from_uid")) msgExt.getString("from_uid") else ""
                        if (uid.isEmpty()) {
                            uid = message.from
                        }
                    }
                } else {
                    avatar = if (msgExt.containsKey("group_avatar")) msgExt.getString("group_avatar") else ""
                    nickname = if (msgExt.containsKey("group_name")) msgExt.getString("group_name") else ""
                    uid = message.to
                }

                val intentChat = Intent(context, ChatActivity::class.java).apply {
                    putExtra("chatType", message.chat_type)
                    putExtra("uid", uid)
                    putExtra("nickname", nickname)
                    putExtra("headimagename", avatar)
                }
                targetIntent = intentChat
                jumpChat = true
            }
        }

        // Example: an unready session on the wallet notice branch yields a MainTabActivity intent
        // with should_chat true and jumpChat false.
        return (targetIntent ?: Intent(context, MainTabActivity::class.java).apply {
            putExtra("should_chat", true)
        }).apply {
            putExtra("jumpChat", jumpChat)
        }
    }

    /**
     * @return 是否跳转到聊天页
     */
    fun startChatFromMessage(context: Context, message: QfMessage): Boolean {
        val intent = buildChatIntent(context, message)
        context.startActivity(intent)
        // Reading the flag back from the intent returns true only for the ChatActivity case.
        return intent.getBooleanExtra("jumpChat", false)
    }
}
