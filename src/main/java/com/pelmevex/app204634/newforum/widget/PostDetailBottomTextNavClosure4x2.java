package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler for the middle button of the font size popup; it selects size 3, the value
 * updateUi marks with the middle icon.
 */
class PostDetailBottomTextNavClosure4x2 implements View.OnClickListener {
    final PostDetailBottomTextNavClosure4 closure;
    final ImageView iv_big;

    final ImageView iv_middle;

    final ImageView iv_small;

    public PostDetailBottomTextNavClosure4x2(PostDetailBottomTextNavClosure4 closure, ImageView iv_small, ImageView iv_middle, ImageView iv_big) {
        this.closure = closure;
        this.iv_small = iv_small;
        this.iv_middle = iv_middle;
        this.iv_big = iv_big;
    }

    @Override
    public void onClick(View v) {
        // The config is written before updateUi reads it, so the highlight and the value sent to
        // the listener both follow the new size.
        this.closure.nav.bottomNavConfig.fontSize = 3;
        PostDetailBottomTextNavClosure4.access$100(this.closure, this.iv_small, this.iv_middle, this.iv_big);
        PostDetailBottomTextNav.getTextStyleListener(this.closure.nav).setFontSize(this.closure.nav.bottomNavConfig.fontSize);
        // The popup closes after each pick, so one click sets the size.
        PostDetailBottomTextNav.getFontSizePopup(this.closure.nav).dismiss();
    }
}
