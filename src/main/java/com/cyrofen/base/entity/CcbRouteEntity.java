/*
 * Holds a ret, text and data answer like BaseEntity, but with a fixed DataEntity of url, name and
 * description. It has only getters, so its fields are filled only by code that writes them
 * directly, such as reflection.
 */
package com.cyrofen.base.entity;

public class CcbRouteEntity {
    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String url;
        private String name;
        private String description;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
