/*
 * Renders a one-row module with view type 202: a header plus a horizontally scrolling list handled
 * by PictureSlipAdapter. The holder builds the nested list once: a shared RecycledViewPool from
 * the constructor, a horizontal LinearLayoutManager and zero right padding. It also sets a 15dp
 * bottom margin. Each bind pushes the current entity's header config into the top view. It also
 * passes the entity's items, layer flag, offsetTotal and image style to the inner adapter. setData
 * swaps the entity without notifying, so the change appears on the next bind.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.miterix.utilslibrary.DeviceUtils;

public class InfoFlowPictureSlipAdapter extends QfModuleAdapter<InfoFlowPictureSlipEntity, InfoFlowPictureSlipAdapter.MainViewHolder> {
    /**
     * 布局类型
     */
    private LayoutHelper mLayoutHelper;
    /**
     * 内容数量
     */
    private int mCount = 0;
    /**
     * 上下文对象
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private InfoFlowPictureSlipEntity data;
    /**
     * The pool is shared across nested lists, so picture views can be reused between module
     * instances rather than inflated anew.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity data, RecyclerView.RecycledViewPool pool) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        // Always one row; the nested list carries the actual pictures.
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
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_info_flow_new_module_template, parent, false),
                mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowPictureSlipEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        ModuleTopConfig config = new ModuleTopConfig.Builder().title(data.getTitle())
                .show_title(data.getShow_title())
                .desc_status(data.getDesc_status())
                .desc_content(data.getDesc_content())
                .desc_direct(data.getDirect())
                .build();
        holder.topView.setConfig(config);
        // A show_layer of 0 is passed as true; offsetTotal is forwarded so the inner adapter knows
        // the module's place in the outer list.
        holder.topicAdapter.setData(data.getItems(), data.getShow_layer() == 0, offsetTotal);
        holder.topicAdapter.setmImageStyle(data.getStyle());
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Replaces the entity without any notify call, so the holder keeps showing old data until it
     * is rebound.
     */
    public void setData(InfoFlowPictureSlipEntity data) {
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow(MainViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return 202;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        ClassicModuleTopView topView;
        RecyclerView recyclerView;
        PictureSlipAdapter topicAdapter;

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.rv_normal);
            topicAdapter = new PictureSlipAdapter(context);
            // Pool, layout manager and adapter are set once per holder; binds only feed new data
            // into topicAdapter.
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
            setRlvParams(recyclerView);
        }

        private void setRlvParams(RecyclerView recyclerView) {
            // Right padding is zeroed; left and top padding keep their XML values, and the bottom
            // padding is set from getBottom().
            recyclerView.setPadding(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    0,
                    recyclerView.getBottom());

            // The cast requires the list's parent in the template layout to be a ConstraintLayout,
            // otherwise constructing the holder throws.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            // 15dp is converted to pixels for the current screen density.
            params.bottomMargin = DeviceUtils.dp2px(mContext, 15);
            recyclerView.setLayoutParams(params);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
