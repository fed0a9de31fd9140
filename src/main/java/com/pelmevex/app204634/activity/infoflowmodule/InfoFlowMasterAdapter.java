/*
 * Shows a recommended-people block as one feed row of type 211: a header above a horizontal list
 * handled by MasterRecommendAdapter. The layout helper and inflater are created once in the
 * constructor and reused. The static MainViewHolder receives the context and the shared view pool
 * as arguments and wires up the nested list when it is created. Binding refreshes the header from
 * the current entity and passes its items and offsetTotal to the nested adapter. setData can
 * replace the entity between binds.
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
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowMasterEntity;

/**
 * 特色达人
 */

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MainViewHolder> {
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * This is set to 1 in the constructor and returned by getItemCount; nothing else in the class
     * changes it.
     */
    private int mCount = 0;
    private Context mContext;
    /**
     * The same helper instance is returned by every onCreateLayoutHelper call rather than a new
     * one each time.
     */
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mLayoutInflater;
    /**
     * Binding reads this field, and setData can replace it.
     */
    private InfoFlowMasterEntity data;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity data, RecyclerView.RecycledViewPool pool) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = data;
        mRecycledViewPool = pool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The static holder cannot reach the adapter's fields, so the context and pool are passed
        // to it explicitly.
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_module_recommend_plate, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowMasterEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).show_title(data.getShow_title())
                .desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDirect()).build());
        // Only the items and offsetTotal are pushed here; the nested adapter itself was created
        // once in the holder's constructor.
        holder.topicAdapter.setData(data.getItems(), offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * This only swaps the reference; the new entity's header and items appear the next time
     * onQfBindViewHolder runs.
     */
    public void setData(InfoFlowMasterEntity data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The host uses this constant to distinguish the row type.
        return 211;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        BaseModuleTopView baseModuleTopView;
        MasterRecommendAdapter topicAdapter;

        public MainViewHolder(View itemView, Context mContext, RecyclerView.RecycledViewPool mRecycledViewPool) {
            super(itemView);
            // The item_module_recommend_plate layout must provide both the recyclerView and top
            // ids.
            recyclerView = itemView.findViewById(R.id.recyclerView);
            baseModuleTopView = itemView.findViewById(R.id.top);
            topicAdapter = new  MasterRecommendAdapter(mContext);
            // The nested list shares the caller's pool so its item views can be reused by other
            // lists that use it.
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
