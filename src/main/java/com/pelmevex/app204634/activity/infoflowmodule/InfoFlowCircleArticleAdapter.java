/*
 * Adds one row to a module-based feed for a circle article entity. It inflates the one-image item
 * layout under a linear layout helper, reports one item with a fixed view type, and returns the
 * entity through getBindData; binding writes nothing into the inflated view.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowCircleArticleEntity;

public class InfoFlowCircleArticleAdapter extends QfModuleAdapter<InfoFlowCircleArticleEntity, BaseView> {
    private Context mContext;
    private InfoFlowCircleArticleEntity mEntity;
    public InfoFlowCircleArticleAdapter(Context mContext, InfoFlowCircleArticleEntity mEntity) {
        this.mContext = mContext;
        this.mEntity = mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; the recycler attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_one_image, parent,false);
        BaseView baseView = new BaseView(view);
        return baseView;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int type) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowCircleArticleEntity getBindData() {
        return mEntity;
    }
    @Override
    public int getItemViewType(int position) {
        // Constant view type, so the recycler can reuse this holder only for rows of the same
        // type.
        return 606;
    }
}
