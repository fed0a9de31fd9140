/*
 * Shows one three-image list entry, which may be an advert, as a single row. Drawing is done by
 * BaseView.bindDataThreeImage, which gets the entity's read flag and a close callback that removes
 * this adapter from the delegate adapter. A tap first goes to an optional external listener, which
 * can stop the default handling. Otherwise the tap navigates, stores the id as read, refreshes the
 * row, and logs ad and module clicks. extraDealWithPv logs a content view.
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

/**
 * @describe 三图组件
 */

public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    private Context mContext;
    private InfoFlowListEntity mEntity;
    /**
     * The delegate adapter and the adapter list are kept only so the close callback can pass them
     * to deleteThisAdapter.
     */
    private BaseQfDelegateAdapter mDelegateAdapter;
    private List<QfModuleAdapter> mAdapters;
    private boolean shouldIntercept; // 是否拦截跳转
    /**
     * When set, this listener is called before the default click handling.
     */
    public BaseQfDelegateAdapter.OnItemClickListener onItemClickListener;

    public InfoFlowThreeImageAdapter(Context mContext,
                                     InfoFlowListEntity entity,
                                     BaseQfDelegateAdapter delegateAdapter,
                                     List<QfModuleAdapter> mAdapters,
                                     BaseQfDelegateAdapter.OnItemClickListener onItemClickListener,
                                     boolean shouldIntercept) {
        this.mContext = mContext;
        this.mEntity = entity;
        this.mDelegateAdapter = delegateAdapter;
        this.mAdapters = mAdapters;
        this.onItemClickListener = onItemClickListener;
        this.shouldIntercept = shouldIntercept;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_three_image, parent, false);
        return new BaseView(v);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        if (mEntity == null)
            return;

        // The entity's read state goes to the holder, so it can style the entry as read or unread.
        boolean isHasRead = mEntity.getHasRead();
        holder.bindDataThreeImage(mContext, isHasRead, mEntity, new BaseView.CloseAdListener() {
            @Override
            public void closeAd(View v) {
                // Removes this instance from both the delegate adapter and the shared adapter list
                // once the holder reports a close.
                deleteThisAdapter(mDelegateAdapter, mAdapters, InfoFlowThreeImageAdapter.this);
            }
        });
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(mEntity, mEntity.getTitle(), mEntity.getId(), offsetTotal);
                    // When the listener is set and shouldIntercept is true, only the listener
                    // runs. When the listener is null, shouldIntercept has no effect.
                    if (shouldIntercept)
                        return;
                }
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                // The id is stored as a String read record, then notifyItemChanged asks for this
                // row to be rebound.
                DBService.insertNewReadEntity(mEntity.getId() + "");
                notifyItemChanged(position);
                // A non-zero advert id marks the entry as an ad. The slot is "8_2" when the
                // context's simple class name equals ForumPlateActivity's, and "4_2" otherwise.
                if (mEntity.getAdvert_id() != 0) {
                    String adPosition;
                    if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        adPosition = "8_2";
                    } else {
                        adPosition = "4_2";
                    }
                    UmengAnalyticsUtils.umengAdvertClick(mContext, 0, adPosition, String.valueOf(mEntity.getId()));
                    UmengAnalyticsUtils.umengAdClick(mEntity.getId(), adPosition, mEntity.getTitle());
                }
                // Module id 113 matches this adapter's view type.
                UmengAnalyticsUtils.umengModuleClick(113, 0, offsetTotal, mEntity.getId());
            }
        });
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public boolean extraDealWithPv(BaseView holder, InfoFlowListEntity bindData) {
            // Logs a page view using the holder's current adapter position, the module type, and
            // the entity's id and target. The method then returns true.
            UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), getModuleType(), bindData.getId(), bindData.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 113;
    }
}
