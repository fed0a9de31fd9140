/*
 * Static helpers for sizing, orienting, loading and saving images. The path and resource overloads
 * of loadImage turn their input into a Uri and hand it to loadImage(view, uri, width, height),
 * which builds a Fresco ImageRequest and installs a new controller on the view. saveImageWithPath
 * shows a rationale dialog only when read/write permission is missing, then save requests the
 * storage group and routes the path by its form (http, local storage, base64). Except for the
 * base64 case, those routes end in saveImage, which inserts a MediaStore row and copies the bytes.
 * saveImagesToLocal downloads a list of URLs and reports once every download has succeeded. Save
 * results go through the two callback interfaces rather than return values.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.encrypt.Base64Utils;
import com.miterix.utilslibrary.image.Size;
import com.miterix.utilslibrary.uri.Path2UriUtils;
import com.miterix.utilslibrary.uri.Uri2PathUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    /**
     * 根据原图path自动生成缩略图path
     *
     * @param path：原图的path
     * @return String 缩略图的path
     */
    public static String getThumbnailImagePath(String path) {
        String thumbPath;
        String thumbName;
        // When there is no slash, lastIndexOf gives -1, so index + 1 is 0 and the whole path
        // becomes the name; "/a/b/c.jpg" gives "c.jpg" and a thumbnail path of the image directory
        // plus "/thc.jpg".
        int index = path.lastIndexOf("/");
        thumbName = path.substring(index + 1, path.length());
        thumbPath = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbName;
        EMLog.d("msg", "thum image path:" + thumbPath);
        return thumbPath;
    }


    /**
     * Uri.parse treats '#' as the start of a fragment, so each '#' is escaped as %23 to keep it
     * part of the path.
     */
    public static String relpaceJING(String url) {
        return url.replace("#", "%23");
    }

    /**
     * 获取单张图的大小
     *
     * @param imgWidth   图片原始宽
     * @param imgHeight  图片原始高
     * @param maxHeight  图片最大高
     * @param minHeight  图片最小高
     * @param maxWidth   图片最大宽
     * @param minWidth   图片最小宽
     * @return 宽#高
     */
    public static String getOneImageSize(float imgWidth, float imgHeight, float maxHeight, float minHeight, float maxWidth, float minWidth) {
        // With a wide 400x300 image, maxWidth 200 and minHeight 100, the first branch gives width
        // 200 and height 200 * 0.75 = 150, so "200#150". With a tall 300x600 image and maxHeight
        // 240, the width is 240 / 2 = 120, raised to minWidth if smaller. A square image takes the
        // width branch because of the >=.
        float oneImgWH = (imgHeight / imgWidth);//图片的高宽比
        float width, height;

        if (imgWidth >= imgHeight) { //长图，宽定义为最大
            width = maxWidth;
            height = width * oneImgWH;
            if (height < minHeight) {  //设置最小边
                height = minHeight;
            }
        } else {//高图，定义高为最大
            height = maxHeight;
            width = height / oneImgWH;
            if (width < minWidth) {  //设置最小边
                width = minWidth;
            }
        }

        // The casts truncate rather than round, and the caller splits the result on "#".
        return ((int) width) + "#" + ((int) height);
    }

    //采样率压缩  提取图片宽高
    public static Bitmap getScaledBitmap(String filePath, int viewWidth, int viewHeight) {


        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated here.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bmOptions);

        // photoWidth and photoHeight are taken from this Size, not from bmOptions.outWidth and
        // outHeight.
        Size size = com.miterix.utilslibrary.image.ImageUtils.getRotationImageSize(filePath);//适配部分手机 小米

        int photoWidth = size.getWidth();
        int photoHeight = size.getHeight();

        //自定义压缩
        int desWidth = getResizedDimension(viewWidth, viewHeight, photoWidth, photoHeight);
        // The same helper is called with the arguments swapped so that each axis is fitted against
        // the other. For a view of 200x0 and a photo of 800x600, desWidth is 200 (secondary
        // unspecified) and desHeight is 600 * (200 / 800) = 150.
        int desHeight = getResizedDimension(viewHeight, viewWidth, photoHeight, photoWidth);

        return com.miterix.utilslibrary.image.ImageUtils.compressBySize2(filePath, desWidth, desHeight);
    }

    //计算采样率
    public static int findBestSampleSize(
            int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        // Example: actual 1000x800 and desired 300x300 give wr 3.33 and hr 2.67, so ratio is 2.67.
        // n doubles from 1 to 2 and stops because 4 > 2.67, and the result is 2. The result is
        // always a power of two and at least 1. Taking the smaller ratio keeps both sampled sides
        // at or above the desired size.
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        return (int) n;
    }

    public static int getBitmapDegreeWithUri(Context context, Uri uri) {
        int degree = 0;
        FileDescriptor fd = null;
        try {
            // Any failure while opening or reading is caught below, and degree then stays 0.
            fd = context.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor();
            ExifInterface exifInterface;
            // ExifInterface takes a FileDescriptor only from API 24; older versions need a
            // filesystem path resolved from the Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                exifInterface = new ExifInterface(fd);
            } else {
                exifInterface = new ExifInterface(FileUtils.getPath(context, uri));
            }
            // A missing tag reads as NORMAL. Only the three pure rotations map to degrees; flipped
            // or transposed orientations fall to default and give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return degree;
    }

    //判断一张图片是否GIF动图
    public static boolean isGif(Resources r, int res) {
        // Only the bounds are decoded, to fill outMimeType; an empty or null type (an undecodable
        // resource) gives false.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(r, res, options);
        String mimeType = options.outMimeType;
        if (!StringUtils.isEmpty(mimeType) && mimeType.contains("gif")) {  //gif
            return true;
        }
        return false;
    }


    public static void loadImage(SimpleDraweeView draweeView, String path, int width, int height) {
        // The path is mapped to a media Uri first; if that yields null, the target overload
        // returns without touching the view.
        Uri uri = Path2UriUtils.getMediaUriFromPath(draweeView.getContext(), path);
        loadImage(draweeView, uri, width, height);

    }

    public static void loadImage(SimpleDraweeView draweeView, int res, int width, int height) {
        String str = "android.resource://" + draweeView.getContext().getPackageName() + "/" + res;
        Uri uri = Uri.parse(str);
        loadImage(draweeView, uri, width, height);
    }

    public static void loadImage(SimpleDraweeView draweeView, int res) {
        String str = "android.resource://" + draweeView.getContext().getPackageName() + "/" + res;
        Uri uri = Uri.parse(str);
        // Width and height of 0 mean no ResizeOptions, so the image is decoded at full size.
        loadImage(draweeView, uri, 0, 0);
    }

    public static void loadImage(SimpleDraweeView draweeView, String path) {
        Uri uri = Path2UriUtils.getMediaUriFromPath(draweeView.getContext(), path);
        loadImage(draweeView, uri, 0, 0);
    }

    public static void loadImageWithUri(SimpleDraweeView draweeView, Uri uri) {
        if (uri == null) {
            return;
        }

        if (uri == null) {
            return;
        }
        try {
            ImageRequest imageRequest;
            // The decode is bounded by a fixed 200x200, and animated images start playing
            // automatically. Exceptions are printed rather than passed to the caller.
            imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(200, 200))
                    .build();
            DraweeController controller = Fresco.getDraweeControllerBuilderSupplier().get()
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .build();
            draweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAvatar(SimpleDraweeView draweeView, Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            ImageRequest imageRequest;
            // Uses the same 200x200 bound, but forceStaticImage means an animated source shows
            // only a single frame, and autoplay is not set.
            imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(200, 200))
                    .setImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setForceStaticImage(true).build())
                    .build();
            DraweeController controller = Fresco.getDraweeControllerBuilderSupplier().get()
                    .setImageRequest(imageRequest)
                    .build();
            draweeView.setController(controller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param draweeView
     * @param uri
     * @param reSize
     */
    public static void loadImage(SimpleDraweeView draweeView, Uri uri, int reSize) {
        if (uri == null) {
            return;
        }
        ImageRequest imageRequest;
        // reSize bounds both dimensions. Unlike loadImageWithUri, exceptions from building the
        // request reach the caller.
        imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(reSize, reSize))
                .build();
        DraweeController controller = Fresco.getDraweeControllerBuilderSupplier().get()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);
    }

    /**
     * @param draweeView 视图
     * @param uri        路径
     * @param width      宽 单位为px 如果为0则原始大小
     * @param height     高 单位为px 如果为0则原始大小
     */
    public static void loadImage(SimpleDraweeView draweeView, Uri uri, int width, int height) {
        if (uri == null) {
            return;
        }
        ImageRequest imageRequest;
        // If either dimension is 0, resizing is dropped entirely; (300, 0) also ignores the 300.
        if (width == 0 || height == 0) {
            imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .build();
        } else {
            imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();
        }
        // Each call builds a fresh controller, and setController replaces whatever request the
        // view had before.
        DraweeController controller = Fresco.getDraweeControllerBuilderSupplier().get()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);
    }


    public static Uri getUriWithPath(Context context, String path) {
        Uri uri;
        if (path.contains("file://")) {
            path = path.replace("file://", "");
        }
        if (path.startsWith("/storage/")) {
            path = relpaceJING(path);
            uri = Uri.parse("file://" + context.getPackageName() + "/" + path);
        } else if (path.contains(".gif")) {
            uri = Uri.parse(path + "/format/jpg");
        } else {
            uri = Uri.parse(path + "");
        }
        return uri;
    }

    /**
     * @param url 是本地图片地址
     * @return 长，宽
     */
    public static Pair<Integer, Integer> getLocalImageSize(String url) {
        // Only the header is read; if decoding fails, BitmapFactory leaves outWidth and outHeight
        // at -1. The first element of the pair is the width.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /**
     * 保存图片到相册
     *
     * @param path
     */
    public static void saveImageWithPath(String path, SaveImageListenerCallBack listenerCallBack) {
        // The dialog is built on the top activity rather than on a caller's context. Cancel only
        // dismisses it, and the callback is never invoked in that case.
        Activity activity = ApplicationUtils.getTopActivity();
        if (!PermissionUtil.hasReadWritePermission(activity)) {
            Custom2btnDialog dialog = new Custom2btnDialog(activity);
            dialog.showInfo("申请存储权限，用于文件的下载保存", "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(activity, R.color.black));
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
                    save(activity, path, listenerCallBack);
                }
            });
        } else {
            save(activity, path, listenerCallBack);
        }

    }

    private static void save(Activity activity, String path, SaveImageListenerCallBack listenerCallBack) {
        // The branches are checked in order: http first, then /storage/ or /data, then any path
        // containing "base64", and anything else is reported as unsupported. An http URL that
        // contains "base64" therefore takes the http branch.
        XXPermissions.with(ApplicationUtils.getTopActivity())
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (path.startsWith("http")) {//网络图片，先生成File，然后复制一份到公共DIR
                                ImageRequest imageRequest = ImageRequest.fromUri(path);
                                // Looks up the encoded-image key in Fresco's main disk cache; on a
                                // hit, the cached file is saved directly, and no download happens.
                                CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
                                if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                                    FileBinaryResource resource = (FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                                    File file = resource.getFile();
                                    saveImage(activity, file.getAbsolutePath(), listenerCallBack);
                                } else {  //没缓存的先去下载后保存
                                    // On a cache miss, the image is downloaded first; the local
                                    // file is then saved, or onError is called if the download
                                    // fails.
                                    FileUtils.downLoadImageWithUrl(path, new FileUtils.ImageDownLoadListener() {
                                        @Override
                                        public void onSuccess(String localPath) {
                                            saveImage(activity, localPath, listenerCallBack);
                                        }

                                        @Override
                                        public void onfali() {
                                            listenerCallBack.onError("图片下载失败");
                                        }
                                    });
                                }
                            } else if (path.startsWith("/storage/") || path.startsWith("/data")) {//app图片独立目录 /storage 有的
                                saveImage(activity, path, listenerCallBack);
                            } else if (path.contains("base64")) {//base64
                                try {
                                    // The payload starts after the first "base64," marker, which
                                    // is 7 characters long: "data:image/png;base64,AAAA" yields
                                    // "AAAA".
                                    int index = path.indexOf("base64,");
                                    byte[] data = Base64Utils.decode(path.substring(index + 7, path.length()));

                                    InputStream inputStream = new ByteArrayInputStream(data);
                                    ContentValues values = new ContentValues();
                                    // The display name is the current time in milliseconds.
                                    String mFileName = System.currentTimeMillis() + ".png";
                                    values.put(MediaStore.Images.Media.DISPLAY_NAME, mFileName); //文件名
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");//文件格式
                                    values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());//修改时间
                                    // From API 29 the row gets RELATIVE_PATH and MediaStore places
                                    // the file. Below that, the absolute DATA path is set and an
                                    // empty file is created with its parent directories, and a
                                    // scan broadcast is sent after the copy.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicPicPath);
                                    } else {
                                        // Q 以下写入文件路径，然后发送广播刷新媒体库
                                        values.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldPicPath + mFileName);
                                        File file = new File(StoragePath.PublicOldPicPath + mFileName);
                                        if (!file.getParentFile().exists()) {
                                            file.getParentFile().mkdirs();
                                        }
                                        try {
                                            file.createNewFile();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    // insert returns null when the row cannot be created, which
                                    // leads to the error branch.
                                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    if (uri != null) {
                                        //拷贝文件
                                        if (com.miterix.utilslibrary.file.FileUtils.copyFile(activity.getContentResolver().openOutputStream(uri), inputStream)) {
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                            }
                                            // onSuccess receives a filesystem path resolved from
                                            // the new content Uri, not the Uri itself.
                                            listenerCallBack.onSuccess(Uri2PathUtils.getRealPathFromURI(activity,uri));

                                        } else {
                                            listenerCallBack.onError("文件创建失败");
                                        }
                                    } else {
                                        listenerCallBack.onError("保存失败uri为null");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The exception message may be null.
                                    listenerCallBack.onError(e.getMessage());
                                }
                            } else {
                                listenerCallBack.onError("文件路径不支持");
                            }
                        } else {
                            // A partial grant (all == false) is reported the same way as a
                            // refusal.
                            listenerCallBack.onError("保存失败，请检查存储权限");
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Here a denial always reports an error; unlike saveImagesToLocal, this
                        // method does not branch on never.
                        listenerCallBack.onError("保存失败，请检查存储权限");
                    }
                });
    }

    /**
     * 保存文件到本地图片文件夹Pictures，会自动发送消息至媒体库
     *
     * @param context
     * @param path
     */
    public static void saveImage(Context context, String path, SaveImageListenerCallBack listenerCallBack) {
        try {
            // This first stream is used only to sniff the format from the header bytes.
            Uri uri = Path2UriUtils.getMediaUriFromPath(context, path);
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            String format = ImageFormatChecker.getImageFormat(inputStream).getFileExtension();
            Log.d("ImageFormat", format + "");

            String mFileName = "";
            String mimetype = "";
            // gif, jpeg and png keep a matching extension and MIME type; any other detected
            // format, such as webp, is stored as .png with image/png. The file name is the current
            // time in milliseconds.
            if (format.equals("gif")) {
                mFileName = System.currentTimeMillis() + ".gif";
                mimetype = "image/gif";
            } else if (format.equals("jpeg")) {
                mFileName = System.currentTimeMillis() + ".jpg";
                mimetype = "image/jpeg";
            } else if (format.equals("png")) {
                mFileName = System.currentTimeMillis() + ".png";
                mimetype = "image/png";
            } else {
                mFileName = System.currentTimeMillis() + ".png";
                mimetype = "image/png";
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, mFileName); //文件名
            values.put(MediaStore.Images.Media.MIME_TYPE, mimetype);//文件格式
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());//修改时间
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicPicPath);
            } else {
                // Q 以下写入文件路径，然后发送广播刷新媒体库
                values.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldPicPath + mFileName);
                File file = new File(StoragePath.PublicOldPicPath + mFileName);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // uri now refers to the new gallery row instead of the source.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                Uri uri1 = Path2UriUtils.getMediaUriFromPath(context, path);
                // A second source stream is opened because the format check has already read bytes
                // from the first one.
                InputStream inputStream1 = context.getContentResolver().openInputStream(uri1);
                //拷贝文件
                if (com.miterix.utilslibrary.file.FileUtils.copyFile(outputStream, inputStream1)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Below API 29 the media scanner is notified so the file shows up in the
                        // gallery.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                    listenerCallBack.onSuccess(Uri2PathUtils.getRealPathFromURI(context, uri));

                } else {
                    listenerCallBack.onError("文件创建失败");
                }
            } else {
                listenerCallBack.onError("文件创建失败");
            }
        } catch (Exception e) {
            // Any exception, including a failed open or copy, ends in onError with its message.
            e.printStackTrace();
            listenerCallBack.onError(e.getMessage());
        }
    }


    /**
     * 批量保存文件到图片文件夹Pictures，返回路径集合
     *
     * @param files
     * @param multiplePicListener
     */
    public static void saveImagesToLocal(List<String> files, DownLoadMultiplePicListener multiplePicListener) {
        Activity activity = ApplicationUtils.getTopActivity();
        // When permission is already held, the storage group is requested directly; otherwise the
        // rationale dialog comes first, and its OK button makes the same request.
        if (PermissionUtil.hasReadWritePermission(activity)) {

            XXPermissions.with(activity)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                ArrayList<FileEntity> fileEntityArrayList = new ArrayList<>();
                                // An empty list starts no downloads, so the listener is never
                                // called.
                                for (String path : files) {
                                    FileEntity fileEntity = new FileEntity();
                                    // All downloads share one result list, and the total count is
                                    // passed along so that the success which completes the list
                                    // can be detected.
                                    saveSingleImage(files.size(), path, fileEntity, fileEntityArrayList, multiplePicListener);
                                }
                            } else {
                                Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                // A permanent denial opens the always-deny dialog; any other
                                // denial only shows a toast.
                                PermissionUtil.showAlwaysDenyDialog(activity, 1);
                            } else {
                                Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } else {
            Custom2btnDialog dialog = new Custom2btnDialog(activity);
            dialog.showInfo("申请存储权限，用于文件的下载保存", "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(activity, R.color.black));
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
                    XXPermissions.with(activity)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        ArrayList<FileEntity> fileEntityArrayList = new ArrayList<>();
                                        for (String path : files) {
                                            FileEntity fileEntity = new FileEntity();
                                            saveSingleImage(files.size(), path, fileEntity, fileEntityArrayList, multiplePicListener);
                                        }
                                    } else {
                                        Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        PermissionUtil.showAlwaysDenyDialog(activity, 1);
                                    } else {
                                        Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });
        }
    }

    private static void saveSingleImage(int numSize, String path, FileEntity fileEntity, List<FileEntity> fileEntityArrayList, DownLoadMultiplePicListener multiplePicListener) {
        // Each success appends its entity, with type 0 and the local path, in the order the
        // callbacks arrive, not the input order. allPicSaveSuccess fires when the list size
        // reaches numSize. hasPicSaveFail fires once per failed item; after any failure the list
        // can never reach numSize, so allPicSaveSuccess is not called.
        FileUtils.downLoadImageWithUrl(path, new FileUtils.ImageDownLoadListener() {
            @Override
            public void onSuccess(String localPath) {
                fileEntity.setPath(localPath);
                fileEntity.setType(0);
                fileEntityArrayList.add(fileEntity);
                if (numSize == fileEntityArrayList.size()) {
                    multiplePicListener.allPicSaveSuccess(fileEntityArrayList);
                }
            }

            @Override
            public void onfali() {
                multiplePicListener.hasPicSaveFail();
            }
        });
    }

    /**
     * Fits the primary dimension within the bounds while keeping the aspect ratio: if both bounds
     * are 0, the actual size is kept; a primary bound of 0 scales by the secondary ratio; a
     * secondary bound of 0 returns maxPrimary. The result can exceed actualPrimary, so small
     * images are scaled up.
     */
    public static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary,
                                          int actualSecondary) {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            return actualPrimary;
        }
        // If primary is unspecified, scale primary to match secondary's scaling ratio.
        if (maxPrimary == 0) {
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }
        if (maxSecondary == 0) {
            return maxPrimary;
        }
        // Example: maxPrimary 200, maxSecondary 100, actual 800x600 give ratio 0.75; 200 * 0.75 =
        // 150 > 100, so the result is (int)(100 / 0.75) = 133.
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;
        if (resized * ratio > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }

    /**
     * onSuccess receives the filesystem path of the saved copy, and onError receives a message
     * that may be null when it comes from an exception.
     */
    public interface SaveImageListenerCallBack {
        void onSuccess(String path);

        void onError(String message);
    }

    /**
     * allPicSaveSuccess is called at most once, with every downloaded entity; hasPicSaveFail may
     * be called once per failed download.
     */
    public interface DownLoadMultiplePicListener {
        void allPicSaveSuccess(List<FileEntity> files);

        void hasPicSaveFail();
    }
}
