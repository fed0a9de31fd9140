/*
 * Groups a captcha string, an int open and a sessKey string. open reads 0 and the two strings read
 * null until their setters run.
 */
package com.pelmevex.app204634.entity.login.v5_0;

public class ImgVerifyCodeEntity {
    private String captcha;
    private int open;
    private String sessKey;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }
}
