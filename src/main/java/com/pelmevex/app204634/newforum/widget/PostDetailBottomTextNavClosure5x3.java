package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

/**
 * Strikethrough button handler: it flips isStrikethrough, redraws all four icons, closes the style
 * popup, then tells the listener.
 */
class PostDetailBottomTextNavClosure5x3 implements View.OnClickListener {
    final PostDetailBottomTextNavClosure5 closure;
    final ImageView boldImageView;

    final ImageView italicImageView;

    final ImageView iv_delete_line;

    final ImageView iv_underline;

    public PostDetailBottomTextNavClosure5x3(PostDetailBottomTextNavClosure5 closure, ImageView boldImageView, ImageView italicImageView, ImageView iv_delete_line, ImageView iv_underline) {

        this.closure = closure;
        this.boldImageView = boldImageView;
        this.italicImageView = italicImageView;
        this.iv_delete_line = iv_delete_line;
        this.iv_underline = iv_underline;
    }

    @Override
    public void onClick(View v) {
        // The flag is toggled before updateUi reads it, so the icon shows the new state.
        closure.nav.bottomNavConfig.isStrikethrough = !closure.nav.bottomNavConfig.isStrikethrough;
        PostDetailBottomTextNavClosure5.access$200(closure, boldImageView, italicImageView, iv_delete_line, iv_underline);
        PostDetailBottomTextNav.getTextStylePopup(closure.nav).dismiss();
        // setStrikeThrough takes no value, so the listener has to toggle on its own side in step
        // with isStrikethrough.
        PostDetailBottomTextNav.getTextStyleListener(closure.nav).setStrikeThrough();
    }
}
