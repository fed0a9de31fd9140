/*
 * Renders one list entry showing a tag text and a title from an InfoFlowListEntity. A click
 * navigates to the entity's direct target and records analytics. extraDealWithPv logs a content
 * impression using the holder's adapter position and the module type from the base class. Unlike
 * the other single-row adapters here, it builds a new LinearLayoutHelper on every
 * onCreateLayoutHelper call instead of keeping one.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;

public class InfoFlowSingleAdapter extends QfModuleAdapter<InfoFlowListEntity, InfoFlowSingleAdapter.MainViewHolder> {

    private Context mContext;
    private InfoFlowListEntity mEntity;

    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity) {
        this.mContext = context;
        this.mEntity = entity;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mTopView = LayoutInflater.from(mContext).inflate(R.layout.item_forumlist_top_detail, parent, false);
        return new MainViewHolder(mTopView);
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public boolean extraDealWithPv(MainViewHolder viewHolder, InfoFlowListEntity bindData) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
        // currently bound, and that value is then logged as-is.
        UmengAnalyticsUtils.umengContentPv(viewHolder.getAdapterPosition(), getModuleType(), bindData.getId(),bindData.getDirect());
        return true;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, final int offsetTotal) {
        holder.img_ding.setText(mEntity.getDesc_tag_text());
        holder.tv_top_title.setText(mEntity.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login());
                // Rebinds this row after navigation starts; position is the value captured when
                // the listener was set.
                notifyItemChanged(position);
                // Ad click events fire only for a non-zero advert_id. They report the entity id
                // under ad type 0 with a fixed slot code.
                if (mEntity.getAdvert_id() != 0) {
                    UmengAnalyticsUtils.umengAdvertClick(mContext, 0, "8_2", String.valueOf(mEntity.getId()));
                    UmengAnalyticsUtils.umengAdClick(mEntity.getId(), "8_2", mEntity.getTitle());
                }
                // Module clicks are logged on every tap, ad or not, with the bind-time offsetTotal
                // and the entity id passed in two argument slots.
                UmengAnalyticsUtils.umengModuleClick(getModuleType(), mEntity.getId(), offsetTotal, mEntity.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at one row regardless of the entity's content.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type keeps these holders apart from other modules' holders in the shared
        // pool.
        return 110;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        TextView tv_top_title;
        TextView img_ding;

        public MainViewHolder(View view) {
            super(view);
            tv_top_title = view.findViewById(R.id.tv_top_title);
            img_ding = view.findViewById(R.id.img_ding);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

}
