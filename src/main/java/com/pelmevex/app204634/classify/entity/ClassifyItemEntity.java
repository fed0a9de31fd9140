/*
 * Describes one listed item: its flags, ids, times, links, view count and status, plus small
 * nested holders for its category, group, newest logs, publish order and red package. Times,
 * status and views are strings stored as received, so callers parse them if they need numbers. The
 * nested types are distinct from same-named classes in the package.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class ClassifyItemEntity {
    /**
     * Booleans here default to false and ints to 0, so an unset field cannot be told apart from an
     * explicit false or 0.
     */
    private boolean allow_share_reward;
    /**
     * Inside this class CategoryEntity resolves to the nested static class below, which shadows
     * the package-level CategoryEntity; code elsewhere must write
     * ClassifyItemEntity.CategoryEntity to reach this one.
     */
    private CategoryEntity category;
    private boolean clicked;
    private String direct;
    private int done;
    /**
     * Kept as text; no parsing happens here.
     */
    private String expire_at;
    private GroupEntity group;
    private int info_id;
    private String link;
    /**
     * Null until set; callers iterating it must check for null, since a missing list and an empty
     * list differ.
     */
    private List<NewestLogsBean> newestLogs;
    private String operate_time;
    private PublishOrderEntity publish_order;
    private RedpackageEntity redpackage;
    /**
     * A String here, while RedpackageEntity.status is an int, so the two are not directly
     * comparable.
     */
    private String status;
    private boolean top_effective;
    private VarInListEntity varInList;
    /**
     * A view count kept as text rather than a number.
     */
    private String views;

    public boolean isAllow_share_reward() {
        return allow_share_reward;
    }

    public void setAllow_share_reward(boolean allow_share_reward) {
        this.allow_share_reward = allow_share_reward;
    }

    public CategoryEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryEntity category) {
        this.category = category;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public GroupEntity getGroup() {
        return group;
    }

    public void setGroup(GroupEntity group) {
        this.group = group;
    }

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<NewestLogsBean> getNewestLogs() {
        return newestLogs;
    }

    public void setNewestLogs(List<NewestLogsBean> newestLogs) {
        this.newestLogs = newestLogs;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public PublishOrderEntity getPublish_order() {
        return publish_order;
    }

    public void setPublish_order(PublishOrderEntity publish_order) {
        this.publish_order = publish_order;
    }

    public RedpackageEntity getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(RedpackageEntity redpackage) {
        this.redpackage = redpackage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isTop_effective() {
        return top_effective;
    }

    public void setTop_effective(boolean top_effective) {
        this.top_effective = top_effective;
    }

    public VarInListEntity getVarInList() {
        return varInList;
    }

    public void setVarInList(VarInListEntity varInList) {
        this.varInList = varInList;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Shadows the package CategoryEntity: id is an int here versus a String there, and it adds
     * allow_info_modify, so values do not convert between them without parsing.
     */
    public static class CategoryEntity {
        private int allow_info_modify;
        private int id;
        private String name;

        public int getAllow_info_modify() {
            return allow_info_modify;
        }

        public void setAllow_info_modify(int allow_info_modify) {
            this.allow_info_modify = allow_info_modify;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds only a group id; GroupInfoEntity carries the id together with a name.
     */
    public static class GroupEntity {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Each log entry keeps only its preformatted text in pretty_content.
     */
    public static class NewestLogsBean {
        private String pretty_content;

        public String getPretty_content() {
            return pretty_content;
        }

        public void setPretty_content(String pretty_content) {
            this.pretty_content = pretty_content;
        }
    }

    /**
     * Holds only the id of the related publish order.
     */
    public static class PublishOrderEntity {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * An id with an int status, both 0 until set.
     */
    public static class RedpackageEntity {
        private int id;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
