// Stand-in for the Umeng one-click sign-in SDK's com.umeng.umverify.model.UMTokenRet (closed SDK, not
// served here): the JSON answer the listeners receive, read back with fastjson.
package com.umeng.umverify.model;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
