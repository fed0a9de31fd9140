/*
 * Thin request wrappers for classified info items. Refresh and bottom data go through a new
 * ClassifyService each call, while pay info and the record and revoke actions build their own
 * parameter maps for ResultRequest. T is the result type the callback receives.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类信息条目上的请求：刷新、底部付费/置顶数据、支付结果
 */
public class ApiRequest<T> {

    /**
     * This refresh goes to classify/refresh-info through ClassifyService, which is a different
     * endpoint from ClassifyRequest.refresh.
     */
    public void getRefreshInfo(int infoId, ResultCallback<T> callback) {
        new ClassifyService<T>().refreshInfo(infoId, callback);
    }

    public void getBottomData(int categoryId, int groupId, int infoId, ResultCallback<T> callback) {
        new ClassifyService<T>().getBottomData(categoryId, groupId, infoId, callback);
    }

    public void getPayInfo(String orderId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        ResultRequest.get("classify/pay-info", params, callback);
    }

    /**
     * 首页菜单的行为记录：点击时提交，撤销时取消（record_id）
     */
    public void report(String recordId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("record_id", recordId);
        ResultRequest.postForm("home/record-action", params, callback);
    }

    /**
     * Sends the same record_id as report, but posts it to home/revoke-action.
     */
    public void revoke(String recordId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("record_id", recordId);
        ResultRequest.postForm("home/revoke-action", params, callback);
    }
}
