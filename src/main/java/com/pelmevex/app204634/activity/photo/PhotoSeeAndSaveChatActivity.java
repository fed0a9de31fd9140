/*
 * Reads the photo list and start position from the intent that navToActivity builds, shows them in
 * a pager, and keeps an "i/n" counter in step with the page. The adapter gets the public
 * MessageHandler, and a message with what 1203 sent to it finishes the screen.
 */
package com.pelmevex.app204634.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the images of a chat, a post or an H5 page, opened at one of them; a tap
 * (message 1203 from the pages) closes it, a long press offers saving.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    private static final String EXTRA_PHOTOS = "photo_list";
    private static final String EXTRA_POSITION = "position";
    private static final int MSG_CLOSE = 1203;

    public MessageHandler handler;

    /**
     * The list is copied into an ArrayList so it can travel as a Serializable extra; a null photos
     * list throws here.
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean fromChat) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra(EXTRA_PHOTOS, (Serializable) new ArrayList<>(photos));
        intent.putExtra(EXTRA_POSITION, position);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        // Fixed at open and used by every counter update.
        final int count = photos.size();
        final TextView indexView = findViewById(R.id.tv_photo_index);
        ViewPager pager = findViewById(R.id.vp_photo_see);
        handler = new MessageHandler(this);
        pager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos, handler));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + count);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // An out-of-range position opens the first photo.
        if (position < 0 || position >= count) {
            position = 0;
        }
        pager.setCurrentItem(position, false);
        // With one photo or none, the counter starts blank; otherwise, for example, position 2 of
        // 5 shows "3/5".
        indexView.setText(count > 1 ? (position + 1) + "/" + count : "");
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes queued messages so none is delivered after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public static class MessageHandler extends Handler {
        /**
         * Held weakly so a message still queued does not keep a closed activity in memory.
         */
        private final WeakReference<PhotoSeeAndSaveChatActivity> activityRef;

        public MessageHandler(PhotoSeeAndSaveChatActivity activity) {
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PhotoSeeAndSaveChatActivity activity = activityRef.get();
            // Messages other than 1203, or ones arriving after the activity has been collected,
            // are ignored.
            if (activity != null && msg.what == MSG_CLOSE) {
                activity.finish();
            }
        }
    }
}
