/*
 * Nests a data bean carrying a title and a message string, both stored and returned unchanged; the
 * outer class holds nothing.
 */
package com.pelmevex.app204634.entity.gift;

public class GiftCashEntity {
    public static class DataEntity {
        private String msg;
        private String title;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
