/*
 * Holds a user's tag groups: an is_join_meet flag and a list of GroupsBean labels, each with text,
 * colors, a prefix and a show flag. Field initializers give pre_bgcolor and color "#ffffff" and
 * show 1, so an unset group still has those values. getText and getBgcolor turn null into "",
 * while every other string getter can return null.
 */
package com.pelmevex.app204634.entity.my;

import java.io.Serializable;
import java.util.List;

public class UserTagEntity implements Serializable {

    /**
     * text : 动力大区第一组
     * bgcolor :
     * pre_bgcolor : #000
     * pre_color : #FFF
     * pre_text : 系统留人回复：
     */
    private int is_join_meet;
    /**
     * Null until set; the class never creates the list itself.
     */
    private List<GroupsBean> groups;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public static class GroupsBean implements Serializable {
        private String text;
        private String bgcolor;
        private String pre_bgcolor = "#ffffff";
        private String pre_color;
        private String pre_text;
        private int show = 1;
        private String color = "#ffffff"; //字体颜色,要是为空,则显示Ui的color里的颜色

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setPre_color(String pre_color) {
            this.pre_color = pre_color;
        }

        public String getPre_color() {
            return pre_color;
        }

        public void setPre_text(String pre_text) {
            this.pre_text = pre_text;
        }

        public String getPre_text() {
            return pre_text;
        }

        public void setPre_bgcolor(String pre_bgcolor) {
            this.pre_bgcolor = pre_bgcolor;
        }

        public String getPre_bgcolor() {
            return pre_bgcolor;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getShow() {
            return show;
        }

        /**
         * Null text becomes "", so a group with no text yields an empty label rather than a
         * NullPointerException in callers.
         */
        public String getText() {
            return text != null ? text : "";
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * bgcolor has no initializer, unlike pre_bgcolor and color, so an unset value comes back
         * as "" and callers must treat that as no color before parsing it.
         */
        public String getBgcolor() {
            return bgcolor != null ? bgcolor : "";
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }
    }
}
