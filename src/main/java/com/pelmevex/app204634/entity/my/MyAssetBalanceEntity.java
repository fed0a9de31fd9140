/*
 * Holds a list of balance rows together with an int ret, each row carrying amounts, a date, a
 * title and tips as stored strings plus an int id. Both the outer object and its rows are filled
 * only through setters, and nothing computes balance from amount, so each row's figures are read
 * exactly as given.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class MyAssetBalanceEntity {
    private List<MyAssetBalanceData> data;
    private int ret;

    public List<MyAssetBalanceData> getData() {
        return data;
    }

    public void setData(List<MyAssetBalanceData> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * One row; amount and balance are Strings, so summing rows means parsing each, e.g. "10.50"
     * plus "2" gives 12.5, and a null or non-numeric value must be handled by the caller.
     */
    public static class MyAssetBalanceData {
        private String amount;
        private String balance;
        private String date;
        private int id;
        private String tips;
        private String title;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
