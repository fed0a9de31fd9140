/*
 * Shows a card module as one row: a header configured from the entity and a horizontal list whose
 * items are bound by CardAdapter. Each view holder builds that list once, attaching the
 * RecycledViewPool given to the constructor and a new CardAdapter. Each bind then reconfigures the
 * header and hands the entity's items, with totalCount, to that CardAdapter. The entity can be
 * replaced through setData, and the new one is read at the next bind.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCardEntity;

public class InfoFlowCardAdapter extends QfModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.MainViewHolder> {

    private Context mContext;
    /**
     * Created once in the constructor and returned by every onCreateLayoutHelper call.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Set to 1 in the constructor and returned by getItemCount, so the module is a single row.
     */
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    /**
     * Pool supplied by the caller and given to each holder's inner RecyclerView, so the inner
     * lists of several holders draw on the same recycled item views.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * Replaced by setData; read by onQfBindViewHolder and returned by getBindData.
     */
    private InfoFlowCardEntity data;

    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool pool) {
        mContext = context;
        //这里使用线性排布
        mLayoutHelper = new LinearLayoutHelper();

        // 一共有一个选项
        mCount = 1;
        data = entity;
        mRecycledViewPool = pool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(
                mLayoutInflater.inflate(R.layout.item_info_flow_card, parent, false),
                mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowCardEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int totalCount) {
        holder.classicModuleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(data.title)
                .show_title(data.show_title)
                .desc_status(data.desc_status)
                .desc_content(data.desc_content)
                .desc_direct(data.desc_direct)
                .build());
        // The inner list gets this entity's items on every bind, so a recycled holder shows
        // current data.
        holder.topicAdapter.setData(data.getItems(), totalCount);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Changes only the stored entity; the views show it when the row is next bound.
     */
    public void setData(InfoFlowCardEntity infoFlowCardEntity) {
        data = infoFlowCardEntity;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 204 for this module's row.
        return 204;
    }


    /**
     * 自定义viewholder类，必须继承自RecyclerView.ViewHolder
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        ClassicModuleTopView classicModuleTopView;
        RecyclerView recyclerView;
        TextView tvTitle;
        ImageView ivRight;
        CardAdapter topicAdapter;

        /**
         * All of this runs once per holder: the views are looked up, a CardAdapter is created, and
         * the pool and a horizontal LinearLayoutManager are set before that adapter is attached.
         */
        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            classicModuleTopView = (ClassicModuleTopView) itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivRight = itemView.findViewById(R.id.iv_right);

            topicAdapter = new CardAdapter(context);

            recyclerView.setRecycledViewPool(pool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
