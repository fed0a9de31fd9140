/*
 * Bottom sheet for a long-pressed image, with rows to save it, share it, or open a QR or bar code
 * found in it. showRemoteImage stores mUrl, shows the sheet and downloads the original image
 * through Glide on a new thread. The file then reaches setScanState on the main thread, which runs
 * scanningImage to find a code. scanningImage enlarges the image with bitMapScale, turns it into
 * luminance bytes with rgb2YUV and decodes them with ZXing. The save, share and decode rows read
 * mUrl and mResult when tapped, so showRemoteImage has to run before any of them is used. Saving
 * needs storage permission and keeps a progress dialog on the top activity until ImageUtils calls
 * back.
 */
package com.pelmevex.app204634.wedgit.dialog;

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

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.util.ImageUtils;
import com.pelmevex.app204634.util.PermissionUtil;
import com.pelmevex.app204634.util.ShareUtil;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SchemeUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.Size;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LongClickDialog extends Dialog {

    private TextView tv_save;
    private TextView tv_share;
    private View divider;
    private TextView tv_decode;
    private TextView tv_cancel;
    private Context mContext;

    /**
     * Set by setScanState after each finished download, and set to null when that scan found no
     * code. The decode row reads it when tapped, so it always uses the latest scan.
     */
    private Result mResult;
    /**
     * Glide's local copy of the downloaded image, set in onNext. setScanState reads its path for
     * the scan.
     */
    private File mFile;

    private static final String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    /**
     * Image address or base64 data, set by showRemoteImage. The background download, the save row
     * and the share row all read it.
     */
    private String mUrl;
    private Bitmap mBitmap;


    /**
     * Built when the share row is first tapped, from shareId, shareTitle, mUrl and shareFrom as
     * they are at that moment.
     */
    private ShareUtil shareUtil;
    /**
     * Kept unless setShareInfo supplies a non-empty value.
     */
    private String shareId = "0";
    private String shareTitle = "分享图片";

    private int shareFrom = 2;


    private static final int SAVE_SUCCESS=110;
    private static final int LOAD_IMAGE=111;
    private static final  int DOWNLOAD_IMAGE=112;

    /**
     * Holds only the most recent dialog from showSaveDialog, and dismissSaveDialog closes that
     * one.
     */
    ProgressDialog progressDialog;
    /**
     * Passes the quick_option_dialog style to the two-argument constructor, which runs init.
     */
    public LongClickDialog(Context context) {
        this(context,R.style.quick_option_dialog);
    }




    /**
     * Shows a progress dialog on the top activity, since this bottom sheet is already dismissed
     * when saving starts.
     */
    public void showSaveDialog() {
        progressDialog = BaseProgressDialogFactory.getProgressDialog(ApplicationUtils.getTopActivity());
        progressDialog.setMessage("保存中...");
        progressDialog.show();
    }

    /**
     * Does nothing when showSaveDialog has not run yet.
     */
    public void dismissSaveDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * All construction goes through here, so the layout and listeners are set up once per
     * instance.
     */
    public LongClickDialog(Context context, int style) {
        super(context, style);
        mContext = context;
        init();
    }

    /**
     * Binds the views of long_click_dialog and wires the save, cancel and share rows. The decode
     * row gets its listener later, in setScanState, after a scan has run.
     */
    private void init() {
        setContentView(R.layout.long_click_dialog);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_share = (TextView) findViewById(R.id.tv_share);
        divider = (View) findViewById(R.id.divier);
        tv_decode = (TextView) findViewById(R.id.tv_decode);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        // The sheet can be closed by tapping outside it or by pressing back.
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before saving or asking for permission, so only the progress
                // dialog or the permission prompt is on screen.
                dismiss();
                // With storage permission already granted, the save starts at once; otherwise the
                // user is asked first.
                if (PermissionUtil.hasReadWritePermission(mContext)) {
                    showSaveDialog();
                    // Takes mUrl rather than mFile, so saving does not wait for the background
                    // download to finish.
                    ImageUtils.saveImageWithPath(mUrl, new ImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(String url) {
                            Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                            dismissSaveDialog();
                        }

                        @Override
                        public void onError(String errorString) {
                            Toast.makeText(mContext, errorString, Toast.LENGTH_SHORT).show();
                            dismissSaveDialog();
                        }
                    });


                } else {
                    // Explains why storage access is needed before the system prompt appears.
                    // Cancel only closes this dialog, so nothing is saved.
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.showInfo("申请存储权限，用于文件的下载保存", "确定", "取消");
                    dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext,R.color.black));
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();

                        }
                    });

                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The request is tied to the current top activity, which receives the
                            // system permission result.
                            XXPermissions.with(ApplicationUtils.getTopActivity())
                                    .permission(Permission.Group.STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Saving only starts when every storage permission in
                                            // the group was granted. A partial grant counts as a
                                            // refusal.
                                            if (all) {
                                                showSaveDialog();
                                                // 所有申请的权限都已经被授予到了

                                                ImageUtils.saveImageWithPath(mUrl, new ImageUtils.SaveImageListenerCallBack() {
                                                    @Override
                                                    public void onSuccess(String url) {
                                                        Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                                                        dismissSaveDialog();
                                                    }

                                                    @Override
                                                    public void onError(String errorString) {
                                                        Toast.makeText(mContext, errorString, Toast.LENGTH_SHORT).show();
                                                        dismissSaveDialog();
                                                    }
                                                });
                                            } else {

                                                Toast.makeText(getContext(),"没有权限将无法进行下一步操作",Toast.LENGTH_LONG).show();

                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // A permanent denial can no longer be requested
                                            // in-app, so a dialog is shown instead of a toast.
                                            if (never) {
                                                // 被永久拒绝时弹出提示
                                                PermissionUtil.showAlwaysDenyDialog(mContext, 1);

                                            } else {
                                                Toast.makeText(getContext(),"没有权限将无法进行下一步操作",Toast.LENGTH_LONG).show();

                                            }
                                        }
                                    });
                        }
                    });

                }
            }
        });



        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The share helper is built once with the first mUrl. A later showRemoteImage call
                // does not change what it shares.
                if (shareUtil == null) {

                    // The fourth and sixth arguments both receive mUrl.
                    shareUtil = new ShareUtil(mContext, shareId, shareTitle, mUrl, "", mUrl, shareFrom, 2, null, null);
                }


                // Base64 data and URLs without "gif" go out as a normal image. URLs containing
                // "gif" go out as an emoji, so animated images keep their animation.
                if (mUrl.contains("base64") || !mUrl.contains("gif")) {
                    shareUtil.share2Wechat();
                } else {
                    shareUtil.shareWechatEmoji();
                }


                dismiss();
            }
        });


        // The sheet is full screen width and sits at the bottom edge.
        getWindow().setLayout(DeviceUtils.screenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * 设置分享内容
     */
    public void setShareInfo(String shareId, String shareTitle, int shareFrom) {
        // An empty id or title keeps the current value, which starts out as "0" and the default
        // title. shareFrom is always overwritten.
        if (!TextUtils.isEmpty(shareId)) {
            this.shareId = shareId;
        }

        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }

        this.shareFrom = shareFrom;
    }


    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Shows only when the context is an Activity that is not finishing. With any other context the
     * dialog never appears.
     */
    @Override
    public void show() {

        Activity activity = null;
        if (mContext instanceof Activity) {
            activity = (Activity) mContext;
        }

        if (activity != null && !activity.isFinishing()) {
            super.show();
        }





    }

    /**
     * Decodes the downloaded file on the calling thread. The scan option and its divider are
     * visible only when a code was found.
     */
    private void setScanState() {




        // Requires mFile to be set, which only happens in onNext after a successful download.
        mResult = scanningImage(mFile.getPath());
        if (mResult != null) {
            tv_decode.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            tv_decode.setVisibility(View.GONE);
        }

        tv_decode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2WebView(mResult);
                dismiss();

            }
        });
    }

    /**
     * 跳转到 WebView，群组链接则跳转到加群确认页
     */
    private void go2WebView(Result result) {
        // The bundle is used only on the web view path. The group path sends gid in its own
        // intent.
        Bundle bundle = new Bundle();
        // The parsed result's text is used as the URL, whatever kind of content the code held.
        Object data = ResultParser.parseResult(result);
        // This is the toString of the parsed result. For a code that holds a plain link, that text
        // is the link.
        String url = data.toString();
        bundle.putString("url", url);
        // Links to a group page on the share host open the join-group screen. Anything else opens
        // in the web view.
        if (url.contains(BaseSettingUtils.getInstance().getShare_host() + "/wap/group/index?gid")) {
            // Splits the link's query into a key-value map. Only the gid key is read from it.
            Map<String, String> params = SchemeUtils.INSTANCE.urlRequest(url);
            // gid stays 0 when the parameter is absent or not a number.
            int gid = 0;
            // Example: a link ending in index?gid=25 opens the join screen with gid 25, while
            // gid=abc opens it with 0.
            for (String key : params.keySet()) {
                if (key.equals("gid")) {
                    String value = params.get(key);
                    try {
                        gid = Integer.parseInt(value);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            Intent intent = new Intent(mContext, JoinGroupConfirmActivity.class);
            intent.putExtra("gid", gid);
            mContext.startActivity(intent);
        } else {
            Utils.go2Activity(mContext, SystemWebviewActivity.class, bundle, false);
        }

    }


    /**
     * 图片二维码解析
     *
     * @param picturePath 图片地址
     */
    protected Result scanningImage(String picturePath) {
        // Returns null for an empty path, an undecodable file, or an image with no code found.
        if (StringUtils.isEmpty(picturePath)) {
            return null;
        }
        // Only a character set hint is given, so the reader tries every format it supports.
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // No inSampleSize is set, so a large photo is decoded at its full resolution before
        // scaling.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        if (bitmap == null) {
            return null;
        }
        // Images under 1080 on either side are enlarged by the whole-number ratio of 1080 to their
        // shorter side. Example: 500x900 gives 1080/500 = 2, so the scale is 2.0. Integer division
        // means 800x1500 gives a scale of 1.
        float sampleSize = 1f;
        if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0 && (bitmap.getWidth() < 1080 || bitmap.getHeight() < 1080)) {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                sampleSize = 1080 / bitmap.getWidth();
            } else {
                sampleSize = 1080 / bitmap.getHeight();
            }
        }
        // A scale of 1 still produces a Bitmap through createBitmap, and that copy is recycled
        // after decoding.
        bitmap = bitMapScale(bitmap, sampleSize);
        if (bitmap != null) {
            // Only the first width*height bytes are read as luminance, which matches the Y plane
            // that rgb2YUV fills.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rgb2YUV(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0,
                    0, bitmap.getWidth(), bitmap.getHeight(), false);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            // Each call creates a new reader, so successive scans share no decoder state.
            MultiFormatReader reader = new MultiFormatReader();
            try {
                // Decoding assumes UTF-8 text in the code.
                return reader.decode(bitmap1, hints);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } finally {
                // Runs whether decoding succeeds or fails. Other exceptions from decode propagate
                // after the recycle.
                bitmap.recycle();
            }
        }
        // Reached when no code was found or when the scaled bitmap is null.
        return null;
    }


    /**
     * Returns a downscale factor from the Options bounds. Example: 4000x3000 with a 1000x1000
     * target gives height ratio 3 and width ratio 4; since width is greater than height, the
     * result is 3. Images within the target return 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // One side over its target is enough to compute ratios. The result stays 1 only when both
        // sides fit.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中较小一边的比率作为inSampleSize的值
            inSampleSize = width > height ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 把图片按比例扩大/缩小
     */
    public static Bitmap bitMapScale(Bitmap bitmap, float scale) {
        // A scale below 1 shrinks and above 1 enlarges. Filtering is on, for smoother results.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
        // Always scans the whole source rectangle. The output is width*scale by height*scale, so
        // 500x900 at 2.0 becomes 1000x1800.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The buffer is sized for a 4:2:0 layout (w*h*3/2), but only the leading w*h luminance bytes
     * are written. The rest stay zero.
     */
    public byte[] rgb2YUV(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, read row by row with a stride of width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Example: a 1000x1800 bitmap uses 1,800,000 ints and a 2,700,000-byte buffer.
        byte[] yuv = new byte[width * height * 3 / 2];
        int y, u, v;
        int r, g, b, rgb;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // The alpha byte is masked off, so transparency does not affect brightness.
                rgb = pixels[j * width + i] & 0xffffff;
                r = rgb & 0xff;
                g = (rgb >> 8) & 0xff;
                b = (rgb >> 16) & 0xff;
                // Integer weights scaled by 256, with 128 added for rounding. Black gives 0 + 16 =
                // 16. White gives (220*255 + 128) >> 8 = 219, plus 16, which is 235.
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                // Clamps to 16..255. The value is written as a signed byte, so values above 127
                // appear negative but are read back unsigned by the luminance source.
                y = y < 16 ? 16 : (y > 255 ? 255 : y);
                // 只写入亮度分量
                yuv[j * width + i] = (byte) y;
            }
        }
        return yuv;
    }


    /**
     * Shows the sheet right away, then downloads the full-size original in the background so a
     * code in it can be detected.
     */
    public void showRemoteImage(String url) {
        // Set before the download starts, because the background task reads mUrl when it runs.
        mUrl = url;




        // When mContext is not a live Activity, nothing is shown, but the download and scan below
        // still run.
        show();


        // Glide's blocking get() runs on a new thread. Results are delivered on the main thread,
        // where the view changes in setScanState happen.
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                try {
                    // SIZE_ORIGINAL keeps Glide from resizing the image, so the scan sees every
                    // pixel. get blocks this worker thread until the file is ready or the load
                    // fails.
                    File file = Glide
                            .with(ApplicationUtils.getTopActivity())
                            .downloadOnly()
                            .load(mUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    // At most one file is emitted, and after a success onComplete is not called.
                    emitter.onNext(file);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // A failed download completes without emitting, so no scan runs and the decode
                    // option keeps its layout default.
                    emitter.onComplete();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emitter.onComplete();
                }

            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests everything up front. At most one file is ever emitted.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(File file) {

                        // Stored before the scan because setScanState reads the path from this
                        // field rather than from a parameter.
                        mFile = file;
                        // The rotation-aware size is only logged.
                        Size imageSize = com.miterix.utilslibrary.image.ImageUtils.getRotationImageSize(mFile.getAbsolutePath());
                        LogUtils.e("imageSize--width" + imageSize.width);
                        LogUtils.e("imageSize--height" + imageSize.height);
                        setScanState();

                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }







}
