/*
 * Represents one chat message as stored fields, plus helpers that read its two text payloads.
 * getContentObject parses content on demand into a class chosen by type. ext is a JSON object
 * string that every ext getter parses again and putExt writes back whole, so nothing parsed is
 * cached between calls. The constructor fills conversation from chat_type, direct, from and to
 * when none is given. The transient fields hold per-object view and send-progress state.
 */
package com.miterix.dbhelper.model.im;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.miterix.dbhelper.model.im.content.QfLocationMessageContent;
import com.miterix.dbhelper.model.im.content.QfTextMessageContent;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONArray;

/**
 * 消息
 * chat_type 1:单聊 2:群聊
 * type 0:命令 1:文本 2:图片 3:语音 4:视频 5:位置
 * direct 1:发送 0:接收
 * ext 为 json 字符串，收发双方信息等都存在这里
 */
public class QfMessage {
    private String id;
    private int chat_type;
    private String from;
    private String to;
    private int type;
    private int send_status;
    private int status;
    private long send_time;
    private String content;
    private String ext;
    private int direct;
    private String conversation;
    /**
     * These three transient fields belong to this in-memory object only and are not meant to be
     * stored with the message.
     */
    private transient int imagePosition;
    private transient MessageSendStatusListener messageSendStatusListener;
    private transient int isRecommend;

    public QfMessage() {
    }

    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct) {
        // Passes a null conversation so the full constructor derives it.
        this(id, chat_type, from, to, type, send_status, status, send_time, content, ext, direct, null);
    }

    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct, String conversation) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.status = status;
        this.send_time = send_time;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
        // 单聊的会话是对方账号，群聊的会话是群 id
        if (TextUtils.isEmpty(conversation)) {
            if (chat_type == 1) {
                conversation = direct == 1 ? to : from;
            } else {
                conversation = to;
            }
        }
        this.conversation = conversation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    /**
     * Returns the same field as getConversation under another name.
     */
    public String getImConversationId() {
        return conversation;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public MessageSendStatusListener getMessageSendStatusListener() {
        return messageSendStatusListener;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener messageSendStatusListener) {
        this.messageSendStatusListener = messageSendStatusListener;
    }

    /**
     * 按消息类型解析 content
     */
    public Object getContentObject() {
        // Any parse failure, including malformed JSON, returns null instead of throwing, so
        // callers must handle null both for unknown types and for bad content.
        try {
            switch (type) {
                case 1:
                    // Text is not JSON; the raw content string is wrapped as is.
                    return new QfTextMessageContent(content);
                case 2:
                    return JSON.parseObject(content, QfImageMessageContent.class);
                case 3:
                    return JSON.parseObject(content, QfVoiceMessageContent.class);
                case 4:
                    return JSON.parseObject(content, QfVideoMessageContent.class);
                case 5:
                    return JSON.parseObject(content, QfLocationMessageContent.class);
                // Type 0 and any unlisted value give null.
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses ext again on every call. A null, empty or unparsable ext yields a new empty
     * JSONObject, so readers never get null. A malformed ext is therefore replaced by just the new
     * key on the next putExt.
     */
    private JSONObject getExtObject() {
        JSONObject extObject = null;
        if (!TextUtils.isEmpty(ext)) {
            try {
                extObject = JSON.parseObject(ext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return extObject == null ? new JSONObject() : extObject;
    }

    public boolean containsKey(String key) {
        return getExtObject().containsKey(key);
    }

    public String getStringExt(String key) {
        // Fastjson's getString returns null for a missing key.
        return getExtObject().getString(key);
    }

    /**
     * Fastjson's getIntValue gives 0 for a missing key, and getLongValue and getBooleanValue below
     * give 0 and false, so a real 0 or false cannot be told apart from absent; check containsKey
     * first.
     */
    public int getIntExt(String key) {
        return getExtObject().getIntValue(key);
    }

    public long getLongExt(String key) {
        return getExtObject().getLongValue(key);
    }

    public boolean getBoolExt(String key) {
        return getExtObject().getBooleanValue(key);
    }

    public JSONObject getFastJsonObjectExt(String key) {
        return getExtObject().getJSONObject(key);
    }

    /**
     * Converts from Fastjson to org.json by parsing the value's toString again, so both a nested
     * object and a string holding object JSON work. A missing key, or a value that is not object
     * JSON, gives null.
     */
    public org.json.JSONObject getJsonObjectExt(String key) {
        Object value = getExtObject().get(key);
        if (value == null) {
            return null;
        }
        try {
            return new org.json.JSONObject(value.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same conversion as getJsonObjectExt but into an org.json JSONArray; a missing key or
     * non-array text gives null.
     */
    public JSONArray getJsonArrayExt(String key) {
        Object value = getExtObject().get(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the current ext, adds or overwrites one key, and serializes the whole object back into
     * ext. For example, ext {"a":1} with putExt("b", true) then also holds "b":true.
     */
    public void putExt(String key, Object value) {
        JSONObject extObject = getExtObject();
        // org.json values are parsed again into Fastjson types so they are stored as nested JSON
        // values; all other values are put as they are.
        if (value instanceof org.json.JSONObject || value instanceof JSONArray) {
            extObject.put(key, JSON.parse(value.toString()));
        } else {
            extObject.put(key, value);
        }
        ext = extObject.toJSONString();
    }

    /**
     * Progress, success and error callbacks for sending. The listener is held in a transient
     * field, and nothing in this class calls it.
     */
    public interface MessageSendStatusListener {
        void onProgress(int progress);

        void onSuccess();

        void onError(int code, String error);
    }
}
