/*
 * Models a module that lists people as ItemsBean entries under a header with text, a link and a
 * title flag. It is a passive container: setters store, getters return, and no method depends on
 * another or on the order of calls.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowMakeFriendEntity {
    private String desc_content;
    private int desc_status;
    private String direct;
    /**
     * The getter hands back the stored list itself, not a copy, and the field is null until
     * setItems runs.
     */
    private List<ItemsBean> items;
    private int show_title;
    private String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ItemsBean {
        /**
         * Age and height are Strings, so any text is kept as given and nothing here converts or
         * checks it as a number.
         */
        private String age;
        private String avatar;
        /**
         * An int selector with no range check; unset items report 0.
         */
        private int avatar_type;
        private String direct;
        private String height;
        /**
         * The score is a String while hot_tag is an int, so the two are set separately and nothing
         * keeps them consistent.
         */
        private String hot_score;
        private int hot_tag;
        /**
         * Defaults to 0 when never set, so through this class a real 0 cannot be told apart from
         * an unset id.
         */
        private int id;
        /**
         * This name is underscored, unlike the username field of the similar
         * InfoFlowMasterEntity.ItemsBean, so the two item types expose different property names.
         */
        private String user_name;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getAvatar_type() {
            return avatar_type;
        }

        public void setAvatar_type(int avatar_type) {
            this.avatar_type = avatar_type;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getHot_score() {
            return hot_score;
        }

        public void setHot_score(String hot_score) {
            this.hot_score = hot_score;
        }

        public int getHot_tag() {
            return hot_tag;
        }

        public void setHot_tag(int hot_tag) {
            this.hot_tag = hot_tag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
