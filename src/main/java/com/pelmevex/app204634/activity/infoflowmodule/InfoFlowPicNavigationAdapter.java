/*
 * Shows one row with a header and a grid of picture-navigation items, using as many columns as the
 * entity's item_per_row. Holder construction reads the outer adapter's context, entity and view
 * pool, so those must be set before the first view is created. The holder wires the grid with that
 * pool, a vertical GridLayoutManager and a PicNavigationAdapter built from the entity. Each bind
 * refreshes the header, the span count and the items, then swaps the grid's item decoration for
 * one chosen by the column count.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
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
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app204634.wedgit.divider.Custom2GridDivider;
import com.miterix.utilslibrary.DeviceUtils;

public class InfoFlowPicNavigationAdapter extends QfModuleAdapter<InfoFlowPicNavigationEntity, InfoFlowPicNavigationAdapter.InfoFlowPicNavigationHolder> {

    private Context mContext;
    private InfoFlowPicNavigationEntity mEntity;
    /**
     * Shared view pool, set on the inner grid once when each holder is created.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mRecycledViewPool = recycledViewPool;
    }

    @Override
    public InfoFlowPicNavigationEntity getBindData() {
        return mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowPicNavigationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowPicNavigationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public void onQfBindViewHolder(InfoFlowPicNavigationHolder holder, int position, int offsetTotal) {
        // The header is rebuilt from the entity at every bind, because a recycled holder may still
        // carry another entity's header.
        holder.topView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.getTitle())
                .show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status())
                .desc_content(mEntity.getDesc_content())
                .desc_direct(mEntity.getDesc_direct())
                .build());
        // The manager was created with the column count at holder construction; setting it again
        // here keeps the grid right if a recycled holder now binds an entity with a different
        // item_per_row.
        holder.manager.setSpanCount(mEntity.getItem_per_row());
        // Items, the whole entity and the outer offset go to the inner adapter together, replacing
        // what it held from earlier binds.
        holder.adapter.setmItemsBeans(mEntity.getItems(), mEntity, offsetTotal);
        // Each bind adds one decoration, so after the first bind the grid has one to remove here
        // before addItemDecoration adds the decoration for the current column count.
        for (int i = 0; i < holder.rlvPicNavigation.getItemDecorationCount(); i++) {
            holder.rlvPicNavigation.removeItemDecoration(holder.rlvPicNavigation.getItemDecorationAt(i));
        }
        holder.addItemDecoration(mEntity.getItem_per_row());
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for this module, shared by all its instances.
        return 2101;
    }


    /**
     * A non-static inner class, since its constructor and addItemDecoration read the outer
     * adapter's mContext, mEntity and mRecycledViewPool.
     */
    class InfoFlowPicNavigationHolder extends BaseViewHolder {

        private InfoFlowPicNavigationHolder(View itemView) {
            super(itemView);
            rlvPicNavigation = getView(R.id.rv_normal);
            rlvPicNavigation.setRecycledViewPool(mRecycledViewPool);
            manager = new GridLayoutManager(mContext, mEntity.getItem_per_row(), GridLayoutManager.VERTICAL, false);
            rlvPicNavigation.setLayoutManager(manager);
            adapter = new PicNavigationAdapter(mContext, mEntity);
            rlvPicNavigation.setAdapter(adapter);

        }

        /**
         * This field initializer runs after super(itemView) and before the rest of the constructor
         * body, so getView already has the item view to search.
         */
        ClassicModuleTopView topView = getView(R.id.top);

        RecyclerView rlvPicNavigation;

        private GridLayoutManager manager;

        PicNavigationAdapter adapter;
        /**
         * The divider built by the last addItemDecoration call; it is kept across binds and reused
         * when the column count falls outside 1 to 4.
         */
        Custom2GridDivider itemDecoration;

        /**
         * Picks a transparent Custom2GridDivider and matching padding for the grid by column
         * count; vertical padding is always 15dp, while the divider size shrinks and the side
         * padding grows as columns increase. For example, 2 columns gives a 15dp divider with
         * 6.5dp left and right padding, and 4 columns gives 9dp with 9.5dp. The column count
         * itself is passed as the divider's third argument.
         */
        private void addItemDecoration(int item_per_row) {
            switch (item_per_row) {
                case 1:
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"),
                            DeviceUtils.dp2px(mContext, 18), 1);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 5),
                            DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 5),
                            DeviceUtils.dp2px(mContext, 15));
                    break;
                case 2:
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"),
                            DeviceUtils.dp2px(mContext, 15), 2);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 6.5f),
                            DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 6.5f),
                            DeviceUtils.dp2px(mContext, 15));
                    break;
                case 3:
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"),
                            DeviceUtils.dp2px(mContext, 10), 3);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 9),
                            DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 9),
                            DeviceUtils.dp2px(mContext, 15));
                    break;
                case 4:
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"),
                            DeviceUtils.dp2px(mContext, 9), 4);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 9.5f),
                            DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 9.5f),
                            DeviceUtils.dp2px(mContext, 15));
                    break;
            }
            // Only 1 to 4 set a divider. For any other value, itemDecoration keeps the one from
            // the previous call, or null on the first call, in which case nothing is added.
            if (itemDecoration != null) {
                rlvPicNavigation.addItemDecoration(itemDecoration);
            }
        }
    }


}
