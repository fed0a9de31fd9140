/*
 * Exchanges the keys of uploaded media for access addresses by calling
 * ToolService.getQiNiuFullPath through the shared Retrofit instance, without going through
 * ResultRequest.
 */
package com.pelmevex.app204634.api;

import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PrivateUrlsEntity;
import com.cyrofen.base.entity.QiNiuMediaInfoEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私有空间上传后，用上传的key换取访问地址；uploadType 1 为仅视频
 */
public class PrivateUrlRequester {

    public void requestPrivateUrls(int spaceType, int uploadType, List<QiNiuMediaInfoEntity> keys, QfCallback<BaseEntity<PrivateUrlsEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Only uploadType 1 gives is_video 1; any other value, such as 2, sends 0.
        params.put("is_video", uploadType == 1 ? 1 : 0);
        params.put("keys", keys);
        // keys goes in as the list itself, and the QfCallback is enqueued directly on the Retrofit
        // call.
        RetrofitUtils.getInstance().creatBaseApi(ToolService.class).getQiNiuFullPath(params).enqueue(callback);
    }
}
