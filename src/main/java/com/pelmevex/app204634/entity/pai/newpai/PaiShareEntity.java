/*
 * Holds what a share needs: title, content, image, url, a direct string, a share_help_num count
 * and a WxParams object kept in wxMiniProgram. The accessors store and return values unchanged.
 */
package com.pelmevex.app204634.entity.pai.newpai;

import com.pelmevex.app204634.entity.WxParams;

public class PaiShareEntity {
    private String content;
    private String direct;
    private String image;
    /**
     * An int with no range check, so negative values are kept.
     */
    private int share_help_num;
    private String title;
    private String url;
    /**
     * Null until set; the same WxParams instance is returned, so edits made through the getter
     * change this share's data.
     */
    private WxParams wxMiniProgram;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getShare_help_num() {
        return share_help_num;
    }

    public void setShare_help_num(int share_help_num) {
        this.share_help_num = share_help_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }
}
