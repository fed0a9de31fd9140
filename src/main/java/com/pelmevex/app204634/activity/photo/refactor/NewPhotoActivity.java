/*
 * Runs a media picker screen. Once storage access is confirmed, it queries MediaStore on a
 * background thread for images, videos or both. It groups images by parent directory into folders
 * and shows the files newest first in a grid. The user can switch folders from a popup, open the
 * camera, preview videos, edit the selection and finish. Picker settings and the selection live on
 * the object returned by UploadController.obtain(), which initView copies from and which
 * NewPhotoAdapter is given along with the main-looper handler. Calls must run in order: init, then
 * setup (initView, initListener, scanMedia), and the worker thread fills images, videos, allFiles,
 * folders and folderMap before it posts the scan-complete message that builds the adapter and the
 * folder popup.
 */
package com.pelmevex.app204634.activity.photo.refactor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.FolderPopupWindow;
import com.pelmevex.app204634.activity.photo.NewCropImageActivity;
import com.pelmevex.app204634.entity.photo.FolderBean;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.js.JsUploadOptions;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.util.AppCommonUtils;
import com.cyrofen.base.util.AppLogger;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.pelmevex.app204634.wedgit.slideback.SwipePanel;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pelmevex.app204634.wedgit.EmptyHolderP;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import app.setting.AppSettings;
import app.photo.select.UploadController;

public class NewPhotoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_yulan)
    TextView tv_yulan;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_orginal_pic)
    LinearLayout ll_orginal_pic;
    @BindView(R.id.iv_show_orginal)
    ImageView iv_show_orginal;

    /**
     * Serves two roles: it is the handler's message code for opening a video preview (the literal
     * 888 in the switch) and the request code whose result onActivityResult handles.
     */
    public static final int MSG_VIEW_VIDEO = 888;

    public static final int onActivityResult_Select = 6321;

    /**
     * These settings are copied from UploadController.obtain() in initView, so the defaults
     * written here only hold before initView runs.
     */
    public boolean showCamera = true;
    /**
     * Upper bound on selected files; a controller value of -1 becomes 9 in initView.
     */
    public int maxCount;
    /**
     * handler刷新选中数量
     */
    public static final int CHANGE_NUM = 5678;
    public boolean editEnabled = true;

    /**
     * Filled from the controller's videoDuration and passed to the video preview under the
     * VIDEO_MAX_SIZE extra.
     */
    public long videoMaxSize = 0;

    /**
     * When true, scanImages takes its MIME filter from uploadOptions' picFormat instead of from
     * editEnabled.
     */
    public boolean optionsApplied = false;


    /**
     * Created only when the scan-complete message is handled, so it is null until then.
     */
    public FolderPopupWindow folderPopupWindow;// ImageFloder的PopupWindow

    public List<String> imagePaths = new ArrayList<String>();
    public GridView gridView;
    public RelativeLayout bottomLayout;
    public TextView dirNameView;
    /**
     * 照片图片的目录
     */
    public List<FolderBean> folders = new ArrayList<FolderBean>();

    /**
     * Replaced by a new instance on every folder switch; onDestroy closes the cache of whichever
     * instance is current.
     */
    public NewPhotoAdapter adapter;
    public static final int REQUEST_CODE_CAMERA = 0x83;
    /**
     * 0x110 is 272, the literal the handler switches on; the scanning thread sends it once after
     * its scans return.
     */
    public static final int MSG_SCAN_COMPLETE = 0x110;

    /**
     * 指定Activity打开标志
     */
    public static final int CONNECT_PIC = 0x20E;
    /**
     * Request code for the edit screen; a RESULT_OK under it resyncs the selection and may commit.
     */
    public static final int REQUEST_EDIT = 0X20F;

    public static final int MSG_OPEN_CAMERA = 0X61F;

    /**
     * Equal to the 666 that uiHandler checks.
     */
    public static final int MSG_NO_PERMISSION = 666;

    public JsUploadOptions uploadOptions;

    /**
     * 扫描到的所有图片
     */
    public List<FileEntity> images = new ArrayList<FileEntity>();
    /**
     * 扫描到的所有视频
     */
    public List<FileEntity> videos = new ArrayList<FileEntity>();
    /**
     * 扫描到的所有图片和视频
     */
    public List<FileEntity> allFiles = new ArrayList<FileEntity>();
    /**
     * Reassigned in data2View to the controller's selectedFiles, after which this field and the
     * controller hold the same list reference.
     */
    public List<FileEntity> selectedFiles = new ArrayList<FileEntity>();


    public ProgressDialog progressDialog;
    /**
     * Set to the number of scanned images; data2View uses it with images to decide whether nothing
     * was found.
     */
    public int imageCount = 0;

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the activity, the
     * main thread; the scan thread posts its permission-failure runnables here so dismiss, Toast
     * and finish run there.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 666) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };


    /**
     * Bound to the main looper so the scan thread's completion message and the adapter's messages
     * are handled on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // data2View must run first, because it builds the adapter that updateCommitText
                // reads and folders must be filled before the popup takes them; the dialog is
                // dismissed last, once the grid is set.
                case 272:// 数据查询完成 通知activity刷新数据
                    data2View();
                    initFolderPopupWindow();
                    updateCommitText();
                    progressDialog.dismiss();
                    break;
                case 888:
                    Intent intent = new Intent(NewPhotoActivity.this, NewViewVideoActivity.class);
                    // The preview receives the whole videos list through the controller, and
                    // position is the tapped entity's index in it; indexOf yields -1 when the
                    // entity is not in that list.
                    UploadController.obtain().tempFiles = videos;
                    FileEntity entity = (FileEntity) msg.obj;

                    intent.putExtra("position", videos.indexOf(entity));
                    intent.putExtra("VIDEO_MAX_SIZE", videoMaxSize);
                    startActivityForResult(intent, MSG_VIEW_VIDEO);
                    break;
                // Camera requests are routed through the 1586 case so the capacity check runs
                // first.
                case MSG_OPEN_CAMERA:
                    handler.sendEmptyMessage(1586);
                    break;
                case 1586:
                    // Stops the camera when the selection is full: with maxCount 9 and 9 selected,
                    // the tips toast shows and the method returns; with 8 selected it opens the
                    // camera.
                    if (adapter.getmSelectPath() != null && adapter.getmSelectPath().size() > 0) {
                        if (adapter.getmSelectPath().size() >= maxCount) {
                            Toast.makeText(mContext,
                                    mContext.getResources().getString(R.string.add_image_tips, "" + maxCount), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    UploadController.obtain().openCamera(NewPhotoActivity.this);
                    break;
                case NewPhotoActivity.CHANGE_NUM:
                    // arg1 carries the new selection count.
                    int num  = msg.arg1;
                    setCommitText(num);
                    break;
            }
        }

    };

    /**
     * 按目录分组的图片
     */
    public HashMap<String, List<FileEntity>> folderMap = new HashMap<String, List<FileEntity>>();

    /**
     * MIME filters passed as selection arguments in scanImages: staticImageTypes leaves out gif,
     * allImageTypes adds it, and gifImageTypes holds gif alone.
     */
    public static String[] staticImageTypes = new String[]{"image/jpg", "image/jpeg", "image/png", "image/heic", "image/heif","image/webp"};
    public static String[] gifImageTypes = new String[]{"image/gif"};
    public static String[] allImageTypes = new String[]{"image/jpg", "image/jpeg", "image/png", "image/heic", "image/heif", "image/gif", "image/webp"};


    /**
     * Finishes the picker. With cropping on and exactly one file selected, it opens the crop screen
     * instead of uploading. A fast repeated tap is dropped, so the crop screen or the upload
     * starts at most once per tap burst.
     */
    public final void commit() {
        if (ClickUtil.isFastDoubleClick() ) {
            return;
        }

        if (UploadController.obtain().cropEnabled
                && UploadController.obtain().selectedFiles.size() == 1) {
            startActivity(new Intent(mContext, NewCropImageActivity.class));
            return;
        }
        AppLogger.getInstance().log("相册选择图片完成,点击了完成按钮");

        //正式提交图片
        UploadController.obtain().prepareAndUpload();

    }


    /**
     * Runs on the main thread after the scan and shows a toast only when neither images nor videos
     * were found. It relies on folders having at least one entry. Index 0 is the all-images folder
     * whenever scanImages ran, and otherwise the all-videos folder. With a mixed scan that found
     * no images, the empty all-images folder is marked as video and given the video count.
     */
    public final void data2View() {
        if (images.isEmpty() || imageCount == 0) {
            if (videos.isEmpty()) {
                Toast.makeText(mContext, "未扫描到任何图片", Toast.LENGTH_SHORT).show();
            }
        }
        if (!images.isEmpty()) {

            folders.get(0).setFirstImgPath(images.get(0).getPath());
            folders.get(0).setVideo(false);
        } else {
            if (!videos.isEmpty()) {
                folders.get(0).setVideo(true);
                folders.get(0).setCount(videos.size());
            }
        }
        LogUtils.e("data2View", "mImgs.size==>" + imagePaths.size());

        LogUtils.e("data2View", "allpicSize==>" + imageCount);
        // From here on the activity, the adapter and the controller are handed the same selection
        // list reference.
        selectedFiles = UploadController.obtain().selectedFiles;
        // The first grid shows allFiles, which is images and, in mixed mode, videos sorted by
        // date; "allimgs" is the same tag the popup uses for its two all-files choices.
        adapter = new NewPhotoAdapter(NewPhotoActivity.this, allFiles, "allimgs",
                selectedFiles,
                handler, this, maxCount, showCamera);
        adapter.setAllImage(images);
        gridView.setAdapter(adapter);
        if (folders.size() > 0) {
            dirNameView.setText("" + folders.get(0).getName());
        }
    }

    /**
     * initView must come before initListener because the listeners are set on gridView,
     * dirNameView and other views that initView looks up, and scanMedia comes last since its
     * result handler uses them.
     */
    public final void setup() {

        // Guarded so that calling setup again does not register this activity on the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        initView();

        initListener();
        scanMedia();

    }

    /**
     * Returns without a dialog or scan when external storage is not mounted; otherwise the dialog
     * stays up until the scan-complete message.
     */
    public final void scanMedia() {

        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "当前存储卡不可用!", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        progressDialog = ProgressDialog.show(NewPhotoActivity.this, null, "正在加载...");

        new Thread() {
            @Override
            public void run() {
                // In mixed mode images are scanned first, because scanVideos places its folder at
                // index 1 behind the all-images folder and re-sorts allFiles after adding videos.
                if (UploadController.obtain().isTypeVideo()) {
                    scanVideos();
                } else if (UploadController.obtain().isTypeImage()) {
                    scanImages();
                } else {
                    scanImages();
                    scanVideos();
                }
                // Sent after the scans return, including after an early return from either one.
                handler.sendEmptyMessage(272);
            }
        }.start();


    }

    public final void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dirNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // folderPopupWindow exists only once the scan-complete message has been handled.
                folderPopupWindow.setAnimationStyle(R.style.dir_popupwindow_anim);
                folderPopupWindow.showAsDropDown(bottomLayout, 0, 0);
                lightOff();

            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        tv_yulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("aa", "预览点击事件");
                // A fast repeated tap is ignored so the edit list opens only once.
                if (ClickUtil.isFastDoubleClick() ) {
                    return;
                }
                NewEditPicListActivity.naveToActivity(mContext);
            }
        });

        // NoDoubleClickListener filters repeated taps, so one tap flips keepOriginal exactly once.
        ll_orginal_pic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                boolean condition= UploadController.obtain().keepOriginal;
                UploadController.obtain().keepOriginal=!condition;
                if (UploadController.obtain().keepOriginal){
                    iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
                }else {
                    iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
                    boolean isHasFile =false;
                    // The size check runs only when the first selected file has type 0, the image
                    // type set in scanImages. The limit is the configured compress value times
                    // 1024 × 1024 bytes, so 5 gives 5,242,880. One file above it is enough to show
                    // the toast.
                    if (UploadController.obtain().selectedFiles.size()>0){
                        if (UploadController.obtain().selectedFiles.get(0).getType()== 0){
                            for (FileEntity file : UploadController.obtain().selectedFiles) {
                                if (file.getSize()>(int)(1024.0f * 1024.0f* AppSettings.getInstance().getImgCompressMaxFilesize())){
                                    isHasFile =true;
                                }
                            }
                        }
                    }
                    if (isHasFile){
                        Toast.makeText(mContext, "原图过大", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 初始化展示文件夹的popupWindw
     */
    public final void initFolderPopupWindow() {
        folderPopupWindow = new FolderPopupWindow(
                NewPhotoActivity.this,
                folders);
        // Every dismissal calls lightOn, pairing with the lightOff call made when the folder
        // button opens the popup.
        folderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lightOn();
            }
        });

        folderPopupWindow.setOnFolderSelectListener(new FolderPopupWindow.FolderSelectListener() {
            @Override
            public void onFolderSelected(FolderBean folderBean) {
                // Folders are matched by display name. The all-images choice restores allFiles,
                // which in mixed mode includes videos, and not images alone; the all-videos choice
                // shows videos; any other name is looked up in folderMap by its directory path.
                if (folderBean.getName().equals("所有图片")) {

                    adapter = new NewPhotoAdapter(
                            NewPhotoActivity.this,
                            allFiles,
                            "allimgs",
                            selectedFiles,
                            handler, NewPhotoActivity.this, maxCount, showCamera);
                    adapter.setAllImage(images);
                } else if (folderBean.getName().equals("所有视频")) {
                    adapter = new NewPhotoAdapter(
                            NewPhotoActivity.this,
                            videos,
                            "allimgs",
                            selectedFiles,
                            handler, NewPhotoActivity.this, maxCount, showCamera);

                } else {
                    // folderMap is built only from images, so a directory folder lists images
                    // only.
                    List<FileEntity> list = folderMap
                            .get(folderBean.getDir());

                    adapter = new NewPhotoAdapter(
                            NewPhotoActivity.this,
                            list,
                            folderBean.getDir(),
                            selectedFiles,
                            handler, NewPhotoActivity.this, maxCount, showCamera);

                }
                // The new adapter gets the same selectedFiles list, so selections carry across
                // folder switches.
                gridView.setAdapter(adapter);
                dirNameView.setText(""
                        + folderBean.getName());
                folderPopupWindow.dismiss();
            }
        });

        // When photos are not allowed, the grid switches to the all-videos folder at once; if no
        // videos were found there is no such folder and the adapter from data2View stays.
        if (!UploadController.obtain().allowPhoto) {
            for (FolderBean folderBean : folders) {
                if ("所有视频".equals(folderBean.getName())) {
                    adapter = new NewPhotoAdapter(
                            NewPhotoActivity.this,
                            videos,
                            "allimgs",
                            selectedFiles,
                            handler, NewPhotoActivity.this, maxCount, showCamera);
                    gridView.setAdapter(adapter);
                    dirNameView.setText("" + folderBean.getName());
                }
            }
        }
    }

    /**
     * 判断路径是否为图片格式
     */
    public final boolean isImage(String path) {
        // Case-insensitive suffix check on the path string alone; "A.JPG" matches after
        // lowercasing, and the file itself is not read.
        String temp = path.toLowerCase();
        if (temp.endsWith(".jpg") || temp.endsWith(".jpeg") || temp.endsWith("png") || temp.endsWith(".gif") || temp.endsWith(".heic")) {
            return true;
        }
        return false;
    }

    public final void lightOff() {
    }

    public final void lightOn() {
    }


    /**
     * 扫描拿到所有的图片文件夹
     */
    public final void scanImages() {
        // Only folderMap is cleared; images, allFiles and folders are appended to.
        folderMap.clear();//清空旧的数据
        // 扫描图片
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        Cursor mCursor;
        try {
            String[] mshow =new String[0];
            // With options applied, picFormat 0 gives static types, 2 gives gif only, and 1 or any
            // other value gives all types; with options applied but uploadOptions null, the filter
            // stays an empty array.
            if (optionsApplied){
                if (uploadOptions!=null){
                    switch (uploadOptions.getPicFormat()){
                        case 0:
                            mshow=staticImageTypes;
                            break;
                        case 1:
                            mshow=allImageTypes;
                            break;
                        case 2:
                            mshow=gifImageTypes;
                            break;
                        default:
                            mshow=allImageTypes;
                            break;
                    }
                }
            }else {
                // Without options, editing enabled allows every type including gif, and otherwise
                // gif is left out.
                mshow = editEnabled?allImageTypes:staticImageTypes;
            }

            // 按所选的格式查询图片
            mCursor = mContentResolver.query(mImageUri, new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.WIDTH,MediaStore.Images.Media.HEIGHT},
                    MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?"+ " or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?"+ " or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?"+ " or "+ MediaStore.Images.Media.MIME_TYPE + "=?"+ " or "+ MediaStore.Images.Media.MIME_TYPE + "=?",
                    mshow,
                    MediaStore.Images.Media.DATE_MODIFIED);
        }catch (SecurityException e){
            // This runs on the worker thread, so the dialog, toast and finish are posted to
            // uiHandler.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "请检查是否拥有读取SD卡权限", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

            return;
        }
        // A null cursor finishes the activity without a toast.
        if (mCursor == null) {
            finish();
            return;
        }

        while (mCursor.moveToNext()) {
            // 获取图片的路径
            String path = mCursor.getString(mCursor
                    .getColumnIndex(MediaStore.Images.Media.DATA));

            long lastModified = mCursor.getLong(mCursor.getColumnIndex
                    (MediaStore.Images.Media.DATE_MODIFIED));
            final long fileSize = mCursor.getLong(mCursor
                    .getColumnIndex(MediaStore.Images.Media.SIZE));

            final int type = 0;

            final int imageWidth = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
            final int imageHeight = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));


            // 获取该图片的父路径名
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File parentFile = new File(path).getParentFile();
            if (parentFile == null) {
                continue;
            }


            FileEntity file = null;

            file = new FileEntity();
            file.setPath(path);
            file.setWidth(imageWidth);
            file.setHeight(imageHeight);
            long imgId = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media._ID));
            // Appends the row id to the external images content URI, e.g. id 42 gives that URI
            // ending in /42, and stores it as a string.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgId);
            file.setUriString(uri.toString());


            file.setDateModified(lastModified);
            // Type 0 marks an image; scanVideos uses 2 for videos.
            file.setType(type);
            file.setSize(fileSize);
            images.add(file);
        }
        mCursor.close();

        //因为上面的查询是按照文件最后修改时间从旧到新查的。为了按照展示时按照时间从新到旧进行展示，所以进行了反转。
        Collections.reverse(images);
        // In image-only mode allFiles is just the reversed images, newest first, with no further
        // sort.
        allFiles.addAll(images);

        //保存当前全部图片数量
        imageCount = images.size();

        // 所有图片的文件夹
        FolderBean allImgFolder = new FolderBean();
        allImgFolder.setName("所有图片");
        allImgFolder.setAllFile(images);
        // The all-images folder shares the images list itself as its files.
        allImgFolder.setCount(images.size());

        // 得到所有图片的路径
        for (FileEntity img : images) {
            // 获取该图片的父路径名
            File parentFile = new File(img.getPath()).getParentFile();
            String dirPath = parentFile.getAbsolutePath();

            //利用一个HashMap来保存图片的路径，如果已经包含了，添加到已有数据，如果不包含则新建一个List
            if (folderMap.keySet().contains(dirPath)) {
                folderMap.get(dirPath).add(img);
            } else {
                List<FileEntity> imgs = new ArrayList<>();
                imgs.add(img);
                folderMap.put(dirPath, imgs);
            }

        }

        //装填图片文件夹数据
        for (String dirPath : folderMap.keySet()) {
            FolderBean folderBean = new FolderBean();
            folderBean.setAllFile(folderMap.get(dirPath));
            folderBean.setCount(folderMap.get(dirPath).size());
            folderBean.setVideo(false);
            folderBean.setDir(dirPath);
            if (folderMap.get(dirPath).size() > 0) {
                folderBean.setFirstImgPath(folderMap.get(dirPath).get(0).getPath());
            }
            folders.add(folderBean);
        }
        folders.add(0, allImgFolder);
    }

    /**
     * 异步拿到所有视频文件夹
     */
    public final void scanVideos() {


        // Any Exception from the query, not only SecurityException, ends the screen through
        // uiHandler; the dialog is null-checked before dismissing.
        ContentResolver mContentResolver = NewPhotoActivity.this
                .getContentResolver();
        Cursor mCursor;
        try {
            String[] projections = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED};
            mCursor = mContentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projections, null, null, MediaStore.Video.Media.DATE_MODIFIED);
        } catch (Exception e) {
            uiHandler.post(new Runnable() {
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
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                // 获取视频文件的路径
                String path = mCursor
                        .getString(mCursor
                                .getColumnIndex(MediaStore.Video.Media.DATA));

                //获取文件修改时间
                long lastModified = mCursor.getLong(mCursor.getColumnIndex
                        (MediaStore.Video.Media.DATE_MODIFIED));
                final long videoId = mCursor.getLong(mCursor
                        .getColumnIndex(MediaStore.Video.Media._ID));
                final long vDuration = mCursor.getLong(mCursor
                        .getColumnIndex(MediaStore.Video.Media.DURATION));
                final long videoSize = mCursor.getLong(mCursor
                        .getColumnIndex(MediaStore.Video.Media.SIZE));


                // File.length returns 0 for a missing file, so rows whose file is absent or empty
                // are skipped.
                if (!TextUtils.isEmpty(path) && new File(path).length() > 0) {
                    LogUtils.debug("video path====>" + path);
                    LogUtils.debug("video size====>" + videoSize + " video path====>" + path);


                    FileEntity video = new FileEntity();
                    video.setPath(path);
                    video.setDateModified(lastModified);
                    // Type 2 marks a video, and videos carry a MediaStore id and duration instead
                    // of width and height.
                    video.setType(2);
                    video.setVideoId(videoId);
                    video.setDuration(vDuration);
                    video.setSize(videoSize);
                    videos.add(video);

                }

            }
            mCursor.close();
        }
        // With no videos, no video folder is added and allFiles is not re-sorted.
        if (videos.size() <= 0) {
            return;
        }


        //因为上面的查询是按照文件最后修改时间从旧到新查的。为了按照展示时按照时间从新到旧进行展示，所以进行了反转。
        Collections.reverse(videos);

        FolderBean allVideoFolder = new FolderBean();
        allVideoFolder.setName("所有视频");
        allVideoFolder.setAllFile(videos);
        allVideoFolder.setVideo(true);
        allVideoFolder.setCount(videos.size());
        allFiles.addAll(videos);
        //二次排序
        Collections.sort(allFiles, new Comparator<FileEntity>() {
            @Override
            public int compare(FileEntity lhs, FileEntity rhs) {
                long lv = lhs.getDateModified();
                long rv = rhs.getDateModified();
                Long lComp = Long.valueOf(lv);
                Long rComp = Long.valueOf(rv);
                return 0 - lComp.compareTo(rComp);
            }
        });
        // Folders are empty only in video-only mode; otherwise the video folder goes right after
        // the all-images folder at index 1.
        if (folders.isEmpty()) {
            folders.add(0, allVideoFolder);
        } else {
            folders.add(1, allVideoFolder);
        }
    }

    /**
     * Sets both buttons from the adapter's selection count, e.g. 3 of 9 gives "完成(3/9)", without
     * changing tv_yulan's label text.
     */
    public final void updateCommitText() {
        int index = 0;
        try {
            // An exception here, such as from a missing adapter, is ignored and the count stays 0,
            // which disables both buttons.
            index = adapter.getmSelectPath().size();
        } catch (Exception e) {
        }
        if (index > 0) {
            //点击完成数据
            btn_commit.setEnabled(true);
            tv_yulan.setEnabled(true);
            btn_commit.setText("完成(" + index + "/" + maxCount + ")");
        } else {
            btn_commit.setEnabled(false);
            btn_commit.setText("完成");
            tv_yulan.setEnabled(false);

        }

    }
    /**
     * Like updateCommitText but driven by the given count, and it also writes the count into
     * tv_yulan's label, e.g. "编辑(3)".
     */
    public final void setCommitText(int num){
        LogUtils.e("setCommitText","num==>"+num);
        if (num>0){
            //点击完成数据
            tv_yulan.setEnabled(true);
            tv_yulan.setText("编辑("+num+")");
            btn_commit.setEnabled(true);
            btn_commit.setText("完成("+num+"/"+maxCount+")");
        }else {
            btn_commit.setEnabled(false);
            tv_yulan.setEnabled(false);
            tv_yulan.setText("编辑");
            btn_commit.setText("完成");
        }
    }

    /**
     * Binds the layout, treats a full swipe-back as a back press, then either runs setup at once
     * or asks for media permissions through a dialog first.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int state) {
                swipePanel.close(true);
                onBackPressed();
            }
        });
        if (AppCommonUtils.hasStoragePermission(this)) {
            setup();
        } else {
            final StoragePermissionDialog dialog = new StoragePermissionDialog(this, UploadController.obtain().sceneName);
            dialog.show();
            // Cancelling notifies the controller's cancel listener, when set, before finishing.
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (UploadController.obtain().cancelListener!=null){
                        UploadController.obtain().cancelListener.cancel();
                    }
                    finish();
                }
            });
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Requests the three media read permissions only after the explanation dialog
                    // is confirmed.
                    XXPermissions.with(NewPhotoActivity.this).permission(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED).request(new OnPermissionCallback() {

                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            // never means the permission can no longer be requested in-app; one
                            // callback opens the system permission screen and finishes, and the
                            // other just finishes.
                            if (never) {
                                AppCommonUtils.checkPermissionOrShowDialog(mContext, 1, "", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        XXPermissions.startPermissionActivity(NewPhotoActivity.this, Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                                        finish();
                                        return null;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        finish();
                                        return null;
                                    }
                                });
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean allGranted) {
                            // setup runs only when every requested permission is granted.
                            if (allGranted) {
                                setup();
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * Copies the picker settings from the controller and sets the title, the keep-original row's
     * visibility and its icon.
     */
    public final void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        gridView = (GridView) findViewById(R.id.id_gridView);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_ly);
        dirNameView = (Button) findViewById(R.id.id_dir_name);

        maxCount = UploadController.obtain().getMaxCount();
        editEnabled = UploadController.obtain().editEnabled;
        showCamera = UploadController.obtain().showCamera;
        videoMaxSize = UploadController.obtain().videoDuration;
        optionsApplied = UploadController.obtain().optionsApplied;
        uploadOptions=  UploadController.obtain().uploadOptions;

        if (maxCount == -1) {
            maxCount = 9;
        }
        // With options applied, the title view shows a cancel label; otherwise it names the media
        // types being picked.
        if (optionsApplied){
            tv_title.setText("取消");
        }else {
            if (UploadController.obtain().isTypeAll()) {
                tv_title.setText("图片和视频");
            } else {
                tv_title.setText("图片");
            }
        }


        if (UploadController.obtain().compressEnabled){
            ll_orginal_pic.setVisibility(View.VISIBLE);
        }else {
            ll_orginal_pic.setVisibility(View.GONE);
        }

        if (UploadController.obtain().keepOriginal){
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        }else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }

    }


    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }



    /**
     * Only RESULT_OK is handled. CONNECT_PIC forwards the returned data and closes. REQUEST_EDIT
     * and MSG_VIEW_VIDEO resync the adapter and counts with the controller's selection, since
     * those screens work on that same selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult", "收到了onActivityResult\nresultCode==>" + resultCode + "\nrequestCode==>" + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == CONNECT_PIC) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == REQUEST_EDIT) {
                try {
                    adapter.setmSelectPath(UploadController.obtain().selectedFiles);
                    setCommitText(UploadController.obtain().selectedFiles.size());

                    // The edit screen commits by default; only an explicit false for should_commit
                    // keeps the picker open.
                    if (data.getBooleanExtra("should_commit", true)){
                        commit();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            } else if (requestCode == MSG_VIEW_VIDEO) {//预览视频返回
                LogUtils.e("onActivityResult", "888");
                // close true makes the video preview's return finish the pick by committing;
                // otherwise only the counts are refreshed.
                boolean close = data.getBooleanExtra("close", false);
                if (close) {
                    adapter.setmSelectPath(UploadController.obtain().selectedFiles);
                    commit();
                } else {
                    setCommitText(UploadController.obtain().selectedFiles.size());
                    adapter.setmSelectPath(UploadController.obtain().selectedFiles);
                }
            }
        }
    }


    /**
     * finish is used instead of the superclass handler, and the controller's cancel listener is
     * told after it.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (UploadController.obtain()!=null&&UploadController.obtain().cancelListener!=null){
            UploadController.obtain().cancelListener.cancel();
        }
    }

    /**
     * Unregisters from the bus that setup registered on and closes the current adapter's cache.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (adapter != null) {
            adapter.closeCache();
        }
    }


    /**
     * Called through the bus registered in setup; receiving this event commits the selection the
     * same way the commit button does.
     */
    public void onEvent(EmptyHolderP emptyHolderP) {
        //事件接受器
        commit();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A grant for request code 125 goes through the same capacity check as the camera
            // message by sending 1586.
            case 125:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handler.sendEmptyMessage(1586);
                } else {
                    Toast.makeText(this, "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Reapplies the keep-original row's visibility and icon from the controller each time the
     * activity resumes, so they match values set elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UploadController.obtain().compressEnabled){
            ll_orginal_pic.setVisibility(View.VISIBLE);
        }else {
            ll_orginal_pic.setVisibility(View.GONE);
        }

        if (UploadController.obtain().keepOriginal){
            iv_show_orginal.setImageResource(R.mipmap.picture_unselected);
        }else {
            iv_show_orginal.setImageResource(R.mipmap.pictures_selected);
        }
    }
}
