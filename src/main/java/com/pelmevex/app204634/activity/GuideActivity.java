/*
 * Shows the first-launch guide. Image entry names come from config, and each one becomes one
 * full-screen ViewPager page and one indicator dot. init reads guideImages before it builds the
 * dots and the adapter, because both are sized from that array. Every page change calls
 * selectPoint, which recolors the dots and shows the enter button only on the last page. The
 * button opens MainTabActivity and closes the guide.
 */
package com.pelmevex.app204634.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.databinding.ActivityGuideBinding;
import com.miterix.utilslibrary.DensityUtil;

/**
 * 首次启动的引导页：逐页显示配置中的引导图，最后一页显示进入按钮
 */
public class GuideActivity extends BaseActivity {

    public ActivityGuideBinding binding;
    public String[] guideImages;

    @Override
    protected void setAppTheme() {
        // Turns off the base activity's loading view for this screen.
        setIsShowLoadingView(false);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.surfaceView.setVisibility(View.GONE);
        // The array length sets both the number of pages and the number of dots.
        guideImages = ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img().getStart_guide_normal();
        initPoints();
        binding.viewPager.setAdapter(new GuidePagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
        binding.btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                // NEW_TASK is added so MainTabActivity starts in a new task; finish below keeps
                // Back from returning to the guide.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        // Called once at startup because the page listener does not fire for the first page. With
        // a single image this also shows the enter button right away.
        selectPoint(0);
    }

    public void initPoints() {
        // Each dot is a 6 dp square with 6 dp on each side, so dots are 12 dp apart.
        int size = DensityUtil.dp2px(mContext, 6);
        for (int i = 0; i < guideImages.length; i++) {
            View point = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            params.rightMargin = size;
            binding.llGuidePoints.addView(point, params);
        }
    }

    public void selectPoint(int position) {
        for (int i = 0; i < binding.llGuidePoints.getChildCount(); i++) {
            // Only the dot at the current position is dark; all the others are light.
            binding.llGuidePoints.getChildAt(i).setBackgroundColor(getResources().getColor(i == position ? R.color.color_666666 : R.color.color_dddddd));
        }
        // 最后一页才能进入首页
        binding.btnEnter.setVisibility(position == guideImages.length - 1 ? View.VISIBLE : View.GONE);
    }

    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so this identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is looked up as a mipmap resource by its entry name, not loaded from a
            // URL.
            imageView.setImageDrawable(ResourcesHelper.getMipmapDrawableByEntryName(mContext, guideImages[position]));
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
