/*
 * Carries an int ret, a text message and a nested BindThirdData payload, all held in plain fields
 * behind unguarded getters and setters. BindThirdData holds six int fields: three named qq, wechat
 * and weibo, and three is_bind_ flags. Each int reads 0 until its setter runs.
 */
package com.pelmevex.app204634.entity.wallet;

import java.io.Serializable;

public class BindThirdEntity {
    private int ret;
    private String text;
    /**
     * Null until setData is called, and getData returns it as is, so callers must check for null
     * before reading the nested fields.
     */
    private BindThirdData data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public BindThirdData getData() {
        return data;
    }

    public void setData(BindThirdData data) {
        this.data = data;
    }

    /**
     * Only this nested class implements Serializable, so it can be passed on alone where a
     * Serializable is required. The fixed serialVersionUID keeps its serialized form matching as
     * long as the fields stay compatible.
     */
    public static class BindThirdData implements Serializable {
        private static final long serialVersionUID = -8441187672140454311L;
        private int qq;
        private int wechat;
        private int weibo;
        private int is_bind_qq;
        private int is_bind_wx;
        private int is_bind_wb;

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getQq() {
            return qq;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWeibo(int weibo) {
            this.weibo = weibo;
        }

        public int getWeibo() {
            return weibo;
        }

        public int getIs_bind_qq() {
            return is_bind_qq;
        }

        public void setIs_bind_qq(int is_bind_qq) {
            this.is_bind_qq = is_bind_qq;
        }

        public int getIs_bind_wx() {
            return is_bind_wx;
        }

        public void setIs_bind_wx(int is_bind_wx) {
            this.is_bind_wx = is_bind_wx;
        }

        public int getIs_bind_wb() {
            return is_bind_wb;
        }

        public void setIs_bind_wb(int is_bind_wb) {
            this.is_bind_wb = is_bind_wb;
        }
    }
}
