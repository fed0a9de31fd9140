/*
 * Fills the text style popup. initViews finds the bold, italic, strikethrough and underline icons,
 * draws them from the nav's bottomNavConfig and gives each icon its own click handler. Every
 * handler receives this object and all four icons; it flips one flag in the shared config and
 * calls back into updateUi. The config is therefore the only source the icons are drawn from.
 * Unlike the font size popup, opening this one sends nothing to the text style listener.
 */
package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app204634.R;

import com.zyyoona7.popup.EasyPopup;

/**
 * Builds the text style popup, in which bold, italic, strikethrough and underline are separate
 * toggles that can be on together.
 */
class PostDetailBottomTextNavTextStylePopupListener implements EasyPopup.OnViewListener {
    /**
     * The nav whose bottomNavConfig the handlers toggle. The static accessors take it to return
     * the popup to dismiss and the listener to call.
     */
    final PostDetailBottomTextNav nav;

    public PostDetailBottomTextNavTextStylePopupListener(PostDetailBottomTextNav nav) {
        this.nav = nav;
    }

    /**
     * Each icon is set in both branches, so a redraw always matches the four flags whatever the
     * icons showed before.
     */
    void updateUi(ImageView boldImageView, ImageView italicImageView, ImageView iv_delete_line, ImageView iv_underline) {
        // For example, with isBold and isUnderline true, the bold and underline icons take their
        // _select images, while the italic and delete_line icons take the plain ones.
        if (this.nav.bottomNavConfig.isUnderline) {
            iv_underline.setImageResource(R.mipmap.underline_select);
        } else {
            iv_underline.setImageResource(R.mipmap.underline);
        }
        if (this.nav.bottomNavConfig.isBold) {
            boldImageView.setImageResource(R.mipmap.bold_select);
        } else {
            boldImageView.setImageResource(R.mipmap.bold);
        }

        if (this.nav.bottomNavConfig.isItlia) {
            italicImageView.setImageResource(R.mipmap.italic_select);
        } else {
            italicImageView.setImageResource(R.mipmap.italic);
        }

        if (this.nav.bottomNavConfig.isStrikethrough) {
            iv_delete_line.setImageResource(R.mipmap.delete_line_select);
        } else {
            iv_delete_line.setImageResource(R.mipmap.delete_line);
        }

    }


    @Override
    public void initViews(View parent, EasyPopup popupDialog) {
        ImageView boldImageView = (ImageView) parent.findViewById(R.id.iv_bold);
        // This id is named italic, without the iv_ prefix the other three use.
        ImageView italicImageView = (ImageView) parent.findViewById(R.id.italic);
        ImageView iv_delete_line = (ImageView) parent.findViewById(R.id.iv_delete_line);
        ImageView iv_underline = (ImageView) parent.findViewById(R.id.iv_underline);

        // The icons are drawn from the config before any handler can change it.
        updateUi(boldImageView, italicImageView, iv_delete_line, iv_underline);
        // Every handler gets the same four icons in the same order, which matches the parameter
        // order of updateUi.
        boldImageView.setOnClickListener(new PostDetailBottomTextNavBoldClickListener(this, boldImageView, italicImageView, iv_delete_line, iv_underline));
        italicImageView.setOnClickListener(new PostDetailBottomTextNavItalicClickListener(this, boldImageView, italicImageView, iv_delete_line, iv_underline));
        iv_delete_line.setOnClickListener(new PostDetailBottomTextNavStrikethroughClickListener(this, boldImageView, italicImageView, iv_delete_line, iv_underline));
        iv_underline.setOnClickListener(new PostDetailBottomTextNavUnderlineClickListener(this, boldImageView, italicImageView, iv_delete_line, iv_underline));

    }
}
