/*
 * Lets the user crop a picture whose file path arrives in the "path" extra, then writes the crop
 * to a location chosen by other extras. On creation it asks for media-read permission, either
 * directly through XXPermissions or after an explanatory StoragePermissionDialog. Once every
 * requested permission is granted, it decodes the picture scaled to the screen size and shows it
 * in the ClipImageLayout. The confirm button clips the layout, saves the bitmap and sets
 * RESULT_OK, and both buttons then close the activity. The cropBitmap field is shared by the
 * loading and saving steps.
 */
package com.pelmevex.app204634.activity.My;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.view.ClipImageLayout;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.util.AppCommonUtils;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;

import app.dialog.ProgressDialogFactory;
import com.pelmevex.app204634.common.AppConfig;
import com.miterix.utilslibrary.file.FileUtils;
import com.cyrofen.base.util.BitmapSaver;
import com.cyrofen.base.util.BitmapDecoder;
import com.miterix.utilslibrary.file.MediaFileUtils;

import java.io.File;
import java.util.List;

public class CropImageActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in init; the permission-grant callbacks and saveCroppedImage both need
     * it non-null.
     */
    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;
    /**
     * Holds the decoded source picture after permission is granted, is replaced by the clipped
     * result in saveCroppedImage, and is cleared in onDestroy.
     */
    public Bitmap cropBitmap;

    /**
     * Creates only the last path segment with mkdir, so a missing parent makes it do nothing; any
     * exception is swallowed.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so that the bound views exist.
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);

    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * The back area skips saving and just finishes, and the confirm button saves and then
     * finishes. Any other id returns without finishing. The result is set only on a successful
     * save, so backing out leaves the activity's default RESULT_CANCELED.
     */
    @OnClick({R.id.rl_finish, R.id.btn_ok})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_finish:// 返回

                break;
            case R.id.btn_ok:// 确定
                saveCroppedImage();
                break;
            default:
                return;

        }
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Starts the permission flow at creation; the picture is loaded only from the grant
        // callback, never directly here.
        requestStoragePermission();

    }

    /**
     * Both branches request the same three READ_MEDIA permissions and handle denial and grant the
     * same way. When hasStoragePermission returns true, the request goes out at once. Otherwise it
     * waits for the dialog's confirm button, and cancel only dismisses the dialog.
     */
    public final void requestStoragePermission() {
        {
            if (AppCommonUtils.hasStoragePermission(this)) {
                XXPermissions.with(this)
                        .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean isAllPermissionDenied) {
                                // A true flag opens the settings dialog and a false one only shows
                                // a toast; in both cases the picture stays unloaded.
                                if (isAllPermissionDenied) {
                                    showStorageSettingsDialog();
                                } else {
                                    Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onGranted(List<String> grantedPermissions, boolean isAllPermissionGranted) {
                                // A partial grant is treated like a denial: the picture is loaded
                                // only when every requested permission is granted.
                                if (isAllPermissionGranted) {

                                    String sourcePath = getIntent().getStringExtra("path");
                                    MediaFileUtils.notifyMediaAdd(mContext, sourcePath);

                                    ProgressDialog LoadingImageDialog = ProgressDialogFactory.create(CropImageActivity.this);
                                    LoadingImageDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    LoadingImageDialog.setMessage("正在加载图片");
                                    LoadingImageDialog.show();
                                    // Decoding runs synchronously between show and dismiss on the
                                    // callback's thread, with the screen width and height passed
                                    // as the target bounds.
                                    cropBitmap = BitmapDecoder.decode(sourcePath, DensityUtil.getScreenWidth(CropImageActivity.this), DensityUtil.getScreenHeight(CropImageActivity.this));
                                    mClipImageLayout.setImageBitmap(cropBitmap);
                                    LoadingImageDialog.dismiss();
                                } else {

                                    Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            } else {
                // Cancel only dismisses the dialog and leaves the layout empty; only confirm sends
                // the permission request.
                final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(this, "保存图片/视频到本地相册");
                storagePermissionDialog.show();
                storagePermissionDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        storagePermissionDialog.dismiss();
                    }
                });
                storagePermissionDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        storagePermissionDialog.dismiss();
                        XXPermissions.with(CropImageActivity.this)
                                .permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onDenied(List<String> deniedPermissions, boolean isAllPermissionDenied) {
                                        if (isAllPermissionDenied) {
                                            showStorageSettingsDialog();
                                        } else {
                                            Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onGranted(List<String> grantedPermissions, boolean isAllPermissionGranted) {
                                        if (isAllPermissionGranted) {

                                            String sourcePath = getIntent().getStringExtra("path");
                                            MediaFileUtils.notifyMediaAdd(mContext, sourcePath);

                                            ProgressDialog LoadingImageDialog = ProgressDialogFactory.create(CropImageActivity.this);
                                            LoadingImageDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                            LoadingImageDialog.setMessage("正在加载图片");
                                            LoadingImageDialog.show();
                                            cropBitmap = BitmapDecoder.decode(sourcePath, DensityUtil.getScreenWidth(CropImageActivity.this), DensityUtil.getScreenHeight(CropImageActivity.this));
                                            mClipImageLayout.setImageBitmap(cropBitmap);
                                            LoadingImageDialog.dismiss();
                                        } else {

                                            Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                    }
                });
            }
        }
    }

    /**
     * Shows a spinner and clips the layout; if clip returns a bitmap, it writes it to a
     * destination path. A null clip saves nothing and sets no result, yet onClick still finishes
     * the activity. A failure while saving shows a toast with the exception message and also
     * leaves the result unset. The spinner is dismissed on every path because the exception is
     * caught inside.
     */
    public final void saveCroppedImage() {

        final ProgressDialog LoadingImageDialog = ProgressDialogFactory.create(CropImageActivity.this);
        LoadingImageDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        LoadingImageDialog.setMessage("正在裁剪照片...");
        LoadingImageDialog.show();

        // Overwrites the decoded source in cropBitmap, so this field no longer refers to the
        // original decode.
        cropBitmap = mClipImageLayout.clip();

        // 剪切
        if (cropBitmap != null) {
            try {
                File file;
                // isZxing wins over isPhoto. Any isPhoto value other than "photo" or "livecover",
                // including null, falls back to PERSON_AVATAR_IMAGE_PATH.
                boolean isZxing = getIntent().getBooleanExtra("isZxing", false);
                String isphoto = getIntent().getStringExtra("isPhoto");
                if (isZxing) {
                    file = new File(AppConfig.ZXING_IMAGE_PATH);
                } else if ("photo".equals(isphoto)) {
                    // Overwrites the shared AppConfig.PHOTO_IMAGE_PATH with a new name on every save.
                    // For example, with app_name_pinyin "abc" and time 123456 it becomes ROOT_DIR
                    // + "abc/123456.jpg".
                    AppConfig.PHOTO_IMAGE_PATH = AppConfig.APP_FOLDER + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin) + File.separator + System.currentTimeMillis() + ".jpg";
                    file = new File(AppConfig.PHOTO_IMAGE_PATH);
                    // Creates APP_FOLDER + pinyin + separator + pinyin, e.g. ".../abc/abc" for
                    // pinyin "abc", one level below the folder that holds the timestamped file.
                    FileUtils.createSDCardDir(AppConfig.APP_FOLDER + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin) + File.separator + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin));
                } else if ("livecover".equals(isphoto)) {
                    file = new File(AppConfig.LIVE_COVER_IMAGE_PATH);
                } else {

                    file = new File(AppConfig.PERSON_AVATAR_IMAGE_PATH);
                    // The canonical path is computed and discarded; an IOException from it still
                    // reaches the outer catch and shows the failure toast.
                    file.getCanonicalPath();
                    // Creates a directory named by app_name_pinyin inside the avatar file's
                    // parent, e.g. parent "/x" with pinyin "abc" gives "/x/abc".
                    FileUtils.createSDCardDir(file.getParent() + File.separator + ActivityUtils.getContext().getResources().getString(R.string.app_name_pinyin));
                }

                // Creates the parent directories, then removes whatever now sits at the target path
                try {
                    // When the path is absent, mkdirs creates it and its parents as directories.
                    // exists is then true, so delete removes that empty leaf directory and keeps
                    // the parents. createNewFile runs only if mkdirs failed. Errors here are
                    // swallowed and the save is still attempted.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    } else {
                        file.createNewFile();
                    }
                } catch (Exception e) {

                }
                // An exception thrown by the save skips setResult and is reported by the toast
                // below.
                BitmapSaver.save(cropBitmap, file, 90, true);

                // Reached only after a save that did not throw, so callers see RESULT_OK only when
                // a crop was written.
                setResult(RESULT_OK);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "裁剪图片失败" + e.getMessage(), Toast.LENGTH_LONG).show();

            }

        }
        LoadingImageDialog.dismiss();
    }

    /**
     * Because setCancelable(false) is set, only the two buttons close this dialog. The positive
     * button opens the system permission page for the same three permissions, and the negative
     * button dismisses with a toast.
     */
    public final void showStorageSettingsDialog() {

        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle).setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app").setCancelable(false).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();

                XXPermissions.startPermissionActivity(mContext, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
            }
        }).create().show();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the bitmap; the bitmap is not recycled here.
        cropBitmap = null;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
