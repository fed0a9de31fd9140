/*
 * Posts a form that opens a red packet; both ids go as decimal text, and the parsed reply reaches
 * the callback on the main thread.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 拆红包: 与 UserService.openRedPacket 同一接口, 整段返回按回调的泛型解析
 */
public class RedPacketRequest<T> {

    public void openRedPacket(int user_envelope_id, int envelop_id, String source, String scheme, ResultCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_envelope_id", String.valueOf(user_envelope_id));
        params.put("envelop_id", String.valueOf(envelop_id));
        // A null source or scheme is sent as an empty value, so both keys always reach the form.
        params.put("source", source == null ? "" : source);
        params.put("scheme", scheme == null ? "" : scheme);
        ResultRequest.postForm("evnelope/consume-v2", params, callback);
    }
}
