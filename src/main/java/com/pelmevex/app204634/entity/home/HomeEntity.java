/*
 * Defines the plain holders for one home-screen payload. The outer class and HomeDataEntity hold
 * no state: they only group four static nested beans, one of which has its own nested attachment
 * type. Each bean is mutable, has the implicit no-argument constructor and one getter/setter pair
 * per private field, so an instance starts empty and is filled through setters or by a binder that
 * uses JavaBeans property names. Under JavaBeans introspection the snake_case names carry into the
 * property names, for example getIs_need_login gives property is_need_login, so renaming a field
 * or accessor changes what a name-based binder matches. Nothing validates values: unset ints read
 * 0, and unset strings and lists read null.
 */
package com.pelmevex.app204634.entity.home;

import com.pelmevex.app204634.entity.pai.TopicEntity;

import java.util.List;

/**
 * Has no fields or methods, so an instance carries no data; only the nested static types do.
 */
public class HomeEntity {
    /**
     * Also stateless, so any collection of entrances, list items or ads must be held by whatever
     * code aggregates them, not by this class.
     */
    public static class HomeDataEntity {
        /**
         * Here id and record_id are Strings, while SiteIndexEntity below types id as int, so code
         * comparing ids across the two must convert first.
         */
        public static class EntranceEntity {
            private String icon;
            private String id;
            /**
             * Kept as an int rather than a boolean; nothing here limits its values, and an unset
             * field reads 0.
             */
            private int is_need_login;
            private String name;
            private String record_id;
            /**
             * No set of constants or range is enforced on this value here; callers interpret it.
             */
            private int type;
            private String url;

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
         * One list item, which reaches its images through AttachEntity and its tags through the
         * pai package's TopicEntity.DataEntity, so a change to that class's shape also reaches
         * this item.
         */
        public static class HomeListEntity {
            /**
             * Stored separately from attaches and never derived from it, so the two can disagree:
             * attach_num 3 with a two-element attaches list is accepted as is.
             */
            private int attach_num;
            private List<AttachEntity> attaches;
            private String desc;
            /**
             * This id is an int while to_id is a String, so the two cannot be interchanged without
             * conversion.
             */
            private int id;
            private int is_ad;
            private int is_news;
            /**
             * Kept as raw text with no parsing, so any date comparison or arithmetic must parse it
             * at the point of use.
             */
            private String push_at;
            private int show_ad;
            private int show_type;
            private String source;
            private List<TopicEntity.DataEntity> tags;
            private String title;
            private String to_id;
            private int to_type;
            private String to_url;
            private String video_time_out;
            /**
             * A count kept as a String, so parse it before doing arithmetic; Integer.parseInt
             * throws NumberFormatException on non-numeric or null text.
             */
            private String view_num;

            public int getAttach_num() {
                return attach_num;
            }

            public void setAttach_num(int attach_num) {
                this.attach_num = attach_num;
            }

            /**
             * Returns the stored list itself rather than a copy, so adding to or removing from the
             * result changes this item; it is null until set.
             */
            public List<AttachEntity> getAttaches() {
                return attaches;
            }

            public void setAttaches(List<AttachEntity> attaches) {
                this.attaches = attaches;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_ad() {
                return is_ad;
            }

            public void setIs_ad(int is_ad) {
                this.is_ad = is_ad;
            }

            public int getIs_news() {
                return is_news;
            }

            public void setIs_news(int is_news) {
                this.is_news = is_news;
            }

            public String getPush_at() {
                return push_at;
            }

            public void setPush_at(String push_at) {
                this.push_at = push_at;
            }

            public int getShow_ad() {
                return show_ad;
            }

            public void setShow_ad(int show_ad) {
                this.show_ad = show_ad;
            }

            public int getShow_type() {
                return show_type;
            }

            public void setShow_type(int show_type) {
                this.show_type = show_type;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public List<TopicEntity.DataEntity> getTags() {
                return tags;
            }

            public void setTags(List<TopicEntity.DataEntity> tags) {
                this.tags = tags;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getTo_url() {
                return to_url;
            }

            public void setTo_url(String to_url) {
                this.to_url = to_url;
            }

            public String getVideo_time_out() {
                return video_time_out;
            }

            public void setVideo_time_out(String video_time_out) {
                this.video_time_out = video_time_out;
            }

            public String getView_num() {
                return view_num;
            }

            public void setView_num(String view_num) {
                this.view_num = view_num;
            }

            /**
             * Carries only a url, with no size or type, unlike TopicItemEntity.AttachesEntity.
             */
            public static class AttachEntity {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Same shape as EntranceEntity, except that it adds desc, drops icon, and types id as int
         * instead of String.
         */
        public static class SiteIndexEntity {
            private String desc;
            private int id;
            private int is_need_login;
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
         * Has no id field. Its to_id is an int, whereas HomeListEntity and HomeMainEntity's
         * TopAdEntity store to_id as a String.
         */
        public static class TopAdEntity {
            private String img;
            private int is_need_login;
            private String name;
            private int to_id;
            private int type;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_need_login() {
                return is_need_login;
            }

            public void setIs_need_login(int is_need_login) {
                this.is_need_login = is_need_login;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTo_id() {
                return to_id;
            }

            public void setTo_id(int to_id) {
                this.to_id = to_id;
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
