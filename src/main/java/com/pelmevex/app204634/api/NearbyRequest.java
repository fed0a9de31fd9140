package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 附近的人(分页), 同 user/near-list 的参数: gender 性别, age 年龄段, expirelimit 距离/时间筛选
 */
public class NearbyRequest<T> {

    public void getNearbyList(String longitude, String latitude, int sex, int ageRange, int distance, int page, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("gender", String.valueOf(sex));
        params.put("age", String.valueOf(ageRange));
        params.put("expirelimit", String.valueOf(distance));
        params.put("page", String.valueOf(page));
        ResultRequest.post("user/near-list", params, callback);
    }
}
