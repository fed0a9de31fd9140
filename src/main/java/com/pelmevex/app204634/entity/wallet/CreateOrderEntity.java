/*
 * Wraps a created order's id, held as a String inside DataEntity, with plain accessors.
 */
package com.pelmevex.app204634.entity.wallet;

public class CreateOrderEntity {
    public static class DataEntity {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
