/*
 * Mirrors the home payload beans in HomeEntity with a wider field set. Every nested entrance,
 * site-index and top-ad holder adds direct_url and is_skip, and the top ad also gains id, is_ad
 * and to_type. The outer class and HomeDataEntity hold no state and only group these mutable
 * beans, which start empty and are filled through setters or JavaBeans property binding. Because
 * the two families reuse the same nested class names under different outer classes, imports must
 * pick the intended one, and their fields are not always typed alike.
 */
package com.pelmevex.app204634.entity.home;

/**
 * Stateless namespace. HomeMainEntity.HomeDataEntity.EntranceEntity and
 * HomeEntity.HomeDataEntity.EntranceEntity are unrelated classes despite the matching nested
 * names, so one cannot be assigned to the other.
 */
public class HomeMainEntity {
    public static class HomeDataEntity {
        public static class EntranceEntity {
            /**
             * Held beside url as a second, independent string; nothing here chooses between them,
             * so the caller decides which to use and what to do when either is null.
             */
            private String direct_url;
            private String icon;
            /**
             * A String here, as in HomeEntity's EntranceEntity, while SiteIndexEntity below types
             * id as int.
             */
            private String id;
            private int is_need_login;
            /**
             * An int with no range check; unset it reads 0, the same as an explicit 0.
             */
            private int is_skip;
            private String name;
            private String record_id;
            private int type;
            private String url;

            public String getDirect_url() {
                return direct_url;
            }

            public void setDirect_url(String direct_url) {
                this.direct_url = direct_url;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_need_login() {
                return is_need_login;
            }

            public void setIs_need_login(int is_need_login) {
                this.is_need_login = is_need_login;
            }

            public int getIs_skip() {
                return is_skip;
            }

            public void setIs_skip(int is_skip) {
                this.is_skip = is_skip;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Its id is an int while EntranceEntity's id is a String, so mixing the two in one lookup
         * needs a conversion.
         */
        public static class SiteIndexEntity {
            private String desc;
            private String direct_url;
            private int id;
            private int is_need_login;
            private int is_skip;
            private String name;
            private String record_id;
            private int type;
            private String url;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getDirect_url() {
                return direct_url;
            }

            public void setDirect_url(String direct_url) {
                this.direct_url = direct_url;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_need_login() {
                return is_need_login;
            }

            public void setIs_need_login(int is_need_login) {
                this.is_need_login = is_need_login;
            }

            public int getIs_skip() {
                return is_skip;
            }

            public void setIs_skip(int is_skip) {
                this.is_skip = is_skip;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Differs from HomeEntity's TopAdEntity by typing to_id as String instead of int and by
         * adding id, is_ad, to_type, is_skip and direct_url. Converting to_id between the two
         * needs Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        public static class TopAdEntity {
            private String direct_url;
            private int id;
            private String img;
            private int is_ad;
            private int is_need_login;
            private int is_skip;
            private String name;
            /**
             * A String although id in the same class is an int, so the two keys are not directly
             * comparable.
             */
            private String to_id;
            private int to_type;
            /**
             * type and to_type are separate ints, and neither is derived from or checked against
             * the other.
             */
            private int type;
            private String url;

            public String getDirect_url() {
                return direct_url;
            }

            public void setDirect_url(String direct_url) {
                this.direct_url = direct_url;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_ad() {
                return is_ad;
            }

            public void setIs_ad(int is_ad) {
                this.is_ad = is_ad;
            }

            public int getIs_need_login() {
                return is_need_login;
            }

            public void setIs_need_login(int is_need_login) {
                this.is_need_login = is_need_login;
            }

            public int getIs_skip() {
                return is_skip;
            }

            public void setIs_skip(int is_skip) {
                this.is_skip = is_skip;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTo_id() {
                return to_id;
            }

            public void setTo_id(String to_id) {
                this.to_id = to_id;
            }

            public int getTo_type() {
                return to_type;
            }

            public void setTo_type(int to_type) {
                this.to_type = to_type;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
