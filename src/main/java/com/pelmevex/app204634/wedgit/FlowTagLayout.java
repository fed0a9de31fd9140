/*
 * Builds one rounded TextView per data item in setLabels, wraps them into rows in onMeasure and
 * onLayout, and keeps the selection as a list of child positions. A tap goes through
 * onLabelTapped, which applies the select-type rules through setSelect and only then tells the
 * click listener. setSelect updates mSelects, the label's selected state and the select listener
 * together. Positions in mSelects index both the children and mLabelDatas, so the two must keep
 * the same length and order; setLabels does this by clearing and refilling both at once. Changing
 * the select type or max select later does not revise a selection that already exists.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap. A tap on a label tells the click listener and, with a select
 * type other than NONE, selects or deselects it (SINGLE: at most one selected; MULTI: up to the
 * max select, 0 meaning no limit), telling the select listener of each change.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * NONE makes taps only reach the click listener, SINGLE replaces any earlier selection, and
     * MULTI adds selections until mMaxSelect is reached.
     */
    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    /**
     * Gap in px between labels in a row and between rows, fixed at 8 dp when the view is created.
     */
    private final int mSpace;
    /**
     * Data item of each child, stored at the child's index; read back when a selection is
     * reported.
     */
    private final List<Object> mLabelDatas = new ArrayList<>();
    /**
     * Selected child positions in the order they were selected; it never holds duplicates, because
     * setSelect checks before adding.
     */
    private final List<Integer> mSelects = new ArrayList<>();
    private SelectType mSelectType = SelectType.NONE;
    /**
     * Upper limit for MULTI, where 0 or less means no limit; only taps and setSelects check it.
     */
    private int mMaxSelect;
    private OnLabelClickListener mOnLabelClickListener;
    private OnLabelSelectChangeListener mOnLabelSelectChangeListener;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = dp(8);
    }

    /**
     * Converts dp to px with the screen density and truncates the result: at density 2.75, dp(5)
     * is 13.75 and becomes 13 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Each string is shown as its own text.
     */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * Replaces every label, so the old children, data and selection all go first and a null list
     * leaves the layout empty. Each label is styled in code, asks the provider for its text at its
     * position, and captures its data and index for the tap handler.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabelDatas.clear();
        mSelects.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final T data = labels.get(i);
            // Copied into a final local so the click listener keeps the index of this pass of the
            // loop.
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#666666"));
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(14));
            background.setColor(Color.parseColor("#F2F2F2"));
            label.setBackground(background);
            // The provider also gets the styled label, so it can change more than the text.
            label.setText(provider.getLabelText(label, position, data));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelTapped(label, data, position);
                }
            });
            // Added in the same pass as addView, so the data index and the child index stay equal.
            mLabelDatas.add(data);
            addView(label);
        }
    }

    /**
     * The select logic runs first, so the click listener already sees the updated selection. A tap
     * on a selected label deselects it under both SINGLE and MULTI. Under MULTI, a tap on an
     * unselected label once the limit is reached changes nothing, yet the click listener is still
     * called.
     */
    private void onLabelTapped(TextView label, Object data, int position) {
        if (mSelectType != SelectType.NONE) {
            if (mSelects.contains(position)) {
                setSelect(position, false);
            } else if (mSelectType == SelectType.SINGLE) {
                // Loops over a copy because setSelect removes entries from mSelects during the
                // loop.
                for (Integer selected : new ArrayList<>(mSelects)) {
                    setSelect(selected, false);
                }
                setSelect(position, true);
            } else if (mMaxSelect <= 0 || mSelects.size() < mMaxSelect) {
                setSelect(position, true);
            }
        }
        if (mOnLabelClickListener != null) {
            mOnLabelClickListener.onLabelClick(label, data, position);
        }
    }

    /**
     * The single place that changes the selection, keeping mSelects, the child's selected state
     * and the select listener in step. The listener is called even when nothing changed, for
     * example when an already selected position is selected again.
     */
    private void setSelect(int position, boolean select) {
        // Positions outside the current children are ignored, such as ones passed in after the
        // labels were replaced.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        if (select) {
            if (!mSelects.contains(position)) {
                mSelects.add(position);
            }
        } else {
            // Integer.valueOf makes remove drop the element equal to position, not the element at
            // that index.
            mSelects.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        label.setSelected(select);
        if (mOnLabelSelectChangeListener != null) {
            mOnLabelSelectChangeListener.onLabelSelectChange(label, mLabelDatas.get(position), select, position);
        }
    }

    /**
     * Selects each given position in order, stopping once MULTI has reached a positive max select.
     * With max 2 and [0, 3, 5], only 0 and 3 get selected. The select type is checked only for
     * that limit.
     */
    public void setSelects(List<Integer> positions) {
        for (Integer position : positions) {
            if (mSelectType == SelectType.MULTI && mMaxSelect > 0 && mSelects.size() >= mMaxSelect) {
                break;
            }
            setSelect(position, true);
        }
    }

    /**
     * Returns a copy, so callers can't change the internal selection.
     */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(mSelects);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        for (Integer position : mSelects) {
            datas.add((T) mLabelDatas.get(position));
        }
        return datas;
    }

    public void setSelectType(SelectType selectType) {
        mSelectType = selectType;
    }

    public void setMaxSelect(int maxSelect) {
        mMaxSelect = maxSelect;
    }

    public int getMaxSelect() {
        return mMaxSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mOnLabelSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are measured against the width left inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A label starts a new row only when the current row already holds a label, so a label
            // wider than maxWidth still sits alone on its own row. With maxWidth 300, mSpace 22, a
            // row at 200 and a child of 90, 200 + 22 + 90 = 312 > 300, so the child wraps.
            if (lineWidth > 0 && lineWidth + mSpace + childWidth > maxWidth) {
                height += lineHeight + mSpace;
                widest = Math.max(widest, lineWidth);
                lineWidth = childWidth;
                lineHeight = child.getMeasuredHeight();
            } else {
                // The gap is added only between labels, never before the first one in a row.
                lineWidth += (lineWidth > 0 ? mSpace : 0) + childWidth;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
        // The loop never closes the last row, so its height and width are added here; with no
        // children both stay 0 and only the padding remains.
        height += lineHeight;
        widest = Math.max(widest, lineWidth);
        // An EXACTLY spec keeps the given width; any other spec sizes the view to the widest row
        // plus padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap test as onMeasure: x already holds the padding, the earlier labels and the
            // gap after the last one, so x + w > maxRight equals lineWidth + mSpace + w >
            // maxWidth.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
