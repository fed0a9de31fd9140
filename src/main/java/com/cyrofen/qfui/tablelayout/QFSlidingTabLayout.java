package com.cyrofen.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Sliding tabs for a ViewPager. Each tab shows its page title; the selected title takes the
 * select colour and size, the others the unselect ones, and an indicator under the selected tab
 * follows the pager's scrolling. Indicator styles: 0 a line, 1 a triangle, 2 a block behind the
 * title, 3 a line shaded from the first to the second fashion colour. A tab may carry a red dot
 * or an image badge (subscript). Sizes given to the setters are in dp (text sizes in sp).
 */
public class QFSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final long DOUBLE_CLICK_TIME = 300;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();
    private final Path mTrianglePath = new Path();
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private OnImageLoadListener mImageLoadListener;
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    private long mLastClickTime;

    private int mIndicatorStyle;
    private int mIndicatorColor = Color.parseColor("#0072FF");
    private int mIndicatorFashionFirstColor = Color.parseColor("#0072FF");
    private int mIndicatorFashionSecondColor = Color.WHITE;
    private float mIndicatorHeight = 2;
    private float mIndicatorCornerRadius;
    private float mIndicatorMarginLeft;
    private float mIndicatorMarginTop;
    private float mIndicatorMarginRight;
    private float mIndicatorMarginBottom;
    private boolean mIndicatorWidthEqualTitle;
    private boolean mIndicatorWidthHalfTitle;
    private boolean mTabSpaceEqual;
    private float mTabPadding = 10;
    private int mTextSelectColor = Color.BLACK;
    private int mTextUnselectColor = Color.parseColor("#999999");
    private float mTextSize = 16;
    private float mTextUnselectSize = 16;
    private boolean mTabUnselectZoomOut;
    private int mTextBold;
    private int mTabTextMaxLength;
    private int mTabTextLimitLength;
    private boolean mAutoScroll = true;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        mCurrentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        mImageLoadListener = listener;
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        if (mCurrentTab >= count) {
            mCurrentTab = Math.max(0, count - 1);
        }
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setSingleLine();
        titleView.setGravity(Gravity.CENTER);
        if (mTabTextMaxLength > 0 && title.length() > mTabTextMaxLength) {
            title = title.substring(0, mTabTextMaxLength) + "…";
        } else if (mTabTextLimitLength > 0) {
            titleView.setMaxEms(mTabTextLimitLength);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        }
        titleView.setText(title);
        tab.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView msgView = new TextView(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#FF3B30"));
        msgView.setBackground(dot);
        msgView.setVisibility(GONE);
        int dotSize = dp(6);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END);
        dotParams.topMargin = dp(8);
        tab.addView(msgView, dotParams);

        ImageView subscript = new ImageView(getContext());
        subscript.setScaleType(ImageView.ScaleType.FIT_CENTER);
        subscript.setVisibility(GONE);
        tab.addView(subscript, new FrameLayout.LayoutParams(dp(30), dp(10), Gravity.TOP | Gravity.END));

        int padding = dp(mTabPadding);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        LinearLayout.LayoutParams params = mTabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tab, params);
    }

    private void onTabClick(int position) {
        long now = System.currentTimeMillis();
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            if (now - mLastClickTime < DOUBLE_CLICK_TIME) {
                mListener.onDoubleClick(position);
                mListener.onTabRepeatDoubleClick(position);
            } else {
                mListener.onTabReselect(position);
                mListener.onTabRepeatClick(position);
            }
        }
        mLastClickTime = now;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        mCurrentTab = position;
        mCurrentPositionOffset = 0;
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, smoothScroll);
        }
        updateTabStyles();
        scrollToCurrentTab();
        invalidate();
    }

    public TextView getTitleView(int position) {
        FrameLayout tab = (FrameLayout) mTabsContainer.getChildAt(position);
        return tab == null ? null : (TextView) tab.getChildAt(0);
    }

    public TextView getMsgView(int position) {
        FrameLayout tab = (FrameLayout) mTabsContainer.getChildAt(position);
        return tab == null ? null : (TextView) tab.getChildAt(1);
    }

    private ImageView getSubscriptView(int position) {
        FrameLayout tab = (FrameLayout) mTabsContainer.getChildAt(position);
        return tab == null ? null : (ImageView) tab.getChildAt(2);
    }

    public void showDot(int position) {
        TextView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        TextView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(GONE);
        }
    }

    public void showRedPoint(int position) {
        showDot(position);
    }

    public void hideRedPoint(int position) {
        hideMsg(position);
    }

    public void showDotSubscript(int position) {
        showDot(position);
    }

    public void showImageSubscript(int position) {
        ImageView subscript = getSubscriptView(position);
        if (subscript == null || mImageLoadListener == null) {
            return;
        }
        boolean select = position == mCurrentTab;
        float ratio = mImageLoadListener.getImageRatio(position, select);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subscript.getLayoutParams();
        params.height = dp(12);
        params.width = ratio > 0 ? (int) (params.height * ratio) : params.height * 3;
        subscript.setLayoutParams(params);
        subscript.setVisibility(VISIBLE);
        mImageLoadListener.loadImage(subscript, position, select);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView titleView = getTitleView(i);
            boolean selected = i == mCurrentTab;
            titleView.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mTextSize : mTextUnselectSize);
            float scale = !selected && mTabUnselectZoomOut ? 0.9f : 1f;
            titleView.setScaleX(scale);
            titleView.setScaleY(scale);
            boolean bold = mTextBold == 2 || (mTextBold == 1 && selected);
            titleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            ImageView subscript = getSubscriptView(i);
            if (subscript.getVisibility() == VISIBLE && mImageLoadListener != null) {
                mImageLoadListener.loadImage(subscript, i, selected);
            }
        }
    }

    private void scrollToCurrentTab() {
        if (!mAutoScroll || getTabCount() == 0) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        float titleWidth = getTitleView(mCurrentTab).getWidth();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
            titleWidth += mCurrentPositionOffset * (getTitleView(mCurrentTab + 1).getWidth() - titleWidth);
        }
        float center = (left + right) / 2f;
        float width = right - left;
        if (mIndicatorWidthEqualTitle) {
            width = titleWidth;
        } else if (mIndicatorWidthHalfTitle) {
            width = titleWidth / 2f;
        }
        float indicatorHeight = dp(mIndicatorHeight);
        float bottom = getHeight() - dp(mIndicatorMarginBottom);
        mIndicatorRect.set(center - width / 2f + dp(mIndicatorMarginLeft), bottom - indicatorHeight,
                center + width / 2f - dp(mIndicatorMarginRight), bottom);
        float radius = dp(mIndicatorCornerRadius);
        mIndicatorPaint.setShader(null);
        mIndicatorPaint.setColor(mIndicatorColor);
        switch (mIndicatorStyle) {
            case 1:
                mTrianglePath.reset();
                mTrianglePath.moveTo(center - indicatorHeight, bottom);
                mTrianglePath.lineTo(center, bottom - indicatorHeight);
                mTrianglePath.lineTo(center + indicatorHeight, bottom);
                mTrianglePath.close();
                canvas.drawPath(mTrianglePath, mIndicatorPaint);
                break;
            case 2:
                mIndicatorRect.set(center - titleWidth / 2f - dp(8), dp(mIndicatorMarginTop) + dp(6),
                        center + titleWidth / 2f + dp(8), getHeight() - dp(6) - dp(mIndicatorMarginBottom));
                canvas.drawRoundRect(mIndicatorRect, radius, radius, mIndicatorPaint);
                break;
            case 3:
                mIndicatorPaint.setShader(new LinearGradient(mIndicatorRect.left, 0, mIndicatorRect.right, 0,
                        mIndicatorFashionFirstColor, mIndicatorFashionSecondColor, Shader.TileMode.CLAMP));
                canvas.drawRoundRect(mIndicatorRect, radius, radius, mIndicatorPaint);
                break;
            default:
                canvas.drawRoundRect(mIndicatorRect, radius, radius, mIndicatorPaint);
                break;
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorFashionFirstColor(int color) {
        mIndicatorFashionFirstColor = color;
        invalidate();
    }

    public void setIndicatorFashionSecondColor(int color) {
        mIndicatorFashionSecondColor = color;
        invalidate();
    }

    public void setIndicatorHeight(float height) {
        mIndicatorHeight = height;
        invalidate();
    }

    public void setIndicatorCornerRadius(float radius) {
        mIndicatorCornerRadius = radius;
        invalidate();
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        mIndicatorMarginLeft = left;
        mIndicatorMarginTop = top;
        mIndicatorMarginRight = right;
        mIndicatorMarginBottom = bottom;
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equalTitle) {
        mIndicatorWidthEqualTitle = equalTitle;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean halfTitle) {
        mIndicatorWidthHalfTitle = halfTitle;
        invalidate();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        notifyDataSetChanged();
    }

    public void setTabPadding(float tabPadding) {
        mTabPadding = tabPadding;
        notifyDataSetChanged();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabStyles();
    }

    public void setTextsize(float textSize) {
        mTextSize = textSize;
        updateTabStyles();
    }

    public void setTextUnselectSize(int textSize) {
        mTextUnselectSize = textSize;
        updateTabStyles();
    }

    public void setTabUnselectZoomOut(boolean zoomOut) {
        mTabUnselectZoomOut = zoomOut;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        mTextBold = textBold;
        updateTabStyles();
    }

    public void setTabTextMaxLength(int maxLength) {
        mTabTextMaxLength = maxLength;
    }

    public void setTabTextLimitLength(int limitLength) {
        mTabTextLimitLength = limitLength;
    }

    public void setAutoScroll(boolean autoScroll) {
        mAutoScroll = autoScroll;
    }

    public interface OnImageLoadListener {
        float getImageRatio(int position, boolean select);

        void loadImage(ImageView imageView, int position, boolean select);
    }
}
