/*
 * Supplies ViewPager pages, one per weather ad, each an image with a randomly chosen placeholder
 * that opens the ad's target when tapped. setData replaces the adapter's own copy of the ad list.
 * instantiateItem builds each page from that list and returns the page view as its key. Items
 * flagged as ads also show an ad mark and a close button that forwards taps to the close listener.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.entity.weather.WeatherDetailDataEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeatherAdPagerAdapter extends PagerAdapter {

    private Context context;
    private Random random;
    private LayoutInflater inflater;
    /**
     * Owned list filled by setData; the entries are copied in, so the caller's list can change
     * later without affecting the pager.
     */
    private List<WeatherDetailDataEntity.WeatherAdEntity> ads;
    /**
     * Set only by the two-argument constructor.
     */
    private BaseView.CloseAdListener listener;

    /**
     * Clears the list before adding, so the pager holds exactly the new ads. With the default
     * getItemPosition, pages that already exist keep their views.
     */
    public void setData(List<WeatherDetailDataEntity.WeatherAdEntity> ads) {
        this.ads.clear();
        this.ads.addAll(ads);
        notifyDataSetChanged();
    }

    public WeatherAdPagerAdapter(Context context) {
        this.context = context;
        this.random = new Random();
        inflater = LayoutInflater.from(context);
        ads = new ArrayList<>();
    }

    public WeatherAdPagerAdapter(Context context, BaseView.CloseAdListener listener) {
        this(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.item_pai_recommend_ad_img, container, false);
        ImageView ad_image = view.findViewById(R.id.ad_image);
        ImageView imvAd = view.findViewById(R.id.imv_ad);
        ImageView imageCloseAd = view.findViewById(R.id.image_close_ad);
        final WeatherDetailDataEntity.WeatherAdEntity ad = ads.get(position);
        if (random == null) {
            random = new Random();
        }
        // nextInt(7) yields 0 to 6, so placeholderDrawables needs at least seven entries.
        Drawable defaultImage = StaticUtil.placeholderDrawables[random.nextInt(7)];
        QfImage.INSTANCE.loadImage(ad_image, "" + ad.getImg(),
                ImageOptions.Companion.builder().placeholder(defaultImage)
                        .placeholder(defaultImage).build());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ad's target, then sends two click events under the same ad id.
                JumpUtils.openTopicTarget(context, ad.getTo_type(), "" + ad.getTo_id(), "", ad.getUrl(), 0, "");
                UmengAnalyticsUtils.umengAdvertClick(context, 0, "11", String.valueOf(ad.getId()));
                UmengAnalyticsUtils.umengAdClick(ad.getId(), "11", ad.getName());
            }
        });
        // is_ad 1 shows the ad mark and the close button; any other value hides both, so only
        // flagged items can be dismissed.
        if (ad.getIs_ad() == 1) {
            imvAd.setVisibility(View.VISIBLE);
            imageCloseAd.setVisibility(View.VISIBLE);
            imageCloseAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.closeAd(view);
                }
            });
        } else {
            imvAd.setVisibility(View.GONE);
            imageCloseAd.setVisibility(View.GONE);
        }
        // Inserted at index 0 and removed again by destroyItem.
        container.addView(view, 0);
        return view;
    }

    /**
     * Removes the view that instantiateItem added; the object passed in is that same view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 删除view
        container.removeView((View) object);
    }

}
