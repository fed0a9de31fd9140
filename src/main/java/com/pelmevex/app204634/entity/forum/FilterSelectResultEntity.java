/*
 * Records the filter choices made under one sortid, as a list of pairs that each hold a kind id
 * and an option id.
 */
package com.pelmevex.app204634.entity.forum;

import java.util.List;

public class FilterSelectResultEntity {
    /**
     * Null until set, and the getter returns the stored list itself.
     */
    private List<DataEntity> select;
    private int sortid;

    public List<DataEntity> getSelect() {
        return select;
    }

    public void setSelect(List<DataEntity> select) {
        this.select = select;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public static class DataEntity {
        private int kindid;
        /**
         * The option id is a String while kindid is an int, so the two ids are not of the same
         * type.
         */
        private String optionid;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public String getOptionid() {
            return optionid;
        }

        public void setOptionid(String optionid) {
            this.optionid = optionid;
        }
    }
}
