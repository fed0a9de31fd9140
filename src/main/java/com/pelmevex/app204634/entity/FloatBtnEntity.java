/*
 * Serializable description of a floating button. It holds a fold value, background colours for the
 * collapsed and expanded states, and a list of ListEntity entries. Each entry carries a direct
 * target and its type, an icon, an icon colour and its type, and text. Both classes implement
 * Serializable so that the whole object can go through Java serialization. That works only if the
 * List set through setList is itself a serializable implementation.
 */
package com.pelmevex.app204634.entity;

import java.io.Serializable;
import java.util.List;

public class FloatBtnEntity implements Serializable {

    private int fold;
    private String bg;   //收起状态背景颜色
    private String unfold_bg; //展开状态背景颜色
    private List<ListEntity> list;

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getUnfold_bg() {
        return unfold_bg;
    }

    public void setUnfold_bg(String unfold_bg) {
        this.unfold_bg = unfold_bg;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, because each element of the outer list is written along with the
     * outer object.
     */
    public static class ListEntity implements Serializable{

        private String direct;
        private String icon;
        private int direct_type;
        private int icon_color_type;
        private String icon_color;
        private String text;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getDirect_type() {
            return direct_type;
        }

        public void setDirect_type(int direct_type) {
            this.direct_type = direct_type;
        }

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public void setIcon_color_type(int icon_color_type) {
            this.icon_color_type = icon_color_type;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public void setIcon_color(String icon_color) {
            this.icon_color = icon_color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
