/*
 * Carries data only in the nested DataEntity, which holds a gift_back_str string and a mall_url
 * string. The outer class has no fields.
 */
package com.cyrofen.base.entity.gold;

public class JudgeNewGiftEntity {
    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class DataEntity {
        private String gift_back_str;
        private String mall_url;

        public String getGift_back_str() {
            return gift_back_str;
        }

        public void setGift_back_str(String gift_back_str) {
            this.gift_back_str = gift_back_str;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }
    }
}
