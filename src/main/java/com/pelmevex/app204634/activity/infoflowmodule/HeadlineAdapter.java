/*
 * Renders the headline module as one list row: a titled header over an auto-scrolling banner whose
 * pages come from the entity's items list. onQfBindViewHolder sets up the header from the entity.
 * It then gives the items and a per-page callback to BannerViewPager, which calls back for each
 * page view so the adapter can fill in its title, icon and badge and attach its click handler. A
 * page click records statistics and opens the item's target, and for items badged as newest it
 * also clears that badge. The entity passed to the constructor is the only data source, and
 * getBindData returns it unchanged.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.StatisticsUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.qfui.banner.callback.PageHelperListener;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.IntegerUtils;

import java.util.Random;

public class HeadlineAdapter extends QfModuleAdapter<HeadlineBannerEntiy, HeadlineAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;
    /**
     * Picks a random placeholder drawable for each icon load in loadImage.
     */
    private Random random;
    private HeadlineBannerEntiy data;

    public HeadlineAdapter(Context mContext, HeadlineBannerEntiy data) {
        this.mContext = mContext;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Created once and returned by onCreateLayoutHelper, so every call gets the same
        // single-column helper.
        mLayoutHelper = new LinearLayoutHelper();
        random = new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_headline, parent, false));
    }

    @Override
    public HeadlineBannerEntiy getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, final int offsetTotal) {
        try {

            // With a null entity nothing is bound, and the inflated row keeps its layout defaults.
            if (data != null) {
                holder.topView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle())
                        .desc_status(data.getDesc_status())
                        .desc_content(data.getDesc_content())
                        .desc_direct(data.getDesc_direct())
                        .show_title(data.getShow_title())
                        .build());
                //    设置头部点击事件
                holder.topView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks that the helper reports as rapid repeats are dropped, so a quick
                        // second tap does not open the target again.
                        if (FastClickUtils.isFastDoubleClick()) return;
                        Utils.jumpIntent(mContext, data.getDesc_direct(), false);
                    }
                });


                // The context must be an AppCompatActivity so the pager can follow its lifecycle;
                // any other context throws ClassCastException here, which the catch below
                // swallows, leaving the banner unbound. The indicator is attached and the
                // animation started on the object that setPageData returns.
                holder.bannerViewPager.setPageData(((AppCompatActivity) mContext).getLifecycle(), data.getItems(), R.layout.item_headline_banner,
                        new PageHelperListener<HeadlineBannerEntiy.itemsBean>() {
                            @Override
                            public void getItemView(View view, HeadlineBannerEntiy.itemsBean item, int position) {
                                TextView tvTitle = view.findViewById(R.id.title_item_headline_banner);
                                RImageView ivIcon = view.findViewById(R.id.icon_item_headline_banner);
                                ImageView mImageviewSubScript = view.findViewById(R.id.ic_subscript_item_headline_banner);
                                TextView mTextviewSubScript = view.findViewById(R.id.tv_subscript_item_headline_banner);


                                // The prefix and its trailing space come first, so the prefix's
                                // two characters sit at offsets 0 and 1. The spans below style
                                // only range 0..2 and leave the item title in the view's default
                                // style.
                                String content = "头条 " + item.getTitle();
                                Spannable spannable = new SpannableString(content);
                                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4B8DFF")), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                // AbsoluteSizeSpan with a single int argument takes pixels, so the
                                // prefix is 40 px whatever the screen density.
                                spannable.setSpan(new AbsoluteSizeSpan(40), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                tvTitle.setText(spannable);

                                //加载icon
                                loadImage(ivIcon, item.getIcon());

                                //显示角标
                                //0无角标 1最新  2最热  3图标  ( 4自定义文字)
                                if (item.getSubscript() == 0) {
                                    // Every handled subscript value sets the visibility of both
                                    // badge views; a value outside 0 to 4 matches no branch and
                                    // leaves both views as they were.
                                    mImageviewSubScript.setVisibility(View.GONE);
                                    mTextviewSubScript.setVisibility(View.GONE);
                                } else if (item.getSubscript() == 1) {
                                    mTextviewSubScript.setText("最新");
                                    mImageviewSubScript.setVisibility(View.GONE);
                                    mTextviewSubScript.setVisibility(View.VISIBLE);
                                    mTextviewSubScript.setBackgroundResource(R.drawable.bg_hot_headline_green);
                                } else if (item.getSubscript() == 2) {
                                    mTextviewSubScript.setText("最热");
                                    mImageviewSubScript.setVisibility(View.GONE);
                                    mTextviewSubScript.setVisibility(View.VISIBLE);
                                    mTextviewSubScript.setBackgroundResource(R.drawable.bg_hot_headline);
                                } else if (item.getSubscript() == 3) {
                                    // Concatenating with an empty string turns a null icon value
                                    // into the text "null" instead of passing null on.
                                    QfImage.INSTANCE.loadImage(mImageviewSubScript,"" + item.getSubscript_icon());
                                    mTextviewSubScript.setVisibility(View.GONE);
                                    mImageviewSubScript.setVisibility(View.VISIBLE);
                                } else if (item.getSubscript() == 4) {
                                    mTextviewSubScript.setText(IntegerUtils.INSTANCE.countJudge(item.getSubscript_content()));
                                    mImageviewSubScript.setVisibility(View.GONE);
                                    mTextviewSubScript.setVisibility(View.VISIBLE);
                                    mTextviewSubScript.setBackgroundResource(R.drawable.bg_hot_headline_green);
                                }
                                // Inside this listener, position is the page index given to
                                // getItemView, which shadows the adapter position of
                                // onQfBindViewHolder.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (FastClickUtils.isFastDoubleClick()) return;
                                        // The id must be a numeric string because it is parsed
                                        // here and again below. This code runs at click time,
                                        // outside the bind's try block, so a non-numeric id throws
                                        // from the listener.
                                        StatisticsUtils.getInstance().addItem(Integer.valueOf(item.getId()));
                                        Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                                        //如果是最新
                                        if (item.getSubscript() == 1) {
                                            Utils.setNewClicked(Integer.parseInt(item.getId()));
                                            // Clearing the subscript on the shared item makes its
                                            // next bind take the no-badge branch;
                                            // Utils.setNewClicked records the click under the
                                            // numeric id.
                                            item.setSubscript(0);
                                            notifyItemChanged(position);
                                        }
                                        // 2102 matches getItemViewType, so the click is reported
                                        // under this module's type.
                                        UmengAnalyticsUtils.umengModuleClick(2102, 0, offsetTotal, item.getId());
                                    }
                                });
                            }
                        }).setIndicator(holder.indicator).startAnim();
            }
        } catch (Exception e) {
            // Any exception during binding is printed and dropped, so a failure leaves the row
            // partly bound instead of crashing the list.
            e.printStackTrace();
        }
    }


    private void loadImage(RImageView rImageView, String url) {
        // nextInt(7) yields 0 to 6, so ChangeColorsDrawable must hold at least seven drawables.
        // The same drawable serves as both placeholder and error image for this load.
        Drawable d = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        QfImage.INSTANCE.loadImage(rImageView,url, ImageOptions.Companion.centerCrop().errorImage(d).placeholder(d).build());


    }


    @Override
    public int getItemCount() {
        // The whole module is one row; banner paging happens inside the pager, not as adapter
        // items.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module, also used as the module id in the page click report.
        return 2102;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        private ClassicModuleTopView topView;
        private BannerViewPager bannerViewPager;
        private NormalIndicator indicator;


        public MainViewHolder(View convertView) {
            super(convertView);
            // Views are looked up once per holder from item_headline and reused on every bind.
            this.topView = (ClassicModuleTopView) convertView.findViewById(R.id.topView_item_headline);
            this.bannerViewPager = (BannerViewPager) convertView.findViewById(R.id.vp_item_headline);
            this.indicator = (NormalIndicator) convertView.findViewById(R.id.indicator_item_headline);


        }

    }
}
