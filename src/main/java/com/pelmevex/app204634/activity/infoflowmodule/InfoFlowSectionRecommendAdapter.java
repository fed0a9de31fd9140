/*
 * Shows one recommendation block: a header view above a horizontal list of items.
 * onCreateViewHolder builds each holder with a nested RecyclerView that uses its own
 * SectionRecommendAdapter and the RecycledViewPool supplied by the caller, so nested lists in
 * different blocks can reuse item views. On bind, the header gets a ModuleTopConfig built from the
 * entity, and the inner adapter gets the item list together with offsetTotal.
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
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

public class InfoFlowSectionRecommendAdapter extends QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mLayoutInflater;
    private InfoFlowSectionRecommendEntity data;
    /**
     * Set to 1 in the constructor and never changed, so the block is always one row.
     */
    private int mCount = 0;
    /**
     * Pool shared by the nested horizontal lists, handed to every holder created here.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;


    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity data, RecyclerView.RecycledViewPool poolView) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = poolView;
        mLayoutInflater = LayoutInflater.from(mContext);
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
    public InfoFlowSectionRecommendEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        // Expects data to be non-null. The title, show flag, description status and content come
        // from the entity, and the header's desc_direct is taken from getDirect.
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).show_title(data.getShow_title()).desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDirect()).build());
        // Items are pushed on every bind, so a recycled holder shows the current entity's list
        // rather than the one from its previous bind.
        holder.topicAdapter.setData(data.getItems(), offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        BaseModuleTopView baseModuleTopView;
        RecyclerView recyclerView;
        SectionRecommendAdapter topicAdapter;

        public MainViewHolder(View view, Context context, RecyclerView.RecycledViewPool poolView) {
            super(view);
            baseModuleTopView = view.findViewById(R.id.top);
            recyclerView = view.findViewById(R.id.recyclerView);
            // Each holder owns a separate inner adapter; only the view pool is shared between
            // holders.
            topicAdapter = new SectionRecommendAdapter(context);
            recyclerView.setRecycledViewPool(poolView);
            // Horizontal and not reversed, so items run left to right.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * Replaces the entity only; the view changes on the next bind.
     */
    public void setData(InfoFlowSectionRecommendEntity entity) {
        this.data = entity;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type keeps these holders, with their nested lists, apart from other
        // modules' holders.
        return 214;
    }

}
