/*
 * Shows one activity entry as a single list row: cover image, title, time, category tag, like
 * count and status label, all read from the entity given to the constructor. When the entity is
 * flagged as an ad, a close button appears that removes this module from the delegate adapter at
 * the bound offset. Tapping the row opens the entity's target and sends two click events.
 * extraDealWithPv sends the matching impression event with the same page tag.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.HomeActivityEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.ScreenTools;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.Random;

public class InfoFlowActivityAdapter extends QfModuleAdapter<HomeActivityEntity, BaseView> {
    private int currentType = 0;
    private Context mContext;
    private HomeActivityEntity mEntity;

    public InfoFlowActivityAdapter(Context context, HomeActivityEntity entity, BaseQfDelegateAdapter baseQfDelegateAdapter) {
        super();
        this.mContext = context;
        this.mEntity = entity;
        // Kept so the ad close button can remove this module from its parent list.
        this.baseQfDelegateAdapter = baseQfDelegateAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is built on each call instead of being cached.
        return new LinearLayoutHelper();
    }


    private Random random;
    private BaseQfDelegateAdapter baseQfDelegateAdapter;

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_info_flow_home_activity, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        holder.setText(R.id.tv_title, this.mEntity.getName());
        holder.setText(R.id.tv_time, mEntity.getTime_str());
        // Only the value 1 counts as an ad; any other value hides both the ad badge and the close
        // button.
        if (this.mEntity.getIs_ad() == 1) {
            holder.setVisible(R.id.imv_ad, true);
            holder.setVisible(R.id.image_close_ad, true);
            holder.getView(R.id.image_close_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // offsetTotal is captured at bind time, and each bind replaces this listener,
                    // so the removal targets the offset from this holder's latest bind.
                    baseQfDelegateAdapter.removeQfAdapter(offsetTotal);
                }
            });
        } else {
            holder.setVisible(R.id.imv_ad, false);
            holder.setVisible(R.id.image_close_ad, false);
        }
        // The divider is hidden unconditionally for this module.
        holder.getView(R.id.divider).setVisibility(View.GONE);

        int screenWidth = ScreenTools.instance(mContext).getScreenWidth() - DeviceUtils.dp2px(mContext, 28.0F);
        AspectRatioImageView simpleDraweeView = (AspectRatioImageView) holder.getView(R.id.simpleDraweeView);


        // The same placeholder colour is shown while loading and on failure, and the cover is
        // cropped to fill the view.
        QfImage.INSTANCE.loadImage(simpleDraweeView, this.mEntity.getCover(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());


        holder.setText(R.id.category_name, this.mEntity.getCategory_name());
        // A colour with no leading # gets one, so "FF6600" becomes "#ff6600". The result must be a
        // form Color.parseColor accepts, because a parse failure throws IllegalArgumentException,
        // which is not caught here. An empty colour leaves the tag background unchanged.
        if (!StringUtils.isEmpty(this.mEntity.getCategory_color())) {
            String str = this.mEntity.getCategory_color().toLowerCase();
            if (!str.startsWith("#")) {
                str = "#" + str;
            }
            holder.getView(R.id.category_name).setBackgroundColor(Color.parseColor(str));
        }

        // 点赞数
        holder.setText(R.id.tv_interest_num, Html.fromHtml("" + mEntity.getLike_num()));

        // Status 1 shows the join label with its arrow. Statuses 2, 3 and 4 each show one of three
        // closed-state labels and hide the arrow. Any other status leaves all three views as they
        // were.
        switch (this.mEntity.getStatus()) {
            case 1:
                holder.setText(R.id.activity_state_running, "立即参加");
                holder.setVisible(R.id.activity_state_running, true);
                holder.setVisible(R.id.imv_jiantou, true);
                holder.setVisible(R.id.activity_state_not_running, false);
                break;
            case 2:
                holder.setText(R.id.activity_state_not_running, "尚未开始");
                holder.setVisible(R.id.activity_state_not_running, true);
                holder.setVisible(R.id.activity_state_running, false);
                holder.setVisible(R.id.imv_jiantou, false);
                break;
            case 3:
                holder.setText(R.id.activity_state_not_running, "已结束");
                holder.setVisible(R.id.activity_state_not_running, true);
                holder.setVisible(R.id.activity_state_running, false);
                holder.setVisible(R.id.imv_jiantou, false);
                break;
            case 4:
                holder.setText(R.id.activity_state_not_running, "截止报名");
                holder.setVisible(R.id.activity_state_not_running, true);
                holder.setVisible(R.id.activity_state_running, false);
                holder.setVisible(R.id.imv_jiantou, false);
                break;
            default:

                break;
        }


        // The click target is ll_layout, not the whole item view.
        holder.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                // Page tag "9" is also sent by extraDealWithPv, so click and impression events for
                // this entity share one tag and id.
                UmengAnalyticsUtils.umengAdvertClick(mContext, 0, "9", String.valueOf(mEntity.getId()));
                UmengAnalyticsUtils.umengAdClick(mEntity.getId(), "9", mEntity.getName());

            }
        });

    }

    @Override
    public HomeActivityEntity getBindData() {
        return mEntity;
    }

    @Override
    public boolean extraDealWithPv(BaseView holder, HomeActivityEntity itemEntity) {
        UmengAnalyticsUtils.umengAdPv(mEntity.getId(), "9", mEntity.getName());

        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module.
        return 504;
    }
}
