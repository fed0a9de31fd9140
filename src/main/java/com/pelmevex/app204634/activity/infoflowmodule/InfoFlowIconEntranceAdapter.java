/*
 * Shows an icon entrance block as one feed row of type 201. Rendering is handed entirely to
 * InfoFlowIconEntranceViewHolder.bindData, which receives the context, the entity and a view pool
 * supplied by the caller.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowIconEntranceEntity;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    private Context mContext;
    private InfoFlowIconEntranceEntity mEntity;
    /**
     * The pool comes from the caller and is passed unchanged to the holder on every bind; this
     * adapter neither creates nor clears it.
     */
    private RecyclerView.RecycledViewPool mViewPool; //item复用

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mViewPool = viewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(view);
    }

    @Override
    public InfoFlowIconEntranceEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(InfoFlowIconEntranceViewHolder holder, final int position, final int offsetTotal) {
        // The holder gets the same entity instance on each bind, so changes made to mEntity appear
        // the next time the row is bound.
        holder.bindData(mContext,mEntity,mViewPool);
    }

    @Override
    public int getItemCount() {
        // The block is always a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }
}
