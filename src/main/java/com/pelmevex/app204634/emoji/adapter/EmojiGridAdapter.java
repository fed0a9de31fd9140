/*
 * Feeds a grid with one square image cell per Emojicon. Each cell is an ImageView whose side is
 * one eleventh of the supplied screen width, with its image loaded by QfImage from the item's
 * resource id. A null list is swapped for an empty one, so getCount and getItem never touch null.
 * refresh replaces both the list and the width, and cells are reused through a ViewHolder stored
 * in the view tag.
 */
package com.pelmevex.app204634.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelmevex.app204634.emoji.model.Emojicon;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {

    private final Context cxt;
    private List<Emojicon> datas;
    private int mScreenWidth;

    public EmojiGridAdapter(Context context, List<Emojicon> emojicons, int screenWidth) {
        cxt = context;
        datas = emojicons == null ? new ArrayList<Emojicon>(0) : emojicons;
        mScreenWidth = screenWidth;
    }

    public void refresh(List<Emojicon> emojicons, int screenWidth) {
        datas = emojicons == null ? new ArrayList<Emojicon>(0) : emojicons;
        notifyDataSetChanged();
        // The width is saved after notifyDataSetChanged. Only cells created later use it, because
        // recycled cells keep the size they were given when first built.
        mScreenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = new ImageView(cxt);
            // 每一个条目的边长
            int length = mScreenWidth / 11;
            convertView.setLayoutParams(new AbsListView.LayoutParams(length, length));
            convertView.setPadding(10, 10, 10, 10);
            holder.simpleDraweeView = (ImageView) convertView;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QfImage.INSTANCE.loadImage(holder.simpleDraweeView, datas.get(position).getResId());
        return convertView;
    }

    private static class ViewHolder {
        ImageView simpleDraweeView;
    }
}
