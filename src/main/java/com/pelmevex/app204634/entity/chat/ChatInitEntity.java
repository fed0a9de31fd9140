/*
 * Models a chat response envelope: a ret code, a message text and a data block. The data block
 * holds the service-account flag, the chat permissions, a service id and a menu tree. Fields are
 * public and are also exposed through plain getters and setters, so both access paths read the
 * same state. Nothing is checked or defaulted, so unset values stay null or 0.
 */
package com.pelmevex.app204634.entity.chat;

import com.pelmevex.app204634.entity.chat.service.ServiceMenuEntity;

import java.util.List;

public class ChatInitEntity {

    /**
     * data : {"isServiceAccount":1,"permission":{"show_name":"","gid":4248,"ignore_notice":0,"user_forbid":"","is_close":0,"is_forbid":0,"user_num":1,"forbid_reason":"","me_relative":1,"users_relative":1,"support_media":1},"serviceId":0,"serviceMenus":[]}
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
     * This is the nested payload. permission and serviceMenus point to ChatPermissionEntity and
     * ServiceMenuEntity, and those menus can nest further through child.
     */
    public static class DataEntity {
        /**
         * isServiceAccount : 1
         * permission : {"show_name":"","gid":4248,"ignore_notice":0,"user_forbid":"","is_close":0,"is_forbid":0,"user_num":1,"forbid_reason":"","me_relative":1,"users_relative":1,"support_media":1}
         * serviceId : 0
         * serviceMenus : []
         */

        public int isServiceAccount;
        public ChatPermissionEntity permission;
        public int serviceId;
        /**
         * Null unless set, while the sample shows an empty list, so code that iterates it has to
         * handle both cases.
         */
        public List<ServiceMenuEntity> serviceMenus;

        public int getIsServiceAccount() {
            return isServiceAccount;
        }

        public ChatPermissionEntity getPermission() {
            return permission;
        }

        public int getServiceId() {
            return serviceId;
        }

        public List<ServiceMenuEntity> getServiceMenus() {
            return serviceMenus;
        }

        public void setIsServiceAccount(int isServiceAccount) {
            this.isServiceAccount = isServiceAccount;
        }

        public void setPermission(ChatPermissionEntity permission) {
            this.permission = permission;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceMenus(List<ServiceMenuEntity> serviceMenus) {
            this.serviceMenus = serviceMenus;
        }

        /**
         * account and uid are the only private fields here, so code outside this class reaches
         * them only through the accessors below. Neither appears in the sample above.
         */
        private String account;
        private int uid;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
