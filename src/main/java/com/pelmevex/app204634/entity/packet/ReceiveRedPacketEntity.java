/*
 * Holds a receive result in a nested DataBean: amounts as strings, a message, an int status code
 * and embedded SharePacketEntity.DataEntity data. Every value is stored as given.
 */
package com.pelmevex.app204634.entity.packet;

import com.pelmevex.app204634.entity.SharePacketEntity;

public class ReceiveRedPacketEntity {
    public static class DataBean {
        /**
         * Amounts stay strings, so no number parsing or rounding is done here.
         */
        private String amt;
        /**
         * Held by reference and null until set, so readers must check before use.
         */
        private SharePacketEntity.DataEntity js_data;
        private String msg;
        /**
         * readAmtEmpty is a separate flag stored as given; nothing here ties it to read_amt
         * actually being empty.
         */
        private boolean readAmtEmpty;
        private String read_amt;
        private int status;

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public SharePacketEntity.DataEntity getJs_data() {
            return js_data;
        }

        public void setJs_data(SharePacketEntity.DataEntity js_data) {
            this.js_data = js_data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isReadAmtEmpty() {
            return readAmtEmpty;
        }

        public void setReadAmtEmpty(boolean readAmtEmpty) {
            this.readAmtEmpty = readAmtEmpty;
        }

        public String getRead_amt() {
            return read_amt;
        }

        public void setRead_amt(String read_amt) {
            this.read_amt = read_amt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
