/*
 * Holds three strings, limit, max and now, in the nested GroupCanCreateData.
 */
package com.pelmevex.app204634.entity.chat;

public class GroupCanCreateEntity {
    public static class GroupCanCreateData {
        /**
         * All three values are kept as strings. Any numeric comparison, such as now against max,
         * needs parsing by the caller, which must also handle null and non-numeric text.
         */
        private String limit;
        private String max;
        private String now;

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }
    }
}
