/*
 * Hosts the video-editing screen: a GL preview sized to a 1024:576 ratio, plus controls for the
 * filter, the cover frame and the next step. The activity is the passive view of a presenter built
 * in init from the intent's video path. It forwards clicks, lifecycle pauses and resumes, filter
 * swipes and cover-frame choices to that presenter, and the presenter calls back into it to show
 * bottom sheets, progress and filter names. While either bottom sheet is open the other controls
 * are hidden, and each sheet's dismiss listener shows them again. The filter sheet, cover sheet
 * and progress dialog are each created once and then reused.
 */
package com.pelmevex.app204634.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app204634.wedgit.camera.cover.SelectCoverBottomSheetDialog;
import com.pelmevex.app204634.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import com.pelmevex.app204634.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.pelmevex.app204634.activity.publish.edit.video.presenter.PublishEditVideoPresenter;
import com.cyrofen.base.router.ActivityRouter;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.WindowUtils;
import com.cyrofen.base.wedgit.FilterGestureDetector;

/**
 * desc   : 视频编辑
 */
public class PublishEditVideoActivity extends BaseActivity
        implements PublishEditVideoContract.View, View.OnClickListener {

    /**
     * Assigned once in init; every click, lifecycle and dialog callback below dereferences it.
     */
    public PublishEditVideoContract.Presenter presenter;

    public UnClickGLSurfaceView glSurfaceView;
    public RelativeLayout rlBack;
    public LinearLayout llFilter;
    public LinearLayout llCover;
    public Button btnNextStep;

    public TextView tvFilterDesc;

    public ProgressDialog progressDialog;
    /**
     * Set by detectFilterGesture. The surface's touch listener forwards every event to it without
     * a null check, so it must exist before the first touch reaches the preview.
     */
    public FilterGestureDetector filterPresenter;

    /**
     * Both sheets are created lazily on the first request and kept for later ones.
     */
    public ChooseFilterBottomSheetDialog filterDialog;
    public SelectCoverBottomSheetDialog coverDialog;

    public void onEmptyCallback() {
        
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_video);
        WindowUtils.setImmersive(this);
        ButterKnife.bind(this);

        // Order matters: the layout is bound before the presenter is built, and initEditor runs
        // right after that, so the presenter and fitSurfaceAspect both see non-null views.
        String videoPath = getIntent().getStringExtra("video_origin_path");
        presenter = new PublishEditVideoPresenter(this, this, videoPath);
        presenter.initEditor();

        //按屏幕尺寸和 1024:576 的比例调整 SurfaceView 的大小
        fitSurfaceAspect(glSurfaceView);

        initListener();

        //如果只是基础版则隐藏滤镜图标
        if (ActivityRouter.getBoolean(R.bool.pl_basic)) {
            llFilter.setVisibility(View.GONE);
        }
    }

    /**
     * 将预览 SurfaceView 调整成 1024:576 的比例,铺满屏幕的宽或高.
     */
    public final void fitSurfaceAspect(GLSurfaceView mGLSurfaceView) {
        Pair<Integer, Integer> screenSize = new Pair<>(DensityUtil.getScreenWidth(this), DensityUtil.getScreenHeight(this));
        int screenWidth = screenSize.first;
        int screenHeight = screenSize.second;

        //预览的宽高比例
        float previewRatio = (float) 1024 / 576;

        // The cast requires the surface's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mGLSurfaceView.getLayoutParams();
        // Worked example for a 1080x2400 screen: 2400/1080 is about 2.22, which is at least 1.78,
        // so the height stays 2400 and the width becomes 2400/1.78, about 1350, wider than the
        // screen. For 1200x1920: 1.6 is below 1.78, so the width stays 1200 and the height becomes
        // about 2133.
        if ((float) screenHeight / screenWidth >= previewRatio) {
            //屏幕更高则按照屏幕高度铺满
            params.width = (int) ((float) screenHeight / previewRatio);
            params.height = screenHeight;
        } else {
            //否则按照屏幕宽度铺满
            params.width = screenWidth;
            params.height = (int) ((float) screenWidth * previewRatio);
        }

        // Setting the modified params back on the view is what makes the new size take effect.
        mGLSurfaceView.setLayoutParams(params);
    }

    public final void initListener() {
        rlBack.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llCover.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The back press discards the video through the presenter before closing, the same as the
        // back control; the superclass back handling is not called.
        presenter.deleteVideo();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                presenter.deleteVideo();
                finish();
                break;
            case R.id.ll_filter:
                presenter.chooseFilterByBottomSheet();
                break;
            case R.id.ll_cover:
                presenter.selectCover();
                break;
            case R.id.btn_next_step:
                presenter.nextStep(this);
                break;
        }
    }

    @Override
    public void onPause() {
        // The presenter pauses before the superclass does, and in onResume it resumes before the
        // superclass, so the editor follows the activity lifecycle.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        WindowUtils.setImmersive(this);
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change as well as in onResume.
        WindowUtils.setImmersive(getWindow());
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    @Override
    public void detectFilterGesture() {
        filterPresenter = new FilterGestureDetector(this);
        // Each index the detector reports goes straight to the presenter to switch the preview
        // filter.
        filterPresenter.setOnFilterIndexListener(new FilterGestureDetector.OnFilterIndexListener() {
            @Override
            public void onFilterIndexChanged(int filterIndex) {
                presenter.switchFilter(filterIndex);
            }
        });
    }

    @Override
    public void dispatchTouchEvent() {
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP calls performClick, so one tap yields one click; ACTION_DOWN adds
                // nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        glSurfaceView.performClick();
                        break;
                }
                //把触摸事件传递给 filterPresenter.
                filterPresenter.handleTouch(event);
                // Returning true consumes every touch on the preview, so the surface's own touch
                // handling never receives it.
                return true;
            }
        });
    }

    /**
     * Hides or restores the controls around the bottom sheets. When showing, the filter control
     * stays hidden in the basic build, matching init; when hiding, all four controls go regardless
     * of the build.
     */
    public final void setAllLayoutVisible(boolean visible) {
        if (visible) {
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);
            if (!ActivityRouter.getBoolean(R.bool.pl_basic)) {
                llFilter.setVisibility(View.VISIBLE);
            }
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFilterBottomSheet(final PLBuiltinFilter[] filters, String selectFilterName) {
        // Later calls keep the dialog and filter list from the first call and only move its
        // selection to selectFilterName.
        if (filterDialog == null) {
            filterDialog = new ChooseFilterBottomSheetDialog(context, filters, selectFilterName);
            filterDialog.setOnFilterSelectListener(new ChooseFilterBottomSheetDialog.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(int filterIndex, String builtinFilterName) {
                    // A selection updates the on-screen filter name and tells the presenter to
                    // apply that filter.
                    showFilterDesc(builtinFilterName);
                    presenter.setFilter(builtinFilterName);
                }
            });
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //恢复所有布局
                    setAllLayoutVisible(true);
                }
            });
        } else {
            filterDialog.selectFilter(selectFilterName);
        }
        //隐藏其他布局
        setAllLayoutVisible(false);
        // Controls are hidden just before the sheet shows and restored by its dismiss listener, so
        // each show pairs with a restore.
        filterDialog.show();
    }

    @Override
    public void showCoverBottomSheet(String videoPath, long videoWidth, long videoHeight) {
        // setVideo runs only when the dialog is first built, so later calls reuse the first video
        // path and size.
        if (coverDialog == null) {
            coverDialog = new SelectCoverBottomSheetDialog(context);
            coverDialog.setOnCoverSelectListener(new SelectCoverBottomSheetDialog.OnCoverSelectListener() {
                @Override
                public void onCoverChanging(int timeMs) {
                    // While the user drags, each time is shown as a preview frame; the final
                    // choice is handed to the presenter as the cover time.
                    presenter.playFrameAt(timeMs);
                }

                @Override
                public void onCoverSelected(int timeMs) {
                    presenter.finalSelectCoverTime(timeMs);
                }
            });
            coverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //恢复所有布局
                    setAllLayoutVisible(true);
                    // Closing the sheet restores the controls and asks the presenter to resume
                    // playback.
                    presenter.resumePlayback();
                }
            });
            coverDialog.setVideo(videoPath, videoWidth, videoHeight);
        }
        //隐藏其他布局
        setAllLayoutVisible(false);
        coverDialog.show();
    }

    @Override
    public void showProgress(final String desc) {
        // Posted to the UI thread so the presenter may call this from any thread. The dialog is
        // created once, and its message is replaced on each call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                    //设置风格为圆形进度条
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(desc);
                progressDialog.show();
                // Immersive mode is applied to the dialog each time it is shown.
                WindowUtils.setImmersive(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if no progress dialog was ever created.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showFilterDesc(String builtinFilterName) {
        //刷新滤镜介绍
        tvFilterDesc.setText(CameraConfig.getFilterCN(builtinFilterName));
        //动画：显示后延迟淡出
        tvFilterDesc.setAlpha(1f);
        // The name appears at full opacity, waits 800 ms, then fades over 400 ms, so it is gone
        // about 1.2 s after each call. Resetting alpha to 1 first lets a new call restart the
        // fade.
        tvFilterDesc.animate()
                .alpha(0f)
                .setStartDelay(800)
                .setDuration(400)
                .start();
    }
}
