/*
 * Models a service detail response: a ret code and text around a data block. The data block holds
 * follow and notice flags, counts, profile strings, a list of messages and a menu tree. Messages
 * hold ServiceItemEntity entries, and menus nest through ServiceMenuEntity.child. Every field is
 * public and mirrored by plain accessors that do no checks, so absent values stay null or 0.
 */
package com.pelmevex.app204634.entity.chat.service;

import java.util.List;

public class ServiceDetailEntity {

    /**
     * ret : 0
     * text : ok
     */

    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * No field here is validated, so ints such as followers or pushCount can hold any value and
     * are 0 unless set.
     */
    public static class DataEntity {
        /**
         * ignoreNotice : 0
         * isFollow : 1
         * serviceId : 3
         * uid : 0
         * pushCount : 1
         * followers : 1000
         */

        public int ignoreNotice;
        public int isFollow;
        public int serviceId;
        public int uid;
        public int pushCount;
        public int followers;
        public String avatar;
        public String desc;
        public String username;
        /**
         * Null unless set, and each message carries its own items list, so code walking messages
         * needs a null check at both levels.
         */
        public List<ServiceMessageEntity> message;
        public List<ServiceMenuEntity> menu;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public int getFollowers() {
            return followers;
        }

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show through this object
         * as well.
         */
        public List<ServiceMenuEntity> getMenu() {
            return menu;
        }

        public List<ServiceMessageEntity> getMessage() {
            return message;
        }

        public int getPushCount() {
            return pushCount;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Stores the given list by reference, so later changes to that list are seen through
         * getMenu.
         */
        public void setMenu(List<ServiceMenuEntity> menu) {
            this.menu = menu;
        }

        public void setMessage(List<ServiceMessageEntity> message) {
            this.message = message;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }


}
