/*
 * Holds a result code and a list of setting items, each with a numeric item id, a display name and
 * an ignore-notice flag.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class SettingEMChatEntity {
    private List<SettingEMChatData> data;
    /**
     * ret reads 0 when never set, and this class does not interpret its value.
     */
    private int ret;

    public List<SettingEMChatData> getData() {
        return data;
    }

    public void setData(List<SettingEMChatData> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class SettingEMChatData {
        /**
         * Read through the boolean getter isIgnore_notice; it is false until set.
         */
        private boolean ignore_notice;
        private int item;
        private String item_name;

        public boolean isIgnore_notice() {
            return ignore_notice;
        }

        public void setIgnore_notice(boolean ignore_notice) {
            this.ignore_notice = ignore_notice;
        }

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
}
