/*
 * Describes a user-asset block made of a title, an assign url and status, a list of
 * text/value/direct items and an optional right button. The getters for assign_url and for every
 * ItemsBean string turn null into an empty string. Title, items and r_button come back as stored
 * and may be null. setR_button and all RightButton setters return this, so a button can be built
 * and attached in one chain.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

/***
 * 用户资产
 */
public class InfoFlowUserAssetEntity {
    /**
     * title : 较件然眼
     * show_title : 1
     * assign_url : schema://
     * assign_status : 1
     * items : [{"text":"较等","value":"海十使治该","direct":"果千面患单车每观"}]
     */

    private String title;
    private int show_title;
    private String assign_url;
    /**
     * Independent of assign_url: getAssign_url returns the url whatever this status holds.
     */
    private int assign_status;
    private List<ItemsBean> items;
    /**
     * Null until set; code reading getR_button must handle a block without a right button.
     */
    private RightButton r_button;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getAssign_url() {
        if (assign_url != null) {
            return assign_url;
        }

        return "";
    }

    public void setAssign_url(String assign_url) {
        this.assign_url = assign_url;
    }

    public int getAssign_status() {
        return assign_status;
    }

    public void setAssign_status(int assign_status) {
        this.assign_status = assign_status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public RightButton getR_button() {
        return r_button;
    }

    /**
     * Example: asset.setR_button(new RightButton().setIcon(i).setText(t).setDirect(d)) fills all
     * three button fields and attaches the button in one statement.
     */
    public InfoFlowUserAssetEntity setR_button(RightButton r_button) {
        this.r_button = r_button;
        return this;
    }

    /**
     * Its getters return fields unchanged, so unlike ItemsBean a missing icon, text or direct
     * comes back as null.
     */
    public static class RightButton {
        private String icon;
        private String text;
        private String direct;

        public String getIcon() {
            return icon;
        }

        public RightButton setIcon(final String icon) {
            this.icon = icon;
            return this;
        }

        public String getText() {
            return text;
        }

        public RightButton setText(final String text) {
            this.text = text;
            return this;
        }

        public String getDirect() {
            return direct;
        }

        public RightButton setDirect(final String direct) {
            this.direct = direct;
            return this;
        }
    }

    public static class ItemsBean {
        /**
         * text : 较等
         * value : 海十使治该
         * direct : 果千面患单车每观
         */

        private String text;
        private String value;
        private String direct;

        public String getText() {
            if (text != null) {
                return text;
            }

            return "";
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            if (value != null) {
                return value;
            }

            return "";
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDirect() {
            if (direct != null) {
                return direct;
            }

            return "";
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
