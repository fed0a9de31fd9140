/*
 * Lays a text view and a link view side by side in one row and fills them through setContent,
 * which every other setter calls. The text view has zero width and weight 1, so the link is
 * measured at its own width first and the text takes only what is left, cutting itself short when
 * it is limited to two lines. Each setContent call replaces both click listeners. Taps on the text
 * go to onTextClick and taps on the link go to onExtraClick.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * A text cut short at the end of its last line, followed by a link ("view pictures (n)") that
 * stays visible whatever the length of the text. The text and the link report their taps
 * separately.
 */
public class TextEllipsizeLayout extends LinearLayout {

    private static final int MAX_LINES = 2;

    private final TextView mContent;
    private final TextView mExtra;

    public TextEllipsizeLayout(Context context) {
        this(context, null);
    }

    public TextEllipsizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEllipsizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mContent = new TextView(context);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContent.setTextColor(Color.parseColor("#222222"));
        mContent.setEllipsize(TextUtils.TruncateAt.END);
        mExtra = new TextView(context);
        mExtra.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mExtra.setTextColor(Color.parseColor("#265DB2"));
        mExtra.setSingleLine();
        // Zero width with weight 1 gives this view only the space left after the link, which keeps
        // the link from being pushed off the row.
        addView(mContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mExtra, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String content, String prefix, String extra, Map<String, Object> params, boolean ellipsize,
                           final OnTextClickListener listener) {
        // A null prefix or null content counts as empty, so the view never shows the word null.
        mContent.setText((prefix == null ? "" : prefix) + (content == null ? "" : content));
        // Without ellipsizing, the text may take any number of lines.
        mContent.setMaxLines(ellipsize ? MAX_LINES : Integer.MAX_VALUE);
        mExtra.setText(extra);
        // An empty or null link hides the link view and gives its space to the text.
        mExtra.setVisibility(TextUtils.isEmpty(extra) ? GONE : VISIBLE);
        mContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, and a null listener makes taps do nothing.
                if (listener != null) {
                    listener.onTextClick();
                }
            }
        });
        mExtra.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExtraClick();
                }
            }
        });
    }

    public void setTextWithPhotos(String content, String prefix, String extra, Map<String, Object> params, boolean ellipsize,
                                  OnTextClickListener listener) {
        setContent(content, prefix, extra, params, ellipsize, listener);
    }

    /**
     * A comment with pictures: "name: text" and a link to its pictures.
     */
    public void setCommentText(String text, String userName, boolean hasPhoto, OnTextClickListener listener) {
        // The name is followed by a full-width colon; with no name, the text starts directly.
        String prefix = TextUtils.isEmpty(userName) ? "" : userName + "：";
        // With no photo the link text is empty and therefore hidden. Comments are always cut to
        // two lines.
        setContent(text, prefix, hasPhoto ? "查看图片" : "", null, true, listener);
    }

    public void setContentTextColor(int color) {
        mContent.setTextColor(color);
    }

    public interface OnTextClickListener {
        void onTextClick();

        void onExtraClick();
    }

    /**
     * Lets a caller that treats the link as pictures implement only onImageClick; taps on the link
     * land there.
     */
    public interface OnContentClickListener extends OnTextClickListener {
        void onImageClick();

        @Override
        default void onExtraClick() {
            onImageClick();
        }
    }
}
