/*
 * Wraps a list of GroupChatEntity. setList stores the caller's reference, and an unset list reads
 * null.
 */
package com.pelmevex.app204634.entity.my;

import java.util.List;

public class CompanyGroupChatItemEntity {
    private List<GroupChatEntity> list;

    public List<GroupChatEntity> getList() {
        return list;
    }

    public void setList(List<GroupChatEntity> list) {
        this.list = list;
    }
}
