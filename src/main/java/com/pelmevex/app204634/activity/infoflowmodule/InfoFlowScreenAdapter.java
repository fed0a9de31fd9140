/*
 * Shows one ad entry in a vlayout-based module feed: title, start date, optional description and
 * view count, and a banner image whose height follows the screen width. onQfBindViewHolder fills
 * the single row from qfAdEntity. When show_ad is 1, a tag image opens a popup whose button
 * removes this adapter from both the shared adapter list and the DelegateAdapter, so the entry
 * leaves the feed. Tapping the banner navigates to the entity's direct target and sends click
 * analytics, while extraDealWithPv reports an impression. setData swaps the entity but does not
 * refresh the view by itself.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.pelmevex.app204634.wedgit.label.InfoFlowDescLabelDrawable;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class InfoFlowScreenAdapter extends QfModuleAdapter<QfAdEntity, InfoFlowScreenAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private LayoutInflater mLayoutInflater;
    /**
     * Row count reported to the list; the constructor sets it to 1 and nothing else changes it, so
     * this adapter contributes exactly one row.
     */
    private int mCount = 0;
    private QfAdEntity qfAdEntity;
    private int recyclerViewHeight;
    /**
     * Set only by the five-argument constructor; the popup's close action uses this and mAdapters
     * to take this adapter out of the feed.
     */
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    public InfoFlowScreenAdapter(Context context, QfAdEntity data, int recyclerViewHeight, DelegateAdapter mDelegateAdapter, List<QfModuleAdapter> mAdapters) {
        // Shared setup comes from the three-argument constructor, then the two containers needed
        // for self-removal are kept.
        this(context, data, recyclerViewHeight);
        this.delegateAdapter = mDelegateAdapter;
        this.mAdapters = mAdapters;
    }

    public InfoFlowScreenAdapter(Context context, QfAdEntity data, int recyclerViewHeight) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.qfAdEntity = data;
        this.recyclerViewHeight = recyclerViewHeight;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(
                mLayoutInflater.inflate(R.layout.item_info_flow_screen, parent, false));
    }

    @Override
    public QfAdEntity getBindData() {
        return qfAdEntity;
    }

    /**
     * Created on the first ad bind and reused afterwards; later binds only call setLabel with the
     * current tag color, so the ad id given at creation is the one from the first bind.
     */
    private InfoFlowDescLabelDrawable descLabelDrawable;

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, int offsetTotal) {
        // With no entity nothing is filled in, so the row keeps whatever the inflated or recycled
        // views already show.
        if (qfAdEntity == null) {
            return;
        }
        holder.tv_name.setText(qfAdEntity.getName());
        holder.tv_time.setText(qfAdEntity.getStart_date());
        // A show_ad value of 1 makes the tag visible and clickable; any other value hides it. The
        // description is handled the same way in both branches.
        if (qfAdEntity.getShow_ad() == 1) {
            holder.imv_tag.setVisibility(View.VISIBLE);
            if (descLabelDrawable == null) {
                descLabelDrawable = new InfoFlowDescLabelDrawable(mContext, qfAdEntity.getAd_id(), "广告", qfAdEntity.getAd_tag_color());
            } else {
                descLabelDrawable.setLabel("广告", qfAdEntity.getAd_tag_color());
            }
            holder.imv_tag.setImageDrawable(descLabelDrawable);
            holder.imv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final View popView = LayoutInflater.from(mContext).inflate(R.layout.close_ad_popwindow, null);
                    final TextView tv_copy = popView.findViewById(R.id.tv_copy);
                    // Focusable popup sized to its content; outside touches are enabled so a tap
                    // elsewhere closes it.
                    final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    int[] points = new int[2];
                    v.getLocationOnScreen(points);
                    // The popup sits 60dp left of the tag and 10dp below its bottom edge. For
                    // example, a tag at (500, 800) px with height 40 px at density 3 places the
                    // popup at (320, 870).
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, points[0] - DeviceUtils.dp2px(mContext, 60), points[1] + v.getHeight() + DeviceUtils.dp2px(mContext, 10));
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // The adapter is taken out of the caller's list first and then out of
                            // the DelegateAdapter, so both containers drop this adapter together.
                            mAdapters.remove(InfoFlowScreenAdapter.this);
                            delegateAdapter.removeAdapter(InfoFlowScreenAdapter.this);
                        }
                    });
                }
            });
            if (!TextUtils.isEmpty(qfAdEntity.getDesc())) {
                holder.tv_user.setVisibility(View.VISIBLE);
                holder.tv_user.setText(qfAdEntity.getDesc());
            } else {
                holder.tv_user.setVisibility(View.GONE);
            }

        } else {
            holder.imv_tag.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(qfAdEntity.getDesc())) {
                holder.tv_user.setVisibility(View.VISIBLE);
                holder.tv_user.setText(qfAdEntity.getDesc());
            } else {
                holder.tv_user.setVisibility(View.GONE);
            }
        }
        // The view count is a string; the field is hidden when it is null or empty.
        if (!TextUtils.isEmpty(qfAdEntity.getView_num())) {
            holder.tv_read_num.setVisibility(View.VISIBLE);
            holder.tv_read_num.setText(qfAdEntity.getView_num());
        } else {
            holder.tv_read_num.setVisibility(View.GONE);
        }

        // Only the first attachment is used. With no attachments, or a null first one, the image
        // keeps the size, picture and click listener from any earlier bind of this holder.
        if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0) {
            if (qfAdEntity.getAttach().get(0) != null) {
                CommonAttachEntity attachEntity = qfAdEntity.getAttach().get(0);

                ViewGroup.LayoutParams layoutParams = holder.simpleDraweeView.getLayoutParams();
                // Multiplying before dividing keeps integer precision. For example, a 1080 px
                // screen at density 3 gives (1080 - 84) * 292 / 694 = 290832 / 694 = 419 px.
                layoutParams.height = (DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 28)) * 292 / 694;
                holder.simpleDraweeView.setLayoutParams(layoutParams);

                QfImage.INSTANCE.loadImage(holder.simpleDraweeView, attachEntity.getUrl());

                holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads qfAdEntity at click time, so an entity swapped in through setData
                        // is the one used, even before a rebind.
                        Utils.jumpIntent(mContext, qfAdEntity.getDirect(), false);
                        UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "4_3", String.valueOf(qfAdEntity.getAd_id()));
                        UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(), "4_3", qfAdEntity.getName());

                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setData(QfAdEntity data) {
        this.qfAdEntity = data;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_name = view.findViewById(R.id.tv_name);
            tv_user = view.findViewById(R.id.tv_user);
            imv_tag = view.findViewById(R.id.imv_tag);
            tv_read_num = view.findViewById(R.id.tv_read_num);
            simpleDraweeView = view.findViewById(R.id.simpleDraweeView);
        }

        TextView tv_time;
        TextView tv_name;
        TextView tv_user;
        ImageView imv_tag;
        TextView tv_read_num;

        ImageView simpleDraweeView;

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public boolean extraDealWithPv(MainViewHolder viewHolder, QfAdEntity bindData) {
        // Logs the stored entity with the same slot code used by the banner's click events.
        UmengAnalyticsUtils.umengAdPv(qfAdEntity.getAd_id(), "4_3", qfAdEntity.getName());
        return true;
    }


    @Override
    public int getItemViewType(int position) {
        // A fixed view type keeps these holders apart from other modules' holders in the shared
        // RecyclerView pool.
        return 503;
    }


}
