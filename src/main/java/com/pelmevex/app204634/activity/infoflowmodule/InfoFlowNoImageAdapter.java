/*
 * Shows one info-flow entry without an image, bound from a single InfoFlowListEntity through
 * BaseView.bindDataNoImage. A tap goes first to the optional OnItemClickListener, and when
 * shouldIntercept is true that listener's call is the only action. Otherwise the tap opens the
 * entry through Utils.jumpIntent, stores it as read in DBService, rebinds the row and sends Umeng
 * click events. Closing an ad removes this adapter from the shared adapter list through
 * deleteThisAdapter.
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

import java.util.List;

public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    private Context mContext;
    private InfoFlowListEntity mEntity;
    /**
     * mBaseQfDelegateAdapter and mAdapters are used here only to remove this adapter when its ad
     * is closed.
     */
    private BaseQfDelegateAdapter mBaseQfDelegateAdapter;
    private List<QfModuleAdapter> mAdapters;
    private boolean shouldIntercept;//是否拦截用户onitemeclick点击事件
    public BaseQfDelegateAdapter.OnItemClickListener onItemClickListener;

    public InfoFlowNoImageAdapter(Context mContext, InfoFlowListEntity mEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters, BaseQfDelegateAdapter.OnItemClickListener onItemClickListener, boolean shouldIntercept) {
        this.mContext = mContext;
        this.mEntity = mEntity;
        this.mBaseQfDelegateAdapter = delegateAdapter;
        this.mAdapters = adapters;
        this.onItemClickListener = onItemClickListener;
        this.shouldIntercept = shouldIntercept;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_no_image, parent, false);
        BaseView baseView = new BaseView(view);
        return baseView;
    }

    @Override
    public boolean extraDealWithPv(BaseView baseView, InfoFlowListEntity item) {
        boolean pv = true;
        UmengAnalyticsUtils.umengContentPv(baseView.getAdapterPosition(), getModuleType(), item.getId(), item.getDirect());
        return pv;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        boolean isRead = mEntity.getHasRead();
        holder.bindDataNoImage(mContext, isRead, mEntity, new BaseView.CloseAdListener() {
            @Override
            public void closeAd(View view) {
                deleteThisAdapter(mBaseQfDelegateAdapter, mAdapters,
                        InfoFlowNoImageAdapter.this);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onItemClickListener){
                    onItemClickListener.itemClick(mEntity,mEntity.getTitle(),mEntity.getId(),offsetTotal);
                    // Interception applies only when a listener is set. With no listener the
                    // default navigation always runs.
                    if (shouldIntercept) {
                        return;
                    }
                }
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                // The id is stored as a String through DBService before
                // notifyItemChanged(position) rebinds this row.
                DBService.insertNewReadEntity(mEntity.getId() + "");
                notifyItemChanged(position);
                //友盟统计
                if (mEntity.getAdvert_id() != 0) {
                    String umengPageName;
                    if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        umengPageName = "8_2";
                    } else {
                        umengPageName = "4_2";
                    }
                    UmengAnalyticsUtils.umengAdvertClick(mContext, 0, umengPageName, String.valueOf(mEntity.getId()));
                    UmengAnalyticsUtils.umengAdClick(mEntity.getId(), umengPageName, mEntity.getTitle());
                }
                // The module click is reported for every tap that is not intercepted, whether or
                // not the entry is an ad, using the module type and the bind position.
                UmengAnalyticsUtils.umengModuleClick(getModuleType(), mEntity.getId(), position, 0);
            }
        });
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

}
