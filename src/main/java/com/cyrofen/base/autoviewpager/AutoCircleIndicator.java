package com.cyrofen.base.autoviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots under a carousel: one per real item, the current one opaque. Pages of an endless
 * {@link AutoPagerAdapter} map back to their item.
 */
public class AutoCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int selected;
    /**
     * For endless adapters, the large page number is reduced to its item before the redraw.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selected = toDot(position, getDotCount());
            invalidate();
        }
    };

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        // Unhooks the old pager first so it no longer moves this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            // Reads the current page at attach time; later selections arrive through the listener.
            selected = toDot(pager.getCurrentItem(), getDotCount());
        }
        // The count may change with the pager, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    public int getDotCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof AutoPagerAdapter) {
            return ((AutoPagerAdapter<?>) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    static int toDot(int page, int dots) {
        // Example: page 2503 with 5 dots selects dot 3. Zero dots gives 0 and avoids a modulo by
        // zero.
        return dots <= 0 ? 0 : page % dots;
    }

    public int getSelectedDot() {
        return selected;
    }

    private float radius() {
        // 3 dp radius, for example 6 px at density 2.
        return 3f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        int n = getDotCount();
        // Example: 5 dots at r = 6 give 60 for the dots plus 48 for 4 gaps, 108 before padding.
        // max keeps the gap term at 0 when there are no dots.
        int w = (int) (n * r * 2 + Math.max(0, n - 1) * r * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (r * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getDotCount();
        // One dot or none is measured but never drawn.
        if (n <= 1) {
            return;
        }
        float r = radius();
        float total = n * r * 2 + (n - 1) * r * 2;
        // Centres the row in the full width; x starts at the first dot's centre.
        float x = (getWidth() - total) / 2f + r;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            canvas.drawCircle(x, cy, r, paint);
            // A step of 4r is one diameter plus one equal gap.
            x += r * 4;
        }
    }
}
