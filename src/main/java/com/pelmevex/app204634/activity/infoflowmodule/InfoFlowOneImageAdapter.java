/*
 * Shows one info-flow entry with a single image, bound through BaseView.bindDataOneImage from one
 * InfoFlowListEntity. Taps arrive through a NoDoubleClickListener and go first to the optional
 * OnItemClickListener, stopping there when shouldIntercept is true. Otherwise the entry is opened
 * with Utils.jumpIntent and stored as read in DBService, and its title colour is updated on the
 * holder directly instead of rebinding the row. Closing an ad removes this adapter from the shared
 * list through deleteThisAdapter, and analytics are sent for page views, ad clicks and module
 * clicks.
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

import java.util.List;

public class InfoFlowOneImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    private Context mContext;
    private static final String TAG = "InfoFlowOneImageAdapter";
    private InfoFlowListEntity mEntity;
    /**
     * Set only by the six-argument constructor. It is read only when an ad is closed.
     */
    private BaseQfDelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;
    private boolean shouldIntercept;//是否拦截用户onitemeclick点击事件
    BaseQfDelegateAdapter.OnItemClickListener onItemClickListener;


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public Object getModulePvId() {
        return mEntity.getId();
    }

    @Override
    public boolean extraDealWithPv(BaseView baseView, InfoFlowListEntity item) {
        boolean pv = true;
        UmengAnalyticsUtils.umengContentPv(baseView.getAdapterPosition(), getModuleType(), item.getId(), item.getDirect());
        return pv;
    }

    /**
     * Leaves delegateAdapter, mAdapters and onItemClickListener null and shouldIntercept false, so
     * every tap takes the default navigation path.
     */
    public InfoFlowOneImageAdapter(Context mContext, InfoFlowListEntity mEntity) {
        this.mContext = mContext;
        this.mEntity = mEntity;
    }

    public InfoFlowOneImageAdapter(Context mContext, InfoFlowListEntity mEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters, BaseQfDelegateAdapter.OnItemClickListener onItemClickListener, boolean shouldIntercept) {
        this.mContext = mContext;
        this.mEntity = mEntity;
        this.delegateAdapter = delegateAdapter;
        this.mAdapters = adapters;
        this.delegateAdapter = delegateAdapter;
        this.mAdapters = adapters;
        this.onItemClickListener = onItemClickListener;
        this.shouldIntercept = shouldIntercept;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_one_image, parent, false);
        BaseView baseView = new BaseView(view);
        return baseView;
    }

    @Override
    public void onQfBindViewHolder(final BaseView holder, final int modulePosition, final int offsetTotal) {
        boolean isRead = mEntity.getHasRead();
        holder.bindDataOneImage(mContext, isRead, mEntity, new BaseView.CloseAdListener() {
            @Override
            public void closeAd(View view) {
                deleteThisAdapter(delegateAdapter, mAdapters,
                        InfoFlowOneImageAdapter.this);
            }
        });
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The listener is called first, and with shouldIntercept set its call is the only
                // action for the tap.
                if(null != onItemClickListener){
                    onItemClickListener.itemClick(mEntity,mEntity.getTitle(),mEntity.getId(),offsetTotal);
                    if (shouldIntercept) {
                        return;
                    }
                }
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                DBService.insertNewReadEntity(mEntity.getId() + "");
                // Only the title colour is changed on this holder, with no notifyItemChanged, so
                // the image is not rebound after a tap.
                holder.updateTitleTextColor(mContext, true);
                // Ad clicks are reported only when advert_id is non-zero. Unlike the no-image row,
                // the second ad event carries modulePosition instead of the title.
                if (mEntity.getAdvert_id() != 0) {
                    String umengPageName;
                    if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        umengPageName = "8_2";
                    } else {
                        umengPageName = "4_2";
                    }
                    UmengAnalyticsUtils.umengAdvertClick(mContext, 0, umengPageName, String.valueOf(mEntity.getId()));
                    UmengAnalyticsUtils.umengAdClick(mEntity.getId(), umengPageName, modulePosition);
                }

                // The module type is passed as the literal 112, the same value getItemViewType
                // returns, and the entity id is passed in two argument slots.
                UmengAnalyticsUtils.umengModuleClick(112, mEntity.getId(), modulePosition, mEntity.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 112;
    }


}
