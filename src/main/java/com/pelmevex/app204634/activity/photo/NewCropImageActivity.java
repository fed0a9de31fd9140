/*
 * Lets the user crop the first image selected in UploadController, then saves the crop and starts
 * the upload. onCreate asks for media permissions; once all are granted, the selected file is
 * decoded at roughly screen size and shown in ClipImageLayout. Tapping OK clips the image, writes
 * it as a JPEG with a timestamped name in AppConfig.TEMP_PIC, records that path on the selected
 * file and calls prepareAndUpload. A refused permission shows a toast, or a dialog linking to
 * system settings when the refusal is permanent.
 */
package com.pelmevex.app204634.activity.photo;

import android.Manifest;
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

import java.io.File;
import java.util.List;

import com.cyrofen.base.util.BitmapDecoder;
import com.cyrofen.base.util.BitmapSaver;
import com.pelmevex.app204634.common.AppConfig;
import com.cyrofen.base.wedgit.dialog.LoadingDialog;
import app.photo.select.UploadController;
import com.miterix.utilslibrary.DensityUtil;

/**
 * 新版图片裁剪界面
 */
public class NewCropImageActivity extends BaseActivity {

    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;
    /**
     * First holds the decoded source image and is later replaced by the clipped result.
     */
    private Bitmap cropBitmap;


    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * mkdir creates only the last path level, so the call does nothing if a parent is missing. Any
     * exception is swallowed.
     */
    public static void makeRootDirectory(String filePath) {
        try {
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    private void requestStoragePermission() {
        // If the helper reports permission, the request goes out at once. Otherwise an explanation
        // dialog is shown first, and the same request is made only after its confirm button is
        // tapped.
        boolean selectMediaPermission = AppCommonUtils.hasStoragePermission(this);
        if (selectMediaPermission) {
            XXPermissions.with(NewCropImageActivity.this)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED").request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // never means the refusal is permanent, so only the settings dialog can help;
                    // any other denial just shows a toast.
                    if (never) {
                        showStoragePermissionAlert();
                    } else {
                        Toast.makeText(NewCropImageActivity.this,
                                "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean isAll) {
                    // Loading happens only when every requested permission is granted; a partial
                    // grant shows the same toast as a denial.
                    if (isAll) {
                        // Needs UploadController to hold at least one selected file; only index 0
                        // is ever cropped.
                        String filePath = UploadController.obtain().selectedFiles.get(0).getPath();

                        LoadingDialog pd = new LoadingDialog(NewCropImageActivity.this);
                        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        pd.setMessage("正在加载图片");
                        pd.show();

                        // The decode runs synchronously between show and dismiss. Sampling to
                        // screen width and height keeps the bitmap near display size instead of
                        // full resolution.
                        cropBitmap = BitmapDecoder.decodeSampledBitmap(filePath, DensityUtil.getScreenWidth(NewCropImageActivity.this), DensityUtil.getScreenHeight(NewCropImageActivity.this));
                        mClipImageLayout.setImageBitmap(cropBitmap);
                        pd.dismiss();
                    } else {
                        Toast.makeText(NewCropImageActivity.this,
                                "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Explains why access is needed before the system request is made.
            StoragePermissionDialog permissionDialog = new StoragePermissionDialog(this,
                    "保存图片/视频到本地相册");
            permissionDialog.show();
            permissionDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                    XXPermissions.with(NewCropImageActivity.this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED").request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                showStoragePermissionAlert();
                            } else {
                                Toast.makeText(NewCropImageActivity.this,
                                        "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean isAll) {
                            if (isAll) {
                                String filePath = UploadController.obtain().selectedFiles.get(0).getPath();

                                LoadingDialog pd = new LoadingDialog(NewCropImageActivity.this);
                                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                pd.setMessage("正在加载图片");
                                pd.show();

                                cropBitmap = BitmapDecoder.decodeSampledBitmap(filePath, DensityUtil.getScreenWidth(NewCropImageActivity.this), DensityUtil.getScreenHeight(NewCropImageActivity.this));
                                mClipImageLayout.setImageBitmap(cropBitmap);
                                pd.dismiss();
                            } else {
                                Toast.makeText(NewCropImageActivity.this,
                                        "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The grant callbacks write into mClipImageLayout, so the view
        // has to be bound by then.
        requestStoragePermission();
    }


    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View v) {
        // Both the OK button and the back view are routed here by the binding, and the view id
        // picks the action.
        switch (v.getId()) {
            case R.id.btn_ok:
                saveCroppedImage();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void saveCroppedImage() {
        // clip replaces the source bitmap. A null result skips saving and shows the failure toast.
        cropBitmap = mClipImageLayout.clip();
        File outfile = null;
        if (cropBitmap != null) {
            try {
                // The name is TEMP_PIC followed by the current millisecond count and .jpg, so each
                // save gets a new file.
                outfile = new File(AppConfig.TEMP_PIC
                        + System.currentTimeMillis() + ".jpg");

                try {
                    // When the path is missing, mkdirs creates it and its parents as directories,
                    // and the check below then deletes the empty leaf. When the path already
                    // exists, it is deleted. Either way the parent folders exist and outfile is
                    // absent before saving. Errors here are ignored.
                    if (!outfile.exists()) {
                        outfile.mkdirs();
                    }
                    if (outfile.exists()) {
                        outfile.delete();
                    } else {
                        outfile.createNewFile();
                    }
                } catch (Exception e2) {
                }

                // Saves at JPEG quality 90.
                BitmapSaver.saveBitmap(cropBitmap, outfile, 90, true);

                // The crop path is set before prepareAndUpload is called.
                UploadController.obtain().selectedFiles.get(0).setCropPath(outfile.getAbsolutePath());
                UploadController.obtain().prepareAndUpload();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "裁剪图片失败",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "裁剪图片失败",
                    Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last bitmap.
        cropBitmap = null;
    }

    /**
     * 存储权限不足
     */
    protected void showStoragePermissionAlert() {
        // The dialog cannot be cancelled, so one of its two buttons must be tapped. The positive
        // button opens system settings for the same three permissions; the negative button
        // dismisses the dialog and shows the no-permission toast.
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton(
                        "去设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                XXPermissions.startPermissionActivity(mContext, Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                Toast.makeText(NewCropImageActivity.this,
                                        "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }).create().show();
    }
}
