package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 版块的ResultCallback式请求
 */
public class ForumFavorApi<T> {

    /**
     * 收藏（关注）或取消收藏版块：isCollect 为 1 收藏，0 取消
     */
    public void favorForum(String fid, int isCollect, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        params.put("is_collect", String.valueOf(isCollect));
        ResultRequest.post("forum/collect-forum", params, callback);
    }
}
