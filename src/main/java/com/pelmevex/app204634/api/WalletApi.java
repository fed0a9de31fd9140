/*
 * Sends a request to bind a third-party account. The platform type, numeric type, openId, unionId
 * and nickname go in a map to WalletService.bindThirdPlatform, queued with the caller's callback.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class WalletApi {
    public void requestBindThirdPlatform_v5(String thirdPartyType, int type, String openId, String unionId, String nickname, QfCallback<BaseEntity<String>> qfCallback) {
        // Each argument is put into the map even when null, since HashMap accepts null values, and
        // the call is enqueued in every case.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("thirdPartyType", thirdPartyType);
            map.put("type", type);
            map.put("openId", openId);
            map.put("unionId", unionId);
            map.put("nickname", nickname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).bindThirdPlatform(map).enqueue(qfCallback);
    }
}
