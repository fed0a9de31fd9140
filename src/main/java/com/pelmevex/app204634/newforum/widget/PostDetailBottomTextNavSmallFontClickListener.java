/*
 * Handles a click on the small icon of the font size popup, with the same steps as the middle
 * handler but the value 2.
 */
package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler for the small button of the font size popup; it selects size 2, the value updateUi
 * marks with the small icon.
 */
class PostDetailBottomTextNavSmallFontClickListener implements View.OnClickListener {
    final PostDetailBottomTextNavFontSizePopupListener popupListener;
    /**
     * The icons are held as the popup listener found them: small, middle and big.
     */
    final ImageView iv_big;
    final ImageView iv_middle;
    final ImageView iv_small;

    public PostDetailBottomTextNavSmallFontClickListener(PostDetailBottomTextNavFontSizePopupListener popupListener, ImageView iv_small, ImageView iv_middle, ImageView iv_big) {
        this.popupListener = popupListener;
        this.iv_small = iv_small;
        this.iv_middle = iv_middle;
        this.iv_big = iv_big;
    }

    @Override
    public void onClick(View v) {
        // The config is written first, so updateUi highlights the small icon and setFontSize
        // receives 2 rather than the old size.
        this.popupListener.nav.bottomNavConfig.fontSize = 2;
        this.popupListener.updateUi(this.iv_small, this.iv_middle, this.iv_big);
        PostDetailBottomTextNav.getTextStyleListener(this.popupListener.nav).setFontSize(this.popupListener.nav.bottomNavConfig.fontSize);
        PostDetailBottomTextNav.getFontSizePopup(this.popupListener.nav).dismiss();
    }
}
