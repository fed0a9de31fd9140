/*
 * Builds one flat attachment list in init, either from the static photoList or from the
 * "photo_list" extra, and hands it to the pager adapter along with this activity's handler. The
 * adapter can report a video player through the handler, and the handler keeps only the latest
 * one. Page changes and destroy stop that player. The save button saves the current page's image
 * by URL through ImageUtils.
 */
package com.pelmevex.app204634.activity.photo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.adapter.PhotoSeeAndSaveAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.pai.UserAlbumEntity;
import com.pelmevex.app204634.util.ImageUtils;
import com.pelmevex.app204634.wedgit.listVideo.widget.TextureVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a list of attachments (photos, or videos that play in place), opened at
 * "position". Extras: "photo_list" (ArrayList of AttachesEntity), or "fromalbum" with the albums in
 * {@link #photoList} (flattened in order); "show_num" shows "i/n", "show_save" the save button.
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {
    /**
     * Static, so callers fill it before opening the screen with "fromalbum"; it is only read here,
     * and its contents outlive the screen.
     */
    public static final List<UserAlbumEntity.DataEntity> photoList = new ArrayList<>();

    private final List<AttachesEntity> attachments = new ArrayList<>();
    private TextureVideoView currentPlayer;
    private ViewPager pager;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // A message with what 1 carrying a TextureVideoView stops the player recorded so far
            // and records this one; other messages are ignored.
            if (msg.what == 1 && msg.obj instanceof TextureVideoView) {
                stopPlayer();
                currentPlayer = (TextureVideoView) msg.obj;
            }
        }
    };

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save);
        if (getIntent().getBooleanExtra("fromalbum", false)) {
            // Album order is kept: albums with attaches [a,b] and [c] give pages a, b, c; albums
            // with null attaches add nothing.
            for (UserAlbumEntity.DataEntity album : photoList) {
                if (album.getAttaches() != null) {
                    attachments.addAll(album.getAttaches());
                }
            }
        } else {
            // Unchecked cast; a missing extra leaves the list empty.
            List<AttachesEntity> list = (List<AttachesEntity>) getIntent().getSerializableExtra("photo_list");
            if (list != null) {
                attachments.addAll(list);
            }
        }
        // Both options default to shown when the extra is absent.
        final boolean showNum = getIntent().getBooleanExtra("show_num", true);
        boolean showSave = getIntent().getBooleanExtra("show_save", true);
        final TextView indexView = findViewById(R.id.tv_photo_index);
        TextView saveView = findViewById(R.id.tv_photo_save);
        pager = findViewById(R.id.vp_photo_see);

        PhotoSeeAndSaveAdapter adapter = new PhotoSeeAndSaveAdapter(this, this, handler, "");
        adapter.addItems(attachments);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving a page stops any recorded video, and the counter follows the page.
                stopPlayer();
                indexView.setText((position + 1) + "/" + attachments.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // A start outside the list falls back to the first page: position 5 with 3 items opens
        // page 1 of 3.
        if (position < 0 || position >= attachments.size()) {
            position = 0;
        }
        pager.setCurrentItem(position, false);
        // The counter is hidden for zero or one attachment, even when "show_num" is true.
        indexView.setVisibility(showNum && attachments.size() > 1 ? View.VISIBLE : View.GONE);
        indexView.setText((position + 1) + "/" + attachments.size());
        saveView.setVisibility(showSave ? View.VISIBLE : View.GONE);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCurrent();
            }
        });
    }

    private void saveCurrent() {
        // With no attachments there is no current item to save.
        if (attachments.isEmpty()) {
            return;
        }
        AttachesEntity entity = attachments.get(pager.getCurrentItem());
        // Prefers the large image and falls back to url when big_url is null or empty.
        String url = TextUtils.isEmpty(entity.getBig_url()) ? entity.getUrl() : entity.getBig_url();
        ImageUtils.saveImageWithPath(url, new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String content) {
                Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String str) {
                Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void stopPlayer() {
        if (currentPlayer != null) {
            currentPlayer.stopPlayback();
            currentPlayer = null;
        }
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        stopPlayer();
        // Drops pending messages so that none arrives after destroy and records a player.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
