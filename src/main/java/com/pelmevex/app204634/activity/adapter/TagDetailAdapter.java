/*
 * Wraps BaseQfDelegateAdapter with the given view pool and VirtualLayoutManager for a tag detail
 * feed, and adds nothing of its own.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

import java.util.List;

public class TagDetailAdapter extends BaseQfDelegateAdapter
{
    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity itemEntity) {

    }
}
