/*
 * Lays out tag labels in rows that wrap when the next label would not fit the width. setLabels
 * rebuilds one SingleLabelTextView per TagsData, taking its colours from the data. Each label's
 * click handler may toggle selection and then calls the OnLabelClickListener. onMeasure and
 * onLayout walk the children with the same wrapping rule, so the measured height matches the rows
 * actually placed.
 */
package com.pelmevex.app204634.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.entity.my.TagsData;

import java.util.List;

/**
 * The user's interest tags as rounded labels, wrapped onto as many lines as needed. Each tag brings
 * its own text colour and background (set by the screen from its palettes). With {@code selectable}
 * a tap toggles a label's selected state.
 */
public class LabelLayout extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(View label, TagsData data, int position);
    }

    /**
     * Both spacings are 8 dp: horizontal between labels in a row, vertical between rows.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private OnLabelClickListener onLabelClickListener;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalSpacing = dp(8);
        verticalSpacing = dp(8);
    }

    public void setLabels(List<TagsData> labels, final boolean selectable) {
        // Old labels are always dropped first, so null or an empty list leaves the layout empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final TagsData data = labels.get(i);
            final int position = i;
            SingleLabelTextView label = new SingleLabelTextView(getContext());
            label.setText(data.getName());
            // Zero means the tag has no colour resource, and the label keeps its default; the same
            // holds for the background.
            if (data.getTextColor() != 0) {
                label.setTextColor(ContextCompat.getColor(getContext(), data.getTextColor()));
            }
            if (data.getBackground() != 0) {
                label.setBackgroundResource(data.getBackground());
            }
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectable) {
                        // Selection is flipped before the listener runs, so the listener sees the
                        // new state.
                        v.setSelected(!v.isSelected());
                    }
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(v, data, position);
                    }
                }
            });
            // setOnClickListener has already made the label clickable; this line overrides that
            // and leaves it inert when there is neither selection nor a listener.
            label.setClickable(selectable || onLabelClickListener != null);
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
        if (listener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                // Labels built before a listener was set may be non-clickable, so they are
                // switched on here; clearing the listener does not switch them back.
                getChildAt(i).setClickable(true);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit a row never wraps, because MAX_VALUE minus padding cannot be
        // reached.
        int available = (widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : maxWidth) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, totalHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // A label that starts a row never wraps, even when it is wider than the row. Example
            // with 300 available and widths 100, 120, 90: row one reaches 100 + 8 + 120 = 228, and
            // 228 + 8 + 90 = 326 > 300 moves the 90 to row two.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + cw > available) {
                totalHeight += lineHeight + verticalSpacing;
                widest = Math.max(widest, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        totalHeight += lineHeight;
        widest = Math.max(widest, lineWidth);
        // EXACTLY uses the given width; otherwise the widest row plus padding is used, which
        // resolveSize then caps by an AT_MOST limit.
        int w = widthMode == MeasureSpec.EXACTLY ? maxWidth : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // x already includes the spacing after the previous label, so this test matches
            // onMeasure's lineWidth + spacing + width > available, with padding on both sides.
            if (x > getPaddingLeft() && x + cw > available) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
