/*
 * Requests one page of wallet bill records by GET on wallet/bill-list, sending type and page as
 * decimal strings.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 资产明细(分页): 余额、激励金币、金币, type 为明细类型
 */
public class AssetRequest<T> {

    public void requestBalanceList(int page, int type, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        ResultRequest.get("wallet/bill-list", params, callback);
    }
}
