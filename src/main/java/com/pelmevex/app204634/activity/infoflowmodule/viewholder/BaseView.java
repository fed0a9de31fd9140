/*
 * Binds feed entries and ad entries into the views of one recycled list row holder. Feed binders
 * take an InfoFlowListEntity and find views through the holder's getView, while ad binders take an
 * AdContentEntity plus a row view and use findViewById on it. Each public bind method calls the
 * title, bottom-bar and image helpers in a fixed order, and the title helpers end in
 * updateTitleTextColor, which always reads the holder's own views. Label drawables are cached in
 * fields and relabelled on later binds. Close requests from ad tags or close icons go out through
 * CloseAdListener.
 */
package com.pelmevex.app204634.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.common.AppConfig;
import com.pelmevex.app204634.entity.cloudad.AdContentEntity;
import com.pelmevex.app204634.entity.common.CommonAttachEntity;
import com.pelmevex.app204634.entity.home.InfoFlowEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app204634.util.MatcherStringUtils;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.SpannableUtil;
import com.pelmevex.app204634.wedgit.SmartAdTag;
import com.pelmevex.app204634.wedgit.label.InfoFlowDescLabelDrawable;
import com.pelmevex.app204634.wedgit.label.InfoFlowTitleLabelDrawable;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.List;

/**
 * Between binds the holder keeps only the three cached label drawables, so each helper sets every
 * visibility, text, layout rule and listener it uses on both sides of each branch. Otherwise a
 * recycled row would show leftovers from the item it last displayed.
 */
public class BaseView extends BaseViewHolder {

    /**
     * Created on the first bind whose item has title tag text, then relabelled through setLabel on
     * later binds, so one drawable serves every item this holder shows.
     */
    private InfoFlowTitleLabelDrawable mTitleLabelDrawable;
    /**
     * Drawable for the bottom-left tag of items without an advert id. It is cached separately from
     * mAdLabelDrawable, so switching a row between ad and non-ad items never relabels the other
     * kind's drawable.
     */
    private InfoFlowDescLabelDrawable mDescLabelDrawable;
    /**
     * Drawable for the bottom-left tag when the item has a positive advert id. That id is passed
     * in only when the drawable is first built; later ad items reuse it through setLabel.
     */
    private InfoFlowDescLabelDrawable mAdLabelDrawable;


    public BaseView(View itemView) {
        super(itemView);
    }

    /**
     * Text-only feed row: title with its tag and red-packet marker, bottom-left tag and
     * description, and bottom-right camera icon and time. There is no image step.
     */
    public void bindDataNoImage(Context context, boolean hasRead, InfoFlowListEntity data, CloseAdListener closeAdListener) {
        setTitleInfo(context, data.getTitle_tag_text(), data.getTitle_tag_color(), data.getTitle(), data.getRedpkg(),hasRead);
        setBottomLeftInfo(context, data, closeAdListener);
        setBottomRightInfo(data.getCamera_icon(), data.getTime_text(), data.getTime_color());
    }

    /**
     * Single-image feed row. The string built below is used only to measure title lines, so the
     * tag text and an extra character for the red-packet icon make the measured text longer. The
     * layout then reflects the room those spans take beside the title.
     */
    public void bindDataOneImage(Context context, boolean hasRead, InfoFlowListEntity data, CloseAdListener closeAdListener) {
        setTitleInfo(context, data.getTitle_tag_text(), data.getTitle_tag_color(), data.getTitle(), data.getRedpkg(),hasRead);
        setBottomLeftInfo(context, data, closeAdListener);
        StringBuilder title = new StringBuilder(data.getTitle());
        if (!TextUtils.isEmpty(data.getTitle_tag_text())) {
            // The tag text plus a fixed suffix stands in for the width of the label drawable that
            // setTitleInfo adds to the real title.
            title.append(data.getTitle_tag_text()).append("标签");
        }
        if (data.getRedpkg() > 0) {
            title.append("红");
        }
        // Must run after setTitleInfo, because setOneImageData measures with the title view's
        // paint and then rearranges the image and bottom bar around that title.
        setOneImageData(title.toString(), data.getAttaches(), data.getAttach_num(), data.getPlay_button());
    }

    /**
     * Three-image feed row. It uses the same title and bottom helpers as the text-only row, then
     * fills the image strip from the attachment list and attach_num.
     */
    public void bindDataThreeImage(Context context, boolean hasRead, InfoFlowListEntity data, CloseAdListener closeAdListener) {
        setTitleInfo(context, data.getTitle_tag_text(), data.getTitle_tag_color(), data.getTitle(), data.getRedpkg(),hasRead);
        setBottomLeftInfo(context, data, closeAdListener);
        setBottomRightInfo(data.getCamera_icon(), data.getTime_text(), data.getTime_color());
        setMultiImageData(data.getAttaches(), data.getAttach_num());
    }

    /**
     * Full-width banner feed row. The first attachment sets the banner's aspect ratio, and the
     * play button and video time overlays come from the entity.
     */
    public void bindDataBanner(Context context, boolean hasRead, InfoFlowListEntity data, CloseAdListener closeAdListener) {
        setTitleInfo(context, data.getTitle_tag_text(), data.getTitle_tag_color(), data.getTitle(), data.getRedpkg(),hasRead);
        setBottomLeftInfo(context, data, closeAdListener);
        setBottomRightInfo(data.getCamera_icon(), data.getTime_text(), data.getTime_color());
        setBannerData(context, data.getAttaches(), data.getPlay_button(), data.getVideo_time());
    }

    /**
     * Sizes the banner from the first attachment's width and height, then loads its URL with a
     * grey placeholder and error colour. With no attachment, or any zero dimension, it falls back
     * to a fixed 150dp height.
     */
    private void setBannerData(Context context, List<InfoFlowEntity.AttacheEntity> attaches, int play_button, String video_time) {
        ImageView bannerView = (ImageView) getView(R.id.sdv_banner);
        ImageView imvPlay = (ImageView) getView(R.id.imv_play);
        TextView tvVideoTime = (TextView) getView(R.id.tv_video_time);

        int defaultHeight = (int) DeviceUtils.dp2px(context, 150);

        String iconUrl = "";
        int width = 0;
        int height = 0;
        if (attaches != null && attaches.size() > 0) {
            iconUrl = attaches.get(0).getUrl();
            width = attaches.get(0).getWidth();
            height = attaches.get(0).getHeight();
        }

        ConstraintLayout.LayoutParams insetLp = (ConstraintLayout.LayoutParams) bannerView.getLayoutParams();

        // Both dimensions must be non-zero: a zero width would divide by zero, and a zero height
        // would give an invisible banner. The float cast keeps the ratio from truncating to 0 or
        // 1.
        if (width != 0 && height != 0) {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height keeps the image's ratio across the screen width minus both side margins.
            // For example, with a 1080px screen, 16px margins and an 800x600 image: (1080 - 32) *
            // 600/800 = 1048 * 0.75 = 786px.
            insetLp.height = (int) ((AppConfig.SCREENWIDTH
                    - ((int) ResourceUtils.getDimensionFromConfig(R.dimen.app_margins) * 2)) * ((float) height / (float) width));
        } else {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            insetLp.height = defaultHeight;
        }

        bannerView.setLayoutParams(insetLp);

        // Only the value 1 shows the play overlay; any other value hides it.
        if (play_button == 1) {
            imvPlay.setVisibility(View.VISIBLE);
        } else {
            imvPlay.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(video_time)) {
            tvVideoTime.setVisibility(View.GONE);
        } else {
            tvVideoTime.setVisibility(View.VISIBLE);
            tvVideoTime.setText(video_time);
        }

        // The empty-string prefix passes a String even when no attachment set iconUrl.
        QfImage.INSTANCE.loadImage(bannerView, "" + iconUrl, ImageOptions.Companion.centerCrop().errorImage(R.color.color_f2f2f2).placeholder(R.color.color_f2f2f2).build());
    }

    /**
     * Fills up to three thumbnail slots. Visibility depends on attach_num, the count the server
     * reports, together with the list size. Loading depends only on how many attachments the list
     * actually holds.
     */
    private void setMultiImageData(List<InfoFlowEntity.AttacheEntity> attaches, int attach_num) {
        ImageView imvFirst = (ImageView) getView(R.id.image_first);
        ImageView imvSecond = (ImageView) getView(R.id.image_second);
        ImageView imvThird = (ImageView) getView(R.id.image_third);
        ImageView gifFirst = (ImageView) getView(R.id.icon_gif_first);
        ImageView gifSecond = (ImageView) getView(R.id.icon_gif_second);
        ImageView gifThird = (ImageView) getView(R.id.icon_gif_third);
        TextView tvImageNum = (TextView) getView(R.id.tv_image_num);

        // With no attachments, every image, badge and count view is hidden and nothing is loaded,
        // so a recycled row shows no stale thumbnails.
        if (attaches == null || attaches.size() == 0) {
            imvFirst.setVisibility(View.GONE);
            imvSecond.setVisibility(View.GONE);
            imvThird.setVisibility(View.GONE);
            gifFirst.setVisibility(View.GONE);
            gifSecond.setVisibility(View.GONE);
            gifThird.setVisibility(View.GONE);
            tvImageNum.setVisibility(View.GONE);
            return;
        }

        String first = "";
        String second = "";
        String third = "";

        // Unused slots become INVISIBLE rather than GONE, so they keep their place in the row.
        // attach_num 1 shows only the first slot, and 2 needs at least two list entries.
        if (attach_num == 1) {
            first += attaches.get(0).getUrl();

            imvFirst.setVisibility(View.VISIBLE);
            imvSecond.setVisibility(View.INVISIBLE);
            imvThird.setVisibility(View.INVISIBLE);
        } else if (attach_num == 2 && attaches.size() >= 2) {
            first += attaches.get(0).getUrl();
            second += attaches.get(1).getUrl();

            imvFirst.setVisibility(View.VISIBLE);
            imvSecond.setVisibility(View.VISIBLE);
            imvThird.setVisibility(View.INVISIBLE);
        } else if (attach_num >= 3 && attaches.size() >= 3) {
            first += attaches.get(0).getUrl();
            second += attaches.get(1).getUrl();
            third += attaches.get(2).getUrl();

            imvFirst.setVisibility(View.VISIBLE);
            imvSecond.setVisibility(View.VISIBLE);
            imvThird.setVisibility(View.VISIBLE);
        }

        if (PLUrlFormat.isGifUrl(first)) {
            gifFirst.setVisibility(View.GONE);
            PLUrlFormat.getGif2JpgUrl(first);
        } else {
            gifFirst.setVisibility(View.GONE);
        }
        if (PLUrlFormat.isGifUrl(second)) {
            gifSecond.setVisibility(View.GONE);
            PLUrlFormat.getGif2JpgUrl(second);
        } else {
            gifSecond.setVisibility(View.GONE);
        }
        if (PLUrlFormat.isGifUrl(third)) {
            third = PLUrlFormat.getGif2JpgUrl(third);
            if (attach_num > 3) {
                gifThird.setVisibility(View.GONE);
            } else {
                gifThird.setVisibility(View.GONE);
            }
        } else {
            gifThird.setVisibility(View.GONE);
        }

        // Each slot loads only when the list has an entry for it, which guards get(1) and get(2)
        // against an IndexOutOfBoundsException on short lists.
        QfImage.INSTANCE.loadImage(imvFirst, attaches.get(0).getUrl(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());
        if (attaches.size() > 1) {
            QfImage.INSTANCE.loadImage(imvSecond, attaches.get(1).getUrl(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());
        }
        if (attaches.size() > 2) {
            QfImage.INSTANCE.loadImage(imvThird, attaches.get(2).getUrl(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());
        }
        // The count label appears only when more images exist than the three slots. For example,
        // attach_num 7 shows the number 7 followed by a fixed suffix.
        if (attach_num > 3) {
            tvImageNum.setVisibility(View.VISIBLE);
            tvImageNum.setText(attach_num + "图");
        } else {
            tvImageNum.setVisibility(View.GONE);
        }
    }

    /**
     * Places the single image and bottom bar according to how many lines the measurement title
     * needs. It then sets the GIF, play and count overlays and loads the first attachment with
     * rounded corners.
     */
    public void setOneImageData(String title, List<InfoFlowEntity.AttacheEntity> attaches, int attach_num, int play_button) {
        TextView tvTitle = (TextView) getView(R.id.tv_title);
        ImageView ivImage = (ImageView) getView(R.id.sdv_image);
        TextView tvImageNum = (TextView) getView(R.id.tv_image_num);
        ImageView imvGif = (ImageView) getView(R.id.icon_gif);
        ImageView imvPlay = (ImageView) getView(R.id.imv_play);
        LinearLayout bottomView = (LinearLayout) getView(R.id.ll_bottom);

        // The title's available width is the screen width minus 152dp, reserved for the image
        // column and margins beside the text.
        int titleWidth = AppConfig.SCREENWIDTH - (int) DeviceUtils.dp2px(ApplicationUtils.getApp(), 152);

        // A StaticLayout built with the title view's own paint wraps the text exactly as the view
        // would at that width. The spacing arguments 1.0 and 0.0 leave line height unchanged, and
        // includepad true matches the TextView default.
        StaticLayout staticLayout = new StaticLayout(title, tvTitle.getPaint(),
                titleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // One or two lines fit beside the image. Three or more would run past it, so the bar then
        // moves under the title instead.
        if (staticLayout.getLineCount() < 3) {
            // Short title: center the image and align the bottom bar with it
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            ivImage.setLayoutParams(lp);

            RelativeLayout.LayoutParams bottomLayoutParam = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            bottomLayoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_image);
            // addRule with anchor 0 removes a rule. Each branch clears the rule the other branch
            // sets, because a recycled row may still carry the opposite arrangement.
            bottomLayoutParam.addRule(RelativeLayout.BELOW, 0);
            bottomView.setLayoutParams(bottomLayoutParam);
        } else {
            // Long title: place the bottom bar below the title
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            ivImage.setLayoutParams(lp);

            RelativeLayout.LayoutParams bottomLayoutParam = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            bottomLayoutParam.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            bottomLayoutParam.addRule(RelativeLayout.BELOW, R.id.tv_title);
            bottomView.setLayoutParams(bottomLayoutParam);
        }
        // The title arrangement above runs even without attachments; only the overlays and the
        // load are skipped.
        if (attaches == null || attaches.size() == 0) {
            imvGif.setVisibility(View.GONE);
            tvImageNum.setVisibility(View.GONE);
            return;
        }

        String attach = "";
        attach += attaches.get(0).getUrl();

        if (PLUrlFormat.isGifUrl(attach)) {
            attach = PLUrlFormat.getGif2JpgUrl(attach);
            if (attach_num >= 2) {
                imvGif.setVisibility(View.GONE);
            } else {
                imvGif.setVisibility(View.GONE);
            }
        } else {
            imvGif.setVisibility(View.GONE);
        }

        if (play_button == 1) {
            imvPlay.setVisibility(View.VISIBLE);
        } else {
            imvPlay.setVisibility(View.GONE);
        }

        // A count of 2 or more is shown over the single thumbnail to signal that more images
        // exist.
        if (attach_num >= 2) {
            tvImageNum.setText(attach_num + "图");
            tvImageNum.setVisibility(View.VISIBLE);
        } else {
            tvImageNum.setVisibility(View.GONE);
        }


        // The load is wrapped so an exception thrown while starting it only logs, instead of
        // failing the whole row bind.
        try {
            QfImage.INSTANCE.loadImage(ivImage, "" + attaches.get(0).getUrl(), ImageOptions.Companion.placeholder(R.drawable.shape_placeholder_corner_grey).errorImage(R.drawable.shape_placeholder_corner_grey).roundCornerDp(2).centerCrop().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the title as a span: emoji processing first, then the red-packet image span when
     * redpkg is positive, then the tag label drawable. The text is applied in one setText, and the
     * read or unread colour is set last.
     */
    public void setTitleInfo(Context context, String title_tag_text, String title_tag_color, String title, int redpkg, boolean hasRead) {
        TextView tvTitle = (TextView) getView(R.id.tv_title);
        SpannableStringBuilder stringBuilder = MatcherStringUtils.getEmojiWeiboContent(context, tvTitle, title);
        if (redpkg > 0) {
            stringBuilder = SpannableUtil.addImageSpan(stringBuilder, R.mipmap.icon_title_red_packet, true);
        }
        if (!StringUtils.isEmpty(title_tag_text)) {
            // The drawable is created once per holder. Later items reuse it with new text and
            // colour, so no new drawable is allocated on each scroll bind.
            if (mTitleLabelDrawable == null) {
                mTitleLabelDrawable = new InfoFlowTitleLabelDrawable(context, title_tag_text, title_tag_color);
            } else {
                mTitleLabelDrawable.setLabel(title_tag_text, title_tag_color);
            }
            stringBuilder = SpannableUtil.addTag(stringBuilder, mTitleLabelDrawable);
        }
        tvTitle.setText(stringBuilder);
        // This must follow setText, because the colour is applied to the same title view.
        updateTitleTextColor(context,hasRead);
    }

    /**
     * Greys the title and publisher name for read items, and uses the normal title colour
     * otherwise. The views always come from the holder's getView, not from any view passed to the
     * ad binders. A layout without one of these views simply skips it.
     */
    public void updateTitleTextColor(Context context,boolean hasRead){
        try{
            TextView tvTitle = (TextView) getView(R.id.tv_title);
            TextView tvName = (TextView) getView(R.id.tv_name);
            if (hasRead){
                if (tvTitle!=null) tvTitle.setTextColor(ContextCompat.getColor(context,R.color.color_8e8e8e));
                if (tvName!=null) tvName.setTextColor(ContextCompat.getColor(context,R.color.color_8e8e8e));
            }else {
                if (tvTitle!=null) tvTitle.setTextColor(ContextCompat.getColor(context,R.color.home_title_text_color));
                if (tvName!=null) tvName.setTextColor(ContextCompat.getColor(context,R.color.home_title_text_color));
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * Sets the bottom-left tag image, description and view count. An ad item's tag (positive
     * advert id) opens a close-ad popup when tapped, while other tags are just images.
     */
    public void setBottomLeftInfo(Context context, InfoFlowListEntity data, CloseAdListener closeAdListener) {
        ImageView imvTag = (ImageView) getView(R.id.imv_tag);
        TextView tvDesc = (TextView) getView(R.id.tv_desc);
        TextView tvViewNum = (TextView) getView(R.id.tv_view_num);

        String desc_tag_text = data.getDesc_tag_text();
        String desc_tag_color = data.getDesc_tag_color();
        String desc = data.getDesc();

        // The listener is cleared first, so a recycled row that last showed an ad does not keep
        // the popup action for a non-ad item.
        imvTag.setOnClickListener(null);

        if (StringUtils.isEmpty(desc_tag_text)) {
            imvTag.setVisibility(View.GONE);
        } else {
            imvTag.setVisibility(View.VISIBLE);

            // A positive advert id selects the ad drawable and attaches the popup; zero or
            // negative ids take the plain label path.
            if (data.getAdvert_id() > 0) {
                if (mAdLabelDrawable == null) {
                    mAdLabelDrawable = new InfoFlowDescLabelDrawable(context, data.getAdvert_id(), desc_tag_text, desc_tag_color);
                } else {
                    mAdLabelDrawable.setLabel(desc_tag_text, desc_tag_color);
                    // On reuse the label text may change length, so the ImageView is resized to
                    // the drawable's new intrinsic size. The creation path leaves the layout
                    // params as they were.
                    ViewGroup.LayoutParams lp = imvTag.getLayoutParams();
                    lp.width = mAdLabelDrawable.getIntrinsicWidth();
                    lp.height = mAdLabelDrawable.getIntrinsicHeight();
                    imvTag.setLayoutParams(lp);
                }

                imvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Show the close-ad popup below the ad tag
                        final View rootView = LayoutInflater.from(context).inflate(R.layout.close_ad_popwindow, null);
                        TextView tvCopy = (TextView) rootView.findViewById(R.id.tv_copy);
                        // The popup spans the screen width and wraps its height. Its fourth
                        // argument makes it focusable, so with outside touch enabled, a tap
                        // outside dismisses it.
                        final PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(true);

                        int[] location = new int[2];
                        imvTag.getLocationOnScreen(location);
                        // getLocationOnScreen gives the tag's top-left in screen pixels. The
                        // popup's top is placed 10dp below the tag's bottom edge, at the tag's
                        // left x.
                        popupWindow.showAtLocation(imvTag, Gravity.NO_GRAVITY,
                                location[0], location[1] + imvTag.getHeight() + (int) DeviceUtils.dp2px(context, 10));

                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is dismissed before the listener runs. closeAd
                                // receives the popup's text view, not the tag.
                                popupWindow.dismiss();
                                closeAdListener.closeAd(v);
                            }
                        });
                    }
                });
                imvTag.setImageDrawable(mAdLabelDrawable);
            } else {
                if (mDescLabelDrawable == null) {
                    mDescLabelDrawable = new InfoFlowDescLabelDrawable(context, desc_tag_text, desc_tag_color);
                } else {
                    // Desc labels pass the colour twice to a three-argument setLabel, while ad
                    // labels use the two-argument form.
                    mDescLabelDrawable.setLabel(desc_tag_text, desc_tag_color, desc_tag_color);
                    ViewGroup.LayoutParams lp = imvTag.getLayoutParams();
                    lp.width = mDescLabelDrawable.getIntrinsicWidth();
                    lp.height = mDescLabelDrawable.getIntrinsicHeight();
                    imvTag.setLayoutParams(lp);
                }
                imvTag.setImageDrawable(mDescLabelDrawable);
            }
        }

        if (StringUtils.isEmpty(desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }

        // The view count is always cleared, whatever the entity holds.
        tvViewNum.setText(null);
    }

    /**
     * Shows the camera icon only when camera_icon is 1. The time text appears only when it is
     * non-empty, coloured by time_color when that is given.
     */
    public void setBottomRightInfo(int camera_icon, String time_text, String time_color) {
        ImageView ivCamera = (ImageView) getView(R.id.imv_camera);
        TextView tvTime = (TextView) getView(R.id.tv_time);

        if (camera_icon == 1) {
            ivCamera.setVisibility(View.VISIBLE);
        } else {
            ivCamera.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(time_text)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(time_text);
            if (!StringUtils.isEmpty(time_color)) {
                // time_color holds the hex digits without the leading '#', for example "999999"
                // becomes "#999999". Color.parseColor accepts six or eight digits and throws
                // IllegalArgumentException on anything else.
                tvTime.setTextColor(Color.parseColor("#" + time_color));
            }
        }
    }

    /**
     * Image-only ad row: a full-width image sized from the first attachment, plus a SmartAdTag
     * whose click asks the listener to close the ad.
     */
    public void bindAdOnlyImage(Context context, View view, AdContentEntity adContentEntity, CloseAdListener closeAdListener) {
        RImageView ivAdImage = view.findViewById(R.id.iv_ad_only_image);
        ImageView imvPlay = (ImageView) view.findViewById(R.id.imv_play);
        SmartAdTag smartAdTag = (SmartAdTag) view.findViewById(R.id.smart_ad_tag);
        TextView tvVideoTime = (TextView) view.findViewById(R.id.tv_video_time);


        String iconUrl = "";

        int defaultHeight = (int) DeviceUtils.dp2px(context, 150);

        List<CommonAttachEntity> attach = adContentEntity.getAttach();

        int width = 0;
        int height = 0;
        if (attach != null && attach.size() > 0) {
            iconUrl = attach.get(0).getUrl();
            width = attach.get(0).getWidth();
            height = attach.get(0).getHeight();
        }

        ConstraintLayout.LayoutParams insetLp = (ConstraintLayout.LayoutParams) ivAdImage.getLayoutParams();

        if (width != 0 && height != 0) {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Unlike the banner helpers, the width here has no margins subtracted. For example, a
            // 1080px screen and a 1200x600 image give 1080 * 0.5 = 540px.
            insetLp.height = (int) (AppConfig.SCREENWIDTH * ((float) height / (float) width));
        } else {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            insetLp.height = defaultHeight;
        }


        ivAdImage.setLayoutParams(insetLp);
        QfImage.INSTANCE.loadImage(ivAdImage, "" + iconUrl, ImageOptions.Companion.centerCrop().errorImage(R.color.color_f2f2f2).placeholder(R.color.color_f2f2f2).build());

        // A show_tag of 0 hides the tag; any other value shows it. setAttribute still runs either
        // way, so the tag is ready when shown.
        if (adContentEntity.getShow_tag()==0){
            smartAdTag.setVisibility(View.GONE);
        }else {
            smartAdTag.setVisibility(View.VISIBLE);
        }
        smartAdTag.setAttribute(adContentEntity.getTag_text(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAdListener.closeAd(v);
            }
        });
    }

    /**
     * Ad with the image above the text. The title, banner and bottom bar all come from the given
     * row view, but the read colour is applied through the holder's views.
     */
    public void bindAdImgUpTxtDown(Context context, View view, AdContentEntity adContentEntity, CloseAdListener closeAdListener) {
        setTitleInfo(context, view, adContentEntity.getTitle(), adContentEntity.getHasRead());
        setBannerData(context, view, adContentEntity.getAttach(), adContentEntity.getPlay_button(), adContentEntity.getVideo_time());
        setSmartAdBottom(view, adContentEntity, closeAdListener);
    }

    /**
     * Ad row with a publisher header and one large image, followed by the title and bottom bar.
     */
    public void bindAdTwoImage(Context context, View view, AdContentEntity adContentEntity, CloseAdListener closeAdListener) {
        setTopInfo(context, view, adContentEntity);
        setTitleInfo(context, view, adContentEntity.getTitle(), adContentEntity.getHasRead());
        setSmartAdBottom(view, adContentEntity, closeAdListener);
    }

    /**
     * Ad row with the title beside a small rounded image, then the shared ad bottom bar.
     */
    public void bindTxtWithImage(Context context, View view, AdContentEntity adContentEntity, CloseAdListener closeAdListener) {
        setTitleWithImage(context, view, adContentEntity);
        setSmartAdBottom(view, adContentEntity, closeAdListener);
    }

    /**
     * Ad row with the title above a strip of up to three thumbnails, then the ad bottom bar.
     */
    public void bindAdThreeImage(Context context, View view, AdContentEntity adContentEntity, CloseAdListener closeAdListener) {
        setTitleInfo(context, view, adContentEntity.getTitle(), adContentEntity.getHasRead());
        setAdThreeImage(context, view, adContentEntity);
        setSmartAdBottom(view, adContentEntity, closeAdListener);
    }

    /**
     * Callback used when the user asks to hide an ad. It receives the clicked view: the popup
     * text, the SmartAdTag or the close icon.
     */
    public interface CloseAdListener {
        void closeAd(View view);
    }

    /**
     * Ad version of the banner sizing. It reads the row view's RImageView and takes the screen
     * width from DeviceUtils instead of AppConfig. The same ratio, margin and 150dp fallback rules
     * apply.
     */
    private void setBannerData(Context context, View view, List<CommonAttachEntity> attach, int play_button, String video_time) {
        RImageView ivBanner = (RImageView) view.findViewById(R.id.riv_banner);
        ImageView imvPlay = (ImageView) view.findViewById(R.id.imv_play);
        TextView tvVideoTime = (TextView) view.findViewById(R.id.tv_video_time);

        int defaultHeight = (int) DeviceUtils.dp2px(context, 150);

        String iconUrl = "";
        int width = 0;
        int height = 0;
        if (attach != null && attach.size() > 0) {
            iconUrl = attach.get(0).getUrl();
            width = attach.get(0).getWidth();
            height = attach.get(0).getHeight();
        }

        ConstraintLayout.LayoutParams insetLp = (ConstraintLayout.LayoutParams) ivBanner.getLayoutParams();

        if (width != 0 && height != 0) {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            insetLp.height = (int) ((DeviceUtils.screenWidth(ivBanner.getContext())
                    - ((int) ResourceUtils.getDimensionFromConfig(R.dimen.app_margins) * 2)) * ((float) height / (float) width));
        } else {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            insetLp.height = defaultHeight;
        }

        ivBanner.setLayoutParams(insetLp);

        if (play_button == 1) {
            imvPlay.setVisibility(View.VISIBLE);
        } else {
            imvPlay.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(video_time)) {
            tvVideoTime.setVisibility(View.GONE);
        } else {
            tvVideoTime.setVisibility(View.VISIBLE);
            tvVideoTime.setText(video_time);
        }

        QfImage.INSTANCE.loadImage(ivBanner, "" + iconUrl, ImageOptions.Companion.centerCrop().errorImage(R.color.color_f2f2f2).placeholder(R.color.color_f2f2f2).build());
    }

    /**
     * Sets the title as plain text, with no emoji, tag or red-packet spans. The empty-string
     * concatenation always hands setText a String.
     */
    private void setTitleInfo(Context context, View view, String title, boolean hasRead) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title + "");
        updateTitleTextColor(context,hasRead);
    }

    /**
     * Fills the publisher avatar and name, then sizes the main image from the first attachment's
     * ratio. img_show_type 3 narrows the image by a further 43dp beside the header.
     */
    private void setTopInfo(Context context, View view, AdContentEntity adContentEntity) {
        RImageView ivAvatar = view.findViewById(R.id.riv_avatar);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        RImageView ivRetract = view.findViewById(R.id.riv_retract);

        QfImageHelper.INSTANCE.loadAvatar(ivAvatar, adContentEntity.getPublisher_avatar() + "");

        tvName.setText(adContentEntity.getPublisher() + "");

        int defaultHeight = (int) DeviceUtils.dp2px(context, 150);

        String iconUrl = "";
        int width = 0;
        int height = 0;
        if (adContentEntity.getAttach() != null && adContentEntity.getAttach().size() > 0) {
            iconUrl = adContentEntity.getAttach().get(0).getUrl();
            width = adContentEntity.getAttach().get(0).getWidth();
            height = adContentEntity.getAttach().get(0).getHeight();
        }

        ConstraintLayout.LayoutParams insetLp = (ConstraintLayout.LayoutParams) ivRetract.getLayoutParams();

        if (width != 0 && height != 0) {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (adContentEntity.getImg_show_type() == 3) {   // indented image: leave room on the left
                // For example, with a 1080px screen, 16px margins, 43dp as 129px at density 3, and
                // a square image: (1080 - 129 - 32) * 1.0 = 919px high.
                int nameLength = (int) DeviceUtils.dp2px(context, 43);
                insetLp.height = (int) ((AppConfig.SCREENWIDTH - nameLength
                        - ((int) ResourceUtils.getDimensionFromConfig(R.dimen.app_margins) * 2)) * ((float) height / (float) width));
            } else {
                insetLp.height = (int) ((AppConfig.SCREENWIDTH
                        - ((int) ResourceUtils.getDimensionFromConfig(R.dimen.app_margins) * 2)) * ((float) height / (float) width));
            }
        } else {
            insetLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            insetLp.height = defaultHeight;
        }

        ivRetract.setLayoutParams(insetLp);
        QfImage.INSTANCE.loadImage(ivRetract, "" + iconUrl, ImageOptions.Companion.centerCrop().errorImage(R.color.color_f2f2f2).placeholder(R.color.color_f2f2f2).build());

        updateTitleTextColor(context, adContentEntity.getHasRead());
    }

    /**
     * Sets the title text, the read colour and one rounded image from the first attachment. No
     * size calculation is done, so the image keeps the size its layout gives it.
     */
    private void setTitleWithImage(Context context, View view, AdContentEntity adContentEntity) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        tvTitle.setText(adContentEntity.getTitle() + "");

        updateTitleTextColor(context, adContentEntity.getHasRead());

        String iconUrl = "";

        if (adContentEntity.getAttach() != null && adContentEntity.getAttach().size() > 0) {
            iconUrl = adContentEntity.getAttach().get(0).getUrl();
        }

        QfImage.INSTANCE.loadImage(ivImage, "" + iconUrl, ImageOptions.Companion.placeholder(R.drawable.shape_placeholder_corner_grey).errorImage(R.drawable.shape_placeholder_corner_grey).roundCornerDp(2).centerCrop().build());
    }

    /**
     * Three-thumbnail ad strip. The count comes from the attachment list size itself, so the count
     * and list cannot disagree. GIF URLs are swapped for still-frame URLs, and a GIF badge is
     * shown on each such slot.
     */
    private void setAdThreeImage(Context context, View view, AdContentEntity adContentEntity) {
        RImageView imvFirst = view.findViewById(R.id.image_first);
        RImageView imvSecond = view.findViewById(R.id.image_second);
        RImageView imvThird = view.findViewById(R.id.image_third);
        RImageView gifFirst = view.findViewById(R.id.icon_gif_first);
        RImageView gifSecond = view.findViewById(R.id.icon_gif_second);
        RImageView gifThird = view.findViewById(R.id.icon_gif_third);
        TextView tvImageNum = (TextView) view.findViewById(R.id.tv_image_num);

        List<CommonAttachEntity> attaches = adContentEntity.getAttach();
        // The null check here lets imageCount read 0 before the empty-list return below.
        int imageCount = attaches == null ? 0 : attaches.size();

        if (attaches == null || attaches.size() == 0) {
            imvFirst.setVisibility(View.GONE);
            imvSecond.setVisibility(View.GONE);
            imvThird.setVisibility(View.GONE);
            gifFirst.setVisibility(View.GONE);
            gifSecond.setVisibility(View.GONE);
            gifThird.setVisibility(View.GONE);
            tvImageNum.setVisibility(View.GONE);
            return;
        }

        String first = "";
        String second = "";
        String third = "";

        if (imageCount == 1) {
            first += attaches.get(0).getUrl();

            imvFirst.setVisibility(View.VISIBLE);
            imvSecond.setVisibility(View.INVISIBLE);
            imvThird.setVisibility(View.INVISIBLE);
        } else if (imageCount == 2 && attaches.size() >= 2) {
            first += attaches.get(0).getUrl();
            second += attaches.get(1).getUrl();

            imvFirst.setVisibility(View.VISIBLE);
            imvSecond.setVisibility(View.VISIBLE);
            imvThird.setVisibility(View.INVISIBLE);
        } else if (imageCount >= 3 && attaches.size() >= 3) {
            first += attaches.get(0).getUrl();
            second += attaches.get(1).getUrl();
            third += attaches.get(2).getUrl();

            imvFirst.setVisibility(View.VISIBLE);
            imvSecond.setVisibility(View.VISIBLE);
            imvThird.setVisibility(View.VISIBLE);
        }

        if (PLUrlFormat.isGifUrl(first)) {
            gifFirst.setVisibility(View.VISIBLE);
            first = PLUrlFormat.getGif2JpgUrl(first);
        } else {
            gifFirst.setVisibility(View.GONE);
        }
        if (PLUrlFormat.isGifUrl(second)) {
            gifSecond.setVisibility(View.VISIBLE);
            second = PLUrlFormat.getGif2JpgUrl(second);
        } else {
            gifSecond.setVisibility(View.GONE);
        }
        // When more than three images exist, the third slot's GIF badge stays hidden, and
        // tvImageNum shows the total over that corner instead.
        if (PLUrlFormat.isGifUrl(third)) {
            third = PLUrlFormat.getGif2JpgUrl(third);
            if (imageCount > 3) {
                gifThird.setVisibility(View.GONE);
            } else {
                gifThird.setVisibility(View.VISIBLE);
            }
        } else {
            gifThird.setVisibility(View.GONE);
        }

        // All three slots are sized and loaded. Unused slots get an empty URL and are already
        // INVISIBLE from the branch above.
        loadRImage(imvFirst, first);
        loadRImage(imvSecond, second);
        loadRImage(imvThird, third);

        if (imageCount > 3) {
            tvImageNum.setVisibility(View.VISIBLE);
            tvImageNum.setText(imageCount + "图");
        } else {
            tvImageNum.setVisibility(View.GONE);
        }
    }

    /**
     * Gives a thumbnail a third of the screen width minus 17dp margins on each side, at a 1.39
     * aspect ratio, then loads it. For example, a 1080px screen at density 3 gives (1080 - 102) /
     * 3 = 326px wide and 326 / 1.39 = 234px high.
     */
    private void loadRImage(ImageView imvFirst, String imgUrl) {
        int screenWidth = DeviceUtils.screenWidth(imvFirst.getContext());
        int margin = (int) DeviceUtils.dp2px(imvFirst.getContext(), 17);
        int contentWidth = (screenWidth - (margin * 2)) / 3;


        ViewGroup.LayoutParams paramsThird = imvFirst.getLayoutParams();
        // Only the height is set; the width is left to the layout, and the computed width is used
        // just to derive the height.
        paramsThird.height = (int) (contentWidth / (1.39f));
        imvFirst.setLayoutParams(paramsThird);

        QfImage.INSTANCE.loadImage(imvFirst, ""+imgUrl, ImageOptions.Companion.centerCrop().errorImage(R.color.color_f2f2f2).placeholder(R.color.color_f2f2f2).centerCrop().build());
    }

    /**
     * Shared ad footer. It sets the tag text and visibility and the publisher line, and wires the
     * close icon straight to the listener.
     */
    private void setSmartAdBottom(View view, AdContentEntity adContentEntity, CloseAdListener closeAdListener) {
        TextView tvTag = (TextView) view.findViewById(R.id.tv_ad);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_ad_close);
        if (adContentEntity.getShow_tag()==0){
            tvTag.setVisibility(View.GONE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
        }
        tvTag.setText(adContentEntity.getTag_text());

        tvDesc.setText(adContentEntity.getPublisher() + "");

        // img_show_type 1, 3 and 4 hide the publisher line with INVISIBLE, so it keeps its space
        // and the footer layout stays the same height. Other types show it.
        if (adContentEntity.getImg_show_type() == 1
                || adContentEntity.getImg_show_type() == 3
                || adContentEntity.getImg_show_type() == 4) {
            tvDesc.setVisibility(View.INVISIBLE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
        }

        // The method reference passes the close icon itself to closeAd.
        ivClose.setOnClickListener(closeAdListener::closeAd);
    }

    /**
     * Callback carrying the clicked view together with an int telling the receiver where the close
     * request came from.
     */
    public interface ClosePaiAdListener {
        void closePaiAd(View view, int from);
    }
}
