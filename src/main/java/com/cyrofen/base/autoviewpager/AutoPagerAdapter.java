/*
 * Subclasses fill the four marks and the picture per item. init must be called once with the
 * pager: it stores the pager that setCurrentPosition needs and starts auto-scroll. Items are
 * copied at construction, so later changes to the caller's list do not reach the adapter. Every
 * page builds a fresh frame, and destroyItem only removes it.
 */
package com.cyrofen.base.autoviewpager;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless carousel adapter: with two or more items the pager gets {@link #LOOPS} copies of them and
 * starts in the middle, so it can be swiped (and auto-scrolled) either way for a long time; page p
 * shows item {@code p % realCount}. Each page is a picture with an "ad" label, a GIF mark and a
 * close mark that the subclass fills or hides.
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {

    /**
     * With 5 items, for example, the pager has 5000 pages.
     */
    public static final int LOOPS = 1000;

    protected final Context context;
    protected final List<T> items = new ArrayList<>();
    private AutoViewPager viewPager;

    public AutoPagerAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list gives an empty adapter with count 0.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public abstract void loadImage(ImageView imageView, int position, T item);

    public abstract void showAd(ImageView ivAd, T item);

    public abstract void showIconGif(ImageView ivGif, T item);

    public abstract void showCloseAd(ImageView ivClose, T item);

    /** Puts the adapter on the pager, starts in the middle copy and starts auto-scrolling. */
    public void init(AutoViewPager pager, AutoPagerAdapter<T> adapter) {
        this.viewPager = pager;
        // The adapter is set before positioning because ViewPager ignores setCurrentItem without
        // an adapter, and viewPager is stored first because setCurrentPosition needs it.
        pager.setAdapter(adapter);
        setCurrentPosition(0);
        pager.startAutoScroll();
    }

    public int getRealCount() {
        return items.size();
    }

    /** Item index shown on pager page {@code page}. */
    public int toRealPosition(int page) {
        int n = getRealCount();
        // Example: with 4 items, page 1999 shows item 3.
        return n == 0 ? 0 : page % n;
    }

    /** Page to start from so that real item {@code realPosition} shows with room to swipe both ways. */
    public static int startPage(int realPosition, int realCount) {
        // One item or none has no loop, so it starts at page 0.
        if (realCount <= 1) {
            return 0;
        }
        int middle = realCount * LOOPS / 2;
        // Example: with 5 items the middle is 2500, so real item 2 starts at page 2502. Negative
        // positions wrap: -1 gives page 2504.
        return middle - middle % realCount + ((realPosition % realCount) + realCount) % realCount;
    }

    /** Shows real item {@code realPosition} (any page number is reduced to its item). */
    public void setCurrentPosition(int realPosition) {
        if (viewPager != null) {
            // false jumps straight there without scrolling through the pages in between.
            viewPager.setCurrentItem(startPage(realPosition, getRealCount()), false);
        }
    }

    @Override
    public int getCount() {
        int n = getRealCount();
        // A single item is not looped and cannot be swiped past itself; zero items give an empty
        // pager.
        return n > 1 ? n * LOOPS : n;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int page) {
        // Reduces the page to an item index before the lookup, since pages run far beyond the
        // list's size.
        int position = toRealPosition(page);
        T item = items.get(position);
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Marks are 16 dp high; the ad and GIF marks are twice as wide, and the close mark is
        // square.
        int mark = dp(16);
        ImageView ad = new ImageView(context);
        // Hidden by default; the show methods decide whether each mark appears.
        ad.setVisibility(View.GONE);
        frame.addView(ad, new FrameLayout.LayoutParams(mark * 2, mark, Gravity.BOTTOM | Gravity.END));
        ImageView gif = new ImageView(context);
        gif.setVisibility(View.GONE);
        frame.addView(gif, new FrameLayout.LayoutParams(mark * 2, mark, Gravity.TOP | Gravity.END));
        ImageView close = new ImageView(context);
        close.setVisibility(View.GONE);
        frame.addView(close, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.START));
        // Fill calls run after all views are in the frame, and the frame joins the container last.
        loadImage(image, position, item);
        showAd(ad, item);
        showIconGif(gif, item);
        showCloseAd(close, item);
        container.addView(frame);
        // The frame itself is the page key that isViewFromObject matches against.
        return frame;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }
}
