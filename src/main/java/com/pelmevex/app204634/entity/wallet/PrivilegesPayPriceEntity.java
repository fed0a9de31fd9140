/*
 * Holds a price response made of a status code in ret, a message in text and a PriceData with
 * membership prices, a validity time and a join status. Both classes are plain getters and setters
 * with no checks, so whatever is set is stored unchanged. The outer toString embeds PriceData's
 * own toString for the data field.
 */
package com.pelmevex.app204634.entity.wallet;

public class PrivilegesPayPriceEntity {
    /**
     * Primitive, so it reads 0 until set, and an unset value cannot be told apart from a real 0.
     */
    private int ret;
    private String text;
    /**
     * Null until setData is called, and toString then prints data=null rather than failing.
     */
    private PriceData data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public PriceData getData() {
        return data;
    }

    public void setData(PriceData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PrivilegesPayPriceEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance. Its primitive fields default
     * to 0, and only vip_validity_time, being a boxed Long, can be null.
     */
    public static class PriceData {
        private int is_meet_vip;
        /**
         * Boxed, so a missing value stays null, and unboxing it into a long in that case throws
         * NullPointerException.
         */
        private Long vip_validity_time;
        private float vip_year_price;
        private float vip_quarter_price;
        private float vip_month_price;
        // 包年每月均价
        private float vip_year_price_per_month;
        // 包季每月均价
        private float vip_quarter_price_per_month;
        // 参团状态
        private int join_status_me;

        public float getVip_year_price_per_month() {
            return vip_year_price_per_month;
        }

        public void setVip_year_price_per_month(float vip_year_price_per_month) {
            this.vip_year_price_per_month = vip_year_price_per_month;
        }

        public float getVip_quarter_price_per_month() {
            return vip_quarter_price_per_month;
        }

        public void setVip_quarter_price_per_month(float vip_quarter_price_per_month) {
            this.vip_quarter_price_per_month = vip_quarter_price_per_month;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        public void setIs_meet_vip(int is_meet_vip) {
            this.is_meet_vip = is_meet_vip;
        }

        public Long getVip_validity_time() {
            return vip_validity_time;
        }

        public void setVip_validity_time(Long vip_validity_time) {
            this.vip_validity_time = vip_validity_time;
        }

        public float getVip_year_price() {
            return vip_year_price;
        }

        public void setVip_year_price(float vip_year_price) {
            this.vip_year_price = vip_year_price;
        }

        public float getVip_quarter_price() {
            return vip_quarter_price;
        }

        public void setVip_quarter_price(float vip_quarter_price) {
            this.vip_quarter_price = vip_quarter_price;
        }

        public float getVip_month_price() {
            return vip_month_price;
        }

        public void setVip_month_price(float vip_month_price) {
            this.vip_month_price = vip_month_price;
        }

        @Override
        public String toString() {
            // Covers is_meet_vip, the validity time and the year, quarter and month prices, each
            // wrapped in single quotes. The month price appears under the label vip_mouth_price,
            // and the two per-month averages and join_status_me do not appear.
            return "PriceData{" +
                    "is_meet_vip=" + is_meet_vip +
                    ", vip_validity_time='" + vip_validity_time + '\'' +
                    ", vip_year_price='" + vip_year_price + '\'' +
                    ", vip_quarter_price='" + vip_quarter_price + '\'' +
                    ", vip_mouth_price='" + vip_month_price + '\'' +
                    '}';
        }
    }
}
