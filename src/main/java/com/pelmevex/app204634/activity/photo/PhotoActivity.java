/*
 * Lets the user pick images and, depending on intent extras, videos from device storage, then
 * returns the selection to the caller. Once read-storage permission is granted, initPhotos reads
 * the extras, wires the views and starts a background thread. That thread queries MediaStore into
 * the shared lists images, videos, allFiles and folders, then messages handler, which builds the
 * grid adapter and folder popup on the main thread. The live selection sits in photoAdapter and is
 * mirrored into MyApplication's selected-image list before commitSelection sets the result and
 * finishes. Camera, preview and video-viewer screens are started for results that feed back into
 * the same selection.
 */
package com.pelmevex.app204634.activity.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.PaiPublishActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraConfig;
import com.pelmevex.app204634.activity.video.ViewVideoActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.entity.photo.FolderBean;

import com.miterix.utilslibrary.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.cyrofen.base.util.RequestExecutor;
import com.pelmevex.app204634.activity.photo.FolderPopupWindow;
import com.cyrofen.base.wedgit.PhotoAdapter;
import com.pelmevex.app204634.event.SelectionEvent;
import com.pelmevex.app204634.event.JsCallbackEvent;
import com.pelmevex.app204634.event.FinishEvent;
import com.cyrofen.base.util.CameraLauncher;
import com.miterix.utilslibrary.FastClickUtils;
import com.cyrofen.base.util.AppCommonUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotoActivity extends BaseActivity {
    public static final int onActivityResult_Select = 6321;
    /**
     * Message code whose arg1 carries a new selection count; the handler passes it straight to
     * updateCommitText.
     */
    public static final int CHANGE_NUM = 5678;

    /**
     * Used both as a handler message code, with the tapped FileEntity in obj, and as the request
     * code for ViewVideoActivity, so the viewer's return lands in the matching onActivityResult
     * branch.
     */
    public static final int MSG_VIEW_VIDEO = 888;

    public Toolbar toolbar;
    public GridView gridView;
    public RelativeLayout bottomLayout;
    public TextView dirNameButton;
    public FolderPopupWindow folderPopup;
    public ProgressDialog progressDialog;
    public PhotoAdapter photoAdapter;
    /**
     * Maximum number of selectable items; read from PHOTO_NUM, with 9 used when the extra is
     * absent (-1) and the JS upload count used in JS mode.
     */
    public int photoNum;
    /**
     * Passed unchanged to every PhotoAdapter this activity builds.
     */
    public String fromForum;
    public Button btn_commit;
    public TextView tv_yulan;
    public RelativeLayout rl_finish;

    /**
     * Both default to -1 when their extra is absent; commitSelection echoes back the first one
     * that is not -1.
     */
    public int optionId;
    public int addPosition;
    //只用来取选择的图片路径
    public boolean onlyForPath = false;

    /**
     * 是否可以显示视频
     */
    public boolean showVideo = false;

    /**
     * 只显示视频
     */
    public boolean showVideoOnly = false;

    /**
     * 显示内嵌拍照
     */
    public boolean showTakePhoto = true;

    /**
     * 是否可以显示Gif
     */
    public boolean showGif = true;

    /**
     * 可显示视频的最大值
     */
    public long videoMaxSize = 0;

    /**
     * When true, JS options override count and video flags, the title reads 取消, back posts an
     * error callback and commit returns the JS identifiers.
     */
    public boolean isFromJs = false;

    public String jsCallbackName = null;
    public String webViewTag = null;
    public int jsType;
    /**
     * May be null even in JS mode; initViews then keeps the plain extras' values, and scanImages
     * adds no MIME types at all.
     */
    public JsUploadOptions jsUploadOptions;

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity; the scan threads post their error Runnables here so dismiss, toast and finish run
     * on that thread. Message 666 triggers the same dismiss, warning and finish.
     */
    public Handler permissionHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 666) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    };

    /**
     * 当前文件夹中的图片文件名
     */
    public List<String> imgPaths = new ArrayList<>();
    /**
     * 图片文件夹列表
     */
    public List<FolderBean> folders = new ArrayList<>();
    /**
     * 所有图片
     */
    public List<FileEntity> images = new ArrayList<>();
    /**
     * 所有视频
     */
    public ArrayList<FileEntity> videos = new ArrayList<>();
    /**
     * 所有文件
     */
    public List<FileEntity> allFiles = new ArrayList<>();

    /**
     * 存放文件夹图片数最多的文件夹路径
     */
    public File maxDir;
    /**
     * 存放图片数最多的数量
     */
    public int maxPicCount;

    /**
     * 所有图片的数量
     */
    public int totalImgCount = 0;
    /**
     * Built lazily once by showPermissionDialog and reused on later calls.
     */
    public AlertDialog permissionDialog;
    /**
     * Bound to the main looper so the background scan can hand off UI work; message 272 must only
     * arrive after the scan has filled the lists, since it builds the adapter and popup from them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 照片全部加载完毕
                case 272:
                    // Order matters: showImages creates photoAdapter, which updateCommitButton
                    // reads and the folder listener relies on, and initFolderPopup needs the
                    // filled folders list.
                    showImages();
                    initFolderPopup();
                    updateCommitButton();
                    progressDialog.dismiss();
                    break;
                case CHANGE_NUM:
                    int num = msg.arg1;
                    updateCommitText(num);
                    break;
                // Rechecks storage permission before forwarding to 1586; without it nothing
                // happens.
                case 1567:
                    if (AppCommonUtils.hasStoragePermission(PhotoActivity.this)) {
                        handler.sendEmptyMessage(1586);
                    }
                    break;
                case 1586:
                    // The camera is refused once the selection is full: with photoNum 9 and 9
                    // images selected, the tip toast shows and the method returns.
                    if (photoAdapter.getSelectedImages() != null
                            && photoAdapter.getSelectedImages().size() >= photoNum) {
                        Toast.makeText(
                                mContext,
                                mContext
                                        .getResources()
                                        .getString(
                                                R.string.add_image_tips,
                                                photoNum + ""), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // The flags are written into this activity's own intent so they travel with
                    // getExtras() to the camera; once anything is selected, video capture is
                    // switched off too.
                    getIntent().putExtra("show_album", false);
                    if (photoAdapter.getSelectedImages() != null
                            && photoAdapter.getSelectedImages().size() > 0) {
                        getIntent().putExtra("show_video", false);
                    }
                    CameraConfig.CAMERA_USE_MODE from_type = (CameraConfig.CAMERA_USE_MODE) getIntent().getSerializableExtra("from_type");
                    // The camera answers with request code 526, whose data onActivityResult
                    // forwards as this activity's result.
                    CameraLauncher.startCamera(PhotoActivity.this, from_type, getIntent().getExtras(), 526);

                    break;
                case MSG_VIEW_VIDEO:
                    Intent intent = new Intent(PhotoActivity.this, ViewVideoActivity.class);
                    // The full video list is handed over through MyApplication rather than the
                    // intent; the position is the tapped entity's index in videos, or -1 if
                    // indexOf does not find it.
                    MyApplication.setVideoFile(videos);
                    // Caller's extras are copied so the viewer sees the same options this screen
                    // got.
                    if (getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    FileEntity vfe = (FileEntity) msg.obj;
                    intent.putExtra("position", videos.indexOf(vfe));
                    startActivityForResult(intent, MSG_VIEW_VIDEO);
                    break;
            }

        }
    };
    public TextView tv_title;

    @Override
    public void init(Bundle a) {
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        // Nothing is loaded until READ_EXTERNAL_STORAGE is granted; a permanent denial shows the
        // settings dialog, any other denial closes the screen.
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        initPhotos();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showPermissionDialog();
                        } else {
                            finish();
                        }
                    }
                });

    }
    /**
     * Non-cancelable prompt: confirm resumes the pending request through executor.execute(),
     * cancel aborts it through executor.cancel(); both then dismiss the dialog.
     */
    public final void showRationaleDialog(final RequestExecutor executor) {
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle).setMessage(getString(R.string.permission_read_external_storage)).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                executor.execute();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                executor.cancel();
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * The settings button opens this app's details page with request code 131, which
     * onActivityResult uses to recheck the permission; the cancel button closes the activity.
     */
    public final void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                    .setMessage(getString(R.string.permission_read_phone) + getString(R.string.app_name)
                            + getString(R.string.permission_read_phone2) + getString(R.string.app_name))
                    .setCancelable(false)
                    .setPositiveButton("去设置", new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //跳转到系统去设置权限
                            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)), 131);

                        }
                    })
                    .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PhotoActivity.this.finish();
                        }
                    })
                    .create();

        }
        permissionDialog.show();

    }

    /**
     * 初始化图片数据
     */
    public final void initPhotos() {
        // initPhotos can run twice, once from init's grant and again after returning from
        // settings, so the check avoids a second bus registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // initViews must run first: it resolves views the listeners use and reads extras
        // (showVideo, showGif, jsUploadOptions, videoMaxSize) that the scan in loadPhotos depends
        // on.
        initViews();
        initListeners();
        loadPhotos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.debug("onActivityResult", "收到了onActivityResult" + "\nresultCode==>" + resultCode + "\nrequestCode==>" + requestCode);
        // Return from the settings screen; its resultCode is ignored and the permission is queried
        // directly instead.
        if (requestCode == 131) {
            if (XXPermissions.isGranted(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                initPhotos();
            } else {
                finish();
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // Camera result: its data becomes this activity's result unchanged and the screen
            // closes.
            if (requestCode == 526) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == 527) {
                // Preview result: the returned list replaces the adapter's selection;
                // should_commit defaults to true, so a missing extra commits at once. Any
                // exception, such as null data, is caught and only printed.
                try {
                    LogUtils.debug("onActivityResult", "SELECTPHOTO");
                    List<String> d = (List<String>) data.getSerializableExtra("list");
                    if (d != null) {
                        int num = d.size();
                        LogUtils.debug("SELECTPHOTO", "size==>" + num);
                        photoAdapter.setSelectedImages(d);
                        updateCommitText(num);
                        if (data.getBooleanExtra("should_commit", true)) {
                            commitSelection();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == MSG_VIEW_VIDEO) {
                LogUtils.debug("onActivityResult", "888");
                // The viewer returns its selection as "simage"; with close true that list is
                // committed and the screen closes, otherwise only the selection and button text
                // are updated.
                boolean close = data.getBooleanExtra("close", false);
                ArrayList<String> list = data.getStringArrayListExtra("simage");
                LogUtils.debug("888", "close==>" + close);
                if (close) {
                    photoAdapter.setSelectedImages(list);
                    commitSelection();
                } else {
                    updateCommitText(list.size());
                    photoAdapter.setSelectedImages(list);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // JS callers receive an error JSON object over the app bus, addressed by callback name and
        // WebView tag, before the screen closes.
        if (isFromJs) {
            JSONObject object = new JSONObject();
            object.put("error", "用户返回…");
            MyApplication.getBus().post(new JsCallbackEvent(jsCallbackName, webViewTag, object.toString(), 0));
        }
        finish();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initPhotos; the adapter is released only if the scan got
        // far enough to create it.
        MyApplication.getBus().unregister(this);
        if (photoAdapter != null) {
            photoAdapter.release();
        }
    }

    /**
     * Delivered over the app bus: any FinishEvent closes this screen.
     */
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 125:
                // Request 125 grant re-enters the camera flow through message 1586; a refusal only
                // shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handler.sendEmptyMessage(1586);
                } else {
                    Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Makes the app-wide selected list hold exactly the adapter's selected paths: the first pass
     * appends any missing path, keeping existing order, the second drops entries the adapter no
     * longer has. Example: global [a, b] and adapter [b, c] become [a, b, c] after pass one and
     * [b, c] after pass two.
     */
    public final void syncSelectedImages() {
        for (int i = 0; i < photoAdapter.getSelectedImages().size(); i++) {
            String file = photoAdapter.getSelectedImages().get(i);
            if (!MyApplication.getmSeletedImg().contains(file)) {
                MyApplication.getmSeletedImg().add(file);
            }
        }
        //把取消选择的图片从MyApplication.getmSeletedImg()中移除，确保selectedImages和选择的图片完全匹配
        for (int i = MyApplication.getmSeletedImg().size() - 1; i >= 0; i--) {
            if (!photoAdapter.getSelectedImages().contains(MyApplication.getmSeletedImg().get(i))) {
                MyApplication.getmSeletedImg().remove(i);
            }
        }
    }

    /**
     * 提交选择
     */
    public final void commitSelection() {
        // The global list is synced first because no branch below puts the chosen paths into the
        // result intent; callers read them from MyApplication.
        syncSelectedImages();

        // Exactly one branch applies, tested in this order: path-only mode, JS mode, option id,
        // add position, then a plain OK.
        if (onlyForPath) {
            setResult(Activity.RESULT_OK);
        } else if (isFromJs) {
            Intent intent = new Intent();
            intent.putExtra("JSTYPE", jsType);
            intent.putExtra("JSCALLBACKNAME", jsCallbackName);
            intent.putExtra("WEBVIEW_TAG", webViewTag);
            intent.putExtra("JsUploadOptions", jsUploadOptions);
            setResult(Activity.RESULT_OK, intent);
        } else if (optionId != -1) {
            Intent intent = new Intent();
            intent.putExtra("BACK_OPTIONID", optionId);
            setResult(Activity.RESULT_OK, intent);
        } else if (addPosition != -1) {
            Intent intent = new Intent();
            intent.putExtra("BACK_POSITION", addPosition);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_OK);
        }
        CameraConfig.CAMERA_USE_MODE from_type = (CameraConfig.CAMERA_USE_MODE) getIntent().getSerializableExtra("from_type");
        // In PAI mode the publish screen is opened with this activity's extras; putExtras runs
        // after need_start_photo_select_activity is set, so a same-named key in those extras would
        // replace it.
        if (from_type == CameraConfig.CAMERA_USE_MODE.PAI) {
            Intent intent = new Intent(PhotoActivity.this, PaiPublishActivity.class);
            intent.putExtra("need_start_photo_select_activity", false);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
        }

        finish();
    }

    /**
     * 展示图片
     */
    public final void showImages() {
        // The toast appears only when there are no images (list empty or total count zero) and no
        // videos either.
        if (images.isEmpty() || totalImgCount == 0) {
            if (videos.isEmpty()) {
                Toast.makeText(mContext, "未扫描到任何图片", Toast.LENGTH_SHORT).show();
            }
        }
        // folders.get(0) is the "所有图片" folder when images exist, or the video folder in video-only
        // mode. If both lists are empty, folders may be empty, so the folder name is only shown
        // when a folder exists.
        if (!images.isEmpty()) {
            // 默认展示每个所有图片（文件夹）
            folders.get(0).setFirstImgPath(images.get(0).getPath());
            folders.get(0).setVideo(false);
        } else if (!videos.isEmpty()) {
            folders.get(0).setVideo(true);
            folders.get(0).setCount(videos.size());
        }
        LogUtils.debug("data2View", "mImgs.size==>" + imgPaths.size());
        LogUtils.debug("data2View", "allpicSize==>" + totalImgCount);
        List<String> file = new ArrayList<>();
        // MyApplication.getmSeletedImg存储
        // 可能出现 "file://" + null这种情况
        for (String s : MyApplication.getmSeletedImg()) {
            if (s != null) {
                if (!s.startsWith("file://") && !s.startsWith("http://") && !s.startsWith("https://")) {
                    s = "file://" + s;
                }
                file.add(s);
            }
        }
        // The adapter covers allFiles (images, plus videos merged newest first when scanned) under
        // the "allimgs" tag, with the prepared selection; setPhotoList additionally gives it the
        // image-only list.
        photoAdapter = new PhotoAdapter(this, allFiles, "allimgs", file,
                handler, this, photoNum, fromForum, showTakePhoto);
        photoAdapter.setPhotoList(images);
        gridView.setAdapter(photoAdapter);
        if (!folders.isEmpty()) {
            dirNameButton.setText("" + folders.get(0).getName());
        }
    }

    /**
     * 初始化View控件
     */
    public final void initViews() {
        toolbar.setContentInsetsAbsolute(0,0);
        gridView = findViewById(R.id.id_gridView);
        bottomLayout = findViewById(R.id.bottom_ly);
        dirNameButton = (Button) findViewById(R.id.id_dir_name);
        fromForum = this.getIntent().getStringExtra("FROM_FORUM");
        onlyForPath = this.getIntent().getBooleanExtra("ONLY_FOR_PATH", false);
        // -1 marks a missing PHOTO_NUM and is replaced by 9 below unless JS options set the count
        // first.
        photoNum = this.getIntent().getIntExtra("PHOTO_NUM", -1);
        optionId = this.getIntent().getIntExtra("OPTION_ID", -1);
        addPosition = this.getIntent().getIntExtra("ADD_POSITION", -1);
        showGif = this.getIntent().getBooleanExtra("SHOW_GIF", true);

        showVideo = this.getIntent().getBooleanExtra("SHOW_VIDEO", false);
        showVideoOnly = this.getIntent().getBooleanExtra("SHOW_VIDEO_ONLY", false);
        showTakePhoto = this.getIntent().getBooleanExtra("show_take_photo", true);
        videoMaxSize = this.getIntent().getLongExtra("VIDEO_MAX_SIZE", 0);

        isFromJs = this.getIntent().getBooleanExtra("ISFROMJS", false);
        jsUploadOptions = (JsUploadOptions) this.getIntent().getSerializableExtra("JsUploadOptions");
        jsCallbackName = this.getIntent().getStringExtra("JSCALLBACKNAME");
        webViewTag = this.getIntent().getStringExtra("WEBVIEW_TAG");
        jsType = this.getIntent().getIntExtra("JSTYPE", 0);

        // JS options take precedence: an upload count of 0 or less gives 1, while 3 stays 3; any
        // non-zero upload type turns on both video flags, so only videos are scanned.
        if (isFromJs && jsUploadOptions != null) {
            photoNum = jsUploadOptions.getUploadNum() <= 0 ? 1 : jsUploadOptions.getUploadNum();
            showVideo = jsUploadOptions.getUploadType() != 0;
            showVideoOnly = jsUploadOptions.getUploadType() != 0;
        }
        if (photoNum == -1) {
            photoNum = 9;
        }
        // The title follows the same precedence: JS mode shows 取消, otherwise it reflects whether
        // videos are shown.
        if (isFromJs) {
            tv_title.setText("取消");
        } else if (showVideo) {
            tv_title.setText("图片和视频");
        } else {
            tv_title.setText("图片");
        }

    }

    /**
     * 初始化监听器
     */
    public final void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish area behaves exactly like back, so JS callers still get their error
                // callback.
                onBackPressed();
            }
        });
        dirNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // folderPopup is created by initFolderPopup once the scan message arrives; it
                // drops down from bottomLayout.
                folderPopup
                        .setAnimationStyle(R.style.dir_popupwindow_anim);
                folderPopup.showAsDropDown(bottomLayout, 0, 0);

                onPopupShow();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitSelection();
            }
        });
        tv_yulan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtils.debug("aa", "预览点击事件");
                // Rapid repeated taps are ignored so the preview isn't launched twice.
                if(FastClickUtils.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(mContext, PreviewPhotoActivity.class);
                // The selection travels as a Serializable "list" extra and comes back under the
                // same key with request code 527.
                intent.putExtra("list", (Serializable) photoAdapter.getSelectedImages());
                intent.putExtra("max_size", photoNum);

                startActivityForResult(intent, 527);
            }
        });
    }

    /**
     * 初始化展示文件夹的popupWindw
     */
    public final void initFolderPopup() {
        // 初始化
        folderPopup = new FolderPopupWindow(this, folders);

        // Both popup hooks are empty, so showing and dismissing currently change nothing else.
        folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                onPopupDismiss();
            }
        });

        // 屏幕选择文件夹的点击事件
        folderPopup.setOnFolderSelectListener(new FolderPopupWindow.FolderSelectListener() {

            @Override
            public void onFolderSelected(FolderBean folder) {
                // The adapter is rebuilt for the chosen folder with the current selection carried
                // over, so picks survive folder switches; folders are told apart by display name.
                if (photoAdapter.getSelectedImages() != null) {
                    List<String> imgs = photoAdapter.getSelectedImages();
                    if (folder.getName().equals("所有图片")) {
                        photoAdapter = new PhotoAdapter(
                                PhotoActivity.this, allFiles,
                                "allimgs", imgs, handler,
                                PhotoActivity.this, photoNum, fromForum, showTakePhoto);
                        photoAdapter.setPhotoList(images);
                    } else if (folder.getName().equals("所有视频")) {
                        photoAdapter = new PhotoAdapter(
                                PhotoActivity.this, videos,
                                "allimgs", imgs, handler,
                                PhotoActivity.this, photoNum, fromForum, showTakePhoto);
                    } else {
                        // Any other folder is listed straight from disk rather than from the scan;
                        // its entities hold bare file names from File.list with type 1, and the
                        // directory path is passed as the adapter's second argument.
                        maxDir = new File(folder.getDir());
                        imgPaths = Arrays.asList(maxDir.list(new FilenameFilter() {

                            @Override
                            public boolean accept(File dir, String filename) {
                                String lowerCaseFilename = filename.toLowerCase();

                                return lowerCaseFilename.endsWith(".jpg") || lowerCaseFilename.endsWith(".jpeg")
                                        || lowerCaseFilename.endsWith("png") || lowerCaseFilename.endsWith(".gif");
                            }
                        }));
                        // Reverses the order File.list returned, which is not sorted by date.
                        Collections.reverse(imgPaths);
                        List<FileEntity> fs = new ArrayList<>();
                        for (String path : imgPaths) {
                            FileEntity fe = new FileEntity();
                            fe.setPath(path);
                            fe.setType(1);
                            fs.add(fe);
                        }
                        photoAdapter = new PhotoAdapter(
                                PhotoActivity.this, fs,
                                maxDir.getAbsolutePath(), imgs,
                                handler, PhotoActivity.this, photoNum, fromForum, showTakePhoto);
                    }
                    gridView.setAdapter(photoAdapter);
                    dirNameButton.setText("" + folder.getName());
                }
                // The popup closes whether or not a selection list existed.
                folderPopup.dismiss();

            }
        });
    }

    /**
     * 更新底部按钮和预览按钮的状态
     */
    public final void updateCommitButton() {
        // Any exception while reading the selection, such as a null list, counts as zero and
        // disables both buttons; with 3 selected and photoNum 9 the button reads "完成(3/9)".
        int count;
        try {
            count = photoAdapter.getSelectedImages().size();
        } catch (Exception e) {
            count = 0;
        }
        if (count > 0) {
            btn_commit.setEnabled(true);
            tv_yulan.setEnabled(true);
            btn_commit.setText("完成(" + count + "/" + photoNum + ")");
        } else {
            btn_commit.setEnabled(false);
            btn_commit.setText("完成");
            tv_yulan.setEnabled(false);
        }
    }

    public final void onPopupShow() {
    }

    public final void onPopupDismiss() {
    }

    /**
     * 扫描所有的图片
     */
    public final void scanImages() {
        // Runs on the loader thread started by loadPhotos; it fills images, allFiles, folders,
        // totalImgCount and maxDir.
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver mContentResolver = this.getContentResolver();
        Cursor mCursor = null;
        try {
            // MIME types: JS picFormat 0 gives jpeg and png, 1 adds gif, 2 gives gif only, other
            // values all three; outside JS mode showGif decides whether gif is included.
            List<String> selectionArgsLists = new ArrayList<>();
            if (isFromJs) {
                if (jsUploadOptions != null) {
                    switch (jsUploadOptions.getPicFormat()) {
                        case 0:
                            selectionArgsLists.add("image/jpeg");
                            selectionArgsLists.add("image/png");
                            break;
                        case 1:
                            selectionArgsLists.add("image/jpeg");
                            selectionArgsLists.add("image/png");
                            selectionArgsLists.add("image/gif");
                            break;
                        case 2:
                            selectionArgsLists.add("image/gif");
                            break;
                        default:
                            selectionArgsLists.add("image/jpeg");
                            selectionArgsLists.add("image/png");
                            selectionArgsLists.add("image/gif");
                    }
                }
            } else {
                if (showGif) {
                    selectionArgsLists.add("image/jpeg");
                    selectionArgsLists.add("image/png");
                    selectionArgsLists.add("image/gif");
                } else {
                    selectionArgsLists.add("image/jpeg");
                    selectionArgsLists.add("image/png");
                }
            }
            String[] selectionArgs = new String[selectionArgsLists.size()];
            // Rows come sorted by DATE_TAKEN ascending; the list is reversed after the loop so the
            // newest image comes first.
            mCursor = mContentResolver.query(mImageUri, null,
                    "mime_type=? or mime_type=? or mime_type=?",
                    selectionArgsLists.toArray(selectionArgs), MediaStore.Images.Media.DATE_TAKEN);
        } catch (SecurityException e) {
            // This thread cannot touch the UI, so cleanup is posted to permissionHandler and the
            // method returns with the lists left untouched.
            permissionHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return;
        }

        Set<String> mDirPaths = new HashSet<String>();

        FolderBean imgAllFolder = new FolderBean();
        imgAllFolder.setName("所有图片");

        // A null cursor closes the activity and no all-images folder is added.
        if (mCursor == null) {
            finish();
            return;
        }
        while (mCursor.moveToNext()) {
            // 获取图片的路径
            String path = mCursor.getString(mCursor .getColumnIndex(MediaStore.Images.Media.DATA));
            long time = mCursor.getLong(mCursor .getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

            if (TextUtils.isEmpty(path)) {
                continue;
            }
            // 获取该图片的父路径名
            File parentFile = new File(path).getParentFile();
            File file = new File(path);
            // Rows whose file has no parent, is empty or is missing on disk are skipped.
            if (TextUtils.isEmpty(path) || parentFile == null || file.length() <= 0 || !new File(path).exists()) {
                continue;
            }

            String lowerCaseFilename = path.toLowerCase();

            // Only these extensions enter images; rows with other names still register their
            // folder below.
            if (lowerCaseFilename.endsWith(".jpg") || lowerCaseFilename.endsWith(".jpeg")
                    || lowerCaseFilename.endsWith(".png") || lowerCaseFilename.endsWith(".gif")) {
                FileEntity fe = new FileEntity();
                fe.setPath(path);
                fe.setDateTaken(time);
                fe.setType(1);
                images.add(fe);
            }
            String dirPath = parentFile.getAbsolutePath();
            FolderBean folderBean = null;
            // 利用一个HashSet防止多次扫描同一个文件夹
            if (mDirPaths.contains(dirPath)) {
                continue;
            } else {
                mDirPaths.add(dirPath);
                // 初始化imageFloder

                folderBean = new FolderBean();
                folderBean.setDir(dirPath);
                folderBean.setFirstImgPath(path);
                folderBean.setVideo(false);
            }
            // A directory that can't be listed is already in mDirPaths, so it never reaches
            // folders.
            if (parentFile.list() == null) {
                continue;
            }
            // The count comes from the disk listing, not from cursor rows, so it includes matching
            // files the query didn't return; totalImgCount sums these, e.g. folders with 10 and 5
            // matching files give 15.
            int picSize = parentFile.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    String lowerCaseFilename = filename.toLowerCase();

                    if (lowerCaseFilename.endsWith(".jpg") || lowerCaseFilename.endsWith(".jpeg")
                            || lowerCaseFilename.endsWith(".png") || lowerCaseFilename.endsWith(".gif")) {

                        return true;
                    } else {
                        return false;
                    }
                }
            }).length;
            totalImgCount += picSize;
            folderBean.setCount(picSize);
            // Each new folder goes to the front, so later-seen folders come first; the all-images
            // folder is put in front of them after the loop.
            folders.add(0, folderBean);

            // Strict greater-than keeps the first folder seen when two have the same count.
            if (picSize > maxPicCount) {
                maxPicCount = picSize;
                LogUtils.debug("picSize", "picSize==>" + picSize + "=="
                        + parentFile.list().length);
                maxDir = parentFile;
            }
        }
        mCursor.close();

        // Newest first after reversing; allFiles takes the same order.
        Collections.reverse(images);
        allFiles.addAll(images);
        imgAllFolder.setAllFile(images);
        imgAllFolder.setCount(totalImgCount);
        folders.add(0, imgAllFolder);
    }

    public final void scanVideos() {
        // 扫描视频
        ContentResolver cr = this.getContentResolver();

        Cursor cursor = null;

        try {
            // A non-positive videoMaxSize means no limit; otherwise only videos strictly smaller
            // than that many bytes are returned.
            if (videoMaxSize <= 0) {
                cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_TAKEN);
            } else {
                cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media.SIZE + "<" + videoMaxSize, null, MediaStore.Video.Media.DATE_TAKEN);
            }
        } catch (Exception e) {
            // Same cleanup as scanImages, except the dialog is dismissed only if it is showing.
            permissionHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
            return;
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN));
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                // Rows with an empty path or an empty or missing file are skipped; the size column
                // is only logged, not stored.
                if (TextUtils.isEmpty(path) || new File(path).length() <= 0) {
                    continue;
                }
                LogUtils.info("video path====>" + path);
                LogUtils.info("video size====>" + size + " video path====>" + path);
                FileEntity f = new FileEntity();
                f.setPath(path);
                f.setDateTaken(time);
                f.setType(2);
                f.setVideoId(id);
                f.setDuration(duration);
                videos.add(f);
            }
            cursor.close();
        }

        // When nothing is found, no video folder is created and allFiles stays image-only.
        if (videos.size() <= 0) {
            return;
        }
        Collections.reverse(videos);

        FolderBean videoAllFolder = new FolderBean();
        videoAllFolder.setName("所有视频");
        videoAllFolder.setAllFile(videos);
        videoAllFolder.setVideo(true);
        videoAllFolder.setCount(videos.size());

        // 将视频放入全部文件中
        allFiles.addAll(videos);
        // Merges images and videos newest first: for dates 200 and 100, compareTo gives 1, negated
        // to -1, so 200 sorts ahead.
        Collections.sort(allFiles, new Comparator<FileEntity>() {
            @Override
            public int compare(FileEntity lhs, FileEntity rhs) {
                Long d1 = lhs.getDateTaken();
                Long d2 = rhs.getDateTaken();
                return -(Long.valueOf(d1).compareTo(Long.valueOf(d2)));
            }
        });

        // 如果全部文件夹的文件已有数据的话，放第二位，如果图片全部文件夹没数据的话，直接放第一位
        if (folders.isEmpty()) {
            folders.add(0, videoAllFolder);
        } else {
            folders.add(1, videoAllFolder);
        }

    }

    /**
     * 加载照片
     */
    public final void loadPhotos() {
        // Without mounted storage a toast shows and nothing is scanned; the progress dialog is
        // never shown and the grid gets no adapter.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "当前存储卡不可用!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed by the handler's 272 case or by a scan's error path.
        progressDialog = ProgressDialog.show(this, null, "正在加载...");

        new Thread() {
            @Override
            public void run() {
                // showVideoOnly wins over showVideo; images are scanned first so the video folder
                // can take index 1 behind the all-images folder.
                if (showVideoOnly) {
                    scanVideos();
                } else {
                    scanImages();
                    if (showVideo) {
                        scanVideos();
                    }
                }

                // 0x110 equals 272, the code the handler treats as loading complete; it is sent
                // even when a scan returned early.
                handler.sendEmptyMessage(0x110);
            }
        }.start();
    }

    /**
     * Keeps the app-wide list in step with the adapter whenever a SelectionEvent arrives over the
     * bus.
     */
    public void onEvent(SelectionEvent event) {
        syncSelectedImages();
    }

    /**
     * Same display rules as updateCommitButton, but driven by a count supplied by the handler or a
     * returning screen: 0 disables both buttons, 2 with photoNum 9 reads "完成(2/9)".
     */
    public final void updateCommitText(int num) {
        LogUtils.debug("setCommitText", "num==>" + num);
        if (num > 0) {
            tv_yulan.setEnabled(true);
            btn_commit.setEnabled(true);
            btn_commit.setText("完成(" + num + "/" + photoNum + ")");
        } else {
            btn_commit.setEnabled(false);
            tv_yulan.setEnabled(false);
            btn_commit.setText("完成");
        }
    }


}
