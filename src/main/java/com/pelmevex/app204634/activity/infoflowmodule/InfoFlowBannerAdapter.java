/*
 * Shows one banner entry from the info flow as a single list row, with read state, close-ad
 * handling and click tracking. Binding passes the entity and its read flag to
 * BaseView.bindDataBanner. Its close callback removes this adapter through deleteThisAdapter,
 * using the delegate adapter and adapter list given to the four-argument constructor. A tap opens
 * the target, stores the id as read and rebinds the row; ad entries also report an ad click whose
 * page tag depends on the top activity.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.service.DBService;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

public class InfoFlowBannerAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    private Context mContext;
    private InfoFlowListEntity data;
    private BaseQfDelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> adapters;

    /**
     * This constructor leaves delegateAdapter and adapters null, and those nulls are what the
     * close callback passes to deleteThisAdapter.
     */
    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity data) {
        this.mContext = context;
        this.data = data;
    }


    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity data, BaseQfDelegateAdapter baseQfDelegateAdapter, List<QfModuleAdapter> mAdapters) {
        this(context, data);
        this.delegateAdapter = baseQfDelegateAdapter;
        this.adapters = mAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // 通过LayoutInflater获取BannerView实例
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_info_flow_banner, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        boolean hasRead = data.getHasRead();
        holder.bindDataBanner(mContext, hasRead, data, new BaseView.CloseAdListener() {
            @Override
            public void closeAd(View view) {
                deleteThisAdapter(delegateAdapter, adapters, InfoFlowBannerAdapter.this);

            }
        });
        //点击 条目
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Utils.jumpIntent(mContext, data.getDirect(), data.getNeed_login());
                DBService.insertNewReadEntity(String.valueOf(data.getId()));
                // Rebinding lets bindDataBanner run again after the read record has been inserted.
                notifyItemChanged(position);
                // An advert id of 0 marks a non-ad entry, which skips the two ad click events.
                if (data.getAdvert_id() != 0) {
                    String pageType = "4_2";
                    // "4_2" is the default tag; "8_3" is used only when the top activity is a
                    // ForumPlateActivity.
                    if (ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity() instanceof ForumPlateActivity) {
                        pageType = "8_3";
                    }
                    UmengAnalyticsUtils.umengAdvertClick(mContext, 0, pageType, String.valueOf(data.getId()));
                    UmengAnalyticsUtils.umengAdClick(data.getId(), pageType, data.getTitle());
                }
                // 114 matches getItemViewType, and the entity id is passed as both the second and
                // the last argument.
                UmengAnalyticsUtils.umengModuleClick(114, data.getId(), offsetTotal, data.getId());

            }
        });


    }

    @Override
    public InfoFlowListEntity getBindData() {
        return data;
    }

    @Override
    public Object getModulePvId() {
        return data.getId();
    }

    @Override
    public boolean extraDealWithPv(BaseView holder, InfoFlowListEntity data) {
        // Uses the data parameter, not the field, together with the holder's current adapter
        // position.
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), getModuleType(), data.getId(), data.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 114;
    }
}
