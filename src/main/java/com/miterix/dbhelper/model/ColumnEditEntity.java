/*
 * Describes one editable column: a nullable Long id, an int col_id, a name, type, sort order and
 * extra string, integer flags, a boolean delete mark and two optional subscript icons. The nested
 * ColumnImageEntity holds an icon's url and size. The shared static allTypes list is built with
 * Arrays.asList, so it has a fixed size: set works, but add or remove throw
 * UnsupportedOperationException, and contains compares boxed Integer values, for example
 * contains(13) is true and contains(10) is false.
 */
package com.miterix.dbhelper.model;

import java.util.Arrays;
import java.util.List;

public class ColumnEditEntity {
    /**
     * Boxed so it can stay null until a value is assigned, unlike the primitive col_id.
     */
    private Long id;
    private int col_id;
    private String col_name;
    private int col_type;
    private int col_sort;
    private String col_extra;
    /**
     * These flags are ints rather than booleans, so callers compare them against numbers; each
     * defaults to 0.
     */
    private int is_default;
    private int is_recommend;
    private int is_top;
    private int red_point;
    private int subscript;
    /**
     * The only boolean in the class; its getter is named is_delete() rather than isIs_delete(), so
     * JavaBean introspection does not find a property for it.
     */
    private boolean is_delete;
    /**
     * Both icon references are null until set, so readers must handle a column with no icons.
     */
    private ColumnImageEntity subscript_icon;
    private ColumnImageEntity unselect_subscript_icon;

    public ColumnEditEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public void setCol_type(int col_type) {
        this.col_type = col_type;
    }

    public int getCol_sort() {
        return col_sort;
    }

    public void setCol_sort(int col_sort) {
        this.col_sort = col_sort;
    }

    public String getCol_extra() {
        return col_extra;
    }

    public void setCol_extra(String col_extra) {
        this.col_extra = col_extra;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getRed_point() {
        return red_point;
    }

    public void setRed_point(int red_point) {
        this.red_point = red_point;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    public boolean is_delete() {
        return is_delete;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public ColumnImageEntity getSubscript_icon() {
        return subscript_icon;
    }

    public void setSubscript_icon(ColumnImageEntity subscript_icon) {
        this.subscript_icon = subscript_icon;
    }

    public ColumnImageEntity getUnselect_subscript_icon() {
        return unselect_subscript_icon;
    }

    public void setUnselect_subscript_icon(ColumnImageEntity unselect_subscript_icon) {
        this.unselect_subscript_icon = unselect_subscript_icon;
    }

    /**
     * 支持的栏目类型，见 ColumnUtil.initFragment
     */
    public static List<Integer> allTypes = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 13, 14);

    /**
     * Static nested type, so it can be created without a ColumnEditEntity instance; it stores an
     * icon url with a width and a height.
     */
    public static class ColumnImageEntity {
        private String url;
        /**
         * Width is a float while height is an int, so a width such as 12.5 keeps its fraction and
         * a height cannot.
         */
        private float width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
