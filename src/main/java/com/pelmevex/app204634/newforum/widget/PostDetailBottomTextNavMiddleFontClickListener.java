/*
 * Handles a click on the middle icon of the font size popup. It writes the size into the nav's
 * shared bottomNavConfig and redraws the three icons through the popup listener's updateUi. Then
 * it passes the size to the text style listener and closes the popup.
 */
package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler for the middle button of the font size popup; it selects size 3, the value
 * updateUi marks with the middle icon.
 */
class PostDetailBottomTextNavMiddleFontClickListener implements View.OnClickListener {
    final PostDetailBottomTextNavFontSizePopupListener popupListener;
    /**
     * These are the three icons of the popup, held so that updateUi can clear the other two when
     * this one is chosen.
     */
    final ImageView iv_big;

    final ImageView iv_middle;

    final ImageView iv_small;

    public PostDetailBottomTextNavMiddleFontClickListener(PostDetailBottomTextNavFontSizePopupListener popupListener, ImageView iv_small, ImageView iv_middle, ImageView iv_big) {
        this.popupListener = popupListener;
        this.iv_small = iv_small;
        this.iv_middle = iv_middle;
        this.iv_big = iv_big;
    }

    @Override
    public void onClick(View v) {
        // The config is written before updateUi reads it, so the highlight and the value sent to
        // the listener both follow the new size.
        this.popupListener.nav.bottomNavConfig.fontSize = 3;
        this.popupListener.updateUi(this.iv_small, this.iv_middle, this.iv_big);
        PostDetailBottomTextNav.getTextStyleListener(this.popupListener.nav).setFontSize(this.popupListener.nav.bottomNavConfig.fontSize);
        // The popup closes after each pick, so one click sets the size.
        PostDetailBottomTextNav.getFontSizePopup(this.popupListener.nav).dismiss();
    }
}
