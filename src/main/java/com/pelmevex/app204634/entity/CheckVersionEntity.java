/*
 * Holds a version-check response: a numeric ret, a text message, and a nested VersionInfoEntity.
 * That entity holds the version code and name, a url, content text, reminder frequency and
 * force-upgrade text. The classes have only getters and setters with no checks, so an unset String
 * field stays null and an unset int field stays 0.
 */
package com.pelmevex.app204634.entity;

public class CheckVersionEntity {

    private int ret;
    private String text;
    private VersionInfoEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(VersionInfoEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public VersionInfoEntity getData() {
        return data;
    }

    /**
     * Static nested class, so instances do not depend on an outer CheckVersionEntity and can be
     * created on their own.
     */
    public static class VersionInfoEntity {

        /**
         * version_code is stored as a String like version_name, so any numeric comparison has to
         * parse it first.
         */
        private String version_code;
        private String version_name;
        private String url;
        private String content;
        /**
         * 检测更新的频率设置
         */
        private int reminder_frequency;
        /**
         * 强制升级弹出文案
         */
        private String force_upgrade_reminder;

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }

        public void setReminder_frequency(int reminder_frequency) {
            this.reminder_frequency = reminder_frequency;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }
    }
}
