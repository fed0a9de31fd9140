/*
 * Shows one ad image at the top of a vlayout-based list, taken from the first attachment of a
 * QfAdEntity. Tapping the image jumps to the ad's direct target and sends two analytics events.
 * Tapping the close icon removes this module from both the shared adapter list and the
 * DelegateAdapter. The ad label and close icon appear only when show_ad is 1, and the icon is
 * resized to a square matching the label's measured height once layout has run.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

public class PaiCommentTopAdAdapter extends QfModuleAdapter<QfAdEntity, PaiCommentTopAdAdapter.MainViewHolder> {
    private Context mContext;
    /**
     * Set to 1 by the constructor and never changed, so this module always contributes exactly one
     * row.
     */
    private int mCount = 0;
    private QfAdEntity qfAdEntity;
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mLayoutInflater;
    /**
     * Set only by the four-argument constructor; together with mAdapters it is needed by the
     * close-icon click handler.
     */
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    public PaiCommentTopAdAdapter(Context context, QfAdEntity newsEntity) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.qfAdEntity = newsEntity;

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Delegates to the two-argument constructor for the layout helper, inflater, entity and count,
     * then keeps the container references used to remove this module on close.
     */
    public PaiCommentTopAdAdapter(Context context, QfAdEntity newsEntity,DelegateAdapter delegateAdapter,List<QfModuleAdapter> mAdapters) {
        this(context, newsEntity);
        this.delegateAdapter = delegateAdapter;
        this.mAdapters = mAdapters;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_pai_comment_top_ad, parent, false));
    }

    @Override
    public QfAdEntity getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int type) {
        // With a null or empty attachment list nothing is bound, so the row keeps its layout
        // defaults and has no click handlers.
        if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0) {
            CommonAttachEntity attach = qfAdEntity.getAttach().get(0);
            if (qfAdEntity.getShow_ad() == 1) {
                holder.tv_ad.setVisibility(View.VISIBLE);
                holder.iv_ad.setVisibility(View.VISIBLE);
            } else {
                holder.tv_ad.setVisibility(View.GONE);
                holder.iv_ad.setVisibility(View.GONE);
            }
            // Posted so it runs after the label has been measured; read immediately on first bind,
            // getMeasuredHeight would still be 0. A label measuring 40 px gives a 40 x 40 px close
            // icon.
            holder.tv_ad.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = holder.iv_ad.getLayoutParams();
                    layoutParams.height = holder.tv_ad.getMeasuredHeight();
                    layoutParams.width = holder.tv_ad.getMeasuredHeight();
                    holder.iv_ad.setLayoutParams(layoutParams);
                }
            });
            if (attach != null) {
                // Concatenating with an empty string turns a null URL into the text "null" rather
                // than passing null to the loader.
                QfImage.INSTANCE.loadImage(holder.ivContent, attach.getUrl() + "", ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());
                holder.ivContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the ad's direct target first, then records the click in both
                        // analytics calls with the ad id.
                        Utils.jumpIntent(mContext, qfAdEntity.getDirect(), false);
                        UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "5_4", String.valueOf(qfAdEntity.getAd_id()));
                        UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(), "5_4", qfAdEntity.getName());
                    }
                });
                holder.iv_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing from mAdapters and from the DelegateAdapter keeps the two in
                        // step; notifyDataSetChanged then makes the list lay out again without
                        // this row.
                        mAdapters.remove(PaiCommentTopAdAdapter.this);
                        delegateAdapter.removeAdapter(PaiCommentTopAdAdapter.this);
                        delegateAdapter.notifyDataSetChanged();
                    }
                });

            }
        }
    }


    /**
     * Every position reports the same fixed view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 500;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * set data
     *
     * @param qfAdEntity
     */
    public void setData(QfAdEntity qfAdEntity) {
        // Only swaps the entity; nothing is notified, so the new ad appears at the next bind.
        this.qfAdEntity = qfAdEntity;
    }


    static class MainViewHolder extends RecyclerView.ViewHolder {
        ImageView ivContent;
        TextView tv_ad;
        ImageView iv_ad;

        public MainViewHolder(View itemView) {
            super(itemView);
            ivContent = itemView.findViewById(R.id.iv_content);
            tv_ad = itemView.findViewById(R.id.tv_ad);
            iv_ad = itemView.findViewById(R.id.image_close_ad);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }

    }
}
