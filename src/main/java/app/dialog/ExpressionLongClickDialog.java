/*
 * A full-width dialog pinned to the bottom of the screen, whose buttons save, share or add to
 * favorites the image at imagePath, or close the dialog. loadImage is the entry point: it records
 * the URL, shows the dialog and downloads the file on a background thread into imageFile. Each
 * button handler reads imagePath only when it is clicked, so it must be set before the user taps.
 * Saving checks or requests storage permission and shows a progress dialog that dismissProgress
 * later closes. The class also holds ZXing helpers: decodeQrFromFile turns an image file into a
 * luminance plane and decodes it, and handleQrResult sends the text either to a group-join screen
 * or to a web view.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.apiservice.ExpressionService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import com.bumptech.glide.Glide;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.cyrofen.base.util.AppCommonUtils;
import com.pelmevex.app204634.util.PermissionUtils;
import com.pelmevex.app204634.util.ShareUtil;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.UrlUtils;

import app.setting.AppSettings;

import com.miterix.utilslibrary.image.Size;
import com.miterix.utilslibrary.image.ImageUtils;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

import com.miterix.retrofitutils.RetrofitUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;


import retrofit2.Call;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExpressionLongClickDialog extends Dialog {
    /**
     * Evaluated once when the class loads, from the public DCIM directory of external storage.
     */
    public static final String DCIM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final int REQUEST_CODE_CROP = 112;
    public static final int REQUEST_CODE_PICK = 111;
    public static final int REQUEST_CODE_STORAGE = 110;
    public Context context;
    public TextView cancelButton;
    public Bitmap bitmap;
    public Result decodeResult;
    public File imageFile;
    public String imagePath;
    public ProgressDialog progressDialog;
    public PermissionUtils permissionHelper;
    /**
     * Defaults that setShareParams keeps when it is passed an empty or null id or title.
     */
    public String sourceId = "0";
    public String shareTitle = "分享图片";
    public int shareType = 2;
    public TextView saveButton;
    public TextView shareButton;
    public TextView addToExpressionButton;

    public ExpressionLongClickDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    /**
     * initViews runs inside the constructor, so every button and listener exists before show or
     * loadImage can be called.
     */
    public ExpressionLongClickDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.long_click_dialog_expression);
        saveButton = (TextView) findViewById(R.id.tv_save);
        shareButton = (TextView) findViewById(com.quadalio.baidu.R.id.tv_share);
        addToExpressionButton = (TextView) findViewById(R.id.tv_add_to_expression);
        // The handler passes the imagePath current at click time and does not dismiss this dialog,
        // unlike the save, share and cancel handlers.
        addToExpressionButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                addExpressionToFavorites(imagePath);
            }

        });
        cancelButton = (TextView) findViewById(com.quadalio.baidu.R.id.tv_cancel);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes first, so the permission dialog, progress dialog and toasts
                // appear over the screen underneath it.
                dismiss();
                // With permission already held, the save runs at once and return skips the
                // permission prompt; each callback shows a toast and closes the progress dialog
                // that showSavingProgress opened.
                if (AppCommonUtils.hasStoragePermission(context)) {
                    showSavingProgress();
                    com.pelmevex.app204634.util.ImageUtils.saveImageWithPath(imagePath, new com.pelmevex.app204634.util.ImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onError(String message) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(String message) {
                            Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }

                    });
                    return;
                }
                // Without permission, an explanation dialog is shown first, and the system request
                // is made only after its confirm button is pressed.
                final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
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
                        // The request is tied to whichever activity is current at that moment, not
                        // to this dialog's context.
                        XXPermissions.with(ActivityUtils.getCurrentActivity()).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // A permanent denial can't be asked again in-app, so the user is
                                // sent to the permission settings screen instead of seeing the
                                // toast.
                                if (doNotAskAgain) {
                                    AppCommonUtils.openPermissionSettings(context, 1);
                                } else {
                                    Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // A partial grant falls through to the same toast as a denial;
                                // only a full grant repeats the save path from the
                                // already-permitted branch.
                                if (allGranted) {
                                    showSavingProgress();
                                    com.pelmevex.app204634.util.ImageUtils.saveImageWithPath(imagePath,
                                            new com.pelmevex.app204634.util.ImageUtils.SaveImageListenerCallBack() {
                                                @Override
                                                public void onError(String message) {
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                    dismissProgress();
                                                }

                                                @Override
                                                public void onSuccess(String message) {
                                                    Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                                                    dismissProgress();
                                                }

                                            }
                                    );
                                    return;
                                }
                                Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }

                        });
                    }

                });
            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imagePath is the fifth constructor argument and the other text fields are empty;
                // ShareUtil receives the entity's values through its getters, and share2Wechat is
                // then called.
                ShareEntity shareEntity = new ShareEntity("", "", "", "", imagePath, 0, 2, "");
                new ShareUtil(context, shareEntity.getTid(), shareEntity.getTitle(), shareEntity.getLink(), shareEntity.getContent(), shareEntity.getImageUrl(), shareEntity.getFrom(), shareEntity.getShareType(), shareEntity.getWxParams(), shareEntity.getShareWord()).share2Wechat();
                dismiss();
            }
        });
        // WRAP_CONTENT height and Gravity.BOTTOM, so the sheet spans the screen width at the bottom.
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public final void addExpressionToFavorites(String url) {
        // The request is asynchronous; only onSuc shows a toast, and the fail and other-result
        // callbacks are empty, so those outcomes give the user no feedback.
        RetrofitUtils.getInstance().create(ExpressionService.class).addExpression(url).enqueue(new QfCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable throwable, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> baseEntity, int code) {
            }

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the shorter side. For a 4000x3000 image with a 1000x1000 target, width is larger, so
     * the result is round(3000/1000) = 3. If neither side exceeds its target, the result is 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
            return inSampleSize;
        }
        return 1;
    }

    /**
     * The same factor is applied to both axes, and filtering is on, so a 0.5 scale on 800x600
     * gives a smoothed 400x300 bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Only the Y plane is written; the U and V values are computed but not stored.
    public byte[] convertToYuv(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[((size * 3) / 2)];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Masking drops alpha. In an Android ARGB int, low is the blue byte, mid the green
                // byte and high the red byte.
                int rgb = pixels[(row * width) + col] & 16777215;
                int low = rgb & 255;
                int mid = (rgb >> 8) & 255;
                int high = (rgb >> 16) & 255;
                // Weights 25, 129 and 66 sum to 220 out of 256. For white (255,255,255): (220*255
                // + 128) >> 8 = 219, and adding 16 gives 235. For black: 128 >> 8 = 0, and adding
                // 16 gives 16.
                int y = (((high * 25) + ((mid * 129) + (low * 66))) + 128) >> 8;
                int u = ((((low * (-38)) - (mid * 74) + (high * 112)) + 128) >> 8) + 128;
                int v = ((((low * 112) - (mid * 94) - (high * 18)) + 128) >> 8) + 128;
                int luma = y + 16;
                // The clamp keeps the value in 16..255 before the narrowing byte cast.
                if (luma < 16) {
                    luma = 16;
                } else if (luma > 255) {
                    luma = 255;
                }
                yuv[(row * width) + col] = (byte) luma;
            }
        }
        return yuv;
    }

    public void dismissProgress() {
        // progressDialog is created only by showSavingProgress, so it is null until the first save
        // and the check avoids a crash before then.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public Result decodeQrFromFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        // The character-set hint tells ZXing to read byte-mode payloads as UTF-8 text.
        Hashtable hints = new Hashtable();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // false means the full pixel data is decoded, not just the bounds.
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        float scale = 1.0f;
        // Scale up by 1080 / shorter side (integer division) when either side is under 1080 px
        if (source.getWidth() != 0 && source.getHeight() != 0) {
            // The scale comes from integer division by the shorter side. 500x800 gives 1080/500 =
            // 2, so the bitmap becomes 1000x1600. 700x900 gives 1080/700 = 1, so it is unchanged.
            // Images with both sides at 1080 or more keep a scale of 1.
            if (source.getWidth() < 1080 || source.getHeight() < 1080) {
                if (source.getWidth() < source.getHeight()) {
                    scale = 1080 / source.getWidth();
                } else {
                    scale = 1080 / source.getHeight();
                }
            }
        }
        Bitmap scaled = scaleBitmap(source, scale);
        if (scaled != null) {
            PlanarYUVLuminanceSource luminanceSource = new PlanarYUVLuminanceSource(convertToYuv(scaled), scaled.getWidth(), scaled.getHeight(), 0,
                    0, scaled.getWidth(), scaled.getHeight(), false);
            try {
                // When no code is found, ZXing throws NotFoundException, which is logged and leads
                // to the final null. The finally block recycles the scaled bitmap on both paths,
                // after decoding has finished with its pixels.
                return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(luminanceSource)), hints);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } finally {
                scaled.recycle();
            }
        }
        return null;
    }

    public final void onReset() {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Blank strings keep the defaults "0" and the preset title; shareType is always overwritten,
     * including with 0.
     */
    public void setShareParams(String sourceId, String shareTitle, int shareType) {
        if (!TextUtils.isEmpty(sourceId)) {
            this.sourceId = sourceId;
        }
        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
        this.shareType = shareType;
    }

    @Override
    public void show() {
        // The dialog appears only for an Activity context that is not finishing; otherwise show
        // does nothing, so no window is added to a dead or absent activity.
        Context context = this.context;
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    /**
     * These static accessors give the anonymous callbacks, such as the download subscriber in
     * loadImage, a way to reach this instance's fields.
     */
    public static File getImageFile(ExpressionLongClickDialog expressionLongClickDialog) {
        return expressionLongClickDialog.imageFile;
    }

    public static void setImageFile(ExpressionLongClickDialog expressionLongClickDialog, File file) {
        expressionLongClickDialog.imageFile = file;
    }

    public static String getImagePath(ExpressionLongClickDialog expressionLongClickDialog) {
        return expressionLongClickDialog.imagePath;
    }

    public static Context getDialogContext(ExpressionLongClickDialog expressionLongClickDialog) {
        return expressionLongClickDialog.context;
    }

    public static void favoriteExpression(ExpressionLongClickDialog expressionLongClickDialog, String url) {
        expressionLongClickDialog.addExpressionToFavorites(url);
    }

    public final void handleQrResult(Result qrResult) {
        Bundle bundle = new Bundle();
        // ResultParser turns the raw decoded text into a typed result, and its string form is used
        // both as the web view's url extra and for the host check.
        String url = ResultParser.parseResult(qrResult).toString();
        bundle.putString("url", url);
        // Only URLs containing the configured share host followed by the group index path with a
        // gid parameter take the join-group route.
        if (url.contains(AppSettings.getInstance().getShareHost() + "/wap/group/index?gid")) {
            Map<String, String> params = UrlUtils.INSTANCE.getQueryParams(url);
            // groupId stays 0 if no gid key is present or its value is not an integer. For
            // "...index?gid=42" the loop sets it to 42, which is sent as the int extra "gid".
            int groupId = 0;
            for (String key : params.keySet()) {
                if (key.equals("gid")) {
                    String value = params.get(key);
                    try {
                        groupId = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent joinGroupIntent = new Intent(context, JoinGroupConfirmActivity.class);
            joinGroupIntent.putExtra("gid", groupId);
            context.startActivity(joinGroupIntent);
        } else {
            // Every other result opens the web-view activity with the bundle holding the url; the
            // boolean passed to JumpUtils is given as false here.
            JumpUtils.startActivityOrLogin(context, SystemWebviewActivity.class, bundle, false);
        }
    }

    public void loadImage(String url) {
        // imagePath is set before show, so the buttons can act on the URL even while the download
        // is still running.
        imagePath = url;
        show();
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                try {
                    // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the file is fetched at its
                    // source size; get() blocks, which is why this runs on a new thread.
                    emitter.onNext((File) Glide.with(ActivityUtils.getCurrentActivity()).downloadOnly().load(imagePath).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    emitter.onComplete();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emitter.onComplete();
                }
            }

        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<File>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(File file) {
                // Runs on the main thread because of observeOn; it stores the downloaded file and
                // logs the width and height that ImageUtils.getRotationImageSize reports for it.
                setImageFile(ExpressionLongClickDialog.this, file);
                Size imageSize = ImageUtils.getRotationImageSize(getImageFile(ExpressionLongClickDialog.this).getAbsolutePath());
                LogUtils.d("imageSize--width" + imageSize.width);
                LogUtils.d("imageSize--height" + imageSize.height);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSubscribe(Subscription subscription) {
                // Requesting Integer.MAX_VALUE effectively removes backpressure; at most one file
                // is ever emitted.
                subscription.request(Integer.MAX_VALUE);
            }

        });
    }

    public void showSavingProgress() {
        // A new progress dialog replaces the field on every save, so dismissProgress closes only
        // the most recent one.
        progressDialog = ProgressDialogFactory.create(ActivityUtils.getCurrentActivity());
        progressDialog.setMessage("保存中...");
        progressDialog.show();
    }

}
