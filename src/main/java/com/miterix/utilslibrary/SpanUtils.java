/*
 * Builds styled text in a chain. Each append or appendImage first flushes the previous pending
 * piece into one SpannableStringBuilder, so style setters called after an append apply to that
 * piece. Pending text and styles wait in the m* fields until applyLast turns them into spans over
 * the piece's range and resets them. create flushes the last piece and, when the instance was
 * built with a TextView, sets the result on it. Static helpers add icon or tag spans to an
 * existing builder, and CustomImageSpan draws images without changing the line height.
 */
package com.miterix.utilslibrary;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 类名称: SpanUtils
 * 功能备注:链式拼接富文本，样式作用于前一次append的内容
 */
public class SpanUtils {

    /**
     * An image span covers these five characters, and the image is drawn in their place.
     */
    private static final String IMAGE_PLACEHOLDER = "<img>";

    private TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private CharSequence mText;
    private int mForegroundColor;
    private boolean mHasForegroundColor;
    private boolean mBold;
    /**
     * -1 means no size was set, so setFontSize(-1, ...) also leaves the size unset.
     */
    private int mFontSize = -1;
    private boolean mFontSizeIsDp;
    private ClickableSpan mClickSpan;
    private int mImageResId;
    private int mImageAlign;

    public SpanUtils() {
    }

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        // Before the first append mText is null, so applyLast returns without resetting anything,
        // and styles set before the first append carry onto the first piece.
        applyLast();
        // A null argument appends the literal four characters "null".
        mText = text == null ? "null" : text;
        return this;
    }

    /**
     * 插入图片，对齐方式见DynamicDrawableSpan
     */
    public SpanUtils appendImage(int resourceId, int align) {
        applyLast();
        mText = IMAGE_PLACEHOLDER;
        mImageResId = resourceId;
        mImageAlign = align;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    public SpanUtils setBold() {
        mBold = true;
        return this;
    }

    /**
     * @param isDp true时size单位为dp，否则为px
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        mFontSize = size;
        mFontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        // Clickable spans react to touches only when the TextView has a movement method, so one is
        // installed if missing; an existing one is kept.
        if (mTextView != null && mTextView.getMovementMethod() == null) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        // With the public no-argument constructor mTextView is null, so the caller must put the
        // returned builder on a view itself.
        if (mTextView != null) {
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    private void applyLast() {
        if (mText == null) {
            return;
        }
        // start and end bracket only the text just appended: appending "ab" after "Hi" spans 2 to
        // 4.
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (mImageResId != 0) {
            mBuilder.setSpan(new CustomImageSpan(mImageResId, mImageAlign), start, end, flag);
        }
        if (mHasForegroundColor) {
            mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, flag);
        }
        if (mBold) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (mFontSize != -1) {
            mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize, mFontSizeIsDp), start, end, flag);
        }
        if (mClickSpan != null) {
            mBuilder.setSpan(mClickSpan, start, end, flag);
        }
        // The reset makes the next piece start unstyled. mForegroundColor and mImageAlign keep
        // their values, but they are read only after their flag or mImageResId is set again.
        mText = null;
        mHasForegroundColor = false;
        mBold = false;
        mFontSize = -1;
        mClickSpan = null;
        mImageResId = 0;
    }

    /**
     * 在标题后面(atEnd为true)或前面加图标
     */
    public static SpannableStringBuilder addIcon(SpannableStringBuilder builder, int resourceId, boolean atEnd) {
        CustomImageSpan span = new CustomImageSpan(resourceId, DynamicDrawableSpan.ALIGN_CENTER);
        if (atEnd) {
            builder.append(" ");
            // For "Title" (length 5) the space brings the length to 6, so the span covers 6 to 11,
            // the placeholder only.
            int start = builder.length();
            builder.append(IMAGE_PLACEHOLDER);
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Inserting at 0 shifts existing spans right. The new span covers just the five
            // placeholder characters, so the space stays as a gap before the title.
            builder.insert(0, IMAGE_PLACEHOLDER + " ");
            builder.setSpan(span, 0, IMAGE_PLACEHOLDER.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder addIconSpan(SpannableStringBuilder builder, int resourceId, boolean atEnd) {
        return addIcon(builder, resourceId, atEnd);
    }

    public static SpannableStringBuilder addImageSpan(SpannableStringBuilder builder, int resourceId, boolean atEnd) {
        return addIcon(builder, resourceId, atEnd);
    }

    /**
     * 标题前加标签
     */
    public static SpannableStringBuilder addTag(SpannableStringBuilder builder, Object tagSpan) {
        builder.insert(0, IMAGE_PLACEHOLDER + " ");
        builder.setSpan(tagSpan, 0, IMAGE_PLACEHOLDER.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 不撑高行高的ImageSpan
     */
    public static class CustomImageSpan extends ImageSpan {

        public CustomImageSpan(int resourceId, int verticalAlignment) {
            super(loadDrawable(resourceId), verticalAlignment);
        }

        private static Drawable loadDrawable(int resourceId) {
            // An ImageSpan draws a drawable only after its bounds are set. Bounds from the origin
            // at intrinsic size make bounds.right equal to the width that getSize reports. The
            // drawable is loaded with the Context returned by ApplicationUtils.getApp().
            Drawable drawable = ContextCompat.getDrawable(ApplicationUtils.getApp(), resourceId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            if (fm != null) {
                // Copying the paint's own font metrics into fm reports the height of plain text,
                // so a tall icon does not enlarge the line.
                Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
                fm.ascent = fontFm.ascent;
                fm.descent = fontFm.descent;
                fm.top = fontFm.top;
                fm.bottom = fontFm.bottom;
            }
            return rect.right;
        }
    }
}
