/*
 * Renders one info-flow module as a single row: a ClassicModuleTopView header built from the
 * entity's title and description fields, above a nested two-column grid of the entity's items.
 * Subclasses choose the cell layout through getItemLayoutId and fill each cell through
 * bindDateForView, which also gets the item's index in the inner list. The grid's layout manager
 * and decoration are set once per holder, while each bind creates a new inner adapter and stores
 * it in the adapter field.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app204634.wedgit.divider.InfoFlowPicMixItemDecoration;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * T is the element type of the entity's items list; ModuleItemBaseData carries both the header
 * fields and that list.
 */
public abstract class InfoFlowCommonAdapter<T> extends QfModuleAdapter<ModuleItemBaseData<T>, InfoFlowCommonAdapter.MyViewHolder> {
    public Context mContext;

    public ModuleItemBaseData<T> mEntity;
    public List<T> items;
    public BaseQuickAdapter adapter;

    public InfoFlowCommonAdapter(Context context, ModuleItemBaseData mEntity) {
        this.mContext = context;
        this.mEntity = mEntity;
        // items keeps the list reference read here, so the inner grid shows whatever that list
        // holds at bind time; the constructor dereferences the entity, so it needs a non-null one.
        this.items = mEntity.items;
    }


    @Override
    public ModuleItemBaseData<T> getBindData() {
        return mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {

        // Always one row: header and grid together form a single outer item, and the per-item
        // count lives in the nested RecyclerView instead.
        return 1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_custom, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(convertView);
        return myViewHolder;
    }

    @Override
    public void onQfBindViewHolder(MyViewHolder holder, int offset, int data) {
        ClassicModuleTopView top = holder.getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build());
        adapter = new BaseQuickAdapter<T, BaseView>(getItemLayoutId(), items) {
            @Override
            protected void convert(BaseView helper, final T item) {

                // The index comes from indexOf, so it is the first position whose element equals
                // item; with equal duplicates, each of them gets the first one's index.
                bindDateForView(helper, item, mData.indexOf(item));

            }
        };
        holder.recyclerView.setAdapter(adapter);
    }

    public abstract int getItemLayoutId();

    protected abstract void bindDateForView(BaseView helper, final T item, int parentPosition);

    public static class MyViewHolder extends BaseView {
        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Set in the constructor rather than on bind, so a recycled holder keeps one layout
            // manager and one decoration however often it is rebound.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            recyclerView.addItemDecoration(new InfoFlowPicMixItemDecoration());
        }
    }
}
