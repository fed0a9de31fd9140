/*
 * Wraps a list of strings in a nested DataBean that stores and returns the list by reference.
 */
package com.pelmevex.app204634.entity.packet;

import java.util.List;

public class RedPacketShareEntity {
    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
