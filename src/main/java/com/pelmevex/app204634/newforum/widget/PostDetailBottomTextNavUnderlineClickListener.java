/*
 * Handles a click on the underline icon of the text style popup. Like the bold, italic and
 * strikethrough handlers, it reaches the shared bottomNavConfig through the popup listener and
 * flips only its own flag. It passes all four icons to updateUi, so the whole row is redrawn from
 * the config.
 */
package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * Underline button handler: it flips isUnderline, redraws all four icons, closes the style popup,
 * then tells the listener.
 */
class PostDetailBottomTextNavUnderlineClickListener implements View.OnClickListener {
    final PostDetailBottomTextNavTextStylePopupListener popupListener;
    final ImageView boldImageView;

    final ImageView italicImageView;

    final ImageView iv_delete_line;

    final ImageView iv_underline;

    public PostDetailBottomTextNavUnderlineClickListener(PostDetailBottomTextNavTextStylePopupListener popupListener, ImageView boldImageView, ImageView italicImageView, ImageView iv_delete_line, ImageView iv_underline) {

        this.popupListener = popupListener;
        this.boldImageView = boldImageView;
        this.italicImageView = italicImageView;
        this.iv_delete_line = iv_delete_line;
        this.iv_underline = iv_underline;
    }

    @Override
    public void onClick(View v) {
        // The flag is toggled before updateUi reads it, so the icon shows the new state.
        popupListener.nav.bottomNavConfig.isUnderline = !popupListener.nav.bottomNavConfig.isUnderline;
        // All four icons are redrawn, which keeps the other three as their flags say even though
        // only isUnderline changed.
        popupListener.updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
        // The style popup closes on each toggle, so setting a second style means opening the popup
        // again.
        PostDetailBottomTextNav.getTextStylePopup(popupListener.nav).dismiss();
        // setUnderline takes no value, so the listener has to toggle on its own side in step with
        // isUnderline.
        PostDetailBottomTextNav.getTextStyleListener(popupListener.nav).setUnderline();
    }
}
