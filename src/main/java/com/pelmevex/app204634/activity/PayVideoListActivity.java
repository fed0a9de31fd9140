/*
 * Screen that hosts ContentPayVideoListOutFragment in fl_content, with a toolbar back button and
 * title set up in initView. The back button runs through onBackPressed, which first checks the
 * window's content root for an attached ListItemVideoPlayView before normal back navigation.
 * setNewTitle writes to the toolbar title found in initView.
 */
package com.pelmevex.app204634.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.video.ContentPayVideoListOutFragment;
import com.pelmevex.app204634.wedgit.playvideo.ListItemVideoPlayView;
import com.pelmevex.app204634.base.BaseActivity;

import app.dialog.ShareHelper;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class PayVideoListActivity extends BaseActivity {
    public static final String TAG = "HomeSpecialTopicActivit";
    public ShareHelper listController;
    public ImageView backButton;
    public TextView toolbarTitle;
    public int pageIndex;
    public boolean isPlaying = false;

    /**
     * Launches the screen with a plain intent; no extras are passed.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, PayVideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
        initView();
    }

    public final void initView() {
        backButton = findViewById(R.id.iv_back);
        // Taps reach onNoDoubleClick, which runs the same path as the system back key.
        backButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        loadRootFragment(R.id.fl_content, ContentPayVideoListOutFragment.newInstance());
    }

    @Override
    public void onBackPressed() {
        // a video player attached to the content root consumes the back press
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // Only the first matching player child handles the press, and the activity stays open in
        // that case.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ListItemVideoPlayView) {
                ((ListItemVideoPlayView) viewGroup.getChildAt(i)).handleBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * 设置标题
     */
    public void setNewTitle(String title) {
        // toolbarTitle is null until initView has run, so call this only after init.
        toolbarTitle.setText(title);
    }
}
