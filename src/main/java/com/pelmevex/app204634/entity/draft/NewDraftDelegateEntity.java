/*
 * Wraps a draft so that a multi-type list adapter can choose a view through getItemType. The first
 * constructor takes the item type from the draft's publish enter value and parses its JSON into
 * exactly one of three page-data fields, leaving the other two null. The second constructor wraps
 * a failed-publish record under the fixed fail type.
 */
package com.pelmevex.app204634.entity.draft;

import com.alibaba.fastjson.JSON;
import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;
import com.pelmevex.app204634.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app204634.entity.my.PublishFailDraftEntity;
import com.pelmevex.app204634.entity.pai.PaiPublishPageData;
import com.pelmevex.app204634.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.miterix.dbhelper.model.NewDraftEntity;

/**
 * 草稿列表的一项：本地草稿按 publishEnter 解析 publishJson，服务端发送失败的草稿单独一类
 */
public class NewDraftDelegateEntity implements MultiItemEntity {
    /**
     * Only the page-data field that matches itemType is filled, and the others stay null.
     */
    public NewDraftEntity draftEntity;
    public OldPublishForumPageData oldPublishForumPageData;
    public PublishForumPageData newforumPublishData;
    public PaiPublishPageData paiPublishPageData;
    public PublishFailDraftEntity publishFailDraftEntity;
    private int itemType;

    public NewDraftDelegateEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
        // The publish enter value is also used as the item type, so it must equal one of the
        // adapter's type constants for any page data to be parsed.
        this.itemType = draftEntity.getPublishEnter();
        switch (itemType) {
            case NewDraftListAdapter.TYPE_OLD_FORUM:
                oldPublishForumPageData = JSON.parseObject(draftEntity.getPublishJson(), OldPublishForumPageData.class);
                break;
            case NewDraftListAdapter.TYPE_NEW_FORUM:
                newforumPublishData = JSON.parseObject(draftEntity.getPublishJson(), PublishForumPageData.class);
                break;
            case NewDraftListAdapter.TYPE_PAI:
                paiPublishPageData = JSON.parseObject(draftEntity.getPublishJson(), PaiPublishPageData.class);
                break;
            // An unknown enter value parses nothing, so all three page-data fields stay null while
            // itemType still holds that value.
            default:
                break;
        }
    }

    /**
     * Through this constructor draftEntity stays null, so code that handles the fail type must
     * read publishFailDraftEntity instead.
     */
    public NewDraftDelegateEntity(PublishFailDraftEntity publishFailDraftEntity) {
        this.publishFailDraftEntity = publishFailDraftEntity;
        this.itemType = NewDraftListAdapter.TYPE_FAIL;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
