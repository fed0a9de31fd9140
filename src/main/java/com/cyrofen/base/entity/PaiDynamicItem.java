/*
 * Adds the InfoFlowPaiEntity that the row shows to what MultiItemEntity carries; data stays null
 * until setData is called.
 */
package com.cyrofen.base.entity;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.entity.MultiItemEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;

/**
 * A row of the pai feed: type 0 image post, type 1 video post.
 */
public class PaiDynamicItem extends MultiItemEntity {

    private InfoFlowPaiEntity data;

    public InfoFlowPaiEntity getData() {
        return data;
    }

    public void setData(InfoFlowPaiEntity data) {
        this.data = data;
    }
}
