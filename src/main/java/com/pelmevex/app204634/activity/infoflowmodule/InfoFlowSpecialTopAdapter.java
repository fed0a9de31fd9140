/*
 * Renders the header row of a special-topic block: the topic title, an optional colored tag label,
 * and a click target that opens the topic and reports the click. The entity given to the
 * constructor is read again on each bind and on each click.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.label.InfoFlowTitleLabelDrawable;
import com.miterix.utilslibrary.StringUtils;

public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {
    private Context mContext;

    private InfoFlowSpecialEntity specialEntity;
    /**
     * Built on the first bind that has tag text, then reused on later binds with only its text and
     * color replaced.
     */
    private InfoFlowTitleLabelDrawable labelDrawable;


    public InfoFlowSpecialTopAdapter(Context mContext, InfoFlowSpecialEntity specialEntity) {
        this.mContext = mContext;
        this.specialEntity = specialEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_special_head, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, final int offsetTotal) {
        TextView title = ((TextView) (holder.getView(R.id.tv_title)));
        title.setText(specialEntity.getTitle());

        ImageView imgTag = ((ImageView) (holder.getView(R.id.imv_tag)));

        // With no tag text the tag view is set to GONE, so it takes no space next to the title; a
        // drawable set on an earlier bind stays on the view but is not shown.
        if (!StringUtils.isEmpty(specialEntity.getTitle_tag_text())) {
            imgTag.setVisibility(View.VISIBLE);
            if(labelDrawable == null) {
                labelDrawable = new InfoFlowTitleLabelDrawable(mContext, specialEntity.getTitle_tag_text(), specialEntity.getTitle_tag_color());
            }else {
                labelDrawable.setLabel(specialEntity.getTitle_tag_text(), specialEntity.getTitle_tag_color());
            }
            imgTag.setImageDrawable(labelDrawable);

        } else {
            imgTag.setVisibility(View.GONE);
        }

        // The click opens the topic's direct target with its login flag and id, then logs a module
        // click with 1007 (the same number this adapter returns as its view type), 0, the captured
        // offsetTotal and the topic id.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.jumpIntent(mContext, specialEntity.getDirect(), specialEntity.getNeed_login(),
                        specialEntity.getId());
                UmengAnalyticsUtils.umengModuleClick(1007, 0, offsetTotal, specialEntity.getId());

            }
        });

    }

    @Override
    public InfoFlowSpecialEntity getBindData() {
        return specialEntity;
    }

    /**
     * Same page-view report as the topic footer: adapter position, code 115, topic id and direct
     * target.
     */
    @Override
    public boolean extraDealWithPv(BaseViewHolder holder, InfoFlowSpecialEntity bindData) {
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), 115, bindData.getId(),bindData.getDirect());

        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1007;
    }
}
