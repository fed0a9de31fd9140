/*
 * Module adapter that contributes exactly one row, inflated from item_no_data and laid out by a
 * plain LinearLayoutHelper, showing the text of the NoDataEntity given at construction.
 * getItemCount returns 1 even when the entity is null, and in that case the message view keeps
 * whatever text the layout defines.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.my.NoDataEntity;

public class NoDataAdapter extends QfModuleAdapter<NoDataEntity, NoDataAdapter.ViewHolder> {
    private NoDataEntity mEntity;
    private Context mContext;

    public NoDataAdapter(Context context, NoDataEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public NoDataEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(NoDataAdapter.ViewHolder holder, int position, int type) {
        // A null entity leaves the message view unchanged.
        if(mEntity != null){
            holder.tv_message.setText(mEntity.getText());
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public NoDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new NoDataAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, so the single row always uses this
        // holder.
        return 139;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message)
        TextView tv_message;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills tv_message from the row view through the binding class for this
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
