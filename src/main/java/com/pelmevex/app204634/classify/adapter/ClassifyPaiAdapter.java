/*
 * Reuses SecondHouseAdapter for these rows without any change, passing the context and the row
 * entity straight through, so any change to that parent's layout or binding also changes these
 * rows.
 */
package com.pelmevex.app204634.classify.adapter;

import android.content.Context;

import com.pelmevex.app204634.classify.entity.ClassifyItemEntity;

/**
 * Type 311 classify row: shown as the listing rows with image, price and tags.
 */
public class ClassifyPaiAdapter extends SecondHouseAdapter {

    public ClassifyPaiAdapter(Context context, ClassifyItemEntity classifyItem) {
        super(context, classifyItem);
    }
}
