/*
 * Renders the single footer row under a special-topic block: a fixed label that, when tapped,
 * opens the entity's direct target and passes on the entity's login flag.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;

public class InfoFlowSpecialFootAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseView> {
    private Context mContext;

    private InfoFlowSpecialEntity mEntity;

    public InfoFlowSpecialFootAdapter(Context context,InfoFlowSpecialEntity entity){
        mContext = context;
        mEntity = entity;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_special_foot,parent,false));
    }

    @Override
    public void onQfBindViewHolder(final BaseView holder, int position, final int offsetTotal) {
        // The listener reads mEntity when the tap happens, and unlike the topic header it passes
        // no id to the jump.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login());
            }
        });
        ((TextView)(holder.getView(R.id.tv_subject))).setText("查看专题全部内容");
    }

    @Override
    public InfoFlowSpecialEntity getBindData() {
        return mEntity;
    }

    /**
     * Reports a content page view with the holder's adapter position, the fixed code 115, the
     * topic id and its direct target, then returns true to the base adapter.
     */
    @Override
    public boolean extraDealWithPv(BaseView holder, InfoFlowSpecialEntity bindData) {
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), 115, bindData.getId(),bindData.getDirect());

        return true;
    }


    /**
     * One footer row per topic block.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Fixed view type under which this footer's holders are created.
     */
    @Override
    public int getItemViewType(int position) {
        return 1008;
    }
}
