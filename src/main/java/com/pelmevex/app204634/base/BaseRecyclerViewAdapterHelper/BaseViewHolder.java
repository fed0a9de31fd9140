/*
 * Wraps one row view and caches its child views by id in a SparseArray, so binding a recycled row
 * again skips findViewById. Every setter goes through getView and returns the holder, so calls
 * chain, as in holder.setText(a, x).setGone(b, true).
 */
package com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds its views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public BaseViewHolder(View view) {
        super(view);
        convertView = view;
    }

    /**
     * Checks the cache first, then calls findViewById on the row. An id the row lacks returns null
     * and is searched for again on the next call. The cast is unchecked, so asking for the wrong
     * view type throws ClassCastException where the result is assigned.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setGone(int viewId, boolean gone) {
        getView(viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }
}
