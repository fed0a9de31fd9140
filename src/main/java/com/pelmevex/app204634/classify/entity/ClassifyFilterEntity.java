/*
 * Wraps a filter response: a ret code and a DataBean holding a flat filter list plus one named
 * group of filters. Both lists use FilterMulSelectEntity, so an entry reads the same whether it
 * comes from the flat list or the group.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class ClassifyFilterEntity {
    private DataBean data;
    private int ret;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataBean {
        /**
         * Null until set; separate from the filters inside grouped, and nothing here merges the
         * two lists.
         */
        private List<FilterMulSelectEntity> filters;
        private GroupedBean grouped;

        public List<FilterMulSelectEntity> getFilters() {
            return filters;
        }

        public void setFilters(List<FilterMulSelectEntity> filters) {
            this.filters = filters;
        }

        public GroupedBean getGrouped() {
            return grouped;
        }

        public void setGrouped(GroupedBean grouped) {
            this.grouped = grouped;
        }

        /**
         * A single named group rather than a list, so only one group of filters can be carried per
         * response.
         */
        public static class GroupedBean {
            private List<FilterMulSelectEntity> filters;
            private String name;

            public List<FilterMulSelectEntity> getFilters() {
                return filters;
            }

            public void setFilters(List<FilterMulSelectEntity> filters) {
                this.filters = filters;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
