/*
 * Binds a list of user cards. Each card shows a popularity badge, a name, an avatar with rounded
 * top corners, a video marker, age, height and hot score. setmItemsBeans replaces the whole list
 * and records the module position. Each card click, unless it is a fast double tap, opens the
 * user's target and reports a module click with code 218.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MakeFriendAdapter extends RecyclerView.Adapter<MakeFriendAdapter.MakeFriendHolder> {
    private Context mContext;
    /**
     * Owned list that setmItemsBeans refills, so the caller's list object is never kept.
     */
    private List<InfoFlowMakeFriendEntity.ItemsBean> mItemsBeans = new ArrayList<>();
    /**
     * Module position in the feed, reported as the page position in click analytics rather than
     * the card index.
     */
    private int modulePosition;

    public MakeFriendAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public MakeFriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_make_friend, parent, false);

        return new MakeFriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeFriendHolder holder, int position) {
        final InfoFlowMakeFriendEntity.ItemsBean itemsBean = mItemsBeans.get(position);
        int hot_tag = itemsBean.getHot_tag();
        // hot_tag 0 hides the badge; 1 shows the super-popular icon and 2 shows the popular icon.
        switch (hot_tag) {
            case 0:
                holder.ivSubscript.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivSubscript.setVisibility(View.VISIBLE);
                holder.ivSubscript.setBackgroundResource(R.mipmap.icon_make_friend_super_popular);
                break;
            case 2:
                holder.ivSubscript.setVisibility(View.VISIBLE);
                holder.ivSubscript.setBackgroundResource(R.mipmap.icon_make_friend_popular);
                break;
        }

        holder.tvName.setText(itemsBean.getUser_name());
        Drawable placeholder = mContext.getDrawable(R.drawable.bg_half_corner_solid_dddddd);
        int round = DeviceUtils.dp2px(mContext, 6);
        // Two rounded-corner transforms are chained so that only the top-left and top-right
        // corners are rounded, with a 6dp radius and no margin.
        MultiTransformation multi = new MultiTransformation<>(new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.TOP_LEFT), new RoundedCornersTransformation(round, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT));
        // Appending "" turns a null avatar URL into the text "null". The same grey drawable is
        // used both while loading and on error.
        Glide.with(mContext).load(itemsBean.getAvatar() + "").placeholder(placeholder).error(placeholder).apply(RequestOptions.bitmapTransform(multi)).into(holder.ivMain);
        int avatar_type = itemsBean.getAvatar_type();
        // avatar_type 2 shows the video-play icon over the image; every other value hides it.
        if (avatar_type == 2) {
            holder.ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoPlay.setVisibility(View.GONE);
        }
        holder.tvAge.setText(itemsBean.getAge());
        holder.tvStature.setText(itemsBean.getHeight());
        holder.tvHotScore.setText(itemsBean.getHot_score() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FastClickUtils treats as a fast double click are ignored, so
                // navigation and analytics fire once.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, itemsBean.getDirect(), false);

                // 统计点击埋点
                UmengAnalyticsUtils.umengModuleClick(218, 0, modulePosition, itemsBean.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemsBeans == null ? 0 : mItemsBeans.size();
    }

    /**
     * Clears and then copies the given items, so the argument must be non-null. A full
     * notifyDataSetChanged follows because the whole list is replaced.
     */
    public void setmItemsBeans(List<InfoFlowMakeFriendEntity.ItemsBean> mItemsBeans, int modulePosition) {
        this.mItemsBeans.clear();
        this.mItemsBeans.addAll(mItemsBeans);
        this.modulePosition = modulePosition;
        notifyDataSetChanged();
    }

    class MakeFriendHolder extends BaseViewHolder {
        ImageView ivMain;
        ImageView ivSubscript;
        ImageView ivVideoPlay;
        TextView tvHotScore;
        TextView tvName;
        TextView tvAge;
        TextView tvStature;
        ImageView ivSayHi;

        MakeFriendHolder(View view) {
            super(view);
            ivMain = getView(R.id.iv_main);
            ivSubscript = getView(R.id.iv_subscript);
            ivVideoPlay = getView(R.id.iv_video_play);
            tvHotScore = getView(R.id.tv_hot_score);
            tvName = getView(R.id.tv_name);
            tvAge = getView(R.id.tv_age);
            tvStature = getView(R.id.tv_stature);
            ivSayHi = getView(R.id.iv_say_hi);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every card uses the single view type 1033.
        return 1033;
    }
}
