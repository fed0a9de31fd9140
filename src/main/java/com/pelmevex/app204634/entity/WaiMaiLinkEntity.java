/*
 * Link targets: an h5 string and a WeChat block with appid, page, gid, mini_direct and qrcode
 * strings.
 */
package com.pelmevex.app204634.entity;

public class WaiMaiLinkEntity {

    public WechatBean wechat;
    public String h5;


    public static class WechatBean {

        public String appid;
        public String page;
        public String gid;
        public String mini_direct;
        public String qrcode;
    }
}
