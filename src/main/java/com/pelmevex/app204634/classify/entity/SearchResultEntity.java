/*
 * Holds an int code, a text string and a nested data block with an int total and a list of
 * SearchCategoriesEntity items; accessors only read or assign the public fields.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class SearchResultEntity {

    public DataBean data;
    public int ret;
    public String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {

        public int total;
        /**
         * Stored by reference with no copy, and null until set; total is a separate field and is
         * not derived from this list's size.
         */
        public List<SearchCategoriesEntity> categories;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<SearchCategoriesEntity> getCategories() {
            return categories;
        }

        public void setCategories(List<SearchCategoriesEntity> categories) {
            this.categories = categories;
        }
    }
}
