/*
 * Feeds a list widget with one row per liker, and each row shows an avatar, a user name and a
 * liked-times value. The constructor keeps the list it is given by reference, so the count and the
 * rows follow whatever that list holds at each call. Rows are recycled: a holder for the three
 * views is built once for each inflated row, stored in the row's tag, and reused on later binds.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.my.MakeFriendsData;
import com.cyrofen.base.util.AvatarLoader;

import java.util.List;

public class LikerAdapter extends BaseAdapter {
    public List<MakeFriendsData.Liker> likers;
    public LayoutInflater inflater;
    public Context context;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikerViewHolder likerViewHolder = null;
        // A null convertView means there is no recycled row, so a new one is inflated and its view
        // lookups are cached. Otherwise the tag already holds them.
        if (convertView == null) {
            likerViewHolder = new LikerViewHolder();
            convertView = inflater.inflate(R.layout.item_liker, null);
            likerViewHolder.headImage = (ImageView) convertView.findViewById(R.id.img_head);
            likerViewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            likerViewHolder.popularity = (TextView) convertView.findViewById(R.id.tv_popularity_num);
            convertView.setTag(likerViewHolder);
        } else {
            likerViewHolder = (LikerViewHolder) convertView.getTag();
        }
        MakeFriendsData.Liker liker = likers.get(position);
        // The avatar string is parsed into a URI, and the shared loader does the loading.
        AvatarLoader.INSTANCE.loadAvatar(likerViewHolder.headImage, Uri.parse(liker.getAvatar()));
        likerViewHolder.name.setText(liker.getUser_name());
        likerViewHolder.popularity.setText(liker.getLiked_times());
        return convertView;
    }

    public static class LikerViewHolder {
        public ImageView headImage;
        public TextView name, popularity;
    }
}
