package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我加入的群(分页)
 */
public class DataLoader<T> {

    public void getGroupList(int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ResultRequest.get("chatgroup/my-group", params, callback);
    }

    public void requestAssetList(int page, int type, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        ResultRequest.get("wallet/bill-list", params, callback);
    }

    public void requestUserDynamic(String uid, String page, long lastSideId, long lastPostId, String lastYear, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("page", page);
        params.put("last_side_id", String.valueOf(lastSideId));
        params.put("last_post_id", String.valueOf(lastPostId));
        params.put("last_year", lastYear == null ? "" : lastYear);
        ResultRequest.get("user/list", params, callback);
    }
}
