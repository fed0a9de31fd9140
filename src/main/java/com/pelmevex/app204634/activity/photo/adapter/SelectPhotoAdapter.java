/*
 * Pager adapter that shows each path in a zoomable PhotoImageView created from the adapter's
 * context, and passes taps with the page position to an optional listener. It works like
 * PreviewPhotoAdapter but over plain path strings.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.photoview.PhotoImageView.PhotoImageView;

import com.cyrofen.base.wedgit.listener.OnPhotoTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {
    public Context context;
    public List<String> paths;
    public Activity activity;
    public Drawable defaultDrawable;
    public Drawable blackDrawable;
    public OnSelectPositionTapListener listener;

    public void setListener(OnSelectPositionTapListener listener) {
        this.listener = listener;
    }

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        // Both drawables are resolved once at construction.
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    @Override
    public int getCount() {
        return paths.size();
    }



    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged, so removing a path renumbers
        // the captured tap positions.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Uses the stored context, not the container's.
        PhotoImageView photoView = new PhotoImageView(context);
        photoView.setImagePath(paths.get(position));
        photoView.setOnTapListener(new OnPhotoTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    listener.onPhotoTapped(position);
                }
            }
        });
        // Unlike in PreviewPhotoAdapter, an exception here is not caught.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    public interface OnSelectPositionTapListener {
        void onPhotoTapped(int position);
    }
}
