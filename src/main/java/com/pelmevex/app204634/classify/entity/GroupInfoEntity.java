/*
 * Holds a group's int id and name; ClassifyItemEntity.GroupEntity carries only the id, and
 * GroupPublishedEntity embeds this type.
 */
package com.pelmevex.app204634.classify.entity;

public class GroupInfoEntity {
    private int group_id;
    private String group_name;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
