/*
 * Opens the photo preview for a tapped certificate image, passing every URL of the activity's list
 * with the tapped one selected.
 */
package com.pelmevex.app204634.activity.Setting;

import android.view.View;

import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class ImageClickListener extends NoDoubleClickListener {
    private final ImageAdapter adapter;
    private final String imageUrl;

    public ImageClickListener(ImageAdapter adapter, String imageUrl) {
        super();
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // indexOf finds the first equal URL, so with [a, b, a] a tap on the third row opens the
        // preview at position 0.
        int currentPosition = adapter.activity.imageUrls.indexOf(imageUrl);
        List<PhotoPreviewEntity> dataList = new ArrayList<>();
        for (int i = 0; i < adapter.activity.imageUrls.size(); i++) {
            PhotoPreviewEntity entity = new PhotoPreviewEntity();
            entity.src = adapter.activity.imageUrls.get(i);
            dataList.add(entity);
        }
        // When the list is empty no preview is started.
        if (dataList.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(adapter.getAdapterContext(), dataList, currentPosition, true);
        }
    }
}
