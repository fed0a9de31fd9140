/*
 * Extends the info-flow feed adapter with one more module type, which is checked before the
 * inherited ones. addExtraSingleData receives the list being built and one module item. Type 116
 * becomes an InfoFlowStickTopAdapter that shares this adapter's recycled view pool, and every
 * other type falls through to InfoFlowDelegateAdapter.
 */
package com.pelmevex.app204634.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Adapter of a forum plate's head: the info flow modules plus the stick-top module (type 116), which
 * shows three pinned threads until expanded.
 */
public class ForumPlateHeadDelegateAdapter extends InfoFlowDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Type 116 returns here in every case, so a 116 item with no parsed data or no items adds
        // nothing rather than reaching the parent.
        if (itemEntity.getType() == 116) {
            InfoFlowStickTopEntity stickTopEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowStickTopEntity.class);
            if (stickTopEntity != null && stickTopEntity.getItems() != null) {
                // The stick-top adapter gets the shared recycled view pool, and its divider
                // follows the item's line value like every other module.
                adapters.add(new InfoFlowStickTopAdapter(mContext, stickTopEntity, getRecycledViewPool(), 3, 0).setDividerType(itemEntity.getLine()));
            }
            return;
        }
        // Every type except 116 gets the parent's mapping unchanged.
        super.addExtraSingleData(adapters, itemEntity);
    }
}
