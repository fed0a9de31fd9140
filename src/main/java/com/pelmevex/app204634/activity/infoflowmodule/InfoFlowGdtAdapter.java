/*
 * Shows one GDT native express ad as a single-row module in the info flow. Binding empties the
 * holder's FrameLayout and asks GDTUtils for an ad view. When the ad loads, any view already
 * stored on the GdtAdEntity is destroyed, and the new one is stored on the entity and added to the
 * container. Recycling the holder destroys that stored view, and closing the ad clears it. Closing
 * also reports the row's adapter position and lineType to OnAdCloseListener. Clicks and
 * impressions go to Umeng analytics with the ad position string.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.gdt.GdtAdEntity;
import com.pelmevex.app204634.util.GDTUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.base.gdt.GDTNativeExpressListener;

public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private GdtAdEntity qfAdEntity;
    private LayoutInflater mLayoutInflater;
    private String adPosition;
    private boolean isFirst;
    private OnAdCloseListener listener;
    /**
     * Passed back unchanged through OnAdCloseListener along with the position of the closed ad.
     */
    private int lineType;

    public interface OnAdCloseListener {
        void onAdClose(int position, int lineType);
    }

    public InfoFlowGdtAdapter(Context context, GdtAdEntity qfAdEntity, String adPosition, int lineType, OnAdCloseListener listener) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.qfAdEntity = qfAdEntity;
        this.adPosition = adPosition;
        this.isFirst = true;
        this.listener = listener;
        this.lineType = lineType;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_gdt, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @Override
    public int getItemCount() {
        // One row per adapter; the ad view inside it is only created at bind time.
        return 1;
    }

    @Override
    public GdtAdEntity getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // Only this adapter's own holder type is filled; any other holder is left untouched.
        if (holder instanceof InfoFlowGdtAdapter.MainViewHolder) {
            initData((MainViewHolder) holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof InfoFlowGdtAdapter.MainViewHolder) {
            ((MainViewHolder) holder).flContainer.removeAllViews();
            // Skipped when onClose or an earlier recycle has already cleared the stored view.
            if (qfAdEntity.getViewGroup() != null) {
                GDTUtils.destoryNativeExpressView(qfAdEntity.getViewGroup());
                qfAdEntity.setViewGroup(null);
            }
        }
        super.onViewRecycled(holder);
    }


    private void initData(final MainViewHolder holder) {
        // Clearing first keeps a rebind from adding a second ad beside the old one.
        holder.flContainer.removeAllViews();
        GDTUtils.getNativeExpressADView(mContext, qfAdEntity.getAndroid_ad_id(), new GDTNativeExpressListener() {
            @Override
            public void onRenderSuccess(View view) {

            }

            @Override
            public void onADLoad(ViewGroup gdtNEList) {
                // A new load replaces the view from an earlier bind; that view is destroyed before
                // its only reference on the entity is overwritten.
                if (qfAdEntity.getViewGroup() != null) {
                    GDTUtils.destoryNativeExpressView(qfAdEntity.getViewGroup());
                    qfAdEntity.setViewGroup(null);
                }
                qfAdEntity.setViewGroup(gdtNEList);
                holder.flContainer.addView(gdtNEList);
            }
            @Override
            public void onClick() {
                UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), adPosition, String.valueOf(qfAdEntity.getAndroid_ad_id()));
                UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAndroid_ad_id(),
                        adPosition, "");
            }

            @Override
            public void onADLoadError(Error error) {

            }

            @Override
            public void onClose() {
                // The reference is cleared and the container emptied before the listener runs, so
                // a later recycle finds nothing to destroy.
                qfAdEntity.setViewGroup(null);
                holder.flContainer.removeAllViews();
                if (listener != null) {
                    // The position is read at close time, so it reflects the row's current place,
                    // or RecyclerView.NO_POSITION if the holder is no longer bound.
                    listener.onAdClose(holder.getAdapterPosition(), lineType);
                }
            }

        });
    }

    public void setData(GdtAdEntity qfAdEntity) {
        this.qfAdEntity = qfAdEntity;
    }

    @Override
    public boolean extraDealWithPv(final RecyclerView.ViewHolder holder, GdtAdEntity data) {
        UmengAnalyticsUtils.umengAdPv(data.getAndroid_ad_id(), adPosition,
                "");

        return true;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flContainer;

        public MainViewHolder(View itemView) {
            super(itemView);
            flContainer = (FrameLayout) itemView.findViewById(R.id.fl_container);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            // Logs under the GDTDEBUG tag when a holder is finalized, showing that ad holders get
            // collected.
            Log.e("GDTDEBUG", "finalize");
        }
    }
}
