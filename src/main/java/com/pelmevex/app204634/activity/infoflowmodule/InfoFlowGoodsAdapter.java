/*
 * Shows a goods module as one row: a BaseModuleTopView header above a horizontal RecyclerView of
 * goods driven by GoodsAdapter. Each outer holder builds its inner list once, when it is created.
 * That inner list is attached to the RecycledViewPool passed into this adapter, so it reuses item
 * views through that pool. Binding rebuilds the header config from the entity and gives the item
 * list plus offsetTotal to the inner adapter.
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
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowGoodsEntity;

public class InfoFlowGoodsAdapter extends QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.MainViewHolder> {
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private InfoFlowGoodsEntity data;
    /**
     * Supplied by the host and attached to every inner list this adapter creates.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowGoodsAdapter(Context mContext, InfoFlowGoodsEntity data, RecyclerView.RecycledViewPool pool) {
        this.mContext = mContext;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = pool;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_module_recommend_plate, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return 215;
    }

    @Override
    public InfoFlowGoodsEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(InfoFlowGoodsAdapter.MainViewHolder holder, int position, int offsetTotal) {
        // A fresh config is built on each bind from the title, show_title, description status,
        // description content and direct fields.
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).show_title(data.getShow_title()).desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDirect()).build());
        // offsetTotal is passed down with the items, so the inner adapter receives this module's
        // offset in the flow.
        holder.topicAdapter.setData(data.getItems(), offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setData(InfoFlowGoodsEntity data) {
        this.data = data;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        BaseModuleTopView baseModuleTopView;
        GoodsAdapter topicAdapter;
        RecyclerView recyclerView;

        public MainViewHolder(View itemView, Context mContext, RecyclerView.RecycledViewPool mRecycledViewPool) {
            super(itemView);
            baseModuleTopView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Adapter and layout manager are set up once per holder, so later binds only swap data
            // and never rebuild the list.
            topicAdapter = new GoodsAdapter(mContext);
            // Sharing the pool lets inner lists that use the same pool reuse one another's
            // recycled item views.
            recyclerView.setRecycledViewPool(mRecycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
