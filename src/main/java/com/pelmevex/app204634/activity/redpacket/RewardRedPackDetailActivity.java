/*
 * Shows the details of one red packet reward that arrives in the launch intent. It fills a card
 * whose layout and MoveGroupView mode depend on whether the packet has story images. init finds
 * all views, reads the EnvelopeDetail extra, sizes the header, then fills brand, story and award
 * text according to status and coupon data. A MoveGroupView listener cross-fades the cover image
 * against the story banner while the card moves. onClick sends the header and footer buttons to
 * login, wallet, coupon, packet list or link screens. The static callback set by navToActivity
 * fires once when the screen is destroyed.
 */
package com.pelmevex.app204634.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.RedPacketListActivity;
import com.pelmevex.app204634.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app204634.activity.coupon.CouponDesActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.my.EnvelopeDetail;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.cyrofen.base.wedgit.BlureTransformation;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import com.cyrofen.base.wedgit.listener.DataCallback;

/**
 * 红包详情
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    /**
     * Shared by all instances: set by navToActivity, then invoked with an empty string and cleared
     * in onDestroy, so a later launch replaces any callback still pending.
     */
    public static DataCallback<String> dataListener;
    public RelativeLayout topLayout;
    public LinearLayout goToAccountLayout;
    public ImageView shareImage;
    public TextView storyTitleText;
    public RelativeLayout bodyLayout;
    public LinearLayout bottomBodyLayout;
    public ImageView backImage;
    /**
     * Filled in init from the top activity's width and used as the base for every proportional
     * height and margin below.
     */
    public int screenWidth = 0;
    public AlignedImageView bgImage;
    public ImageView loggerImage;
    public ImageView blueImage;
    public ImageView brandNameImage;
    public MoveGroupView moveGroupView;
    public RelativeLayout topBodyLayout;
    public RelativeLayout brandNameLayout;
    public TextView brandDescText;
    public TextView storyDescText;
    public TextView brandNameText;
    public TextView packetNameText;
    public TextView awardNameMiddleText;
    public TextView otherAwardText;
    public TextView replyAwardText;
    public TextView expireText;
    public TextView moneyText;
    public TextView awardDescText;
    public LinearLayout redCouponLayout;
    public TextView redCouponPriceText;
    public TextView redCouponNameText;
    public TextView redCouponDesText;
    public RelativeLayout historyLayout;
    public BannerViewPager bannerPager;
    /**
     * Read from the "data" intent extra in init; every other method dereferences it without a null
     * check.
     */
    public EnvelopeDetail detail;
    public NormalIndicator indicator;

    /**
     * Binds one banner page: the item argument is not used; the URL comes from detail's story item
     * at the same position and is loaded into the page's iv_pic view with Glide.
     */
    private void loadStoryImage(View view, EnvelopeDetail.MyImage item, int position) {
        ImageView imageView = view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(detail.getStory_items().get(position).url).into(imageView);
    }

    /**
     * Gives the anonymous span click handler in init a context by returning the activity's
     * base-class mContext.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity currentActivity) {
        return currentActivity.mContext;
    }

    /**
     * Entry point: stores the detail under the "data" key, where init reads it back with
     * getSerializableExtra, and keeps the callback in the static dataListener before starting the
     * activity.
     */
    public static void navToActivity(Context context, EnvelopeDetail detail, DataCallback<String> dataCallback) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", detail);
        dataListener = dataCallback;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();

        // The loading view shown here is dismissed by getData at the end of init, so it only
        // covers view setup.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenWidth = DensityUtil.getScreenWidth(ActivityUtils.getTopActivity());

        topLayout = findViewById(R.id.rl_top);

        goToAccountLayout = findViewById(R.id.tv_go_to_account);

        shareImage = findViewById(R.id.iv_share);

        brandNameImage = findViewById(R.id.iv_brand_name);

        storyTitleText = findViewById(R.id.tv_story_title);

        bodyLayout = findViewById(R.id.ll_body);

        bottomBodyLayout = findViewById(R.id.ll_bottom_body);

        backImage = findViewById(R.id.iv_back);

        bgImage = findViewById(R.id.iv_pic_bg);

        loggerImage = findViewById(R.id.iv_logger);

        blueImage = findViewById(R.id.iv_pic_blue);

        moveGroupView = findViewById(R.id.move_group_view);

        topBodyLayout = findViewById(R.id.rl_top_body);

        historyLayout = findViewById(R.id.rl_history);

        brandNameLayout = findViewById(R.id.rl_brand_name);

        brandDescText = findViewById(R.id.tv_brand_desc);

        storyDescText = findViewById(R.id.tv_story_desc);

        awardDescText = findViewById(R.id.tv_award_desc);

        brandNameText = findViewById(R.id.tv_brand_name);

        packetNameText = findViewById(R.id.tv_packet_name);

        awardNameMiddleText = findViewById(R.id.tv_award_name_middle);

        otherAwardText = findViewById(R.id.tv_other_jiangli);

        replyAwardText = findViewById(R.id.tv_reply_jiangli);

        expireText = findViewById(R.id.tv_expire);

        goToAccountLayout = findViewById(R.id.tv_go_to_account);

        moneyText = findViewById(R.id.tv_money);

        bannerPager = findViewById(R.id.banner);

        indicator = findViewById(R.id.indicator_item_headline);

        // Everything after this line uses detail directly, so the "data" extra is required.
        detail = (EnvelopeDetail) getIntent().getSerializableExtra("data");

        redCouponLayout = findViewById(R.id.ll_red_coupon);
        redCouponPriceText = findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = findViewById(R.id.tv_name_red_coupon);
        redCouponDesText = findViewById(R.id.tv_des_red_coupon);

        awardNameMiddleText.getPaint().setFakeBoldText(true);

        // The cover starts fully visible; the story branch below sets it transparent again because
        // the story banner is shown first.
        bgImage.setAlpha(1f);
        // With story images the card starts in the same state that the listener's open() sets:
        // brand layout hidden, bottom body at half alpha, banner looping and cover transparent.
        // The header is three quarters of the width, e.g. 810 px on a 1080 px screen.
        if (detail.getStory_items() != null && detail.getStory_items().size() > 0) {
            moveGroupView.initBody(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            setupBanner();
            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5f);
            bannerPager.startLoop();
            bgImage.setAlpha(0f);

            // Tapping the dimmed bottom body closes the card when it is open.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpen()) {
                        moveGroupView.close();
                    }
                }
            });

        } else {
            // Without story images the header is 0.45 of the width (486 px at 1080). custom_cover
            // 0 hides the brand layout and passes mode 0 with an offset of minus 0.3 of the width
            // (-324 px); any other value passes mode 1 with no offset.
            brandNameImage.setVisibility(View.GONE);
            if (detail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.initBody(bodyLayout, 0, -(int) (DensityUtil.getScreenWidth(ActivityUtils.getTopActivity()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            } else {
                moveGroupView.initBody(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            }
        }

        // Hidden when empty; the coupon branch further down overwrites this text with the coupon's
        // expiry text and forces it visible, so this order matters.
        if (StringUtils.isEmpty(detail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(detail.getAward_desc());
        }
        // True when there is no coupon store icon. The logo is shown when a brand logo or a store
        // icon exists, the store icon taking priority, and both are drawn with 3 dp rounded
        // corners.
        boolean showLogoImage = detail.getAward_coupon() == null || TextUtils.isEmpty(detail.getAward_coupon().getStore_icon());
        if (!StringUtils.isEmpty(detail.getBrand_logo()) || !showLogoImage) {
            loggerImage.setVisibility(View.VISIBLE);
            if (detail.getAward_coupon() == null || TextUtils.isEmpty(detail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load("" + detail.getBrand_logo())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0))).into(loggerImage);
            } else {
                Glide.with(mContext).load("" + detail.getAward_coupon().getStore_icon())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0))).into(loggerImage);
            }

        } else {
            loggerImage.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the description's space in the layout.
        if (StringUtils.isEmpty(detail.getStory_desc())) {
            storyDescText.setVisibility(View.INVISIBLE);
        } else {
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(detail.getStory_desc());
        }
        // Falls back to the app name string resource when no brand name is given.
        if (StringUtils.isEmpty(detail.getBrand_name())) {
            brandNameText.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameText.setText(detail.getBrand_name());
        }

        if (StringUtils.isEmpty(detail.getStory_title())) {
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(detail.getStory_title());
        }

        // With a coupon the two header lines show its remark and name; otherwise the packet name
        // goes to brandDescText and the brand description to packetNameText.
        if (detail.getAward_coupon() != null) {
            brandDescText.setText(detail.getAward_coupon().getRemark());
            packetNameText.setText(detail.getAward_coupon().getName());
        } else {
            brandDescText.setText(detail.getPacketName());
            packetNameText.setText(detail.getBrand_desc());
        }

        packetNameText.getPaint().setFakeBoldText(true);

        // Status 7 replaces every award view and the account button with a notice whose middle
        // words link to the red packet list; LinkMovementMethod is set so the ClickableSpan
        // receives taps.
        if (detail.getStatus() == 7) {//已过期
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            // Opens the red packet list with type 0, the same target the account
                            // button uses when there is no coupon.
                            Intent intent = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            ActivityUtils.getTopActivity().startActivity(intent);
                        }
                    })
                    .append("”中查看。")
                    .create());
        } else {
            // A non-empty award_empty_notice takes priority over coupon and cash awards: all award
            // views and the account button are hidden and the notice is shown in expireText
            // instead.
            if (!StringUtils.isEmpty(detail.getAward_empty_notice())) {
                moneyText.setVisibility(View.GONE);
                awardNameMiddleText.setVisibility(View.GONE);
                otherAwardText.setVisibility(View.GONE);
                redCouponLayout.setVisibility(View.GONE);
                goToAccountLayout.setVisibility(View.GONE);
                expireText.setVisibility(View.VISIBLE);
                expireText.setText(detail.getAward_empty_notice());
            } else {
                expireText.setVisibility(View.GONE);
                goToAccountLayout.setVisibility(View.VISIBLE);
                // Coupon award: shows the coupon card with its cash value and a label mapped from
                // the type code; a code outside 1 to 4 leaves the label empty.
                if (detail.getAward_coupon() != null) {
                    redCouponLayout.setVisibility(View.VISIBLE);
                    moneyText.setVisibility(View.GONE);
                    otherAwardText.setVisibility(View.GONE);
                    redCouponPriceText.setText(detail.getAward_coupon().getCash());

                    String typeName = "";
                    int type = detail.getAward_coupon().getType();//券类型 1->实物核销券；2->现金核销券；3->福利券；4->商城券
                    switch (type) {
                        case 1:
                            typeName = "实物核销券";
                            break;
                        case 2:
                            typeName = "现金核销券";
                            break;
                        case 3:
                            typeName = "福利券";
                            break;
                        case 4:
                            typeName = "商城券";
                            break;
                    }
                    redCouponNameText.setText(typeName);
                    redCouponDesText.setText(detail.getAward_coupon().getRemark());
                    awardDescText.setVisibility(View.VISIBLE);
                    awardDescText.setText(detail.getAward_coupon().getExpire_text());
                } else {
                    // Cash award: the amount, sub name and middle name are each shown only when
                    // their text is non-empty. The amount is drawn bold, followed by its unit at
                    // size 13.
                    redCouponLayout.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(detail.getAward_name())) {
                        moneyText.setVisibility(View.GONE);
                    } else {
                        moneyText.setVisibility(View.VISIBLE);
                        moneyText.setText(new SpanUtils().append(detail.getAward_name()).setBold().append(detail.getAward_name_unit()).setFontSize(13, true).create());
                    }
                    if (StringUtils.isEmpty(detail.getAward_sub_name())) {
                        otherAwardText.setVisibility(View.GONE);
                    } else {
                        otherAwardText.setVisibility(View.VISIBLE);
                        otherAwardText.setText(detail.getAward_sub_name());
                    }
                    if (StringUtils.isEmpty(detail.getAward_name_middle())) {
                        awardNameMiddleText.setVisibility(View.GONE);
                    } else {
                        awardNameMiddleText.setVisibility(View.VISIBLE);
                        awardNameMiddleText.setText(detail.getAward_name_middle());
                    }
                }
            }
        }
        // The foot text and the history row are shown only when their values are non-empty; the
        // link itself is opened from onClick.
        if (!StringUtils.isEmpty(detail.getFoot())) {
            replyAwardText.setVisibility(View.VISIBLE);
            replyAwardText.setText(detail.getFoot());
        } else {
            replyAwardText.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(detail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // progress sets the cover and brand layout alpha directly and the banner and indicator
        // alpha as 1 - progress, so at 0.25 the cover is at 0.25 and the banner at 0.75. open()
        // restores the story start state and restarts the banner loop; close() shows the brand
        // layout, makes the bottom body opaque and stops the loop.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onMoveStart() {
                bottomBodyLayout.setAlpha(1f);
            }

            @Override
            public void onMove(float progress) {
                bgImage.setAlpha(progress);
                bannerPager.setAlpha(1 - progress);
                indicator.setAlpha(1 - progress);
                brandNameLayout.setAlpha(progress);
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerPager.startLoop();
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1f);
                bannerPager.stopLoop();
            }
        });

        // Loads the cover as a bitmap into a custom target so the MATRIX scale type and bottom
        // alignment are set only once the bitmap has arrived.
        Glide.with(mContext).asBitmap().load(detail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                bgImage.setImageBitmap(bitmap);
                bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        // All five clickable views share onClick, which dispatches on view id.
        shareImage.setOnClickListener(this);

        backImage.setOnClickListener(this);

        goToAccountLayout.setOnClickListener(this);

        brandNameLayout.setOnClickListener(this);

        historyLayout.setOnClickListener(this);

        getData();
    }

    /**
     * Only dismisses the loading view opened in init; all data arrives through the intent.
     */
    public final void getData() {
        mLoadingView.dismissLoadingView();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Opens the wallet detail screen, or the login screen instead when no user is logged
            // in.
            case R.id.iv_share:
                Intent intent;
                if (!UserDataUtils.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            // Tapping the brand layout opens the card.
            case R.id.rl_brand_name:
                moveGroupView.open();
                break;
            // Routes detail's link through JumpUtils with the login flag set true.
            case R.id.rl_history:
                JumpUtils.routeUrlWithLogin(mContext, detail.getLink(), true);
                break;
            // Opens the coupon detail by user coupon id when there is a coupon, otherwise the red
            // packet list with type 0.
            case R.id.tv_go_to_account:
                if (detail.getAward_coupon() != null) {
                    Intent intent1 = new Intent(mContext, CouponDesActivity.class);
                    intent1.putExtra("coupon_id", detail.getAward_coupon().getUser_coupon_id());
                    ActivityUtils.getTopActivity().startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mContext, RedPacketListActivity.class);
                    intent1.putExtra("type", 0);
                    ActivityUtils.getTopActivity().startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Returning false makes AutoSize adapt this screen by height rather than width; a size of 0
     * makes it fall back to the globally configured design size.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Called from init only when story items exist, so get(0) below has an element. Story type 2
     * fills the header with the banner, type 1 shows a shorter banner over a blurred copy of the
     * first image, and other types keep the layout XML values.
     */
    public final void setupBanner() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();

        // The indicator sits 0.177 of the width above the bottom (191 px at 1080); the story
        // description is raised 0.1 of the width (108 px) when the history row is shown, else
        // 0.056 (60 px).
        if (detail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();

            if (StringUtils.isEmpty(detail.getLink())) {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescText.setLayoutParams(layoutParams2);

        }

        if (detail.getStory_type() == 1) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);
            // Banner top margin and height are 0.19 and 0.346 of the width, e.g. 205 and 373 px at
            // 1080.
            layoutParams.topMargin = (int) (screenWidth * 0.19f);
            layoutParams.height = (int) (screenWidth * 0.346f);
            bannerPager.setLayoutParams(layoutParams);
            // The first story image, blurred, fills blueImage behind the banner.
            Glide.with(mContext).load(detail.getStory_items().get(0).url).apply(RequestOptions.bitmapTransform(new BlureTransformation(25, 8))).into(blueImage);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            layoutParams2.bottomMargin = (int) (screenWidth * 0.1f);


            storyDescText.setLayoutParams(layoutParams2);


        }
        // The offscreen limit equals the item count, so all story pages stay alive once created.
        bannerPager.setOffscreenPageLimit(detail.getStory_items().size());
        // Binds the pages to the activity lifecycle and the indicator, with loadStoryImage filling
        // each page.
        bannerPager.setData(((BaseActivity) mContext).getLifecycle(), detail.getStory_items(), R.layout.red_packet_history_item,
                (holder, data, position) -> {
                    loadStoryImage(holder, data, position);
                })
                .setIndicator(indicator);
        // A single image gets no indicator.
        if (detail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Fires the callback stored by navToActivity once, with an empty string, then clears the
     * static field so it is not held past this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }

}
