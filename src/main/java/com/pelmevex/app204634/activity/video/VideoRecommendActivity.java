/*
 * Shows the recommended videos passed in the "recommendList" intent extra as a three-column grid.
 * When that extra is missing or empty, the loading view shows an empty state on black and no list
 * is built. finish is overridden so that closing the screen, including by back press, plays the
 * slide_out_top exit animation.
 */
package com.pelmevex.app204634.activity.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.VideoRecommendAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.miterix.utilslibrary.DensityUtil;

import java.util.ArrayList;

/**
 * 类描述:首页推荐视频九宫图
 */
public class VideoRecommendActivity extends BaseActivity {


    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Used by both the grid layout manager and SpacingItemDecoration, so changing it keeps the
     * column count and the spacing rule in step.
     */
    public static final int SPAN_COUNT = 3;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish. The 0 gives the activity underneath no enter animation,
        // while this one slides out.
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_recommend);
        setSlideBack();
        // findViews must run before initView, which uses toolbar and recyclerView.
        findViews();
        initView();

    }

    public final void initView() {
        setBaseBackToolbar(toolbar, "精彩热门视频");

        ArrayList videoList = (ArrayList) getIntent().getSerializableExtra("recommendList");

        // A null or empty list returns before any adapter or layout manager is attached, leaving
        // only the empty-state view.
        if (videoList == null || videoList.size() == 0) {
            mLoadingView.setBackgroundColor(Color.BLACK);
            mLoadingView.getTextEmpty().setTextColor(Color.parseColor("#666666"));
            mLoadingView.getTextEmptyHint().setTextColor(Color.parseColor("#666666"));
            mLoadingView.showEmpty("真棒！内容全都看完啦", "去APP其他页面再看看吧", true);
            return;
        }

        VideoRecommendAdapter videoRecommendAdapter = new VideoRecommendAdapter(this, videoList);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(videoRecommendAdapter);
        // Spacing is 2 dp converted to pixels, so the gap looks the same on every screen density.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(VideoRecommendActivity.this, 2.0F)));
    }


    public final void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onBackPressed() {
        // This goes through the overridden finish, so back press also plays the slide-out
        // animation.
        finish();
    }

    /**
     * Gives every cell a gap on its left and bottom, except that the first column has no left gap.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;
            // 每行第一列不留左间距
            if (parent.getChildLayoutPosition(view) % SPAN_COUNT == 0) {
                outRect.left = 0;
            }
        }
    }
}
