/*
 * A delegate adapter on the vlayout manager that leaves the building of module adapters to the
 * base class and overrides only the hook for extra data.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The active users list: only the base adapter's modules appear.
 */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {
    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    /**
     * Adds nothing to adapters for any item. The list therefore holds only what the base class
     * built for the module.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {

    }
}
