/*
 * Describes one sort category: kind and sort ids, a name and a list of DataEntity options, each
 * with content, an option id and a selected flag. Both levels implement Serializable, so the whole
 * tree, list included, can be serialized together as long as the list implementation is
 * serializable too.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing a field changes it and stops earlier serialized copies from being read.
 */
public class SortData implements Serializable {
    private int kindid;
    private String name;
    /**
     * This select is the option list, while DataEntity.select below is a per-option boolean; the
     * shared name refers to different things.
     */
    private List<DataEntity> select;
    private int sortid;

    public int getKindid() {
        return kindid;
    }

    public void setKindid(int kindid) {
        this.kindid = kindid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public static class DataEntity implements Serializable {
        private String content;
        /**
         * Each option repeats kindid and sortid next to the parent's values; nothing here keeps
         * the two in step.
         */
        private int kindid;
        private String optionid;
        /**
         * Defaults to false until set.
         */
        private boolean select;
        private int sortid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getSortid() {
            return sortid;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }
    }
}
