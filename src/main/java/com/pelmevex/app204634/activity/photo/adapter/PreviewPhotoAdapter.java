/*
 * Pager adapter that builds one zoomable PhotoImageView per selected image in code rather than
 * inflating a layout, and reports taps with the page position to an optional listener.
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
import com.pelmevex.app204634.entity.photo.SelectImageEntity;
import com.pelmevex.app204634.photoview.PhotoImageView.PhotoImageView;

import com.cyrofen.base.wedgit.listener.OnPhotoTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {
    public Context context;
    public List<SelectImageEntity> items;
    public Drawable defaultDrawable;
    public Drawable blackDrawable;
    public OnPhotoPositionTapListener listener;

    public void setListener(OnPhotoPositionTapListener listener) {
        this.listener = listener;
    }

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> items) {
        this.context = context;
        this.items = items;
        // Both drawables are resolved once from the context at construction.
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    @Override
    public int getCount() {
        return items.size();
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
        // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so
        // a changed list is always redrawn and each tap listener captures a current position.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView photoView = new PhotoImageView(container.getContext());
        photoView.setImagePath(items.get(position).getPath());
        photoView.setOnTapListener(new OnPhotoTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    // The position is fixed when the page is built, and the listener stays null
                    // until setListener is called.
                    listener.onPhotoTapped(position);
                }
            }
        });
        // If adding the view throws, the error is printed and the unattached view is still
        // returned.
        try {
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoView;
    }

    public interface OnPhotoPositionTapListener {
        void onPhotoTapped(int position);
    }
}
