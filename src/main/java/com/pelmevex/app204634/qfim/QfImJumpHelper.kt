/*
 * Maps a chat message to the screen a tap should open. First the other party's id is taken from
 * the message direction. Reserved ids route to fixed notice screens. Any other id opens
 * ChatActivity with a uid, nickname and avatar read from the message's JSON extension. Both
 * jumpByMsg and the notification code use getIntentByMsg, and its jumpChat extra reports whether a
 * chat screen was chosen.
 */
package com.pelmevex.app204634.qfim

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
import com.pelmevex.app204634.util.BaseSettingUtils
import com.pelmevex.app204634.util.Utils
import com.miterix.dbhelper.model.im.QfMessage

object QfImJumpHelper {


    /**
     * Starts whatever getIntentByMsg picks. It returns true only when that was the ChatActivity
     * route.
     */
    fun jumpByMsg(context: Context, message: QfMessage): Boolean {
        val intent = getIntentByMsg(context, message)

        context.startActivity(intent)
        return intent.getBooleanExtra("jumpChat", false)
    }

    /**
     * Outgoing messages (direct 1) key on to, and received ones key on from. For example, an
     * incoming message from "like" opens MessageLikeActivity.
     */
    fun getIntentByMsg(context: Context, message: QfMessage): Intent {
        var intent: Intent? = null
        var nickname = ""
        var headimageurl = ""
        var uid = ""

        var conversationId: String? = ""
        if (message.direct == 1)//发出去的
        {
            conversationId = message.to
        } else//收到的
        {
            conversationId = message.from
        }

        var isConversation = false
        when (conversationId) {
            //系统
            "system" -> {
                intent = Utils.getFansFragmentIntent(context)
            }
            "quadalio_wallet_notice" -> {
                // The wallet notice opens only after base settings are initialised. Otherwise
                // intent stays null and the MainTabActivity fallback applies.
                if (BaseSettingUtils.getInstance().isInit()) {
                    val bundle = Bundle()
                    bundle.putBoolean("show_clear_wallet_notice", true)
                    intent = Utils.getIntent(
                        context,
                        BaseSettingUtils.getInstance().getWallet_Notice_Url(),
                        bundle
                    )
                    // A new-task flag is added because this intent may be started from a context
                    // outside an activity.
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        //每日话题
            "quadalio_daily_topic" -> {
                intent = Intent(context, HomeHotActivity::class.java)
            }
        //点赞
            "like" -> {
                intent = Intent(context, MessageLikeActivity::class.java)
            }
        //评论
            "comment" -> {
                intent = Intent(context, MessageCommentNoticeActivity::class.java)
            }

        //交友
            "quadalio_make_friend" -> {
                intent = Intent(context, ChatFriendActivity::class.java)
            }
        //@
            "quadalio_at" -> {
                intent = Intent(context, MessageAtActivity::class.java)
            }
            "quadalio_group_notice" -> {
                intent = Intent(context, GroupInformActivity::class.java)
            }

            else -> {
                // The extension is parsed as JSON, so this branch relies on ext holding a JSON
                // object.
                val user_info = JSON.parseObject(message!!.ext)
                // In single chats the fields follow direction: to_* keys for sent messages and
                // from_* keys for received ones. A missing key becomes an empty string.
                if (message.chat_type == 1) {
                    if (message.direct == 1) {
                        headimageurl = if (user_info.containsKey("to_avatar"))
                                user_info.getString("to_avatar")
                            else {
                                ""
                            }
                        nickname = if (user_info.containsKey("to_nickname"))
                            user_info.getString("to_nickname")
                        else {
                            ""
                        }
                        uid = if (user_info.containsKey("to_uid"))
                            user_info.getString("to_uid")
                        else {
                            ""
                        }
                        // A missing to_uid falls back to the message's to id, so the chat still
                        // has a target.
                        if (uid.isEmpty())
                        {
                            uid = message.to
                        }
                    } else {
                        headimageurl = if (user_info.containsKey("from_avatar"))
                                user_info.getString("from_avatar")
                            else {
                                ""
                            }
                        nickname = if (user_info.containsKey("from_nickname"))
                            user_info.getString("from_nickname")
                        else {
                            ""
                        }
                        uid = if (user_info.containsKey("from_uid"))
                            user_info.getString("from_uid")
                        else {
                            ""
                        }
                        if (uid.isEmpty())
                        {
                            uid = message.from
                        }
                    }

                } else {
                    headimageurl = if (user_info.containsKey("group_avatar"))
                            user_info.getString("group_avatar")
                        else {
                            ""
                        }
                    nickname = if (user_info.containsKey("group_name"))
                        user_info.getString("group_name")
                    else {
                         ""
                    }
                    // Group chats always use the message's to id as the uid, whatever the
                    // direction.
                    uid = message.to
                }
                intent = Intent(context, ChatActivity::class.java).apply {
                    putExtra("chatType", message.chat_type)
                    putExtra("uid", uid)
                    putExtra("nickname", nickname)
                    // The avatar URL goes in under the key headimagename.
                    putExtra("headimagename", headimageurl)
                }
                isConversation = true
            }
        }
        // Any route that produced no intent lands on MainTabActivity with should_chat set.
        if (null == intent) {
            intent = Intent(context, MainTabActivity::class.java)
            intent.putExtra("should_chat", true)
        }
        // jumpChat is true only for the ChatActivity branch.
        intent.putExtra("jumpChat", isConversation)
        return intent
    }

}
