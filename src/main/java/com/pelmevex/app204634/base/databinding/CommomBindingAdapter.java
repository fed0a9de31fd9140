/*
 * Wraps view click listeners so that quick repeat clicks on the same view are dropped, and can
 * clear a Toolbar's content insets.
 */
package com.pelmevex.app204634.base.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.miterix.utilslibrary.FastClickUtils;

public class CommomBindingAdapter {


    /**
     * Hash code of the view clicked most recently. It is static, so every wrapped view shares it,
     * and a click on a different view from the previous one is never filtered.
     */
    private static int viewHashCode;

    //因为我们需要对view监听时进行过滤所以需要自己编写setOnclickListener的方法
    public static void setClickListener(final View view, final boolean immediate, final View.OnClickListener onClickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //过滤掉快速点击，首次点击不会被拦截
                boolean distract = (viewHashCode == v.hashCode() && !immediate) && FastClickUtils.isFastDoubleClick(500L);
                // The hash is recorded even when the click is dropped.
                viewHashCode = v.hashCode();
                if (onClickListener != null && !distract) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    public static void removeToolbarPadding(Toolbar toolbar, boolean removeToolbarPadding) {
        if (removeToolbarPadding) {
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

}
