package com.pelmevex.app204634.entity.wallet;

import com.pelmevex.app204634.entity.pai.newpai.PaiRedPackageEntity;

public class SendShareRedPacketEntity {
    public static class DataEntity {
        private String order_id;
        private PaiRedPackageEntity pkg;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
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
