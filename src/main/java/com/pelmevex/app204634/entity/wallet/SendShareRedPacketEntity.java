/*
 * Holds the result of sending a share red packet: an int order_id and the PaiRedPackageEntity of
 * the package.
 */
package com.pelmevex.app204634.entity.wallet;

import com.pelmevex.app204634.entity.pai.newpai.PaiRedPackageEntity;

public class SendShareRedPacketEntity {
    public static class DataEntity {
        /**
         * order_id is an int here, while CreateOrderEntity keeps its order_id as a String.
         */
        private int order_id;
        private PaiRedPackageEntity pkg;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public PaiRedPackageEntity getPkg() {
            return pkg;
        }

        public void setPkg(PaiRedPackageEntity pkg) {
            this.pkg = pkg;
        }
    }
}
