/*
 * Carries forum setup data in the nested DataEntity, which holds a name plus a sort-info object
 * and a theme-type object. The outer class has no members of its own.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;

public class ForumInitEntity {
    /**
     * Only this nested class is Serializable, and serializing it also requires its SortInfoEntity
     * and ThemeTypeEntity fields to be serializable.
     */
    public static class DataEntity implements Serializable {
        private String name;
        private SortInfoEntity sort;
        private ThemeTypeEntity type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public SortInfoEntity getSort() {
            return sort;
        }

        public void setSort(SortInfoEntity sort) {
            this.sort = sort;
        }

        public ThemeTypeEntity getType() {
            return type;
        }

        public void setType(ThemeTypeEntity type) {
            this.type = type;
        }
    }
}
