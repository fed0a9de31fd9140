/*
 * Shows one list row holding an auto-scrolling image carousel of ad items, with a dot indicator,
 * for a delegate-adapter list. The constructor keeps the entity's item list and the pager height.
 * Each bind sizes the pager and calls setView, which builds a new AutoPagerAdapter over the same
 * items and wires three things: image loading, click-through with analytics, and a one-time
 * page-view report per item through its hasPv flag. The page where scrolling stopped is kept in
 * mPostionStoped, and the carousel resumes there when the row is bound again.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.ForumPlateActivity;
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
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.List;

public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    private Context mContext;
    private int mTargetHeight;
    /**
     * Last page index reported by the pager's onStop callback. setView passes it to
     * setCurrentPosition, so a rebound row resumes on that page instead of the first.
     */
    private int mPostionStoped = 0;
    private List<InfoFlowViewPagerAdEntity.Item> items;
    private int close_ad_position;
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mQfAdapters;
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * data must be non-null. The hasPv flags written later go onto the items returned by
     * data.getItems().
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity data, int targetHeight) {
        mContext = context;
        items = data.getItems();
        mTargetHeight = targetHeight;
        mPostionStoped = 0;
    }


    /**
     * Delegates to the three-argument constructor and also keeps the parent delegate adapter and
     * the sibling module adapters in fields.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context mContext, InfoFlowViewPagerAdEntity mAdEntity, int targetHeight, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> mAdapters) {
        this(mContext, mAdEntity, targetHeight);
        this.delegateAdapter = delegateAdapter;
        this.mQfAdapters = mAdapters;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false));
    }


    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int totalOffset) {
        AutoViewPager viewPager = (AutoViewPager) holder.getView(R.id.viewpager);
        AutoCircleIndicator indicatorView = (AutoCircleIndicator) holder.getView(R.id.circleIndicator);
        // Only the height is fixed per instance; the width always fills the parent.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mTargetHeight));
        setView(viewPager, indicatorView, position);
    }

    private void setView(AutoViewPager viewPager, AutoCircleIndicator indicatorView, int postion) {
        // A fresh adapter is built on every bind, so the callbacks below always read the current
        // items list.
        AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> autoPagerAdapter = new AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item>(mContext, items) {
            @Override
            public void loadImage(ImageView imageView, int position, InfoFlowViewPagerAdEntity.Item item) {
                // Concatenating with "" turns the image value into a String before it is handed to
                // the loader.
                QfImage.INSTANCE.loadImage(imageView, "" + item.getImage(), ImageOptions.Companion.centerCrop().placeholder(R.color.grey_image_default_bg)
                        .placeholder(R.color.grey_image_default_bg).build());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                        // The click is reported under module id "5_1", or "8_1" when the top
                        // activity is ForumPlateActivity. The same carousel therefore reports
                        // differently depending on the screen it sits in.
                        String moduleId = "5_1";
                        if (ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity() instanceof ForumPlateActivity) {
                            moduleId = "8_1";
                        }
                        // The click is reported through two analytics calls, both keyed by the
                        // item id.
                        UmengAnalyticsUtils.umengAdvertClick(mContext, 0, moduleId, String.valueOf(item.getId()));
                        UmengAnalyticsUtils.umengAdClick(item.getId(), moduleId, item.getTitle());
                    }
                });
            }

            @Override
            public void showAd(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
                // The ad marker shows only for positive values: 1 makes it visible, while 0 or a
                // negative value hides it.
                if (item.getAdvert_show() > 0) {//是否展示 广告标志
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);//是否展示 广告标志
                }
            }

            @Override
            public void showIconGif(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {

            }

            @Override
            public void showCloseAd(ImageView imageView, InfoFlowViewPagerAdEntity.Item item) {
                // The close button is hidden for every item in this carousel.
                imageView.setVisibility(View.GONE);
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the looping pager's virtual index to a real item. With 3 items, page 7
                // gives 7 % 3 = 1. items must be non-empty here, because a size of 0 would make
                // the modulo throw.
                int realPosition = position % items.size();
                close_ad_position = realPosition;
                String id = "5_1";
                if (ApplicationUtils.getTopActivity() != null && ApplicationUtils.getTopActivity() instanceof ForumPlateActivity) {
                    id = "8_1";
                }
                //进入页面上报一次
                if (!items.get(realPosition).hasPv) {
                    UmengAnalyticsUtils.umengAdPv(items.get(realPosition).getId(), id, items.get(realPosition).getTitle());
                    items.get(realPosition).hasPv = true;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // init must run before setCurrentPosition so the restored page applies to an initialised
        // pager.
        autoPagerAdapter.init(viewPager, autoPagerAdapter);
        autoPagerAdapter.setCurrentPosition(mPostionStoped);
        indicatorView.setViewPager(viewPager);
        // With zero or one real item the dots carry no information, so the indicator is hidden.
        if (autoPagerAdapter.getRealCount() <= 1) {
            indicatorView.setVisibility(View.GONE);
        } else {
            indicatorView.setVisibility(View.VISIBLE);
        }

        viewPager.setOnRestartListener(new AutoViewPager.OnScrollStateChangedListener() {
            @Override
            public void onStop(int position) {
                mPostionStoped = position;
            }
        });
    }


    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getBindData() {
        return items;
    }


    /**
     * The whole carousel occupies exactly one row in the delegate list.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1010 keeps this row's holders apart from those of other module rows in the
        // shared list.
        return 1010;
    }


}
