/*
 * Nests a data bean holding a list of cash detail rows and a total kept as text.
 */
package com.pelmevex.app204634.entity.gift;

import java.util.List;

public class GiftCashDetailEntity {
    public static class DataEntity {
        private List<CashDetailData> list;
        /**
         * Stored text, not a computed sum; nothing here adds up the list.
         */
        private String total;

        public List<CashDetailData> getList() {
            return list;
        }

        public void setList(List<CashDetailData> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Declares no fields, so each row in the list carries no values.
         */
        public static class CashDetailData {

        }
    }
}
