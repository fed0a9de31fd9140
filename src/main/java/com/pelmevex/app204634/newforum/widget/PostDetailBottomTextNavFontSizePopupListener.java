/*
 * Fills the font size popup and keeps it in step with the nav's shared bottomNavConfig. initViews
 * finds the three size icons, sends the current fontSize to the text style listener, draws the
 * highlight and attaches one click handler per icon. Each handler gets this object, writes a new
 * size into the config, then calls back into updateUi. The config is the one state all of them
 * read and write.
 */
package com.pelmevex.app204634.newforum.widget;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app204634.R;

import com.zyyoona7.popup.EasyPopup;

/**
 * Builds the font size popup and keeps its three buttons in step with bottomNavConfig.fontSize,
 * where 2, 3 and 4 stand for small, middle and big.
 */
class PostDetailBottomTextNavFontSizePopupListener implements EasyPopup.OnViewListener {
    /**
     * The owning nav. Its bottomNavConfig holds the size shared with the handlers, and the static
     * accessors on PostDetailBottomTextNav take it to reach the text style listener and the popup.
     */
    final PostDetailBottomTextNav nav;

    public PostDetailBottomTextNavFontSizePopupListener(PostDetailBottomTextNav nav) {

        this.nav = nav;
    }

    /**
     * Sets the three unselected icons, the same reset that updateUi performs itself.
     */
    private void restView(ImageView smallIv, ImageView middleIv, ImageView bigIv) {
        smallIv.setImageResource(R.mipmap.small_font);
        middleIv.setImageResource(R.mipmap.middle_font);
        bigIv.setImageResource(R.mipmap.big_font);
    }

    /**
     * Every icon is reset first so that only one button shows as selected; a size other than 2, 3
     * or 4 leaves none highlighted.
     */
    void updateUi(ImageView smallIv, ImageView middleIv, ImageView bigIv) {
        smallIv.setImageResource(R.mipmap.small_font);
        middleIv.setImageResource(R.mipmap.middle_font);
        bigIv.setImageResource(R.mipmap.big_font);

        // fontSize holds one value, so at most one of these three ifs matches. For example, 3
        // gives only the middle icon its selected image.
        if (this.nav.bottomNavConfig.fontSize == 2) {
            smallIv.setImageResource(R.mipmap.small_font_select);
        }
        if (this.nav.bottomNavConfig.fontSize == 3) {
            middleIv.setImageResource(R.mipmap.middle_font_select);
        }
        if (this.nav.bottomNavConfig.fontSize == 4) {
            bigIv.setImageResource(R.mipmap.big_font_select);
        }
    }

    @Override
    public void initViews(View parent, EasyPopup popupDialog) {
        ImageView smallIv = (ImageView) parent.findViewById(R.id.iv_small);
        ImageView middleIv = (ImageView) parent.findViewById(R.id.iv_middle);
        ImageView bigIv = (ImageView) parent.findViewById(R.id.iv_big);

        // The listener gets the current size as soon as the popup opens, before any button is
        // clicked.
        PostDetailBottomTextNav.getTextStyleListener(this.nav).setFontSize(this.nav.bottomNavConfig.fontSize);

        // The highlight is set before the handlers are attached, so the opening state matches the
        // config.
        updateUi(smallIv, middleIv, bigIv);
        // Each handler gets all three icons, since choosing one size must clear the highlight on
        // the other two.
        smallIv.setOnClickListener(new PostDetailBottomTextNavSmallFontClickListener(this, smallIv, middleIv, bigIv));
        middleIv.setOnClickListener(new PostDetailBottomTextNavMiddleFontClickListener(this, smallIv, middleIv, bigIv));
        bigIv.setOnClickListener(new PostDetailBottomTextNavBigFontClickListener(this, smallIv, middleIv, bigIv));
    }
}
