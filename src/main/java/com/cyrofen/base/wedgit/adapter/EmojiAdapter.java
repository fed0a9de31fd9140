/*
 * Adapts a list of emoji items to square ImageView cells for a grid view. The cell side is worked
 * out once from the screen width. getView reuses cells and chooses each picture from the item's
 * resource id, using a system delete icon when a delete item has none.
 */
package com.cyrofen.base.wedgit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelmevex.app204634.emoji.model.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji keyboard: a grid of {@link #COLUMNS} square cells across the screen width,
 * each showing an emoji picture (the page's last item is the delete key). Items are
 * {@link Emojicon}s; {@link #getItem(int)} returns the item as given, for the caller to insert.
 */
public class EmojiAdapter extends BaseAdapter {

    public static final int COLUMNS = 7;

    private final Context context;
    private final List<?> emojis;
    private final int cellSize;

    public EmojiAdapter(Context context, List<?> emojis, int screenWidth) {
        this.context = context;
        // A null list acts as an empty page.
        this.emojis = emojis == null ? new ArrayList<>() : emojis;
        this.cellSize = cellSize(screenWidth);
    }

    /** Side of one cell for a grid as wide as the screen. */
    public static int cellSize(int screenWidth) {
        // Integer division: a 1080px screen gives 154px cells with 2px left over, and a negative
        // width gives 0.
        return Math.max(0, screenWidth / COLUMNS);
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only ImageView cells are reused, so their size, scale type and padding are already set.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // A fifth of the side on each edge: 154px cells get 30px padding, which leaves about
            // 94px for the picture.
            int pad = cellSize / 5;
            imageView.setPadding(pad, pad, pad, pad);
        }
        Object item = emojis.get(position);
        int res = 0;
        if (item instanceof Emojicon) {
            Emojicon emoji = (Emojicon) item;
            res = emoji.getResId();
            // A delete item with no picture of its own gets the platform's delete icon.
            if (res == 0 && emoji.isDeleteIcon()) {
                res = android.R.drawable.ic_input_delete;
            }
        }
        if (res != 0) {
            imageView.setImageResource(res);
        } else {
            // Cleared explicitly so that a reused cell doesn't keep showing the previous emoji.
            imageView.setImageDrawable(null);
        }
        return imageView;
    }
}
