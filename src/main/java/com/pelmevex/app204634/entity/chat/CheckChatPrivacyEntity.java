/*
 * Wraps a single user_err_str string in the nested DataBean, which stays null until
 * setUser_err_str stores a value.
 */
package com.pelmevex.app204634.entity.chat;

public class CheckChatPrivacyEntity {
    public static class DataBean {
        private String user_err_str;

        public String getUser_err_str() {
            return user_err_str;
        }

        public void setUser_err_str(String user_err_str) {
            this.user_err_str = user_err_str;
        }
    }
}
