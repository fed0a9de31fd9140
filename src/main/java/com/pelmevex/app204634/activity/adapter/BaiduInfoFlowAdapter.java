/*
 * Binds news-feed items into a multi-type list in one of three layouts: no image (type 9999), one
 * image (9998) or three images (9996). convert looks up whether the item's detailUrl was already
 * read, draws the title with its category tag and a read or unread colour, then calls the binders
 * that match the item type. Tapping a row marks it read and redraws the title. It then fires every
 * click-report URL without waiting and opens BaiduInfoFlowDetailActivity with url, title and id
 * extras. The binders only find views by id, so each one fits only the layouts that contain those
 * ids.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.baiduinfoflowmodule.BaiduInfoFlowDetailActivity;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import com.miterix.imageloader.ImageLoader;
import com.miterix.retrofitutils.RetrofitUtils;
import com.cyrofen.base.util.GifUtils;
import com.pelmevex.app204634.apiservice.ClickApi;
import com.pelmevex.app204634.service.DBService;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.TagTextUtils;
import com.cyrofen.base.wedgit.TagSpan;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaiduInfoFlowAdapter extends BaseMultiItemQuickAdapter<BaiduInfoItem, BaseViewHolder> {

    /**
     * Registers the three item types that convert branches on, each with its layout; the
     * constructor does not read ctx.
     */
    public BaiduInfoFlowAdapter(Context ctx, List<BaiduInfoItem> list) {
        super(list);
        //不带图
        addItemType(9999, R.layout.item_info_flow_no_image);//加载布局
        //一张图
        addItemType(9998, R.layout.item_info_flow_one_image);//加载布局
        //三张图
        addItemType(9996, R.layout.item_info_flow_three_image);//加载布局
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final BaiduInfoItem item) {
        // The read flag is looked up once per bind and captured by the click listener below, so
        // the listener acts on the state as it was at bind time.
        final boolean read = DBService.getNewHasRead(item.detailUrl);
        bindTitle(helper, item.catInfo.getName(), item.title, read);
        // No-image rows show the source, a read count such as "120阅读" for readCounts 120, and the
        // update time; passing 0 hides the camera icon, and the empty colour leaves the time
        // colour unchanged.
        if (item.getItemType() == 9999) {
            bindSourceInfo(helper, item.source, item.readCounts + "阅读");
            bindTimeInfo(helper, 0, item.updateTime, "");
        }
        // The one-image layout gets no time row, and images.get(0) needs at least one image in the
        // list.
        if (item.getItemType() == 9998) {
            bindSourceInfo(helper, item.source, item.readCounts + "阅读");
            bindOneImage(helper, item.images.get(0));
        }
        if (item.getItemType() == 9996) {
            bindSourceInfo(helper, item.source, item.readCounts + "阅读");
            bindTimeInfo(helper, 0, item.updateTime, "");
            // The full list size goes in as count, so a 5-image item fills three slots and shows a
            // "5图" badge.
            bindImages(helper, item.images, item.images.size());
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ActivityRouter reports as a fast repeat is dropped before any
                // read-marking, reporting or navigation.
                if (ActivityRouter.isFastClick()) {
                    return;
                }
                // The row is marked read in the database and its title recoloured straight away,
                // because the list is not rebound after the tap.
                if (!read) {
                    DBService.insertNewReadEntity(item.detailUrl);
                    bindTitle(helper, item.catInfo.getName(), item.title, true);
                }
                // Click reports go out before the detail screen opens; they are queued
                // asynchronously and their results are not awaited.
                preloadUrls(item.clickDc);
                Bundle bundle = new Bundle();
                bundle.putString("url", item.detailUrl);
                bundle.putString("title", "详情");
                bundle.putString("id", item.id + "");

                Intent intent = new Intent(mContext, BaiduInfoFlowDetailActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * A null list does nothing and empty strings are skipped; each remaining URL is queued as a
     * ClickApi.report call whose response and failure callbacks are both empty, so errors pass
     * silently.
     */
    public void preloadUrls(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String clickUrl : urls) {
            if (!StringUtils.isEmpty(clickUrl)) {
                RetrofitUtils.getInstance().create(ClickApi.class)
                        .report(clickUrl)
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                            }
                        });
            }
        }
    }

    public final void bindOneImage(final BaseViewHolder helper, String imgUrl) {
        final TextView titleView = helper.getView(R.id.tv_title);
        final SimpleDraweeView sdvImage = helper.getView(R.id.sdv_image);
        TextView imageNum = helper.getView(R.id.tv_image_num);
        ImageView iconGif = helper.getView(R.id.icon_gif);
        ImageView imvIcon = helper.getView(R.id.imv_play);
        final LinearLayout linearLayout = helper.getView(R.id.ll_bottom);

        // Posting defers the check until after layout, because titleView.getLineCount() is only
        // meaningful once the text has been laid out and wrapped.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {
                // A one- or two-line title centres the image vertically and aligns the bottom row
                // to the bottom of rl_image; three or more lines drop the centring and place the
                // row below the title. Each branch also clears the other branch's rules (an anchor
                // of 0 removes a rule), so a recycled row does not keep stale rules.
                if (titleView.getLineCount() < 3) {
                    RelativeLayout.LayoutParams avatarLp = (RelativeLayout.LayoutParams) sdvImage.getLayoutParams();
                    avatarLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    sdvImage.setLayoutParams(avatarLp);
                    RelativeLayout.LayoutParams linerLp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                    linerLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_image);
                    linerLp.addRule(RelativeLayout.BELOW, 0);
                    linearLayout.setLayoutParams(linerLp);
                } else {
                    RelativeLayout.LayoutParams avatarLp = (RelativeLayout.LayoutParams) sdvImage.getLayoutParams();
                    avatarLp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    sdvImage.setLayoutParams(avatarLp);
                    RelativeLayout.LayoutParams linerLp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                    linerLp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                    linerLp.addRule(RelativeLayout.BELOW, R.id.tv_title);
                    linearLayout.setLayoutParams(linerLp);
                }
            }
        });
        // Concatenating with "" means a null imgUrl reaches the loader as the text "null" rather
        // than as a null reference.
        ImageLoader.load(sdvImage, imgUrl + "");
        // Play, GIF and image-count markers are always hidden in the one-image layout.
        imvIcon.setVisibility(View.GONE);
        iconGif.setVisibility(View.GONE);
        imageNum.setVisibility(View.GONE);
    }


    public final void bindImages(BaseViewHolder helper, List<String> images, int count) {
        SimpleDraweeView imageFirst = helper.getView(R.id.image_first);
        SimpleDraweeView imageSecond = helper.getView(R.id.image_second);
        SimpleDraweeView imageThird = helper.getView(R.id.image_third);
        SimpleDraweeView iconGifOne = helper.getView(R.id.icon_gif_first);
        SimpleDraweeView iconGifTwo = helper.getView(R.id.icon_gif_second);
        SimpleDraweeView iconGifThree = helper.getView(R.id.icon_gif_third);
        TextView tvImageNum = helper.getView(R.id.tv_image_num);
        // With no images, all three slots, their GIF markers and the count badge are hidden, and
        // nothing is loaded.
        if (images == null || images.size() == 0) {
            imageFirst.setVisibility(View.GONE);
            imageSecond.setVisibility(View.GONE);
            imageThird.setVisibility(View.GONE);
            iconGifOne.setVisibility(View.GONE);
            iconGifTwo.setVisibility(View.GONE);
            iconGifThree.setVisibility(View.GONE);
            tvImageNum.setVisibility(View.GONE);
        } else {
            // Slots left unfilled keep their empty URL, which is still passed through the GIF
            // check and the loader below.
            String url1 = "", url2 = "", url3 = "";
            // The count == 1 branch needs no size check because this else-branch already
            // guarantees at least one image. If count and the list size match none of the
            // branches, all three URLs stay empty and no slot visibility is changed here.
            if (count == 1) {
                url1 += images.get(0);
                imageFirst.setVisibility(View.VISIBLE);
                imageSecond.setVisibility(View.INVISIBLE);
                imageThird.setVisibility(View.INVISIBLE);
            } else if (count == 2 && images.size() >= 2) {
                url1 += images.get(0);
                url2 += images.get(1);
                imageFirst.setVisibility(View.VISIBLE);
                imageSecond.setVisibility(View.VISIBLE);
                imageThird.setVisibility(View.INVISIBLE);
            } else if (count >= 3 && images.size() >= 3) {
                url1 += images.get(0);
                url2 += images.get(1);
                url3 += images.get(2);
                imageFirst.setVisibility(View.VISIBLE);
                imageSecond.setVisibility(View.VISIBLE);
                imageThird.setVisibility(View.VISIBLE);
            }

            // GIF URLs are shown with a marker and rewritten by GifUtils.formatGifUrl before
            // loading; other URLs hide the marker.
            if (GifUtils.isGif(url1)) {
                iconGifOne.setVisibility(View.VISIBLE);
                url1 = GifUtils.formatGifUrl(url1);
            } else {
                iconGifOne.setVisibility(View.GONE);
            }

            if (GifUtils.isGif(url2)) {
                iconGifTwo.setVisibility(View.VISIBLE);
                url2 = GifUtils.formatGifUrl(url2);
            } else {
                iconGifTwo.setVisibility(View.GONE);
            }

            if (GifUtils.isGif(url3)) {
                url3 = GifUtils.formatGifUrl(url3);
                // When count exceeds 3, the third GIF marker stays hidden and the count badge
                // below is shown instead.
                if (count > 3) {
                    iconGifThree.setVisibility(View.GONE);
                } else {
                    iconGifThree.setVisibility(View.VISIBLE);
                }
            } else {
                iconGifThree.setVisibility(View.GONE);
            }

            ImageLoader.load(imageFirst, url1);
            ImageLoader.load(imageSecond, url2);
            ImageLoader.load(imageThird, url3);
            // The badge appears only above three images; for example, count 7 shows "7图", while 3
            // or fewer hide it.
            if (count > 3) {
                tvImageNum.setVisibility(View.VISIBLE);
                tvImageNum.setText(count + "图");
            } else {
                tvImageNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the title spans with TagTextUtils and adds a TagSpan for the category name only when
     * it is non-empty. Read items are drawn in color_8e8e8e and unread ones in
     * home_title_text_color; convert and the click listener both call this.
     */
    public final void bindTitle(BaseViewHolder holder, String attachmentTitle, String title, boolean read) {
        Context ctx = holder.getConvertView().getContext();
        TextView titleView = (TextView) holder.getView(R.id.tv_title);

        // 显示标题
        SpannableStringBuilder ssb = TagTextUtils.buildTitle(ctx, titleView, title);

        SpannableStringBuilder titleBuilder;
        // 显示加载的标签
        if (!StringUtils.isEmpty(attachmentTitle)) {
            titleBuilder = SpanUtils.addTag(ssb, new TagSpan(ctx, attachmentTitle, ""));
        } else {
            titleBuilder = ssb;
        }
        titleView.setText(titleBuilder);
        if (read) {
            titleView.setTextColor(ContextCompat.getColor(ctx, R.color.color_8e8e8e));
        } else {
            titleView.setTextColor(ContextCompat.getColor(ctx, R.color.home_title_text_color));
        }
    }

    public void bindSourceInfo(BaseViewHolder helper, String source, String readCount) {
        ImageView imvTag = helper.getView(R.id.imv_tag);

        TextView descView = helper.getView(R.id.tv_desc);
        TextView viewNumView = helper.getView(R.id.tv_view_num);
        // An empty source hides the description view, while the read-count text is always set.
        if (!StringUtils.isEmpty(source)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(source);
        } else {
            descView.setVisibility(View.GONE);
        }
        viewNumView.setText(readCount);
    }

    /**
     * The camera icon shows only for isCamera == 1, and an empty time hides the time view.
     * timeColor is hex without the leading '#': for example, "ff0000" becomes "#ff0000".
     * Color.parseColor throws IllegalArgumentException on text it cannot parse, and an empty
     * colour keeps the view's current colour.
     */
    public void bindTimeInfo(BaseViewHolder helper, int isCamera, String time, String timeColor) {
        ImageView cameraView = helper.getView(R.id.imv_camera);
        TextView timeView = helper.getView(R.id.tv_time);
        if (isCamera == 1) {
            cameraView.setVisibility(View.VISIBLE);
        } else {
            cameraView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(time)) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(time);
            if (!StringUtils.isEmpty(timeColor)) {
                timeView.setTextColor(Color.parseColor("#" + timeColor));
            }
        } else {
            timeView.setVisibility(View.GONE);
        }
    }
}
