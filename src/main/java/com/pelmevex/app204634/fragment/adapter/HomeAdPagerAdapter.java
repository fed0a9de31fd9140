/*
 * Supplies the home page's top banner to a ViewPager, with one page per entry in ads. addAds and
 * clearAds change the list and notify the pager, and because getItemPosition reports
 * POSITION_NONE, each change rebuilds every page. Each page is inflated fresh and shows the
 * entry's image, plus an ad marker when is_ad is 1. A TopAdClickListener on each page opens the
 * entry and records a tracking event. ads stays null until addAds runs, and inflater and context
 * are not assigned here.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.home.HomeMainEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.utilslibrary.LogUtils;
import com.cyrofen.base.router.ActivityRouter;
import com.cyrofen.base.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class HomeAdPagerAdapter extends PagerAdapter {

    public List<HomeMainEntity.HomeDataEntity.TopAdEntity> ads;
    public Context context;
    public LayoutInflater inflater;

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are never reused, so the destroyed view is simply detached from the container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Creates a new view on every call, inflated without a parent and attached below.
        View view = inflater.inflate(R.layout.item_home_viewpager_adapter, null);
        SimpleDraweeView ad = (SimpleDraweeView) view.findViewById(R.id.image_ad);
        final ImageView adImage = (ImageView) view.findViewById(R.id.imv_ad);
        final HomeMainEntity.HomeDataEntity.TopAdEntity entity = ads.get(position);
        if (entity.getIs_ad() == 1) {
            adImage.setVisibility(View.VISIBLE);
        } else {
            adImage.setVisibility(View.GONE);
        }
        // Concatenation with "" turns a null image into the string "null", which is then parsed as
        // the URI.
        ad.setImageURI(Uri.parse(entity.getImg() + ""));

        view.setOnClickListener(new TopAdClickListener(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void clearAds() {
        if (ads != null) {
            ads.clear();
            notifyDataSetChanged();
        }
    }

    public void addAds(List<HomeMainEntity.HomeDataEntity.TopAdEntity> ads) {
        if (this.ads == null) {
            this.ads = new ArrayList<>();
        }
        this.ads.addAll(ads);
        notifyDataSetChanged();
    }

    /**
     * Captures the ad object when the page is built. A click therefore acts on the ad shown on
     * that page, even if ads changes afterwards.
     */
    public class TopAdClickListener implements View.OnClickListener {
        public int position = -1;
        public HomeMainEntity.HomeDataEntity.TopAdEntity ad;

        public TopAdClickListener(int position) {
            this.ad = ads.get(position);
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int to_type = ad.getTo_type();
            LogUtils.log("homeadpagerAdapter", "onClick===type ===>" + to_type);
            // A to_id that is not an integer string is passed as 0, so a link-only ad still
            // opens its link. The page position is passed along to the router.
            int toId;
            try {
                toId = Integer.parseInt(ad.getTo_id());
            } catch (NumberFormatException e) {
                LogUtils.log("homeadpagerAdapter", "onClick===to_id not numeric ===>" + ad.getTo_id());
                toId = 0;
            }
            ActivityRouter.openActivity(context, to_type, toId, ad.getName(), ad.getUrl(), position,
                    ad.getIs_skip(), ad.getDirect_url());
            // Recorded as event "4_1" with the ad id, after routing.
            EventTracker.trackEvent(context, 0, "4_1", String.valueOf(ad.getId()));

        }
    }
}
