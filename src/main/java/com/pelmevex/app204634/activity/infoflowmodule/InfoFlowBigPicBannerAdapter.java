/*
 * Shows one info-flow module as a single row holding an auto-playing image banner whose pages come
 * from the entity's items. onCreateViewHolder and onQfBindViewHolder both branch on currentType,
 * so the inflated layout and the bind routine always match: 0 pairs the classic layout with
 * bindDataToViewForClassic, and any other value pairs the newer layout with bindDataToViewForNew.
 * Both routines size the banner container from the entity's style, give the items to
 * BannerViewPager with a per-page callback, and start its animation. A click on any page records
 * statistics, opens the item's target and reports an analytics event.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.qfui.banner.callback.PageHelperListener;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;

public class InfoFlowBigPicBannerAdapter extends QfModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> {


    /**
     * Module data fixed at construction; every bind reads title, style, show_layer and items from
     * it, and getBindData returns it.
     */
    private InfoFlowBigPicBannerEntity mEntity;
    /**
     * Must be a BaseActivity, and so an Activity. The bind routines cast it to read the screen
     * width and the lifecycle the banner is tied to, and any other context fails with
     * ClassCastException.
     */
    private Context mContext;


    /**
     * Chooses the style for both creating and binding. The comment labels 0 as classic and 1 as
     * new, and the code treats any value other than 0 as new.
     */
    private int currentType = 1; // 0:经典，1:新样式


    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout inflated here must contain the ids the matching bind routine looks up, such
        // as top, rl_content and mz_banner_view_pager, plus mz_indicator for classic.
        if (currentType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_big_pic_banner_classic, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_big_pic_banner, parent, false);
        }
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int totalCount) {
        // The header above the banner is set up the same way for both styles, from the entity's
        // title and description fields.
        ClassicModuleTopView top = holder.getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build());
        if (currentType == 0) {
            bindDataToViewForClassic(holder);
        } else {
            bindDataToViewForNew(holder);
        }
    }

    /**
     * 经典样式处理
     *
     * @param holder
     */
    private void bindDataToViewForClassic(BaseView holder) {
        //banner
        BannerViewPager mBannerViewPager = holder.getView(R.id.mz_banner_view_pager);
        NormalIndicator mIndicatorView = holder.getView(R.id.mz_indicator);
        TextView tvNumber = holder.getView(R.id.tv_number);

        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
        // Height is the screen width divided by the style's width-to-height ratio, plus 15 pixels,
        // then truncated to int. On a 1080-pixel-wide screen, style 1 gives 1080/1.33+15 ≈ 827,
        // style 2 gives ≈ 639 and style 3 gives ≈ 470. Any other style keeps the height set in the
        // layout.
        if (1 == mEntity.style) {
            layoutParams.height = (int) ((DeviceUtils.getScreenWidth((Activity) mContext) / 1.33) + 15);
        } else if (2 == mEntity.style) {
            layoutParams.height = (int) ((DeviceUtils.getScreenWidth((Activity) mContext) / 1.73) + 15);
        } else if (3 == mEntity.style) {
            layoutParams.height = (int) ((DeviceUtils.getScreenWidth((Activity) mContext) / 2.37) + 15);
        }
        rlContent.setLayoutParams(layoutParams);

        // Page gap of 5 dp and an offscreen page limit of 5, the same in both styles.
        mBannerViewPager.setPageMargin(DeviceUtils.dp2px(mContext, 5));
        mBannerViewPager.setOffscreenPageLimit(5);
        // Pages are bound through the callback, one ItemsBean each. The activity's lifecycle is
        // passed to the banner, and the indicator is attached before the animation starts.
        mBannerViewPager.setPageData(((BaseActivity) mContext).getLifecycle(), mEntity.items, R.layout.big_pic_banner_item_classic, new PageHelperListener<InfoFlowBigPicBannerEntity.ItemsBean>() {
            @Override
            public void getItemView(View view, InfoFlowBigPicBannerEntity.ItemsBean bean, int position) {
                ImageView imageView = view.findViewById(R.id.simpleDraweeView);
                // The same flat grey colour serves as placeholder and error image, so a page with
                // a missing or failed icon is still filled.
                QfImage.INSTANCE.loadImage(imageView, bean.icon, ImageOptions.Companion.placeholder(R.color.color_ddddddd).errorImage(R.color.color_ddddddd).centerCrop().build());
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(bean.title);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Click steps run in this order: record the item id, navigate to
                        // bean.direct with need_login passed along, then report module 2103 with
                        // the holder's adapter position, read at click time rather than at bind
                        // time.
                        StatisticsUtils.getInstance().addItem(bean.id);
                        Utils.jumpIntent(mContext, bean.direct, bean.need_login);
                        UmengAnalyticsUtils.umengModuleClick(2103, 0, holder.getAdapterPosition(), 0);
                    }
                });
            }
        }).setIndicator(mIndicatorView).startAnim();

    }


    /**
     * 新样式处理
     *
     * @param holder
     */
    private void bindDataToViewForNew(BaseView holder) {
        //banner
        BannerViewPager mBannerViewPager = holder.getView(R.id.mz_banner_view_pager);

        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
        // The new style uses fixed heights instead of width ratios: 267, 207 or 153 dp for styles
        // 1, 2 and 3. Other styles keep the layout's height.
        if (1 == mEntity.style) {
            layoutParams.height = DeviceUtils.dp2px(mContext, 267);
        } else if (2 == mEntity.style) {
            layoutParams.height = DeviceUtils.dp2px(mContext, 207);
        } else if (3 == mEntity.style) {
            layoutParams.height = DeviceUtils.dp2px(mContext, 153);
        }
        rlContent.setLayoutParams(layoutParams);

        mBannerViewPager.setPageMargin(DeviceUtils.dp2px(mContext, 5));
        mBannerViewPager.setOffscreenPageLimit(5);
        mBannerViewPager.setPageData(((BaseActivity) mContext).getLifecycle(), mEntity.items, R.layout.big_pic_banner_item, (view, bean, position) -> {
            ImageView imageView = view.findViewById(R.id.simpleDraweeView);
            // Each page gets a new grey drawable with 8 dp corners, matching roundCornerDp(8), so
            // the placeholder has the same rounded shape as the loaded image.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(mContext.getResources().getColor(R.color.color_ddddddd));
            gradientDrawable.setCornerRadius(DeviceUtils.dp2px(mContext, 8));
            QfImage.INSTANCE.loadImage(imageView, bean.icon, ImageOptions.Companion.placeholder(gradientDrawable).errorImage(gradientDrawable).roundCornerDp(8).centerCrop().build());
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvNumber = view.findViewById(R.id.tv_number);
            View mShowLayerView = view.findViewById(R.id.view_show_layer); //遮罩层
            // The overlay is shown only when show_layer is exactly 1. Any other value hides it and
            // frees its space with GONE.
            if (mEntity.show_layer == 1) {
                mShowLayerView.setVisibility(android.view.View.VISIBLE);
            } else {
                mShowLayerView.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams layoutParamNumber = (RelativeLayout.LayoutParams) tvNumber.getLayoutParams();
            tvTitle.setText(bean.title);
            // Spacing tightens as the style number rises: the counter's bottom margin is 18, 13 or
            // 10 dp and the title's vertical padding is 18, 13 or 6 dp. Left and right title
            // padding stay 14 and 74 dp.
            if (1 == mEntity.style) {
                layoutParamNumber.bottomMargin =DeviceUtils.dp2px(mContext, 18);
                tvTitle.setPadding(DeviceUtils.dp2px(mContext, 14), DeviceUtils.dp2px(mContext, 18), DeviceUtils.dp2px(mContext, 74), DeviceUtils.dp2px(mContext, 18));
            } else if (2 == mEntity.style) {
                layoutParamNumber.bottomMargin =DeviceUtils.dp2px(mContext, 13);
                tvTitle.setPadding(DeviceUtils.dp2px(mContext, 14), DeviceUtils.dp2px(mContext, 13), DeviceUtils.dp2px(mContext, 74), DeviceUtils.dp2px(mContext, 13));
            } else if (3 == mEntity.style) {
                layoutParamNumber.bottomMargin =DeviceUtils.dp2px(mContext, 10);
                tvTitle.setPadding(DeviceUtils.dp2px(mContext, 14), DeviceUtils.dp2px(mContext, 6), DeviceUtils.dp2px(mContext, 74), DeviceUtils.dp2px(mContext, 6));
            }

            // The counter is 1-based: the first of five items reads 1/5.
            tvNumber.setText((position + 1) + "/" + mEntity.items.size());
            imageView.setOnClickListener(v -> {
                StatisticsUtils.getInstance().addItem(bean.id);
                Utils.jumpIntent(mContext, bean.direct, bean.need_login);
                UmengAnalyticsUtils.umengModuleClick(2103, 0, holder.getAdapterPosition(), 0);
            });
        }).startAnim();
    }


    @Override
    public InfoFlowBigPicBannerEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The whole banner takes exactly one row, whatever the number of items.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2103, the same number passed in the click analytics.
        return 2103;
    }
}
