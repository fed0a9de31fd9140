/*
 * Fetches suggestion words for a keyword by GET; the keyword goes under the key kw and the source
 * as decimal search_from.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类信息搜索建议词
 */
public class SuggestionRequest<T> {

    public void request(int searchFrom, String keyword, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("search_from", String.valueOf(searchFrom));
        params.put("kw", keyword);
        ResultRequest.get("classify/suggestion", params, callback);
    }
}
