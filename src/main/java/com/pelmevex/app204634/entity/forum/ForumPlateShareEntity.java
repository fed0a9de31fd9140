/*
 * A Serializable set of share fields, all of them Strings stored as given, with no checks and no
 * defaults other than null.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;

public class ForumPlateShareEntity implements Serializable {
    private String content;
    /**
     * desc sits beside content and image sits beside pic, but nothing here fills one from the
     * other, so each must be set on its own.
     */
    private String desc;
    /**
     * direct is a raw String that nothing here parses.
     */
    private String direct;
    private String image;
    private String pic;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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
}
