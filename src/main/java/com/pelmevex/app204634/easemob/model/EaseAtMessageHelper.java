/*
 * Extracts mentioned user ids from message text and packs id lists into an org.json array. The one
 * shared instance from get() keeps no state between calls.
 */
package com.pelmevex.app204634.easemob.model;

import com.quadalio.qfim.core.QfImAtManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊 @ 的用户：从输入框内容里找出 @ 过的用户
 */
public class EaseAtMessageHelper {

    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    /**
     * Builds the full id list only to test whether it is empty.
     */
    public boolean containsAtUsername(String content) {
        return !getAtMessageUsernames(content).isEmpty();
    }

    /**
     * 内容里 "@昵称 " 对应的用户 id
     */
    public List<String> getAtMessageUsernames(String content) {
        List<String> usernames = new ArrayList<>();
        // Null content yields an empty list, so containsAtUsername returns false instead of
        // throwing.
        if (content == null) {
            return usernames;
        }
        // Parsing is delegated to QfImAtManager, which returns a fastjson array, distinct from the
        // org.json JSONArray this class returns elsewhere.
        com.alibaba.fastjson.JSONArray atUsers = QfImAtManager.INSTANCE.generateJsonArray(content);
        for (int i = 0; i < atUsers.size(); i++) {
            usernames.add(atUsers.getString(i));
        }
        return usernames;
    }

    /**
     * Keeps order and duplicates; a null atList throws a NullPointerException in the loop.
     */
    public JSONArray atListToJsonArray(List<String> atList) {
        JSONArray jsonArray = new JSONArray();
        for (String username : atList) {
            jsonArray.put(username);
        }
        return jsonArray;
    }
}
