/*
 * Shows an InfoFlowDelegateAdapter in a RecyclerView laid out by a VirtualLayoutManager with
 * ModuleDivider decorations. Nothing here loads data, so whatever appears comes from the adapter
 * itself.
 */
package com.pelmevex.app204634.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // 设置动画
        if(recyclerView.getItemAnimator() != null) {
            // The change duration is set to zero only when an item animator is present.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The layout manager is created before the adapter, because the adapter's constructor
        // takes it along with the recycled view pool.
        layoutManager = new VirtualLayoutManager(this);
        // 创建适配器
        adapter = new InfoFlowDelegateAdapter(this,  recyclerView.getRecycledViewPool(),layoutManager);
        // The divider is built from the adapter's sub-adapter list, so it can only be added after
        // the adapter is created.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }
}
