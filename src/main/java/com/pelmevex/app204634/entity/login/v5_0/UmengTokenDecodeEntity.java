/*
 * Holds four values read together: an int has_account plus the mobile, umeng_record_id and
 * username strings. Each has a getter/setter pair with no checks.
 */
package com.pelmevex.app204634.entity.login.v5_0;

public class UmengTokenDecodeEntity {
    /**
     * Primitive int, so a value that was never set reads 0, the same as an explicit 0.
     */
    private int has_account;
    private String mobile;
    private String umeng_record_id;
    private String username;

    public int getHas_account() {
        return has_account;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
