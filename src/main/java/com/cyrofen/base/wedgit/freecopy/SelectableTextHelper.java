/*
 * The constructor takes over the TextView's long-click and click listeners. A long press runs
 * select, which clears any old highlight, marks the whole text with a background span when
 * selectAll is set, and reports to OnSelectListener. A click while a highlight exists runs reset;
 * otherwise it is forwarded as a plain click with the text. The only state is selectionSpan, whose
 * presence means selecting, and reset is the only place that clears it and fires the dismiss and
 * reset callbacks.
 */
package com.cyrofen.base.wedgit.freecopy;

import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 长按选中 TextView 的文字：选中部分用背景色标出，选中后通知监听弹出菜单；再点一次或
 * {@link #onChanged()} 时取消选中
 */
public class SelectableTextHelper implements FreeCopyCallback {

    public final TextView textView;
    public final Builder builder;
    /**
     * May be null; every call site checks it, so the helper still works without a listener but
     * reports nothing.
     */
    public OnSelectListener selectListener;
    /**
     * Non-null exactly while a highlight is applied; this same instance is needed later to remove
     * it from the text.
     */
    public BackgroundColorSpan selectionSpan;

    public SelectableTextHelper(Builder builder) {
        this.builder = builder;
        this.textView = builder.textView;
        // Replaces any long-click listener already on the view; returning true consumes the press,
        // so no click follows it.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                select(v);
                return true;
            }
        });
        // Also replaces the view's click listener, so the first click after a selection only
        // clears that selection.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelecting()) {
                    reset();
                } else if (selectListener != null) {
                    selectListener.onClick(v, textView.getText().toString());
                }
            }
        });
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public boolean isSelecting() {
        return selectionSpan != null;
    }

    public void select(View view) {
        // Clears an earlier selection first, firing its callbacks, so two long presses never stack
        // spans.
        reset();
        CharSequence text = textView.getText();
        // Selection is all or nothing. With selectAll the end is the full length, otherwise 0, so
        // nothing is highlighted and onSelectText gets an empty string. For example, "hello" with
        // selectAll gives end 5 and a span over 0..5.
        int end = builder.selectAll ? text.length() : 0;
        // Plain text cannot carry spans, so it is set again as a spannable buffer and read back,
        // because the earlier CharSequence is no longer the view's text.
        if (!(text instanceof Spannable) && end > 0) {
            textView.setText(text, TextView.BufferType.SPANNABLE);
            text = textView.getText();
        }
        // If the text is empty (end 0) or still not spannable, no span is set and isSelecting
        // stays false.
        if (text instanceof Spannable && end > 0) {
            selectionSpan = new BackgroundColorSpan(builder.selectedColor);
            ((Spannable) text).setSpan(selectionSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The listener is told even when nothing was highlighted, with onLongClick before
        // onSelectText.
        if (selectListener != null) {
            selectListener.onLongClick(view, this);
            selectListener.onSelectText(text.subSequence(0, end).toString());
            // The custom pop-up is requested only on a full selection, and selectedAllNoPop
            // suppresses it.
            if (builder.selectAll && !builder.selectedAllNoPop) {
                selectListener.onShowCustomPop();
            }
        }
    }

    public void reset() {
        // Does nothing when no highlight exists, so an idle helper fires no callbacks.
        if (selectionSpan != null) {
            CharSequence text = textView.getText();
            // If the view's text was replaced since select, the span is not in it and removeSpan
            // has no effect.
            if (text instanceof Spannable) {
                ((Spannable) text).removeSpan(selectionSpan);
            }
            // Cleared even when the text was not spannable, so the helper always leaves the
            // selecting state here.
            selectionSpan = null;
            if (selectListener != null) {
                selectListener.onDismissCustomPop();
                selectListener.onReset();
            }
        }
    }

    @Override
    public void onChanged() {
        reset();
    }

    /**
     * Public fields with chained setters. build passes the builder itself, and the helper reads
     * selectAll, selectedAllNoPop and selectedColor at each select, so later setter calls still
     * change its behaviour.
     */
    public static class Builder {
        public final TextView textView;
        public int cursorHandleColor;
        public float cursorHandleSizeInDp;
        /**
         * Colour int for the highlight span; left at 0 it is fully transparent.
         */
        public int selectedColor;
        public boolean selectAll;
        public boolean selectedAllNoPop;
        public boolean scrollShow;
        public boolean magnifierShow;
        public int popSpanCount;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            this.cursorHandleColor = cursorHandleColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            this.cursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            this.selectedAllNoPop = selectedAllNoPop;
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            this.scrollShow = scrollShow;
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            this.magnifierShow = magnifierShow;
            return this;
        }

        public Builder setPopSpanCount(int popSpanCount) {
            this.popSpanCount = popSpanCount;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }

    public interface OnSelectListener {
        void onReset();

        void onScrolling();

        void onDismiss();

        void onSelectAllShowCustomPop();

        /**
         * Gets the helper so the listener can call reset itself, for example from a menu.
         */
        void onLongClick(@Nullable View view, SelectableTextHelper helper);

        /**
         * Receives the view's whole text on a click made while no selection is active.
         */
        void onClick(@Nullable View view, @Nullable String text);

        void onSelectText(@Nullable String text);

        void onClickUrl(@Nullable String url);

        void onDismissCustomPop();

        void onShowCustomPop();
    }
}
