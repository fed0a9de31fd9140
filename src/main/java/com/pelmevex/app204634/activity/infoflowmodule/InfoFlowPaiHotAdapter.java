/*
 * Shows one row in a vlayout-based info-flow list: a header plus a horizontal list of items taken
 * from the entity. The constructor stores the context, the entity and a view pool passed in from
 * outside, and creates one PaiHotAdapter that every bind reuses. Each bind builds the header
 * config from the entity and attaches the pool, a new horizontal LinearLayoutManager and that
 * shared inner adapter to the nested RecyclerView. It then hands the entity's items and the outer
 * offset to the inner adapter.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.adapter.PaiHotAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiHotEntity;

/**
 * 推-众热点 模板
 */

public class InfoFlowPaiHotAdapter extends QfModuleAdapter<InfoFlowPaiHotEntity,BaseView> {
    
    
    private Context mContext;
    private InfoFlowPaiHotEntity mEntity;
    /**
     * Pool supplied by the caller and set on the nested list at every bind, so inner item views
     * can come from a pool other lists also use.
     */
    private RecyclerView.RecycledViewPool mRecyclerViewPool;
    private PaiHotAdapter mHotAdapter;
    
    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool recyclerViewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mRecyclerViewPool = recyclerViewPool;
        // Created once, so rebinding the row refills this same instance instead of allocating a
        // new adapter.
        mHotAdapter = new PaiHotAdapter(context);
    }
    
    
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
    
    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai_hot, parent, false);
        return new BaseView(inflate);
    }
    
    @Override
    public InfoFlowPaiHotEntity getBindData() {
        return mEntity;
    }
    
    
    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Stops the horizontal child from passing nested scroll events up to the enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        BaseModuleTopView moduleTopView = holder.getView(R.id.top);
        
        moduleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.getTitle())
                .show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status())
                .desc_content(mEntity.getDesc_content())
                .desc_direct(mEntity.getDirect())
                .build());
        recyclerView.setRecycledViewPool(mRecyclerViewPool);
        
        LinearLayoutManager llm = new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(mHotAdapter);
        // offsetTotal is the outer position value, passed on so the inner adapter can use it for
        // its items.
        mHotAdapter.setData(mEntity.getItems(), offsetTotal);
    }
    
    @Override
    public int getItemCount() {
        // The module always contributes exactly one row, the card that holds the nested list.
        return 1;
    }
    
    @Override
    public int getItemViewType(int position) {
        // A fixed type, so all instances of this module share one holder type when recycled.
        return 213;
    }
    
    
}
