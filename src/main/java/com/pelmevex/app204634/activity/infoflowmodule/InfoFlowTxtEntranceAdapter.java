/*
 * Wraps a text-entrance entity as a one-row module with a fixed view type, inflating
 * item_info_flow_txt_entrance and leaving all view binding to InfoFlowTxtEntranceViewHolder. The
 * entity is fixed at construction and there is no setter, so every bind shows that same entity.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.InfoFlowTxtEntranceViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

public class InfoFlowTxtEntranceAdapter extends QfModuleAdapter<InfoFlowTxtEntranceEntity, InfoFlowTxtEntranceViewHolder> {
    private Context mContext;
    private InfoFlowTxtEntranceEntity mEntity;


    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        this.mContext = context;
        this.mEntity = entity;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is built on each call rather than cached in a field.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }


    @Override
    public InfoFlowTxtEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_txt_entrance, parent, false);
        InfoFlowTxtEntranceViewHolder holder = new InfoFlowTxtEntranceViewHolder(view);
        return holder;
    }

    @Override
    public InfoFlowTxtEntranceEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(InfoFlowTxtEntranceViewHolder holder, int position, int countInCurrentQFModule) {
        // The adapter passes itself along with the context and entity; position and
        // countInCurrentQFModule are not used because the module has only one row.
        holder.bindDataTxtEntrance(mContext, mEntity, this);
    }

    @Override
    public int getItemCount() {
        // Always one row, so position is always 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 205;
    }

}
