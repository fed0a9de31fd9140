/*
 * Shows one info-flow card made of a header and a two-column grid of small-picture items. The
 * outer list asks for a single row. Its holder inflates the shared module template, finds the
 * header view and the inner RecyclerView, and sets up that inner list once in its constructor.
 * Each bind then rebuilds the header config from the entity and hands the entity's items, style
 * and offset to the inner adapter, so the entity given to the constructor is the only data source.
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
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app204634.wedgit.divider.CustomGridDivider;
import com.miterix.utilslibrary.DeviceUtils;

public class InfoFlowSmallPicCardAdapter extends QfModuleAdapter<InfoFlowSmallPicCardEntity,InfoFlowSmallPicCardAdapter.InfoFlowSmallPicCardHolder> {

    /**
     * Pool given to the inner grid, so its item views can be reused across other lists that are
     * given the same pool.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private InfoFlowSmallPicCardEntity mEntity;
    private Context mContext;
    private static final String TAG = "InfoFlowSmallPicCardAdapter";

    public InfoFlowSmallPicCardAdapter(Context mContext, InfoFlowSmallPicCardEntity mEntity, RecyclerView.RecycledViewPool mRecycledViewPool) {
        this.mContext = mContext;
        this.mEntity = mEntity;
        this.mRecycledViewPool = mRecycledViewPool;
    }

    @Override
    public InfoFlowSmallPicCardEntity getBindData() {
        return mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowSmallPicCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowSmallPicCardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public void onQfBindViewHolder(InfoFlowSmallPicCardHolder holder, int position, int offsetTotal) {
        // The header config is rebuilt from the entity's title and description fields on every
        // bind, so changed values show up on the next rebind.
        holder.topView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.getTitle())
                .show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status())
                .desc_content(mEntity.getDesc_content())
                .desc_direct(mEntity.getDesc_direct())
                .build());

        // offsetTotal is passed on to the inner adapter together with the items and the style;
        // what it does with them is decided there.
        holder.adapter.setmItemsBeans(mEntity.getItems(), mEntity.getStyle(), offsetTotal);

    }

    /**
     * The whole card is one row of the outer list, and the grid of items lives inside that row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2042;
    }

    class InfoFlowSmallPicCardHolder extends BaseViewHolder{

        ClassicModuleTopView topView;
        RecyclerView rvSmallPicCard;
        private SmallPicCardAdapter adapter;

        public InfoFlowSmallPicCardHolder(View view) {
            super(view);
            topView = (ClassicModuleTopView) getView(R.id.top);
            rvSmallPicCard = (RecyclerView)getView(R.id.rv_normal);
            setRvSmallPicCard();
        }

        /**
         * Runs once per holder, from the constructor, so the divider and the layout manager are
         * added a single time; calling addItemDecoration on every bind would stack another divider
         * each time.
         */
        private void setRvSmallPicCard() {
            rvSmallPicCard.setBackgroundResource(R.drawable.shaow_corner_6);
            rvSmallPicCard.setRecycledViewPool(mRecycledViewPool);
            rvSmallPicCard.setNestedScrollingEnabled(false);

            CustomGridDivider divider = new CustomGridDivider(Color.parseColor("#E5E5E5"), 1, 2);
            rvSmallPicCard.addItemDecoration(divider);

            // Two columns, so four items fill two full rows and five items leave one item alone in
            // the third row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rvSmallPicCard.setLayoutManager(gridLayoutManager);

            adapter = new SmallPicCardAdapter(mContext);
            rvSmallPicCard.setAdapter(adapter);

            // Casts the existing layout params, so the template must place the grid in a parent
            // whose params are margin params; the margins are 8dp left and right, 12dp top and
            // 15dp bottom.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)rvSmallPicCard.getLayoutParams();
            marginParams.setMargins(DeviceUtils.dp2px(mContext, 8), DeviceUtils.dp2px(mContext, 12), DeviceUtils.dp2px(mContext, 8), DeviceUtils.dp2px(mContext, 15));
            rvSmallPicCard.setLayoutParams(marginParams);
        }
    }
}
