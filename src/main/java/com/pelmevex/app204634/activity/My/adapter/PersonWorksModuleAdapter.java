/*
 * Puts one row into a vlayout module list, showing a horizontal strip of works. onCreateViewHolder
 * inflates item_above_picture, and the holder hides everything but rv. onQfBindViewHolder then
 * fills rv with a PersonWorksItemAdapter built from the entity's nums list. The RecycledViewPool
 * passed in is given to the inner list, so any other lists that use the same pool can reuse its
 * item views.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.PersonWorksItemEntity;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;

import java.util.List;

/**
 * 作品推荐
 */
public class PersonWorksModuleAdapter extends QfModuleAdapter<PersonWorksItemEntity, PersonWorksModuleAdapter.HeaderViewHolder> {
    public Context context;
    public PersonWorksItemEntity itemEntity;
    public RecyclerView.RecycledViewPool recycledViewPool;

    public PersonWorksModuleAdapter(Context context, PersonWorksItemEntity itemEntity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.itemEntity = itemEntity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because the module always holds exactly one row.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 152;
    }

    @Override
    public void onQfBindViewHolder(@NonNull HeaderViewHolder holder, int position, int offsetTotal) {
        // If the entity is null or nums is empty, no adapter is attached. A fresh holder then
        // shows an empty strip, and a recycled one keeps whatever it had before.
        if (itemEntity != null) {
            List<PersonWorksItemEntity.NumsEntity> nums = itemEntity.getNums();
            if (nums != null && nums.size() > 0) {
                // Every bind builds a new layout manager and adapter, so rebinding replaces the
                // whole inner list instead of updating it.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                PersonWorksItemAdapter adapter = new PersonWorksItemAdapter(context, nums);
                holder.rv.setLayoutManager(linearLayoutManager);
                holder.rv.setRecycledViewPool(recycledViewPool);
                holder.rv.setHasFixedSize(true);
                holder.rv.setAdapter(adapter);
            }
        }
    }

    @Override
    @NonNull
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mHeadView = LayoutInflater.from(context).inflate(R.layout.item_above_picture, parent, false);
        return new HeaderViewHolder(mHeadView);
    }

    @Override
    public PersonWorksItemEntity getBindData() {
        return itemEntity;
    }

    @Override
    public int getItemCount() {
        // The count is one row whatever nums holds; an empty nums list is handled in the bind
        // step.
        return 1;
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topView_item_above_picture)
        ClassicModuleTopView topView;
        @BindView(R.id.rv_item_above_picture)
        RecyclerView otherRv;
        @BindView(R.id.rv_item)
        RecyclerView rv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout also has a top view and a second list. Only rv is used here, so the other
            // two are hidden once, at creation.
            topView.setVisibility(View.GONE);
            otherRv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
