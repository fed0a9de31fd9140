/*
 * Describes one item inside a service message: cover, title, send-time text, a type code, width
 * and height, a direct string and a dividerType. Public fields and plain accessors share the same
 * state, with no checks.
 */
package com.pelmevex.app204634.entity.chat.service;

public class ServiceItemEntity {

    /**
     * width : 147
     * direct : sdf
     * pushAt : 发送时间
     * type : 8
     * title : 小概率
     * height : 147
     */

    public String cover;
    /**
     * Width and height are plain ints, 147 by 147 in the sample, and nothing keeps them positive.
     */
    public int width;
    public String direct;
    public String pushAt;
    public int type;
    public String title;
    public int height;
    /**
     * dividerType does not appear in the sample above, so it stays 0 unless set through
     * setDividerType or a direct assignment.
     */
    public int dividerType;

    public String getCover() {
        return cover;
    }

    public String getDirect() {
        return direct;
    }

    public int getDividerType() {
        return dividerType;
    }

    public int getHeight() {
        return height;
    }

    public String getPushAt() {
        return pushAt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
