/*
 * Wraps a serializable bean that pairs a kind id with a list of MultiLevelEntity entries.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortTypeEntity {
    /**
     * Only this nested bean implements Serializable; the outer class holds no fields.
     */
    public static class DataBean implements Serializable {
        private int kindid;
        /**
         * Stored and returned as the same list reference, null until set.
         */
        private List<MultiLevelEntity> select;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }
    }
}
