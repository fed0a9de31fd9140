/*
 * Runs the custom capture screen as a passive view for a camera presenter: the activity turns user
 * input into presenter calls and redraws widgets when the presenter calls back through
 * CameraContract.View. init checks login, reads intent extras that pick a use mode and which
 * options to show, builds the presenter with a record-time limit, attaches listeners, and waits
 * for a base-setting callback before it initialises the camera and lays out the capture-mode
 * wheel. Photo, video and album results (request codes 711, 712, 713) are routed by use mode. Each
 * route ends in one of three ways: the selected-image list on MyApplication, a result intent or
 * bus event, or a jump to PaiPublishActivity. The use mode, the show flags and recordState are
 * shared by onClick, setAllLayoutVisible and the result handling, so a change to any of them
 * affects every one of these paths.
 */
package com.pelmevex.app204634.activity.publish.camera;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.photo.PhotoActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig.CAMERA_USE_MODE;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig.CAPTURE_MODE;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig.RecordState;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig.SPEED;
import com.pelmevex.app204634.activity.publish.camera.adapter.SingleFilterDisplayAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.wedgit.camera.RecordButton;
import com.pelmevex.app204634.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app204634.wedgit.camera.filter.ChooseFilterBottomSheetDialog;
import com.pelmevex.app204634.wedgit.camera.filter.PagerLinearLayoutManager;
import com.pelmevex.app204634.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app204634.wedgit.camera.focus.FocusView;
import com.pelmevex.app204634.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app204634.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.activity.publish.camera.contract.CameraContract;
import com.pelmevex.app204634.activity.publish.camera.data.CameraDataSource;
import com.pelmevex.app204634.activity.publish.camera.data.local.CameraLocalDataSource;
import com.pelmevex.app204634.activity.publish.camera.presenter.NewCameraPresenter;
import com.pelmevex.app204634.event.SelectionEvent;
import com.pelmevex.app204634.event.JsVideoEvent;
import com.pelmevex.app204634.event.FinishEvent;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.cyrofen.base.router.ActivityRouter;
import com.pelmevex.app204634.util.ConfigUtils;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.WindowUtils;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.BrightnessGestureDetector;
import com.cyrofen.base.wedgit.FilterGestureDetector;
import com.cyrofen.base.wedgit.ZoomGestureDetector;

/**
 * 自定义相机页面Activity
 */
public class CameraActivity extends BaseActivity implements CameraContract.View,
        View.OnClickListener, RecordButton.OnRecordListener,
        TextSwitchWheelView.OnModeSelectedListener, BaseSettingObserver {
    /**
     * Created on the first checkPermission call and reused after that, so repeated permission
     * checks reconfigure one dialog and do not stack new ones.
     */
    public Custom2btnDialog permissionDialog;

    /**
     * Set once in init from the "from_type" extra and defaults to PAI. It chooses the branches in
     * onActivityResult, the album click, setAllLayoutVisible and onEvent.
     */
    public CAMERA_USE_MODE cameraUseMode;
    /**
     * Assigned in init before any listener is attached. It stays null when init returns early for
     * a logged-out user, which is why onResume and onDestroy check it before use.
     */
    public CameraContract.Presenter presenter;
    /**
     * Built lazily by showProgress and reused across calls. dismissProgress tolerates it still
     * being null.
     */
    public ProgressDialog progressDialog;


    /**
     * All four flags start true and are overwritten by intent extras in init. They are passed to
     * the presenter and to initCaptureMode, and setAllLayoutVisible reads them again whenever
     * controls are restored.
     */
    public boolean showPhoto = true;//是否展示拍照
    public boolean showVideo = true;//是否展示拍视频
    public boolean showAlbum = true;//是否显示相册
    public boolean showDefaultPhoto = true;//是否为默认拍照模式

    /**
     * Mirrors the last state given to setLayoutRecordState. setAllLayoutVisible uses it to decide
     * between the pre-recording controls (album, mode wheel) and the post-recording ones (delete,
     * next).
     */
    public CameraConfig.RecordState recordState = CameraConfig.RecordState.STATE_BEFORE_RECORD;

    @BindView(R.id.surface)
    public UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.sectionProgressBar)
    public SectionProgressBar sectionProgressBar;
    @BindView(R.id.recordButton)
    public RecordButton recordButton;
    @BindView(R.id.imv_delete_section)
    public ImageView imvDeleteSection;
    @BindView(R.id.imv_next_step)
    public ImageView imvNextStep;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.ll_switch_camera)
    public LinearLayout llSwitchCamera;
    @BindView(R.id.imv_camera_beauty)
    public ImageView imvCameraBeauty;
    @BindView(R.id.ll_beauty)
    public LinearLayout llBeauty;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;
    @BindView(R.id.ll_clock)
    public LinearLayout llClock;
    @BindView(R.id.imv_camera_flash)
    public ImageView imvCameraFlash;
    @BindView(R.id.ll_flash)
    public LinearLayout llFlash;
    @BindView(R.id.btn_speed_very_slow)
    public Button btnSpeedVerySlow;
    @BindView(R.id.btn_speed_slow)
    public Button btnSpeedSlow;
    @BindView(R.id.btn_speed_standard)
    public Button btnSpeedStandard;
    @BindView(R.id.btn_speed_fast)
    public Button btnSpeedFast;
    @BindView(R.id.btn_speed_very_fast)
    public Button btnSpeedVeryFast;
    @BindView(R.id.ll_speed)
    public LinearLayout llSpeed;
    @BindView(R.id.tv_camera_beauty)
    public TextView tvCameraBeauty;
    @BindView(R.id.ll_camera_param)
    public LinearLayout llCameraParam;
    /**
     * Its adapter and pager layout manager are installed only by the first createFilterView call.
     * Later filter changes go through switchCurrentFilter or scrollToPosition.
     */
    @BindView(R.id.recycler_view_filter)
    public SingleLoopWrapContentRecyclerView recyclerViewFilter;
    @BindView(R.id.tv_clock)
    public TextView tvClock;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.tv_record_hint)
    public TextView tvRecordHint;
    /**
     * This stub and the brightness stub below are inflated only by showHintView, which chains them
     * so the filter hint appears first and the brightness hint second.
     */
    @BindView(R.id.view_stub_filter)
    public ViewStub viewStubFilter;
    @BindView(R.id.view_stub_brightness)
    public ViewStub viewStubBrightness;
    @BindView(R.id.tv_filter_desc)
    public TextView tvFilterDesc;
    @BindView(R.id.switch_wheel_view_indicator)
    public View wheelIndicator;
    @BindView(R.id.switch_wheel_view)
    public TextSwitchWheelView switchWheelView;
    @BindView(R.id.img_album)
    public ImageView imvAlbum;
    @BindView(R.id.ll_album)
    public LinearLayout llAlbum;

    /**
     * Created by createFocusView. The touch listener in dispatchTouchEvent uses this view and
     * filterGestureDetector without checking for null, so both must exist before the first touch
     * reaches the surface.
     */
    public FocusView focusView;
    public FilterGestureDetector filterGestureDetector;
    /**
     * The brightness and zoom detectors are checked for null in the touch listener, so the
     * presenter may leave either one uncreated.
     */
    public BrightnessGestureDetector brightnessGestureDetector;
    public ZoomGestureDetector zoomGestureDetector;

    /**
     * Built on the first showFilterBottomSheet call. Later calls only update its selected filter.
     */
    public ChooseFilterBottomSheetDialog filterDialog;

    /**
     * These four values are filled only in JS mode from the launching intent. They are handed back
     * unchanged in result intents and in JsVideoEvent; jsType defaults to 0.
     */
    public String jsCallbackName = null;
    public String webViewTag = null;
    public JsUploadOptions jsUploadOptions;
    public int jsType;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_camera);
        WindowUtils.setFullScreen(this);

        // A logged-out user is sent to LoginActivity and this screen closes. The return skips bus
        // registration, view binding and presenter creation, so every later lifecycle callback
        // must cope with a null presenter.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            this.finish();
            return;
        }

        // Registering with the application bus lets onEvent(FinishEvent) be delivered. onDestroy
        // unregisters it.
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        // The extra must hold a CAMERA_USE_MODE. When it is absent the cast yields null, and the
        // screen falls back to PAI.
        cameraUseMode = (CAMERA_USE_MODE) getIntent().getSerializableExtra(
                "from_type");
        if (cameraUseMode == null) {
            cameraUseMode = CAMERA_USE_MODE.PAI;
        }
        switch (cameraUseMode) {
            case PHOTO:
                // Only PHOTO mode hides the album entry here. The other modes leave it to
                // initCaptureMode and setAllLayoutVisible.
                llAlbum.setVisibility(View.GONE);
                break;
            case FORUM:
            case PAI:
            case FRIEND:
            case CLASSIFY:
                break;
            case JS:
                getIntent().getBooleanExtra("ISFROMJS", false);
                // The upload options, callback name, webview tag and type are copied so that the
                // photo, video and album handlers can return them to the web caller.
                jsUploadOptions = (JsUploadOptions) getIntent().getSerializableExtra("JsUploadOptions");
                jsCallbackName = getIntent().getStringExtra("JSCALLBACKNAME");
                webViewTag = getIntent().getStringExtra("WEBVIEW_TAG");
                jsType = getIntent().getIntExtra("JSTYPE", 0);

                break;
        }

        // A missing extra counts as true, so a bare launch offers photo, video and album, and
        // starts in photo mode.
        showPhoto = getIntent().getBooleanExtra("show_photo", true);
        showVideo = getIntent().getBooleanExtra("show_video", true);
        showAlbum = getIntent().getBooleanExtra("show_album", true);
        showDefaultPhoto = getIntent().getBooleanExtra("show_default_photo", true);

        // For a VIEW intent, video availability comes from the PAI mode check and overrides
        // show_video. It is checked again in onBaseSettingReceived.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            showVideo = ConfigUtils.isOpenUploadVideo(CAMERA_USE_MODE.PAI);
        }


        // With JS options the limit is the options' duration times 1000, so a duration of 15
        // becomes 15000. Without them, "max_video_record_time" is passed as-is, and 0 when absent.
        CameraDataSource videoConfig = new CameraLocalDataSource();
        if (jsUploadOptions != null) {
            videoConfig.setMaxVideoRecordTime(jsUploadOptions.getVideoMaxDuration() * 1000);
        } else {
            videoConfig.setMaxVideoRecordTime(getIntent().getIntExtra("max_video_record_time", 0));
        }

        //设置Presenter
        setPresenter(new NewCameraPresenter(this, this, videoConfig, showPhoto, showVideo, showDefaultPhoto, showAlbum));
        // The presenter is set before the listeners are attached, because every click handler
        // calls into it.
        initListener();
        // Registers for base setting callbacks; onBaseSettingReceived unregisters and completes
        // setup, so capture mode is applied only after that callback.
        BaseSettingUtils.getInstance().addListener(this);

        // The pl_basic resource flag hides the speed row. setAllLayoutVisible and showCaptureMode
        // check the same flag, so the row stays hidden whenever the flag is true.
        if (ActivityRouter.getBoolean(R.bool.pl_basic)) {
            llSpeed.setVisibility(View.GONE);
        }


    }

    @Override
    public void checkPermission(boolean initAfterPass) {
        // The dialog work is posted with runOnUiThread, so this method can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (permissionDialog == null) {
                    permissionDialog = new Custom2btnDialog(context);
                }
                // The dialog is configured only when it isn't already showing, so a second check
                // while it is up leaves the existing buttons alone. Making it non-cancelable means
                // the user must either open the permission settings page or close the camera.
                if (!permissionDialog.isShowing()) {
                    permissionDialog.setCancelable(false);
                    permissionDialog.setContent("拍摄需要先打开摄像头和录音权限哦~", "去设置", "取消");
                    permissionDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PermissionPageUtils(context).jumpPermissionPage();
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permissionDialog.dismiss();
                            CameraActivity.this.finish();

                        }
                    });
                }

            }
        });

    }


    @Override
    public void createFilterView(final PLBuiltinFilter[] filters, int index) {
        if (recyclerViewFilter.getAdapter() == null) {
            PagerLinearLayoutManager layoutManager = new PagerLinearLayoutManager(
                    this, OrientationHelper.HORIZONTAL, false);
            layoutManager.setMinScale(0.6f);
            recyclerViewFilter.setLayoutManager(layoutManager);
            SingleFilterDisplayAdapter adapter = new SingleFilterDisplayAdapter(
                    this, filters);
            recyclerViewFilter.setAdapter(adapter);
            recyclerViewFilter.scrollToPosition(index);
            layoutManager
                    .addOnPageChangeListener(new PagerLinearLayoutManager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged() {

                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrolled(int position,
                                                   boolean isNext) {
                            // The page position is reduced modulo the filter count before it
                            // reaches the presenter. With 10 filters, position 23 selects filter
                            // 3. The raw position is still stored on the recycler view.
                            presenter.changeFilter(position
                                    % filters.length);
                            recyclerViewFilter.setCurrentPosition(position);
                        }
                    });
            adapter.setOnItemClickListener(new SingleFilterDisplayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping a filter tile does not apply it directly; it asks the presenter to
                    // open the filter bottom sheet.
                    presenter.chooseFilterByBottomSheet();
                }
            });

        }
    }

    @Override
    public void createFocusView() {
        focusView = new FocusView(this);

        focusView.setImageResource(R.mipmap.icon_camera_focus);
        clRoot.addView(focusView);
        focusView.setOnFocusListener(new FocusView.OnFocusListener() {
            @Override
            public void onFocus(int x, int y, int width, int height) {
                // The listener reports x, y, width, height, and the presenter's focus call takes
                // width, height, x, y, so the arguments are reordered here.
                presenter.focus(width, height, x, y);
            }
        });
    }

    @Override
    public void deleteLastSection() {
        sectionProgressBar.removeLastSection();
    }

    @Override
    public void detectBrightnessGesture(int viewWidth, int viewHeight) {
        // The detector is sized to the view dimensions the presenter passes in. Each brightness
        // value it reports becomes the camera's exposure compensation.
        brightnessGestureDetector = new BrightnessGestureDetector(this, viewWidth, viewHeight);
        brightnessGestureDetector.setOnBrightnessListener(new BrightnessGestureDetector.OnBrightnessListener() {
            @Override
            public void onBrightnessChanged(int brightness) {
                presenter.setExposureCompensation(brightness);
            }
        });

    }

    @Override
    public void detectFilterGesture() {
        filterGestureDetector = new FilterGestureDetector(this);
        filterGestureDetector.setOnFilterIndexListener(new FilterGestureDetector.OnFilterIndexListener() {
            @Override
            public void onFilterIndex(int index) {
                // The filter detector reports an index, which goes to switchFilter. Strip swipes
                // go to changeFilter instead.
                presenter.switchFilter(index);
            }
        });

    }

    @Override
    public void detectZoom() {
        zoomGestureDetector = new ZoomGestureDetector(this);
        zoomGestureDetector.setOnZoomListener(new ZoomGestureDetector.OnZoomListener() {
            @Override
            public void onZoom(float rate) {
                // Zoom rates from the pinch detector go straight to the presenter.
                presenter.setZoom(rate);
            }
        });

    }


    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The null check covers a dismiss that arrives before showProgress has ever
                // created the dialog.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });


    }

    @Override
    public void dispatchTouchEvent() {

        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_UP:
                        // Only ACTION_UP triggers performClick; ACTION_DOWN and other actions do
                        // nothing in this switch.
                        glSurfaceView.performClick();

                        break;
                    default:
                        break;
                }
                focusView.handleTouchEvent(motionEvent);//处理对焦事件
                filterGestureDetector.onTouchEvent(motionEvent);
                if (motionEvent.getPointerCount() > 1) {//亮度和放大缩小不能同时处理
                    if (zoomGestureDetector != null) {
                        zoomGestureDetector.onTouchEvent(motionEvent);
                    }

                } else {
                    if (brightnessGestureDetector != null) {
                        brightnessGestureDetector.onTouchEvent(motionEvent);
                    }

                }
                // Returning true consumes every event, so the surface keeps receiving the move and
                // up events of each gesture.
                return true;
            }
        });

    }

    @Override
    public void endSection() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sectionProgressBar.endSection();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    public float getProgress() {
        return sectionProgressBar.getProgress();
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    @Override
    public void hideClockNum() {
        tvClock.setVisibility(View.GONE);
    }

    @Override
    public void hideRecordHint() {
        // The hint stays visible for 3000 ms after this call before it is hidden.
        tvRecordHint.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRecordHint.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void initCaptureMode(boolean showPhoto, boolean showVideo, boolean takePhoto, boolean showAlbum) {
        if (showPhoto && showVideo) {
            switchWheelView.setModes(showPhoto, showVideo);
            switchWheelView.getWheelViewPager().setCurrentItem(takePhoto ? 0 : 1);
        } else {
            wheelIndicator.setVisibility(View.GONE);
            switchWheelView.setVisibility(View.GONE);
        }
        if (!showAlbum) {
            llAlbum.setVisibility(View.GONE);
        }
    }

    public final void initListener() {
        // The next-step button is not wired here, because setNextStepEnable replaces its listener
        // each time enablement changes. The record button reports through the OnRecordListener
        // methods.
        rlBack.setOnClickListener(this);
        llSwitchCamera.setOnClickListener(this);
        llBeauty.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llClock.setOnClickListener(this);
        llFlash.setOnClickListener(this);
        btnSpeedSlow.setOnClickListener(this);
        btnSpeedVerySlow.setOnClickListener(this);
        btnSpeedStandard.setOnClickListener(this);
        btnSpeedFast.setOnClickListener(this);
        btnSpeedVeryFast.setOnClickListener(this);
        recordButton.setOnRecordStateChangedListener(this);
        imvDeleteSection.setOnClickListener(this);
        switchWheelView.setModeSelectedListener(this);
        llAlbum.setOnClickListener(this);

    }


    @Override
    public void lockRecordButton(final boolean lock) {
        // Posted to the UI thread. The null check lets a late call arrive after the button was
        // never bound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recordButton != null) {
                    if (lock) {
                        recordButton.setEnabled(false);

                    } else {
                        recordButton.setEnabled(true);
                    }
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled child activity leaves this screen open
        // and unchanged.
        if (resultCode == RESULT_OK) {
            // photo taken
            if (requestCode == 711) {
                // Every mode except PHOTO posts a SelectionEvent and appends the photo path to
                // MyApplication's selected-image list before returning or moving on.
                switch (cameraUseMode) {
                    case PAI:
                        MyApplication.getBus().post(new SelectionEvent());
                        MyApplication.getmSeletedImg().add(data.getStringExtra("photo_path"));
                        String content = getIntent().getStringExtra("content");
                        Intent intent = new Intent(CameraActivity.this, PaiPublishActivity.class);
                        intent.putExtra("need_start_photo_select_activity", false);
                        intent.putExtra("content", content);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case CLASSIFY:
                        MyApplication.getBus().post(new SelectionEvent());
                        String path =
                                data.getStringExtra("photo_path");
                        if (!path.startsWith("file://")) {
                            path = "file://" + path;
                        }
                        MyApplication.getmSeletedImg().add(path);
                        setResult(RESULT_OK, new Intent());
                        finish();
                        break;
                    case FORUM:
                        MyApplication.getBus().post(new SelectionEvent());
                        // FORUM acts only when the launching intent carried ADD_POSITION. With the
                        // default -1, the event is still posted but no path is stored, no result
                        // is set and the screen stays open.
                        int position = getIntent().getIntExtra("ADD_POSITION", -1);
                        if (position != -1) {
                            String photoPath = data
                                    .getStringExtra("photo_path");
                            if (!photoPath.startsWith("file://")) {
                                photoPath = "file://" + photoPath;
                            }
                            MyApplication.getmSeletedImg().add(photoPath);
                            Intent intent2 = new Intent();
                            intent2.putExtra("BACK_POSITION", position);
                            setResult(RESULT_OK, intent2);
                            finish();
                        }
                        break;
                    case JS:
                        MyApplication.getBus().post(new SelectionEvent());
                        // JS stores the raw path and returns the four JS values so the caller can
                        // answer the right web callback.
                        MyApplication.getmSeletedImg().add(data.getStringExtra("photo_path"));
                        Intent intent2 = new Intent();
                        intent2.putExtra("JSTYPE", jsType);
                        intent2.putExtra("JSCALLBACKNAME", jsCallbackName);
                        intent2.putExtra("WEBVIEW_TAG", webViewTag);
                        intent2.putExtra("JsUploadOptions", jsUploadOptions);
                        setResult(RESULT_OK, intent2);
                        finish();
                        break;
                    case FRIEND:
                        MyApplication.getBus().post(new SelectionEvent());
                        String selectFriendImagePath =
                                data.getStringExtra("photo_path");
                        if (!selectFriendImagePath.startsWith("file://")) {
                            selectFriendImagePath = "file://" + selectFriendImagePath;
                        }
                        MyApplication.getmSeletedImg().add(selectFriendImagePath);
                        setResult(RESULT_OK, new Intent());
                        finish();
                        break;
                    case PHOTO:
                    default:
                        // PHOTO and any unlisted mode return the launching intent itself with
                        // photo_path added, so the caller receives its own extras back alongside
                        // the path.
                        setResult(RESULT_OK, getIntent().putExtra("photo_path", data.getStringExtra("photo_path")));
                        finish();
                        break;
                }

            // video recorded
            } else if (requestCode == 712) {
                // Video results carry both a video path and a cover path. Unlike photo results, no
                // SelectionEvent is posted in this branch.
                String videoPath = data.getStringExtra("video_path");
                String coverPath = data.getStringExtra("cover_path");
                Intent intent;
                switch (cameraUseMode) {
                    case PAI:
                        String content = getIntent().getStringExtra("content");
                        intent = new Intent(CameraActivity.this, PaiPublishActivity.class);
                        intent.putExtra("VIDEO_PATH", videoPath);
                        intent.putExtra("COVER_PATH", coverPath);
                        intent.putExtra("need_start_photo_select_activity", false);
                        // compress is false for a recorded video here. onEvent sends true for the
                        // path it receives.
                        intent.putExtra("compress", false);
                        intent.putExtra("content", content);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case FRIEND:
                        // FRIEND stores the prefixed path in the selected list and also returns it
                        // with the cover path.
                        if (!videoPath.startsWith("file://")) {
                            videoPath = "file://" + videoPath;
                        }

                        MyApplication.getmSeletedImg().add(videoPath);
                        Intent intent2 = new Intent();
                        intent2.putExtra("video_path", videoPath);
                        intent2.putExtra("cover_path", coverPath);
                        setResult(RESULT_OK, intent2);
                        finish();
                        break;
                    case FORUM:
                        int position = getIntent().getIntExtra("ADD_POSITION", -1);
                        // As with photos, FORUM needs a real ADD_POSITION; with -1 the video
                        // result is dropped and the screen stays open.
                        if (position != -1) {
                            if (!videoPath.startsWith("file://")) {
                                videoPath = "file://" + videoPath;
                            }
                            MyApplication.getmSeletedImg().add(videoPath);
                            Intent intent2222 = new Intent();
                            intent2222.putExtra("video_path", videoPath);
                            intent2222.putExtra("cover_path", coverPath);
                            intent2222.putExtra("BACK_POSITION", position);
                            setResult(RESULT_OK, intent2222);
                            finish();

                        }

                        break;
                    case JS:
                        // JS mode delivers the video through the bus instead of setResult.
                        MyApplication.getBus().post(new JsVideoEvent(jsType, jsCallbackName, webViewTag, jsUploadOptions, videoPath));
                        finish();
                        break;
                    // In PHOTO mode a video result sets no result and does not finish.
                    case PHOTO:
                        break;
                    default:
                        // Modes not named above, CLASSIFY among them, return both paths in a fresh
                        // intent.
                        Intent intent3 = new Intent();
                        intent3.putExtra("video_path", videoPath);
                        intent3.putExtra("cover_path", coverPath);
                        setResult(RESULT_OK, intent3);
                        finish();
                        return;
                }

            // picked from the album
            } else if (requestCode == 713) {
                // For album picks, PAI moves on to publishing without setting a result, and JS
                // returns its four values. Any other mode returns BACK_POSITION copied from
                // ADD_POSITION, which is -1 when absent.
                if (cameraUseMode == CAMERA_USE_MODE.PAI) {
                    String content = getIntent().getStringExtra("content");
                    Intent intent = new Intent(CameraActivity.this,
                            PaiPublishActivity.class);
                    intent.putExtra("need_start_photo_select_activity", false);
                    intent.putExtra("content", content);
                    startActivity(intent);
                    finish();
                } else if (cameraUseMode == CAMERA_USE_MODE.JS) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("JSTYPE", jsType);
                    intent2.putExtra("JSCALLBACKNAME", jsCallbackName);
                    intent2.putExtra("WEBVIEW_TAG", webViewTag);
                    intent2.putExtra("JsUploadOptions", jsUploadOptions);
                    setResult(RESULT_OK, intent2);
                    finish();

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("BACK_POSITION", getIntent().getIntExtra("ADD_POSITION", -1));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through confirmExit, so recorded sections trigger the same confirmation as the
        // back control.
        confirmExit();
    }


    @Override
    public void onBaseSettingReceived(boolean b) {
        // Removing the listener first makes this a one-shot setup step. Camera initialisation and
        // the capture-mode layout happen only after it.
        BaseSettingUtils.getInstance().removeListener(this);
        presenter.initCamera();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            showVideo = ConfigUtils.isOpenUploadVideo(CAMERA_USE_MODE.PAI);
        }
        initCaptureMode(showPhoto, showVideo, showDefaultPhoto, showAlbum);

    }

    @Override
    public void onCaptureModeSelected(CAPTURE_MODE captureMode) {
        // Mode changes from the wheel are only forwarded; the presenter calls showCaptureMode to
        // redraw.
        presenter.setCaptureMode(captureMode);
    }

    @Override
    public void onCapturePhoto() {
        //拍照
        presenter.capturePhoto(glSurfaceView.getWidth(), glSurfaceView.getHeight(), 0);

    }


    @Override
    public void onClick(View view) {

        // Each control maps to one presenter call, except back, album and delete-section, which
        // are handled here.
        switch (view.getId()) {
            case R.id.rl_back:

                confirmExit();
                break;
            case R.id.ll_switch_camera:
                presenter.switchCameraFacing();
                break;
            case R.id.ll_album:
                if (cameraUseMode == CAMERA_USE_MODE.JS) {
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("show_take_photo", false);
                    intent.putExtra("JsUploadOptions", jsUploadOptions);
                    intent.putExtra("ISFROMJS", true);
                    // The empty-string concatenation turns a null callback name into the text
                    // "null".
                    intent.putExtra("JSCALLBACKNAME", "" + jsCallbackName);
                    intent.putExtra("JSTYPE", jsType);
                    intent.putExtra("WEBVIEW_TAG", webViewTag);
                    startActivityForResult(intent, 713);
                } else {
                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("show_take_photo", false);
                    intent.putExtra("SHOW_VIDEO", showVideo);
                    // SHOW_VIDEO_ONLY is true only when video is allowed and photo is not:
                    // showVideo true and showPhoto false gives true, and any other pair gives
                    // false.
                    intent.putExtra("SHOW_VIDEO_ONLY", showVideo && !showPhoto);
                    intent.putExtra("ONLY_FOR_PATH", true);
                    intent.putExtra("ADD_POSITION", getIntent().getIntExtra("ADD_POSITION", -1));
                    // The FROM_FORUM tag tells the picker the caller: "from_forum" for FORUM,
                    // "from_edit_info" for FRIEND, and "from_camera" otherwise.
                    if (cameraUseMode == CAMERA_USE_MODE.FORUM) {
                        intent.putExtra("FROM_FORUM", "from_forum");
                    } else if (cameraUseMode == CAMERA_USE_MODE.FRIEND) {
                        intent.putExtra("FROM_FORUM", "from_edit_info");
                    } else {
                        intent.putExtra("FROM_FORUM", "from_camera");
                    }
                    // The picker limits are forwarded with defaults of -1, true and 0 when the
                    // launching intent lacks them. Both album branches use request code 713, so
                    // the album branch of onActivityResult handles the result.
                    intent.putExtra("PHOTO_NUM", getIntent().getIntExtra("PHOTO_NUM", -1));
                    intent.putExtra("NEED_CHECK_MAX_DURATION", getIntent().getBooleanExtra("NEED_CHECK_MAX_DURATION", true));
                    intent.putExtra("VIDEO_MAX_SIZE", getIntent().getLongExtra("VIDEO_MAX_SIZE", 0));
                    startActivityForResult(intent, 713);
                }
                break;

            case R.id.ll_beauty:
                presenter.switchBeauty();
                break;
            case R.id.ll_filter:
                presenter.chooseFilterByBottomSheet();
                break;
            case R.id.ll_flash:
                presenter.switchFlash();
                break;
            case R.id.ll_clock:
                presenter.countDown();
                break;
            case R.id.btn_speed_very_slow:
                presenter.setSpeed(SPEED.SPEED_VERY_SLOW);
                break;
            case R.id.btn_speed_fast:
                presenter.setSpeed(SPEED.SPEED_FAST);
                break;
            case R.id.btn_speed_slow:
                presenter.setSpeed(SPEED.SPEED_SLOW);
                break;
            case R.id.btn_speed_standard:
                presenter.setSpeed(SPEED.SPEED_STANDARD);
                break;
            case R.id.btn_speed_very_fast:
                presenter.setSpeed(SPEED.SPEED_VERY_FAST);
                break;
            case R.id.imv_delete_section:
                // A new confirmation dialog is built on each tap. Only the right button deletes a
                // section, through the presenter; the left one just closes the dialog.
                final Custom2btnDialog dialog = new Custom2btnDialog(context);
                dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.deleteSection();
                        dialog.dismiss();
                    }
                });
                dialog.setContent("确定删除上一段视频？", "确定", "取消");
                // The full-screen flags are applied to the dialog as well, matching the activity's
                // full-screen state.
                WindowUtils.setFullScreen(dialog);
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed here too, for the case where onBaseSettingReceived never ran.
        // The presenter check covers the logged-out path, where none was created.
        BaseSettingUtils.getInstance().removeListener(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus callback for FinishEvent. PAI opens the publish screen with the event's video path and
     * compress set to true; every other mode simply closes.
     */
    public void onEvent(FinishEvent event) {
        if (cameraUseMode == CAMERA_USE_MODE.PAI) {
            String content = getIntent().getStringExtra("content");
            Intent intent = new Intent(CameraActivity.this, PaiPublishActivity.class);
            intent.putExtra("VIDEO_PATH", event.getVideoPath());
            intent.putExtra("need_start_photo_select_activity", false);
            intent.putExtra("compress", true);
            intent.putExtra("content", content);
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the presenter.
        presenter.onPause();

    }


    @Override
    public void onRecordStart() {
        // Called by RecordButton when recording begins; the presenter owns the recorder.
        presenter.startRecord();
    }

    @Override
    public void onRecordStop() {
        // Called by RecordButton when recording ends.
        presenter.stopRecord();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Full screen is reapplied on each resume because returning from another activity or
        // dialog can restore the system bars.
        WindowUtils.setFullScreen(this);
        if (presenter != null) {
            presenter.onResume();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Also reapplied on every focus change, to the window itself.
        WindowUtils.setFullScreen(getWindow());
    }

    public void onZoom(float rate) {
        // Forwards a zoom rate straight to the presenter, like the pinch detector's listener.
        presenter.setZoom(rate);
    }

    @Override
    public void resetRecordButton() {
        // Posted to the UI thread because the presenter may call it from a recording callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                recordButton.reset();
            }
        });

    }

    /**
     * This method does not switch threads itself; setLayoutRecordState calls it inside its
     * UI-thread runnable.
     */
    public void setAllLayoutVisible(boolean visible) {
        if (visible) {
            // When restoring, the progress bar returns only if video is allowed, and the speed row
            // only in VIDEO mode without pl_basic.
            if (showVideo) {
                sectionProgressBar.setVisibility(View.VISIBLE);

            }
            recordButton.setVisibility(View.VISIBLE);
            if (presenter.getCaptureMode() == CAPTURE_MODE.VIDEO && !ActivityRouter.getBoolean(R.bool.pl_basic)) {
                llSpeed.setVisibility(View.VISIBLE);
            }

            // The parameter row is hidden by alpha and enabled state rather than visibility, so
            // its space in the layout never changes.
            llCameraParam.setAlpha(1.0f);
            llCameraParam.setEnabled(true);
            rlBack.setVisibility(View.VISIBLE);
            // Before recording, the album entry (unless PHOTO mode or showAlbum is false) and the
            // mode wheel (only when both modes are allowed) come back. Once any section exists,
            // delete and next show and the album stays hidden.
            if (recordState == CameraConfig.RecordState.STATE_BEFORE_RECORD) {
                imvDeleteSection.setVisibility(View.GONE);
                imvNextStep.setVisibility(View.GONE);
                if (cameraUseMode != CAMERA_USE_MODE.PHOTO && showAlbum) {
                    llAlbum.setVisibility(View.VISIBLE);
                }
                if (showPhoto && showVideo) {
                    wheelIndicator.setVisibility(View.VISIBLE);
                    switchWheelView.setVisibility(View.VISIBLE);
                }

            } else {
                imvDeleteSection.setVisibility(View.VISIBLE);
                imvNextStep.setVisibility(View.VISIBLE);
                llAlbum.setVisibility(View.GONE);
            }
        } else {
            // Hiding covers every overlay control, including the record hint, leaving only the
            // preview.
            sectionProgressBar.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
            llSpeed.setVisibility(View.GONE);
            llCameraParam.setAlpha(0.0f);
            llCameraParam.setEnabled(false);
            rlBack.setVisibility(View.GONE);
            imvDeleteSection.setVisibility(View.GONE);
            imvNextStep.setVisibility(View.GONE);
            tvRecordHint.setVisibility(View.GONE);
            switchWheelView.setVisibility(View.GONE);
            wheelIndicator.setVisibility(View.GONE);
            llAlbum.setVisibility(View.GONE);

        }

    }

    @Override
    public void setLayoutRecordState(final RecordState state) {
        // The state is stored on the calling thread before the UI work is posted, so
        // setAllLayoutVisible inside the runnable sees the new value.
        recordState = state;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (state) {
                    case STATE_BEFORE_RECORD:
                        // Re-enables the record button in case lockRecordButton disabled it.
                        recordButton.setEnabled(true);
                        setAllLayoutVisible(true);
                        imvDeleteSection.setVisibility(View.GONE);
                        imvNextStep.setVisibility(View.GONE);
                        break;
                    case STATE_RECORDING:
                        // While recording, everything is hidden, and then only the record button
                        // and the progress bar are shown again.
                        setAllLayoutVisible(false);
                        recordButton.setVisibility(View.VISIBLE);
                        sectionProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case STATE_CLOCK:
                        setAllLayoutVisible(false);
                        break;
                    case STATE_RECORD_STOP:
                        // After a stop, setAllLayoutVisible takes its non-before branch, which
                        // never touches the wheel. The wheel and indicator must therefore be
                        // hidden here, or a wheel shown earlier would stay visible.
                        setAllLayoutVisible(true);
                        switchWheelView.setVisibility(View.GONE);
                        wheelIndicator.setVisibility(View.GONE);
                        llAlbum.setVisibility(View.GONE);
                        break;
                }

            }
        });

    }

    @Override
    public void setNextStepEnable(final boolean enable) {
        // The click listener is replaced on every call, so the button stays clickable in both
        // states. Enabled (alpha 1) it calls presenter.nextStep; disabled (alpha 0.5) it only
        // shows a "too short" toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enable) {
                    imvNextStep.setAlpha(1.0f);
                    imvNextStep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.nextStep();
                        }
                    });
                } else {
                    imvNextStep.setAlpha(0.5f);
                    imvNextStep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "时间太短，再拍一会吧~", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }
            }
        });

    }

    @Override
    public void showAlbumCover(Bitmap bitmap) {
        // A null bitmap means no album thumbnail, and the placeholder icon is shown instead.
        if (bitmap != null)
            imvAlbum.setImageBitmap(bitmap);
        else
            imvAlbum.setImageResource(R.mipmap.icon_album_no_data);
    }

    @Override
    public void showCaptureMode(CameraConfig.CAPTURE_MODE captureMode) {
        // The record button is told the mode first. PHOTO hides the countdown, speed and progress
        // controls; VIDEO shows countdown and progress, and speed unless pl_basic is set.
        recordButton.setCaptureMode(captureMode);
        switch (captureMode) {
            case PHOTO:
                llClock.setVisibility(View.GONE);
                llSpeed.setVisibility(View.GONE);
                sectionProgressBar.setVisibility(View.GONE);
                break;
            case VIDEO:
                llClock.setVisibility(View.VISIBLE);
                if (!ActivityRouter.getBoolean(R.bool.pl_basic)) {
                    llSpeed.setVisibility(View.VISIBLE);
                }

                sectionProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void showClockNum(String num) {
        // Each countdown number pops from zero scale to full size over 1000 ms with a
        // fast-out-slow-in curve.
        tvClock.setVisibility(View.VISIBLE);
        tvClock.setText(num);
        tvClock.setScaleX(0);
        tvClock.setScaleY(0);
        tvClock.animate().scaleX(1).setDuration(1000).setInterpolator(new FastOutSlowInInterpolator()).start();
        tvClock.animate().scaleY(1).setDuration(1000).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    @Override
    public void showFilterBottomSheet(final PLBuiltinFilter[] filters, String currentFilter) {
        // The dialog is built with the first filters array only; later calls update just the
        // highlighted filter. A selection applies the filter, shows its name and scrolls the strip
        // to match.
        if (filterDialog == null) {
            filterDialog = new ChooseFilterBottomSheetDialog(context, filters, currentFilter);
            filterDialog.setOnFilterSelectListener(new ChooseFilterBottomSheetDialog.OnFilterSelectListener() {
                @Override
                public void onFilterSelect(int position, String filter) {
                    presenter.setFilter(filter);
                    showFilterDesc(filter);
                    recyclerViewFilter.scrollToPosition(position);
                }
            });
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setAllLayoutVisible(true);
                }
            });
        } else {
            filterDialog.setSelectedFilter(currentFilter);
        }
        // Other controls are hidden while the sheet is open, and the dismiss listener restores
        // them.
        setAllLayoutVisible(false);
        filterDialog.show();

    }

    @Override
    public void showFilterDesc(String filterDesc) {
        // The name is mapped through CameraConfig.getFilterCN and shown fully opaque. It starts
        // fading after 800 ms and is gone 400 ms later, 1200 ms in all.
        tvFilterDesc.setText(CameraConfig.getFilterCN(filterDesc));
        tvFilterDesc.setAlpha(1.0f);
        tvFilterDesc.animate().alpha(0.0f).setStartDelay(800).setDuration(400).start();
    }

    @Override
    public void showFlash(CameraConfig.FLASH_STATE flashState) {
        // Each flash state has its own icon.
        switch (flashState) {
            case ON:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_on);
                break;
            case OFF:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_off);
                break;
            case DISABLE:
                imvCameraFlash.setImageResource(R.mipmap.icon_camera_flash_disable);
                break;
        }

    }

    @Override
    public void showHintView() {
        // The inflate listeners must be attached before setVisibility, because the first VISIBLE
        // on a ViewStub inflates it and fires onInflate at that moment. Tapping the filter hint
        // hides it and inflates the brightness hint, and tapping that one hides it.
        viewStubFilter.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewStubBrightness.setOnInflateListener(new ViewStub.OnInflateListener() {
                            @Override
                            public void onInflate(ViewStub viewStub, View view) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        viewStubBrightness.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                        viewStubFilter.setVisibility(View.GONE);
                        viewStubBrightness.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        viewStubFilter.setVisibility(View.VISIBLE);

    }

    @Override
    public void showParamsLayout(boolean visible) {
        // Same alpha and enabled toggle that setAllLayoutVisible uses for this row.
        if (visible) {
            llCameraParam.setAlpha(1f);
            llCameraParam.setEnabled(true);
        } else {
            llCameraParam.setAlpha(0f);
            llCameraParam.setEnabled(false);
        }
    }

    @Override
    public void showProgress(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The spinner dialog is created once, and each call updates its message before it
                // is shown again.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(message);
                progressDialog.show();
                WindowUtils.setFullScreen(progressDialog);
            }
        });

    }

    @Override
    public void startClockRecord() {
        // Starts the record button's countdown animation.
        recordButton.startClock();
    }

    @Override
    public void startSection(final int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The section id from the presenter is passed to the progress bar so
                // deleteLastSection can remove that segment later.
                sectionProgressBar.startSection(id);
            }
        });


    }

    @Override
    public void switchCurrentFilter(int index) {
        // Moves the filter strip to the given index without touching the presenter.
        recyclerViewFilter.selectItem(index);
    }

    @Override
    public void switchSpeed(SPEED speed) {
        // All five buttons are reset to a transparent background and opaque white text first. Then
        // only the chosen speed gets the white background and grey text, so exactly one button is
        // highlighted.
        btnSpeedVerySlow.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedSlow.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedStandard.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedFast.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedVeryFast.setBackgroundColor(Color.TRANSPARENT);
        btnSpeedVerySlow.setTextColor(0xFFFFFFFF);
        btnSpeedSlow.setTextColor(0xFFFFFFFF);
        btnSpeedStandard.setTextColor(0xFFFFFFFF);
        btnSpeedFast.setTextColor(0xFFFFFFFF);
        btnSpeedVeryFast.setTextColor(0xFFFFFFFF);
        switch (speed) {
            case SPEED_VERY_SLOW:
                btnSpeedVerySlow.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedVerySlow.setTextColor(Color.parseColor("#666666"));
                break;
            case SPEED_SLOW:
                btnSpeedSlow.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedSlow.setTextColor(Color.parseColor("#666666"));

                break;
            case SPEED_STANDARD:
                btnSpeedStandard.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedStandard.setTextColor(Color.parseColor("#666666"));

                break;

            case SPEED_FAST:

                btnSpeedFast.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedFast.setTextColor(Color.parseColor("#666666"));

                break;
            case SPEED_VERY_FAST:
                btnSpeedVeryFast.setBackgroundResource(R.drawable.bg_camera_speed_white);
                btnSpeedVeryFast.setTextColor(Color.parseColor("#666666"));

                break;
        }

    }

    @Override
    public void updateBeauty(boolean beautyON) {
        // Swaps both the icon and the label to match the beauty state.
        if (beautyON) {
            imvCameraBeauty.setImageResource(R.mipmap.icon_camera_beauty_on);
            tvCameraBeauty.setText(R.string.camera_beauty_on);
        } else {
            imvCameraBeauty.setImageResource(R.mipmap.icon_camera_beauty_off);
            tvCameraBeauty.setText(R.string.camera_beauty_off);
        }
    }

    public final void confirmExit() {
        // A progress of 0 or less means no section was recorded, so the screen closes at once.
        // Otherwise a confirmation dialog asks first, and only its right button finishes.
        if (sectionProgressBar.getProgress() <= 0) {
            finish();
        } else {
            final Custom2btnDialog dialog = new Custom2btnDialog(this.context);
            dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.setContent("确定退出此次编辑？", "确定", "取消");
            WindowUtils.setFullScreen(dialog);
        }
    }

    public void setPresenter(CameraContract.Presenter presenter) {
        // Stores the presenter that every listener and callback in this class calls into.
        this.presenter = presenter;
    }

    @Override
    public void setAppTheme() {
    }

    public void onDestroyView() {
    }

}
