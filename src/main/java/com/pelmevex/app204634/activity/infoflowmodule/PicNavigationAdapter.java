/*
 * Binds a list of navigation pictures whose layout is driven by a shared module entity.
 * Items-per-row sets title margins and text size, style decides whether titles show, and
 * image_ratio sets the picture's aspect ratio. setmItemsBeans replaces the items and the entity
 * together, and every bind reads that entity, so it must be set before the first bind. Each item
 * also shows a badge selected by its subscript code. A click opens the item's target, retires
 * one-time badges and reports the click to the statistics helpers.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片导航列表
 */
public class PicNavigationAdapter extends RecyclerView.Adapter<PicNavigationAdapter.PicNavigationHolder> {
    private static final String TAG = "PicNavigationAdapter";
    private Context mContext;
    private List<InfoFlowPicNavigationEntity.ItemsBean> mItemsBeans = new ArrayList<>();
    /**
     * Module-wide settings read on every bind; null until supplied by the two-argument constructor
     * or setmItemsBeans.
     */
    private InfoFlowPicNavigationEntity mEntity;
    private int modulePosition;

    public PicNavigationAdapter(Context context) {
        this.mContext = context;
    }

    public PicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public PicNavigationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicNavigationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pic_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(PicNavigationHolder holder, int position) {
        final InfoFlowPicNavigationEntity.ItemsBean itemsBean = mItemsBeans.get(position);
        // The holder's rounded shape is recoloured and reused as placeholder and error image while
        // the icon loads with 6 dp rounded corners.
        holder.gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_dddddd));
        // Concatenating with an empty string turns a null icon into the text "null" rather than
        // passing null to the loader.
        QfImage.INSTANCE.loadImage(holder.iv_content, "" + itemsBean.getIcon(), ImageOptions.Companion
                .centerCrop()
                .roundCornerDp(6)
                .placeholder(holder.gradientDrawable)
                .errorImage(holder.gradientDrawable)
                .build());
        holder.mTvTitle.setText(itemsBean.getTitle());
        // Codes 1 and 4 are one-time badges, hidden once Utils.isNewClicked reports the id as
        // clicked. Codes 2 and 3 always show an image badge, and any other code hides both badge
        // views. Each case sets both views because the holder may still show a previous item's
        // badge.
        switch (itemsBean.getSubscript()) {
            case 1:   //最新
                if (Utils.isNewClicked(itemsBean.getId())) {
                    holder.ivSubscript.setVisibility(View.GONE);
                } else {
                    holder.ivSubscript.setVisibility(View.VISIBLE);
                    QfImage.INSTANCE.loadImage(holder.ivSubscript, R.mipmap.icon_subscript_latest_green, ImageOptions.Companion
                            .centerCrop()
                            .placeholder(R.color.transparent)
                            .errorImage(R.color.transparent).build());
                }
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
            case 2:   //最热
                holder.ivSubscript.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(holder.ivSubscript, R.mipmap.icon_subscript_most_popular_red, ImageOptions.Companion
                        .centerCrop()
                        .placeholder(R.color.transparent)
                        .errorImage(R.color.transparent).build());
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
            case 3: //自定义图标
                holder.ivSubscript.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(holder.ivSubscript, "" + itemsBean.getSubscript_icon(), ImageOptions.Companion
                        .centerCrop()
                        .placeholder(R.color.transparent)
                        .errorImage(R.color.transparent).build());
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
            case 4: //显示数字
                if (Utils.isNewClicked(itemsBean.getId())) {
                    holder.mTvSubscript.setVisibility(View.GONE);
                } else {
                    holder.mTvSubscript.setVisibility(View.VISIBLE);
                    // For example, subscript 4 with subscript_content 12 shows the text countJudge
                    // returns for 12 until the item is clicked.
                    holder.mTvSubscript.setText(IntegerUtils.INSTANCE.countJudge(itemsBean.getSubscript_content()));
                }
                holder.ivSubscript.setVisibility(View.GONE);
                break;
            default:
                holder.ivSubscript.setVisibility(View.GONE);
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, itemsBean.getDirect(), itemsBean.getNeed_login());
                // Both one-time codes are recorded and reset to 0, so the rebind falls into the
                // default case and hides both badge views without consulting isNewClicked.
                if (itemsBean.getSubscript() == 1 || itemsBean.getSubscript() == 4) {
                    Utils.setNewClicked(itemsBean.getId());
                    itemsBean.setSubscript(0);
                    notifyItemChanged(position);
                }

                //点击x条item
                StatisticsUtils.getInstance().addItem(itemsBean.getId());

                //模块点击统计
                UmengAnalyticsUtils.umengModuleClick(2101, 0, modulePosition, itemsBean.getId());
            }
        });
        // These are applied on every bind rather than once per holder, because setmItemsBeans can
        // replace the entity and change these settings for views already created.
        holder.setItemPerRow(mEntity.getItem_per_row());
        holder.setStyle(mEntity.getStyle());
        holder.setImageRatio(mEntity.getImage_ratio());
    }

    @Override
    public int getItemCount() {
        return mItemsBeans == null ? 0 : mItemsBeans.size();
    }

    public void setmItemsBeans(List<InfoFlowPicNavigationEntity.ItemsBean> itemsBeans, InfoFlowPicNavigationEntity entity, int modulePosition) {
        mItemsBeans.clear();
        mItemsBeans.addAll(itemsBeans);
        this.modulePosition = modulePosition;
        this.mEntity = entity;
        notifyDataSetChanged();
    }

    class PicNavigationHolder extends BaseViewHolder {
        /**
         * Each holder fetches this drawable once; bind recolours it before using it as the image
         * placeholder.
         */
        GradientDrawable gradientDrawable = (GradientDrawable) mContext.getDrawable(R.drawable.shape_corner_6_solid_cccccc);
        /**
         * These field initialisers run right after super(itemView), so getView can already look up
         * views in the inflated item_pic_navigation layout.
         */
        AspectRatioImageView iv_content = getView(R.id.iv_content);
        TextView mTvSubscript = getView(R.id.tv_subscript);
        TextView mTvTitle = getView(R.id.tv_title);
        ImageView ivSubscript = getView(R.id.iv_subscript);
        RelativeLayout mRlSubscript = getView(R.id.rl_subscript);
        ConstraintLayout mRlRoot = getView(R.id.rl_root);

        private PicNavigationHolder(View itemView) {
            super(itemView);
        }

        /**
         * 设置每行列数
         */
        void setItemPerRow(int cellType) {
            // Only the subscript container's left margin and the title's top and bottom margins
            // and text size change with the column count. For example, 1 gives 15 dp left, 10 dp
            // top and 17 sp, while 4 gives 5 dp left, 6 dp top, 1 dp bottom and 12 sp. Other
            // values leave the previous settings in place. The image's own params are read and set
            // back unchanged.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_content.getLayoutParams();
            switch (cellType) {
                case 1:
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 15), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 10), 0, 0);
                    mTvTitle.setTextSize(17);
                    break;
                case 2: //2列
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 10), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 8), 0, 0);
                    mTvTitle.setTextSize(16);
                    break;
                case 3: //3列
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 10), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 8), 0, DeviceUtils.dp2px(mContext, 5));
                    mTvTitle.setTextSize(14);
                    break;
                case 4: //4列
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 5), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 6), 0, DeviceUtils.dp2px(mContext, 1));
                    mTvTitle.setTextSize(12);
                    break;
                default:
                    break;
            }
            iv_content.setLayoutParams(layoutParams);
        }

        /**
         * 设置样式
         */
        void setStyle(int style) {
            // Any value other than 1, including 0, shows the title.
            if (style == 1) {
                // 仅图片
                mTvTitle.setVisibility(View.GONE);
            } else {
                // 图片 + 标题
                mTvTitle.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 设置图片比例
         */
        void setImageRatio(int imageRatio) {
            // Values 0, 1 and 2 set ratios of 1, 1.33 and 1.77 on the image view; any other value
            // keeps the ratio the view already had.
            switch (imageRatio) {
                case 0:
                    iv_content.setAspectRatio(1);
                    break;
                case 1:
                    iv_content.setAspectRatio(1.33f);
                    break;
                case 2:
                    iv_content.setAspectRatio(1.77f);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The view's layout params must be MarginLayoutParams or the cast throws. Setting them back
     * makes the view request a new layout with the changed margins.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.setMargins(l, t, r, b);
        v.setLayoutParams(p);
    }

    @Override
    public int getItemViewType(int position) {
        // A single fixed view type, so all items share the one holder class.
        return 1031;
    }
}
