/*
 * Shows a LinearLayout whose width is capped at maxWidth during measurement. The cap is a pixel
 * value, set directly or as a fraction of the screen width. A maxWidth of 0 means no cap, and
 * measuring then falls through to LinearLayout unchanged.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.miterix.utilslibrary.DensityUtil;

public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;
    ///屏幕宽度
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth(context);

    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthmode = MeasureSpec.getMode(widthMeasureSpec);
            int widthsize = MeasureSpec.getSize(widthMeasureSpec);
            // All three modes are clamped the same way, and the mode is passed on unchanged. For
            // example, an AT_MOST 1080 spec with maxWidth 540 becomes AT_MOST 540, and EXACTLY
            // 1080 becomes EXACTLY 540.
            if (widthmode == MeasureSpec.EXACTLY) {
                if (widthsize > maxWidth) {
                    widthsize = maxWidth;
                }
            }

            // For UNSPECIFIED specs, the size the parent gives, often 0, is kept when it is
            // already below the cap.
            if (widthmode == MeasureSpec.UNSPECIFIED) {
                if (widthsize > maxWidth) {
                    widthsize = maxWidth;
                }
            }

            if (widthmode == MeasureSpec.AT_MOST) {
                if (widthsize > maxWidth) {
                    widthsize = maxWidth;
                }
            }
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(widthsize, widthmode),
                    heightMeasureSpec
            );
        }
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * 设置最大的宽度
     *
     * @param per_width 相对于屏幕的比例，例如0.5就是屏幕宽度的0.5倍
     */
    public void setMaxWidthPercent(float per_width) {
        // The product is truncated to int. For example, a 1080-pixel screen with 0.5 gives
        // maxWidth 540. The new value applies the next time the layout is measured.
        maxWidth=(int) (screenWidth*per_width);
    }
}
