/*
 * Holds a payment's title, money and balance inside PayInfoData.
 */
package com.pelmevex.app204634.entity.wallet;

public class PayInfoEntity {
    public static class PayInfoData {
        private String title;
        /**
         * money and balance are Strings, so amounts are kept as text; no arithmetic or rounding
         * happens here, and any comparison needs parsing first.
         */
        private String money;
        private String balance;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
