/*
 * Nests a data bean with two GiftIncomeDetailEntity values, one under cash and one under gold;
 * both have the same type and each stays null until set.
 */
package com.pelmevex.app204634.entity.gift;

import com.cyrofen.base.entity.gift.GiftIncomeDetailEntity;

public class GiftIncomeEntity {
    public static class DataEntity {
        private GiftIncomeDetailEntity cash;
        private GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public void setCash(GiftIncomeDetailEntity cash) {
            this.cash = cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }

        public void setGold(GiftIncomeDetailEntity gold) {
            this.gold = gold;
        }
    }
}
