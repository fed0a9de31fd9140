/*
 * Copies chat history from a local SQLite message database into the app's own message store.
 * syncHxDB runs SyncHxDBWithTimeoutBlock on an IO coroutine. syncDatabase reads group conversation
 * ids and the newest messages, then closes the database. When groups exist, it fetches a group id
 * mapping over HTTP before handing the messages to saveMessages, which converts and inserts them
 * and stores the newest message time in MMKV. invokeSuccess points the IM id back at the logged-in
 * account and reports the result on the main thread, while logStep appends progress to the shared
 * logBuilder.
 */
package com.pelmevex.app204634.qfim.sync

import com.miterix.dbhelper.utils.UserDataUtils
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.quadalio.qfim.core.MessageStore
import com.miterix.dbhelper.model.im.QfMessage
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.LogUtils
import chat.db.ChatStateCleaner
import chat.store.ImDbManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.miterix.retrofitutils.RetrofitUtils
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 同步环信数据库管理
 */
object SyncHxManager {

    const val TAG = "sync_manager"
    /**
     * Shared across all sync runs: logStep only appends to it, and this object never resets it.
     */
    var logBuilder = StringBuilder()

    // 插入测试数据
    fun addTestData(context: Context) {
        // Runs on the IO dispatcher so the bulk inserts stay off the main thread; the database
        // file is created if it does not exist.
        GlobalScope.launch(Dispatchers.IO) {
            val hxDatabase = SQLiteDatabase.openDatabase(
                context.filesDir.toString() + "/easemobDB/" + "127" + ".db",
                null,
                SQLiteDatabase.CREATE_IF_NECESSARY
            )
            LogUtils.d(TAG, "开始插入测试数据")
            // The range 0..10000 is inclusive, so 10001 rows are written. msgid and msgtime both
            // take the current millis, so rows written within the same millisecond share an id.
            for (i in 0..10000) {
                hxDatabase.execSQL(
                    "INSERT INTO \"main\".\"message\" (\"msgid\", \"msgtime\", \"msgdirection\", \"conversation\", \"isread\", \"isacked\", \"isneedgroupack\", \"isdelivered\", \"islistened\", \"status\", \"msgbody\", \"msgtype\", \"bodytype\", \"servertime\") VALUES ('${System.currentTimeMillis()}', '${System.currentTimeMillis()}', '0', '121708993380353', '1', '0', '0', '0', '0', '2', '{\"from\":\"127\",\"to\":\"121708993380353\",\"bodies\":[{\"type\":\"txt\",\"msg\":\"测试数据插入\"}],\"ext\":[{\"em_apns_ext\":\"{\\\"em_push_content\\\":\\\"千聊专用测试群\\\\n演示用户0001:考虑考虑\\\",\\\"extern\\\":\\\"1\\\",\\\"em_huawei_push_badge_class\\\":\\\"com.pelmevex.app204634.activity.StartActivity\\\"}\",\"IsJsonString\":true},{\"em_ignore_notification\":false},{\"fheadimg\":\"https://cdn.example/front2_0_FlXuU37uElcZKxVsRGMcAW-iiHhC.1625188285.jpg?imageslim|imageView2/1/w/100/h/100\"},{\"from\":\"演示用户0001\"},{\"fromid\":\"127\"},{\"groupimage\":\"https://cdn.example/group/cover/2.png\"},{\"groupname\":\"千聊专用测试群\"}]}', '1', '0', '1630049858627');"
                )
            }
            LogUtils.d(TAG, "插入测试数据结束")
            hxDatabase.close()
        }
    }

    /**
     * 记录同步步骤日志
     */
    internal fun logStep(string: String) {
        // Each step starts on a new line after a fixed prefix.
        logBuilder.append("\n").append("同步聊天执行步骤--------->").append(string)
    }

    /**
     * 保存所有 [EmSyncMessage] 数据到本地
     */
    fun saveMessages(messageList: ArrayList<EmSyncMessage>, imId: String) {
        // 清除旧数据
        ChatStateCleaner.clearState()
        // Old state and cache are cleared before the IM id is set and before any message is
        // inserted.
        ChatStateCleaner.clearCache()

        // 设置环信用户缓存id
        ImDbManager.setImIdIfNotEmpty(imId)

        val messages = mutableListOf<QfMessage>()
        // Holds the newest msgTime seen. For an empty list it stays 0, and 0 is what gets stored.
        var maxSyncStartTime = 0L

        // 转换消息
        messageList.forEach {
            // The maximum is taken over every input, including messages whose conversion gives
            // null. Example: times 100, 300, 200 leave 300.
            if (it.msgTime > maxSyncStartTime) {
                maxSyncStartTime = it.msgTime
            }
            // Messages the registry cannot convert (null result) are dropped and never inserted.
            ConverterRegistry.convertMessage(it)?.let { message ->
                messages.add(message)
            }
        }
        MessageStore.insertMessages(messages)

        // 记录同步聊天起始时间
        val mmkv = MMKV.defaultMMKV()
        // The key is per account, e.g. imId "abc" gives sync_message_start_time_abc. The ?. skips
        // the write when defaultMMKV() gives null.
        mmkv?.encode("sync_message_start_time_" + imId, maxSyncStartTime)
    }


    /**
     * 同步单个环信数据库
     * @param path String 数据库文件路径
     * @param hxId String 环信ID
     */
    internal fun syncDatabase(path: String, hxId: String) {
        // Both queries run on this handle, and it is closed before the network call and the
        // inserts.
        val hxDatabase = SQLiteDatabase.openDatabase(
            path,
            null,
            SQLiteDatabase.CREATE_IF_NECESSARY
        )

        // 查询会话id
        val conversationList = queryConversationIds(hxDatabase)
        logStep("读取所有群组完成")
        LogUtils.d("conversationList:" + conversationList)

        // 查询消息+id
        val list = queryMessages(hxDatabase)
        logStep("读取所有消息完成")
        LogUtils.d("sync message:$list")
        // 关闭数据库
        hxDatabase.close()
        logStep("关闭数据库")

        /**
         * 有群聊，请求群组对照表
         */
        if (conversationList.isNotEmpty()) {
            logStep("存在群组，开始请求群组对照表")
            // A blocking execute on the calling thread that maps each eid to its im_group_id. If
            // the body, data or list is null, the whole map is null.
            val groupNameMap = RetrofitUtils.getInstance().create(GroupIdsApi::class.java)
                .fetchGroupIds(conversationList.toTypedArray())
                .execute().body()?.data?.list?.associate { item ->
                    item.eid to item.im_group_id
                }
            // Assigned before saveMessages runs. A null map replaces any earlier one.
            GroupNameCache.groupNames = groupNameMap
            logStep("存在群组情况下，开始转换消息")
            saveMessages(list, hxId)
            logStep("存在群组情况下，转换消息完成")
        }
        // 不存在群聊，直接转换消息，同步数据
        else {
            logStep("不存在群组，开始转换消息")
            saveMessages(list, hxId)
            logStep("不存在群组，转换消息完成")
        }
    }

    /**
     * Collects the ids of conversations whose type is not 0, which the code treats as group chats.
     */
    private fun queryConversationIds(hxDatabase: SQLiteDatabase): List<String> {
        val conversationIds = mutableListOf<String>()
        val cursor = hxDatabase.rawQuery("select * from conversation", null)
        while (cursor.moveToNext()) {
            val type = getIntColumn(cursor, "type")
            // 群聊集合
            if (type != 0) {
                conversationIds.add(cursor.getString(cursor.getColumnIndex("id")))
            }
        }
        cursor.close()
        return conversationIds
    }

    /**
     * The column is looked up by name on each call, and the same holds for the long and string
     * helpers below.
     */
    private fun getIntColumn(cursor: Cursor, columnName: String): Int {
        return cursor.getInt(cursor.getColumnIndex(columnName))
    }

    private fun getLongColumn(cursor: Cursor, columnName: String): Long {
        return cursor.getLong(cursor.getColumnIndex(columnName))
    }

    private fun getStringColumn(cursor: Cursor, columnName: String): String {
        return cursor.getString(cursor.getColumnIndex(columnName))
    }

    /**
     * 同步结束
     * @param listener SyncListener
     * @param isSuccess Boolean
     */
    internal fun invokeSuccess(listener: SyncListener, isSuccess: Boolean) {
        // Chat state is reset and the IM id is set to the logged-in account's id only when a user
        // is logged in.
        if (UserDataUtils.getInstance().isLogin) {
            ChatStateCleaner.clearState()
            ChatStateCleaner.clearCache()
            ImDbManager.setImIdIfNotEmpty(UserDataUtils.getInstance().easeAccount)
            LogUtils.d(TAG, "同步结束，如果当前已登录，数据库设置为当前登录账号")
        }
        // The listener is always called on the main dispatcher, whether or not a user is logged
        // in.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
            listener.onResult(isSuccess)
        }
    }

    private fun queryMessages(hxDatabase: SQLiteDatabase): ArrayList<EmSyncMessage> {
        val messages = arrayListOf<EmSyncMessage>()
        // 只查询最近10000条数据
        val limit10000 = "SELECT * FROM message  ORDER By  msgtime DESC LIMIT 10000"
        // Returns the newest rows first, at most 10000 of them.
        val cursor = hxDatabase.rawQuery(
            limit10000,
            null,
        )
        while (cursor.moveToNext()) {
            val msgId = getStringColumn(cursor, "msgid")//消息ID
            val msgTime = getLongColumn(cursor, "msgtime")//消息时间
            val msgDirection = getIntColumn(cursor, "msgdirection")//消息方向
            val conversation = getStringColumn(cursor, "conversation")//会话ID
            val isRead = getIntColumn(cursor, "isread")//是否已读
            val status = getIntColumn(cursor, "status")//消息状态
            val msgBody = getStringColumn(cursor, "msgbody")
            // 消息体
            val bodyJson = JSON.parseObject(msgBody)
            // 那个环信ID发的消息
            val from = bodyJson.getString("from")
            // 此条消息发给谁
            val to = bodyJson.getString("to")
            // 消息内容
            val body = bodyJson.getJSONArray("bodies").get(0) as JSONObject
            // ext may be absent; a null array leads to an empty merged object below.
            val ext: JSONArray? = bodyJson.getJSONArray("ext")

            val extList = ext?.toJavaList(JSONObject::class.java) ?: emptyList<JSONObject>()
            val extJsonObject = JSONObject()
            // Merges all ext objects into one, and later keys overwrite earlier ones. Example:
            // [{"a":1},{"b":2},{"a":3}] gives {"a":3,"b":2}.
            extList.forEach {
                extJsonObject.putAll(it)
            }
            val msgType = getIntColumn(cursor, "msgtype")// 消息类型
            // Only the first element of bodies is read, and its "type" becomes the body type.
            val bodyType = body.getString("type")// 消息内容类型

            val emSyncMessage = EmSyncMessage(
                msgId, msgTime, msgDirection, conversation, isRead, status, from,
                to, body, bodyType, extJsonObject, msgType
            )
            messages.add(emSyncMessage)
        }
        cursor.close()
        return messages
    }

    /**
     * 同步环信历史数据
     * @param context Context
     * @param listener SyncListener
     */
    fun syncHxDB(context: Context, listener: SyncListener) {
        // Logged before the launch; the call returns at once, and the outcome arrives through the
        // listener.
        logStep("开始同步")
        // 在IO线程执行同步
        CoroutineScope(EmptyCoroutineContext).launch(
            Dispatchers.IO,
            block = SyncHxDBWithTimeoutBlock(context, listener)
        )
    }
}
