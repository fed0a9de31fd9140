/*
 * Plain mutable holder for a token's key, value, two user ids and expiry, with one getter and one
 * setter per field and no validation or derived state.
 */
package com.pelmevex.app204634.entity.xiaoetong;

public class XiaoETokenEntity {
    private String token_key;
    private String token_value;
    private String user_id;
    private String sdk_user_id;
    /**
     * Stored as a long with no unit conversion. Nothing here compares it with the current time, so
     * any expiry check must happen in the code that reads it.
     */
    private long expires;
    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSdk_user_id() {
        return sdk_user_id;
    }

    public void setSdk_user_id(String sdk_user_id) {
        this.sdk_user_id = sdk_user_id;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }
}
