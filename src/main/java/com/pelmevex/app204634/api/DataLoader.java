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
}
