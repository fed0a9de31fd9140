/*
 * Wraps a List of GroupInformData in the nested DataEntity. The list is null until setList runs
 * and is kept by reference, not copied.
 */
package com.pelmevex.app204634.entity.chat;

import java.util.List;

public class GroupInformEntity {
    public static class DataEntity {
        private List<GroupInformData> list;

        public List<GroupInformData> getList() {
            return list;
        }

        public void setList(List<GroupInformData> list) {
            this.list = list;
        }
    }
}
