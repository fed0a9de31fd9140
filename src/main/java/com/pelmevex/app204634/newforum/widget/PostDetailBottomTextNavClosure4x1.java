package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler for the small button of the font size popup; it selects size 2, the value updateUi
 * marks with the small icon.
 */
class PostDetailBottomTextNavClosure4x1 implements View.OnClickListener {
    final PostDetailBottomTextNavClosure4 closure;
    final ImageView iv_big;
    final ImageView iv_middle;
    final ImageView iv_small;

    public PostDetailBottomTextNavClosure4x1(PostDetailBottomTextNavClosure4 closure, ImageView iv_small, ImageView iv_middle, ImageView iv_big) {
        this.closure = closure;
        this.iv_small = iv_small;
        this.iv_middle = iv_middle;
        this.iv_big = iv_big;
    }

    @Override
    public void onClick(View v) {
        this.closure.nav.bottomNavConfig.fontSize = 2;
        PostDetailBottomTextNavClosure4.access$100(this.closure, this.iv_small, this.iv_middle, this.iv_big);
        PostDetailBottomTextNav.getTextStyleListener(this.closure.nav).setFontSize(this.closure.nav.bottomNavConfig.fontSize);
        PostDetailBottomTextNav.getFontSizePopup(this.closure.nav).dismiss();
    }
}
