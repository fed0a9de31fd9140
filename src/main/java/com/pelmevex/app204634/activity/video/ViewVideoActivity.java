/*
 * Plays one video from the list held by MyApplication and returns the user's choice to the caller
 * as an activity result. Every way out goes through finishWith: commit, the back key, the finish
 * area, or an invalid position. finishWith always returns RESULT_OK with a close flag and a list
 * that holds at most the one selected path. The checkbox is the only selection state, and
 * showState relabels the commit button from it.
 */
package com.pelmevex.app204634.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择页的视频预览：播放 MyApplication 中视频列表里 "position" 处的视频，勾选框选中/取消；
 * 完成返回 close=true，返回键 close=false，选中的路径放在 "simage"
 */
public class ViewVideoActivity extends BaseActivity {

    private FileEntity video;
    private CheckBox cbSelect;
    private Button btnCommit;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_view_video);
        List<FileEntity> videos = MyApplication.getVideoFilePathList();
        int position = getIntent().getIntExtra("position", 0);
        // An invalid position finishes before any view is looked up. cbSelect then stays null, and
        // finishWith returns an empty list with close false.
        if (videos == null || position < 0 || position >= videos.size()) {
            finishWith(false);
            return;
        }
        video = videos.get(position);
        cbSelect = findViewById(R.id.cb_seclect);
        btnCommit = findViewById(R.id.btn_commit);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(video.getPath());
        videoView.start();
        showState();
        // A CheckBox toggles itself before its click listener runs, so showState reads the new
        // checked state.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showState();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit always marks the video selected, even if the box was unchecked, so a
                // commit always returns its path with close true.
                cbSelect.setChecked(true);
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

    private void showState() {
        // "(1)" is the count of selected videos, which can only be 0 or 1 here.
        btnCommit.setText(cbSelect.isChecked() ? "完成(1)" : "完成");
    }

    private void finishWith(boolean close) {
        ArrayList<String> selected = new ArrayList<>();
        // The null check covers the early exit, where the checkbox was never found.
        if (cbSelect != null && cbSelect.isChecked()) {
            selected.add("file://" + video.getPath());
        }
        Intent data = new Intent();
        data.putExtra("close", close);
        data.putStringArrayListExtra("simage", selected);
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
