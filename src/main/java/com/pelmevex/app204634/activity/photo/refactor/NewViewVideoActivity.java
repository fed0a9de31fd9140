/*
 * Plays one video from UploadController.tempFiles and lets the check box add it to or remove it
 * from the shared selectedFiles. showState keeps the box and the count on the button in step after
 * each toggle. An invalid position ends the screen at once. Every exit returns RESULT_OK with a
 * close flag.
 */
package com.pelmevex.app204634.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.List;

import app.photo.select.UploadController;

/**
 * Plays the picker's video at "position" of the controller's tempFiles; the check box adds it to or
 * takes it out of the selection (a video longer than "VIDEO_MAX_SIZE", when that is set, is
 * refused); "finish" returns close=true (commit), back close=false.
 */
public class NewViewVideoActivity extends BaseActivity {

    private FileEntity video;
    /**
     * 0, the default, means no duration limit. It is compared against FileEntity.getDuration in
     * the same units the caller uses.
     */
    private long maxDuration;
    private CheckBox cbSelect;
    private Button btnCommit;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_view_video);
        List<FileEntity> videos = UploadController.obtain().tempFiles;
        int position = getIntent().getIntExtra("position", 0);
        maxDuration = getIntent().getLongExtra("VIDEO_MAX_SIZE", 0L);
        // Finishes before any view is looked up. The return stops the rest of init from using null
        // views and a missing video.
        if (videos == null || position < 0 || position >= videos.size()) {
            finishWith(false);
            return;
        }
        video = videos.get(position);
        cbSelect = findViewById(R.id.cb_seclect);
        btnCommit = findViewById(R.id.btn_commit);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(video.getPath());
        // Playback starts as soon as the screen opens.
        videoView.start();
        showState();
        // The box flips itself on click; toggle then resets it through showState, so a refused
        // video unchecks again.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(true);
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(false);
            }
        });
    }

    private void toggle() {
        List<FileEntity> selected = UploadController.obtain().selectedFiles;
        if (selected.contains(video)) {
            selected.remove(video);
        } else if (maxDuration > 0 && video.getDuration() > maxDuration) {
            Toast.makeText(mContext, "视频时长超过限制", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(video);
        }
        showState();
    }

    private void showState() {
        List<FileEntity> selected = UploadController.obtain().selectedFiles;
        cbSelect.setChecked(selected.contains(video));
        // Shows the total count of the shared selection, with no maximum.
        btnCommit.setText("完成(" + selected.size() + ")");
    }

    private void finishWith(boolean close) {
        Intent data = new Intent();
        data.putExtra("close", close);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(false);
    }

    @Override
    protected void setAppTheme() {
    }
}
