/*
 * Builds two EasyPopup windows, one for font size and one for text style, each wired to a listener
 * class that receives this view. Those classes write choices into bottomNavConfig, redraw their
 * icons, and call the TextStyleListener through the static accessors. The two bar icons open their
 * popups only once a listener has been set.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.newforum.entity.BottomNavConfig;
import com.zyyoona7.popup.EasyPopup;

/**
 * Text format bar of the post editor: a font size popup (small 2, middle 3, big 4) and a text style
 * popup (bold, italic, strikethrough, underline). Choices are kept in bottomNavConfig and passed to
 * the TextStyleListener.
 */
public class PostDetailBottomTextNav extends LinearLayout {

    public interface TextStyleListener {
        void setFontSize(int fontSize);

        void setBold();

        void setItalic();

        void setStrikeThrough();

        void setUnderline();
    }

    /**
     * Public so the popup click handlers can read and write it; it holds the current size and
     * style state for this bar.
     */
    public BottomNavConfig bottomNavConfig = new BottomNavConfig();
    private TextStyleListener textStyleListener;
    private EasyPopup fontSizePopup;
    private EasyPopup textStylePopup;

    public PostDetailBottomTextNav(Context context) {
        super(context);
        initView(context);
    }

    public PostDetailBottomTextNav(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PostDetailBottomTextNav(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * These static accessors let the package-private click handlers reach private fields of a
     * given bar.
     */
    public static TextStyleListener getTextStyleListener(PostDetailBottomTextNav nav) {
        return nav.textStyleListener;
    }

    public static EasyPopup getFontSizePopup(PostDetailBottomTextNav nav) {
        return nav.fontSizePopup;
    }

    public static EasyPopup getTextStylePopup(PostDetailBottomTextNav nav) {
        return nav.textStylePopup;
    }

    public void setTextStyleListener(TextStyleListener textStyleListener) {
        this.textStyleListener = textStyleListener;
    }

    /**
     * All three constructors call this, so both popups are built once per view and reused on every
     * open.
     */
    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.layout_post_detail_bottom_text_nav, this);
        fontSizePopup = EasyPopup.create()
                .setContext(context)
                .setContentView(R.layout.popup_text_size)
                .setOnViewListener(new PostDetailBottomTextNavFontSizePopupListener(this))
                .setFocusAndOutsideEnable(true)
                .apply();
        textStylePopup = EasyPopup.create()
                .setContext(context)
                .setContentView(R.layout.popup_text_style)
                .setOnViewListener(new PostDetailBottomTextNavTextStylePopupListener(this))
                .setFocusAndOutsideEnable(true)
                .apply();
        findViewById(R.id.iv_font_size).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup cannot open while no listener is set. This is what lets the click
                // handlers call the listener without a null check.
                if (textStyleListener != null) {
                    // The bar's own height is used as the offset up from the bottom, so the popup
                    // clears a bar that sits at the screen's bottom edge.
                    fontSizePopup.showAtLocation(v, Gravity.BOTTOM, 0, getHeight());
                }
            }
        });
        findViewById(R.id.iv_text_style).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textStyleListener != null) {
                    // Behaves like the font size popup: it opens only with a listener set, and is
                    // lifted by the bar's height.
                    textStylePopup.showAtLocation(v, Gravity.BOTTOM, 0, getHeight());
                }
            }
        });
    }
}
