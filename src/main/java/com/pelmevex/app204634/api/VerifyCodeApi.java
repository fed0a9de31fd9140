/*
 * Asks by POST, with no parameters and an empty body, whether an image code is required.
 */
package com.pelmevex.app204634.api;

import com.pelmevex.app204634.entity.ResultCallback;

import java.util.HashMap;

/**
 * 图形验证码是否开启（同 user/image-verify-code：data.open 为 1 时需要先填图形验证码）
 */
public class VerifyCodeApi<T> {

    public void getPicCodeState(ResultCallback<T> callback) {
        ResultRequest.post("user/image-verify-code", new HashMap<String, String>(), callback);
    }
}
