/*
 * Supplies one module of a vlayout list: a single row that shows a RenZhengItemEntity's name above
 * a vertical list of its entries. The entity given to the constructor is kept, returned by
 * getBindData and read again on every bind. onCreateViewHolder inflates the row, and its
 * ViewHolder fills its two views through ButterKnife. onQfBindViewHolder then sets the name and
 * attaches a new RenZhengDetailAdapter over the entity's list.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.my.RenZhengItemEntity;

public class CompanyRenZhengAdapter extends QfModuleAdapter<RenZhengItemEntity, CompanyRenZhengAdapter.ViewHolder> {

    private Context mContext;
    private RenZhengItemEntity mEntity;

    @Override
    public RenZhengItemEntity getBindData() {
        return mEntity;
    }

    public CompanyRenZhengAdapter(Context context, RenZhengItemEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * The count is one even when mEntity is null; such a row is still created but left unfilled
     * below.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // list while leaving the RecyclerView to add the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_company_authentication, parent, false));
    }

    @Override
    public void onQfBindViewHolder(ViewHolder holder, int position, int total) {
        // With a null entity nothing is set, so a reused holder keeps whatever name and list it
        // showed before.
        if (mEntity != null) {
            holder.tv_name.setText(mEntity.getName());
            // A fresh adapter and layout manager are made on every bind, replacing the nested list
            // outright instead of updating it.
            RenZhengDetailAdapter adapter = new RenZhengDetailAdapter(mContext, mEntity.getList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.rv_content.setLayoutManager(layoutManager);
            holder.rv_content.setAdapter(adapter);
        }
    }

    /**
     * Every position returns this one type; with a count of one, only position 0 is ever asked.
     */
    @Override
    public int getItemViewType(int position) {
        // view type of the company authentication module
        return 139;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rv_content)
        RecyclerView rv_content;
        public ViewHolder(View itemView) {
            super(itemView);
            // Without this call tv_name and rv_content stay null and onQfBindViewHolder would
            // throw on a non-null entity.
            ButterKnife.bind(this, itemView);
        }
    }
}
