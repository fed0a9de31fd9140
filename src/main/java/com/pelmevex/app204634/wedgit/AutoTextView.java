/*
 * Rotates a list of child views, usually single-line texts, on a timer with marquee in and out
 * animations. The constructor sets the flip interval and animations. A setViews overload or
 * setDatas then fills the children and starts flipping. An optional listener hears about each view
 * as it begins sliding in. The generic setViews reuses existing children and only creates or
 * removes the difference, using a LayoutProvider to build and bind them.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelmevex.app204634.R;

import java.util.List;

/**
 * <p>自动翻页文字轮播</p>
 */
public class AutoTextView extends ViewFlipper {

    private Context mContext;
    /**
     * When true, init overrides both animation resources' durations with animDuration (500 ms);
     * otherwise the durations in the anim resources apply.
     */
    private boolean isSetAnimDuration = false;
    /**
     * 翻页间隔
     */
    private int interval = 3000;
    /**
     * 动画时间
     */
    private int animDuration = 500;

    /**
     * Reads the same field the listener method assigns; the animation listener calls it on each
     * in-animation start.
     */
    private OnViewChangedListener mOnViewChangedListener;

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.mContext = context;
        // The interval is in milliseconds, so each view stays for 3000 ms before the next flip.
        setFlipInterval(interval);

        Animation animationIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            animationIn.setDuration(animDuration);
        }
        setInAnimation(animationIn);

        Animation animationOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animationOut.setDuration(animDuration);
        }
        setOutAnimation(animationOut);
    }

    /**
     * Null or empty lists leave the current children and flipping untouched.
     */
    public void setViews(List<View> viewList) {
        if (null == viewList || viewList.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < viewList.size(); i++) {
            addView(viewList.get(i));
        }
        // A single view is shown without starting the flip timer.
        if (viewList.size() > 1) {
            startFlipping();
        }
    }

    /**
     * Null or empty strings become empty text; each item is a 14sp, one-line TextView nine ems
     * wide that ends in an ellipsis when too long.
     */
    public void setDatas(List<String> arrStatus) {
        setViews(arrStatus, new LayoutProvider<String>() {

            @Override
            public View getItemLayout(int i, String obj) {
                TextView social_notice_tv = new TextView(mContext);
                if (TextUtils.isEmpty(obj)) {
                    social_notice_tv.setText("");
                } else {
                    social_notice_tv.setText(obj);
                }
                social_notice_tv.setTextSize(14);
                social_notice_tv.setMaxLines(1);
                social_notice_tv.setEms(9);
                social_notice_tv.setEllipsize(TextUtils.TruncateAt.END);
                social_notice_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                return social_notice_tv;
            }

            @Override
            public void bindData(View view, String obj) {
                // Children not created as TextView are skipped during rebinding.
                if (view instanceof TextView) {
                    TextView social_notice_tv = (TextView) view;
                    if (TextUtils.isEmpty(obj)) {
                        social_notice_tv.setText("");
                    } else {
                        social_notice_tv.setText(obj);
                    }
                }
            }
        });
    }

    /**
     * Example: with 2 children and 5 items, views are built for indices 2, 3 and 4, then all 5 are
     * bound; with 5 children and 2 items, children 4 and 3 are removed and the remaining 2 are
     * rebound.
     */
    public <T> void setViews(List<T> dataList, LayoutProvider<T> mLayoutProvider) {
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        int size = getChildCount();
        if (size < dataList.size()) {
            for (; size < dataList.size(); size++) {
                // Each new view is added at its own index, so child i always matches
                // dataList.get(i).
                addView(mLayoutProvider.getItemLayout(size, dataList.get(size)), size);
            }
        } else if (size > dataList.size()) {
            // remove surplus children from the end so indices stay valid
            for (int i = size - 1; i >= dataList.size(); i--) {
                // Removing from the highest index down keeps the lower indices stable during the
                // loop.
                removeViewAt(i);
            }
        }
        // Newly built children are bound here as well, so getItemLayout's text is set again by
        // bindData.
        for (int i = 0; i < dataList.size(); i++) {
            mLayoutProvider.bindData(getChildAt(i), dataList.get(i));
        }

        // Unlike the plain setViews, this starts flipping even with one child.
        if (getChildCount() > 0) {
            startFlipping();
        }
    }

    public void setOnViewChangedListener(OnViewChangedListener mOnViewChangedListener) {
        this.mOnViewChangedListener = mOnViewChangedListener;
        // The listener is attached to the in-animation set in init, so calling setInAnimation
        // later drops it; it also replaces any listener already on that animation.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Fires as the next view starts sliding in, passing the view now current.
                mOnViewChangedListener.onViewChanged(getCurrentView());
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * getItemLayout creates the view for a position the first time; bindData refreshes it on every
     * setViews call.
     */
    public interface LayoutProvider<T> {
        View getItemLayout(int i, T data);

        void bindData(View view, T data);
    }

    public interface OnViewChangedListener {
        void onViewChanged(View view);
    }

}
