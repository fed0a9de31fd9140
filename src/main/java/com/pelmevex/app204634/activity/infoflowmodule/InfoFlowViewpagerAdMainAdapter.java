/*
 * Shows one auto-scrolling image carousel of InfoFlowViewPagerAdEntity items at a height derived
 * from the screen width. Each bind builds a fresh AutoPagerAdapter over the item list, wires image
 * taps to Utils.jumpIntent plus Umeng click events, and records an exposure event the first time
 * each item's page is selected. The page the carousel stopped on is stored by the restart listener
 * in mPostionStoped and passed to the new pager adapter on the next bind, so rebinding resumes
 * where scrolling left off rather than at the first image.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.autoviewpager.AutoCircleIndicator;
import com.cyrofen.base.autoviewpager.AutoPagerAdapter;
import com.cyrofen.base.autoviewpager.AutoViewPager;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class InfoFlowViewpagerAdMainAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    private int close_ad_position;
    private Context mContext;
    private List<InfoFlowViewPagerAdEntity.Item> items;
    private int targetHeight;
    private int mPostionStoped = 0;
    private List<DelegateAdapter.Adapter> mAdapters;
    private List<QfModuleAdapter> mQfAdapters;
    private BaseQfDelegateAdapter delegateAdapter;

    public InfoFlowViewpagerAdMainAdapter(Context mContext, InfoFlowViewPagerAdEntity data) {
        this.mContext = mContext;
        items = data.getItems();
        // Keeps a width-to-height ratio of about 2.38 to 1; on a 1080-pixel-wide screen, 1080 /
        // 2.38095 ≈ 453.6, which the cast truncates to 453.
        targetHeight = (int) (DeviceUtils.screenWidth(mContext) / 2.38095);
        mPostionStoped = 0;
    }

    public InfoFlowViewpagerAdMainAdapter(Context mContext, InfoFlowViewPagerAdEntity data, SwipeRefreshLayout swipeRefreshLayout) {
        // Builds the adapter exactly as the two-argument constructor does; the refresh layout is
        // not stored.
        this(mContext, data);
    }

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity data, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> mQfAdapters) {
        // Same setup as the two-argument constructor, plus references to the parent delegate
        // adapter and its module list.
        this(context, data);
        this.delegateAdapter = delegateAdapter;
        this.mQfAdapters = mQfAdapters;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns a new helper on each call rather than a cached one.
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_101, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, final int position, int totalItemCount) {
        RelativeLayout rl_ad = holder.getView(R.id.rl_ad);
        final AutoViewPager viewpager = holder.getView(R.id.viewpager);
        final AutoCircleIndicator circleIndicator = holder.getView(R.id.circleIndicator);
        final TextView tvAdTitle = holder.getView(R.id.tv_ad_title);
        rl_ad.setVisibility(View.VISIBLE);
        // The computed height is applied on every bind, so the banner keeps its ratio whatever
        // size the layout file gives it.
        rl_ad.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight));
        setView(viewpager, circleIndicator, tvAdTitle, position);
    }


    private void setView(final AutoViewPager viewpager, final AutoCircleIndicator circleIndicator, final TextView tvAdTitle, final int position) {
        AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> viewPagerAdapter = new AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item>(mContext, items) {

            @Override
            public void loadImage(ImageView img, int position, final InfoFlowViewPagerAdEntity.Item item) {

                // Concatenating with an empty string always passes a String to the loader; a null
                // image becomes the text "null".
                QfImage.INSTANCE.loadImage(img, item.getImage() + "", ImageOptions.Companion.centerCrop()
                        .placeholder(R.color.grey_image_default_bg)
                        .placeholder(R.color.grey_image_default_bg).build());

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the item's link, passing need_login through to Utils.jumpIntent,
                        // then logs the click twice under the same "4_1" slot with the item id.
                        Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());

                        //友盟统计：统计轮播图点击次数
                        UmengAnalyticsUtils.umengAdvertClick(mContext, 0, "4_1", String.valueOf(item.getId()));
                        UmengAnalyticsUtils.umengAdClick(item.getId(), "4_1", item.getTitle());
                    }
                });
            }

            @Override
            public void showAd(ImageView ivAd, InfoFlowViewPagerAdEntity.Item item) {
                // Any positive advert_show marks the slide as an ad; zero or a negative value
                // hides the marker.
                if (item.getAdvert_show() > 0) {
                    ivAd.setVisibility(View.VISIBLE);
                } else {
                    ivAd.setVisibility(View.GONE);
                }
            }

            @Override
            public void showIconGif(ImageView ivGif, InfoFlowViewPagerAdEntity.Item item) {
            }

            @Override
            public void showCloseAd(ImageView ivColse, InfoFlowViewPagerAdEntity.Item item) {
                // The close icon is hidden on every slide.
                ivColse.setVisibility(View.GONE);
            }
        };

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position2) {
                // The pager reports positions past the item count so it can loop, and the
                // remainder maps them back to a real item; for example, position 7 with 3 items
                // selects item 1.
                final int position1 = position2 % items.size();
                close_ad_position = position2 % items.size();
                tvAdTitle.setText(items.get(position1).getTitle());
                // The hasPv flag lives on the item objects themselves, so each item sends at most
                // one exposure event for as long as that object is kept, even across rebinds.
                if (!items.get(position1).hasPv) {
                    //增加轮播图的曝光量
                    UmengAnalyticsUtils.umengAdPv(items.get(position1).getId(), "4_1", items.get(position1).getTitle());
                    items.get(position1).hasPv = true;
                }
            }

            @Override
            public void onPageScrolled(int position2, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is initialised on the pager first, and only then moved to the saved page so
        // the new carousel continues from where the previous one stopped.
        viewPagerAdapter.init(viewpager, viewPagerAdapter);
        viewPagerAdapter.setCurrentPosition(mPostionStoped);
        circleIndicator.setViewPager(viewpager);
        // The dots are hidden when there is at most one real page, since there is nothing to
        // switch between.
        if (viewPagerAdapter.getRealCount() <= 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }

        /**
         * 用来监听viewpager的滑动状态，并存储Position
         */
        viewpager.setOnRestartListener(new AutoViewPager.OnScrollStateChangedListener() {
            @Override
            public void onStop(int position) {
                // Remembers the page the carousel stopped on so the next bind can restore it.
                mPostionStoped = position;
            }
        });
    }


    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getBindData() {
        // The bound data is the shared item list, which the carousel also reads and updates
        // through the hasPv flags.
        return items;
    }

    @Override
    public int getItemCount() {
        // The carousel always occupies exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        return 1009;
    }
}
