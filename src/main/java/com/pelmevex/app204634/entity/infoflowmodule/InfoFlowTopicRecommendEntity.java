/*
 * Describes a topic recommendation block: title and description settings plus a list of topic
 * entries of the nested ItemsBean type. It has the same fields as InfoFlowTasksEntity plus
 * show_layer, but the two share no type, so moving data between them means copying field by field.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowTopicRecommendEntity {
    private String desc_content;
    private int desc_status;
    private String direct;
    private List<ItemsBean> items;
    /**
     * show_layer appears only in this block, not in the tasks block; as an int it reads 0 when
     * never set.
     */
    private int show_layer;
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

    /**
     * The given list reference is stored directly, so edits through either reference affect the
     * same list.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getShow_layer() {
        return show_layer;
    }

    public void setShow_layer(int show_layer) {
        this.show_layer = show_layer;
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

    /**
     * One topic entry is keyed by topic_id and carries name, desc, image, direct and need_login;
     * compared with the tasks entry it has name and desc where that one has title.
     */
    public static class ItemsBean {
        private String desc;
        private String direct;
        private String image;
        private String name;
        private int need_login;
        private int topic_id;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }
    }
}
