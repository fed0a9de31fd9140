/*
 * Builds the modules of the nested list inside a stick-top block. It extends BaseQfDelegateAdapter
 * directly rather than InfoFlowDelegateAdapter, so of the extra types that class adds only 110 is
 * available here, mapped the same way to an InfoFlowSingleAdapter.
 */
package com.pelmevex.app204634.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Adapter of the rows inside a stick-top module: the pinned threads are single-line rows (type 110).
 */
public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {
        // Every other type is dropped, since this override does not call super.
        if (itemEntity.getType() == 110) {
            InfoFlowListEntity listEntity = getInfoFlowEntity(itemEntity.getData(), InfoFlowListEntity.class);
            // A null parse result skips the item instead of adding an empty row.
            if (listEntity != null) {
                adapters.add(new InfoFlowSingleAdapter(mContext, listEntity).setDividerType(itemEntity.getLine()));
            }
        }
    }
}
