package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类信息：分类、搜索、筛选、分组与详情页操作
 */
public class ClassifyService<T> {

    public void getAllCategories(ResultCallback<T> callback) {
        ResultRequest.get("classify/all-categories", new HashMap<String, String>(), callback);
    }

    public void searchCategories(String categoryId, String keyword, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("kw", keyword);
        ResultRequest.get("classify/search-categories", params, callback);
    }

    public void searchList(String keyword, int page, int categoryId, String filterData, int lastStatus, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("kw", keyword);
        params.put("page", String.valueOf(page));
        params.put("category_id", String.valueOf(categoryId));
        params.put("filter", filterData);
        params.put("last_status", String.valueOf(lastStatus));
        ResultRequest.get("classify/search-list", params, callback);
    }

    public void getFilter(String categoryId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", categoryId);
        ResultRequest.get("classify/filter", params, callback);
    }

    public void getGroupInfo(int categoryId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(categoryId));
        ResultRequest.get("classify/group-info", params, callback);
    }

    public void getGroupPublished(int categoryId, int groupId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(categoryId));
        params.put("group_id", String.valueOf(groupId));
        ResultRequest.get("classify/group-published", params, callback);
    }

    public void getInfoStatus(int infoId, ResultCallback<T> callback) {
        ResultRequest.get("classify/info-status", infoParams(infoId), callback);
    }

    public void getBottomData(int categoryId, int groupId, int infoId, ResultCallback<T> callback) {
        Map<String, String> params = infoParams(infoId);
        params.put("category_id", String.valueOf(categoryId));
        params.put("group_id", String.valueOf(groupId));
        ResultRequest.get("classify/bottom-data", params, callback);
    }

    public void getViewInfo(String infoId, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("info_id", infoId);
        ResultRequest.get("classify/view-info", params, callback);
    }

    public void refreshInfo(int infoId, ResultCallback<T> callback) {
        ResultRequest.post("classify/refresh-info", infoParams(infoId), callback);
    }

    public void unshelveInfo(int infoId, ResultCallback<T> callback) {
        ResultRequest.post("classify/unshelve-info", infoParams(infoId), callback);
    }

    public void tradeInfo(int infoId, ResultCallback<T> callback) {
        ResultRequest.post("classify/trade-info", infoParams(infoId), callback);
    }

    public void collectInfo(int infoId, ResultCallback<T> callback) {
        ResultRequest.post("classify/collect-info", infoParams(infoId), callback);
    }

    private static Map<String, String> infoParams(int infoId) {
        Map<String, String> params = new HashMap<>();
        params.put("info_id", String.valueOf(infoId));
        return params;
    }
}
