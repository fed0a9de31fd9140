/*
 * Shows a text-grid module as one row: a header above a nested RecyclerView of text cells. Each
 * bind rebuilds the inner grid from the current entity. It creates a GridLayoutManager with
 * item_per_row columns, resets the dividers, and creates a fresh BaseQuickAdapter over the
 * entity's items. Cell titles and descriptions are cut to fit 3- or 4-column grids. A tap opens
 * the cell's target and records the click in two analytics paths.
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
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.qfui.recycleview.divider.SimpleGridDivider;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.Random;

public class InfoFlowTextGridAdapter extends QfModuleAdapter<InfoFlowTextGridEntity, BaseView> {

    private Context mContext;
    private InfoFlowTextGridEntity mEntity;
    private int currentType = 0;
    private Random random;

    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        mContext = context;
        mEntity = entity;
        random = new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_text_grid, parent, false);
        return new BaseView(v);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        // The header view is configured from the entity's title and description fields. mEntity is
        // used here without a null check.
        ClassicModuleTopView top = holder.getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager on each bind lets the column count follow the current entity's
        // item_per_row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, mEntity.item_per_row));
        // Existing decorations are removed before one is added, so repeated binds of a recycled
        // row do not stack dividers.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new SimpleGridDivider(Color.parseColor("#E5E5E5"), DeviceUtils.dp2px(mContext, 0.25f), mEntity.item_per_row));
        // The inner adapter is built over mEntity.items and set on every bind, replacing the
        // previous one.
        BaseQuickAdapter<InfoFlowTextGridEntity.ItemsBean, BaseViewHolder> adapter = new BaseQuickAdapter<InfoFlowTextGridEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_text_grid_item, mEntity.items) {

            @Override
            protected void convert(BaseViewHolder helper, final InfoFlowTextGridEntity.ItemsBean item) {
                // Appending "" gives a String even when the field is null, so the length and
                // substring calls below cannot throw.
                String title = item.title + "";
                String desc = item.desc + "";
                // Four columns cut both texts to 5 characters, for example "ABCDEFGH" becomes
                // "ABCDE". Three columns allow 6. Any other column count leaves the text whole.
                if (mEntity.item_per_row == 4) {
                    if (title.length() > 5) {
                        title = title.substring(0, 5);
                    }
                    if (desc.length() > 5) {
                        desc = desc.substring(0, 5);
                    }
                }
                if (mEntity.item_per_row == 3) {
                    if (title.length() > 6) {
                        title = title.substring(0, 6);
                    }
                    if (desc.length() > 6) {
                        desc = desc.substring(0, 6);
                    }
                }

                helper.setText(R.id.tv_title, title + "");
                helper.setText(R.id.desc, desc + "");
                // NoDoubleClickListener filters rapid repeat taps. A tap opens the item's target,
                // adds its id to StatisticsUtils, and logs module 2106 with offsetTotal.
                helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Utils.jumpIntent(mContext, item.direct, item.need_login);
                        StatisticsUtils.getInstance().addItem(item.id);
                        UmengAnalyticsUtils.umengModuleClick(2106, 0, offsetTotal, item.id);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public InfoFlowTextGridEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The whole grid lives inside one outer row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same number 2106 is used as the module id in the click analytics.
        return 2106;
    }
}
