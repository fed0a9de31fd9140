/*
 * Feeds QfDataCallback.onSuccess three parsed BaseResponseEntity values. Each of the two
 * overridden hooks appends a record to calls, so the ordered list shows how ret and data route
 * each response to success or failure.
 */
package com.pelmevex.app204634.common;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app204634.entity.BaseResponseEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class QfDataCallbackTest {

    private final List<String> calls = new ArrayList<>();

    private final QfDataCallback<String> callback = new QfDataCallback<String>() {
        @Override
        public void onRealSuccess(String response) {
            calls.add("ok:" + response);
        }

        @Override
        protected boolean dealHttpException(int errorCode, String msg, Exception e) {
            calls.add("fail:" + errorCode + ":" + msg);
            return true;
        }
    };

    /**
     * The TypeReference keeps the String type argument, so data is parsed as a String.
     */
    private static BaseResponseEntity<String> parse(String json) {
        return JSON.parseObject(json, new TypeReference<BaseResponseEntity<String>>() {
        });
    }

    @Test
    public void dataIsDeliveredOnlyWhenRetIsZeroAndDataPresent() {
        callback.onSuccess(parse("{\"ret\":0,\"text\":\"\",\"data\":\"hello\"}"));
        callback.onSuccess(parse("{\"ret\":1001,\"text\":\"请先登录\",\"data\":\"x\"}"));
        callback.onSuccess(parse("{\"ret\":0,\"text\":\"empty\"}"));
        // A response with ret 0 and data reaches onRealSuccess. ret 1001 reaches dealHttpException
        // with its code and text even though data is present. ret 0 without data also fails, with
        // code 0 and its text.
        assertEquals("[ok:hello, fail:1001:请先登录, fail:0:empty]", calls.toString());
    }
}
