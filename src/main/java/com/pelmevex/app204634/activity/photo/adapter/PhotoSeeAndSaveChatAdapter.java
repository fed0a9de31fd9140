/*
 * Pager adapter for full-size photo viewing, where each entity can carry a smaller src and a
 * larger big_src. Each page shows the cached big image if one exists; otherwise it shows the small
 * one plus an overlay that offers the original, with its size fetched from a Qiniu image-info
 * query. Clicking the overlay hands off to DownloadClickListener, which downloads into the path
 * from getCachePath. Entity state (0 idle, 1 downloading, 2 done) lives on the list items, so it
 * survives pages being destroyed and rebuilt, and taps on or outside the photo send message 1203
 * to the activity's handler.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.entity.QiNiuImageInfo;
import com.pelmevex.app204634.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app204634.wedgit.dialog.LongClickDialog;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.wedgit.listener.FileReadyListener;
import com.cyrofen.base.wedgit.listener.OnPhotoTapListener;

import network.api.QiniuImageService;

import java.io.File;
import java.util.List;

import com.miterix.retrofitutils.RetrofitUtils;

import com.miterix.utilslibrary.encrypt.MD5Utils;

import com.miterix.utilslibrary.file.FileSizeUtils;

import com.cyrofen.base.wedgit.listener.OnOutsidePhotoTapListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pelmevex.app204634.common.AppConfig;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    /**
     * Checked by DownloadSuccessTask before it touches views after a download.
     */
    public Activity activity;

    public List<PhotoPreviewEntity> previewEntities;

    public LayoutInflater inflater;
    public PhotoSeeAndSaveChatActivity.MessageHandler handler;


    /**
     * Maps an image URL to a stable local file made of IMAGE_SAVE_PATH, the MD5 code of the URL
     * and an extension. The same URL always gives the same file, so a finished download is found
     * again on the next page build.
     */
    public String getCachePath(String src) {
        // The check uses contains, not endsWith: "a.gif?w=1" gives .gif, and any other URL,
        // including "a.Gif", gives .png.
        if (src.contains(".gif") || src.contains(".GIF")) {
            return AppConfig.IMAGE_SAVE_PATH + MD5Utils.getCode(src) + ".gif";
        } else {
            return AppConfig.IMAGE_SAVE_PATH + MD5Utils.getCode(src) + ".png";
        }
    }

    public PhotoSeeAndSaveChatAdapter(Activity context, List<PhotoPreviewEntity> previewEntities, PhotoSeeAndSaveChatActivity.MessageHandler handler) {
        this.activity = context;
        this.previewEntities = previewEntities;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view itself, as returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return previewEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the inflated view as its
        // key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same entity object is reused each time this page is rebuilt, which keeps its
        // download state and progress text.
        final PhotoPreviewEntity entity = previewEntities.get(position);
        View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = (PhotoImageView) view.findViewById(R.id.image);
        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_orignal);
        final TextView stateView = (TextView) view.findViewById(R.id.tv_state);
            // This page sets no long-press listener until the image file is ready, so the save
            // dialog is only reachable after that.
            photoView.setOnFileReadyListener(new FileReadyListener() {
                @Override
                public void onFileReady(File image, String path) {
                    LogUtils.debug("onFileReady");
                    photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {

                        @Override
                        public void onImageLongClick() {
                            new LongClickDialog(ActivityUtils.getTopActivity()).showRemoteImage(entity.getDownLoadPic());
                        }
                    });
                }
            });
            // There are three cases: no distinct big image (hide the overlay, show src), the big
            // image already cached (show it, hide the overlay), or the big image not cached (show
            // src and offer the original).
            if (!StringUtils.isEmpty(entity.big_src) && !entity.big_src.equals(entity.src)) {
                String path = getCachePath(entity.big_src);
                File file = new File(path);
                if (!file.exists()) {
                    photoView.setImagePath(entity.src);
                    // Qiniu image-info query, used to show the size of the original
                    String url;
                    // The info query goes after any existing query string with "|": "h/p.jpg"
                    // becomes "h/p.jpg?imageInfo", and "h/p.jpg?w=1" becomes
                    // "h/p.jpg?w=1|imageInfo".
                    if(entity.big_src.contains("?")){
                        url = entity.big_src + "|imageInfo";}else {
                        url = entity.big_src + "?imageInfo";
                    }
                    RetrofitUtils.getInstance()
                            .create(QiniuImageService.class)
                            .getQiniuImageInfo(url)
                            .enqueue(new Callback<QiNiuImageInfo>() {
                                @Override
                                public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                                    if (response.code() == 200) {
                                        layout.setVisibility(View.VISIBLE);
                                        QiNiuImageInfo qiNiuImageInfo = response.body();
                                        // The reply can arrive after a click, so the text follows
                                        // the current state: idle shows the label with the
                                        // formatted size, downloading shows the last stored
                                        // percentage, and done shows the completion label.
                                        if (entity.state == 0) {
                                            stateView.setText("查看原图(" + FileSizeUtils.formatSize(qiNiuImageInfo.size) + ")");
                                        } else if (entity.state == 1) {
                                            stateView.setText(entity.progress);
                                        } else {
                                            stateView.setText("已完成");
                                        }
                                    } else {
                                        // Without a 200 reply, or on failure below, the overlay is
                                        // still shown, only without a size.
                                        layout.setVisibility(View.VISIBLE);
                                        stateView.setText("查看原图");
                                    }
                                }

                                @Override
                                public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                                    layout.setVisibility(View.VISIBLE);
                                    stateView.setText("查看原图");
                                }
                            });

                } else {
                    photoView.setImagePath(path);
                    layout.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.GONE);
                photoView.setImagePath(entity.src);
            }

            // The listener is set in all three cases; it only acts while state is 0, and the
            // overlay is hidden in the cases with nothing to download.
            layout.setOnClickListener(new DownloadClickListener(this,entity,stateView, layout, photoView));

        photoView.setOnTapListener(new OnPhotoTapListener() {
            @Override
            public void onTap() {
                // Taps on the photo and outside it send the same message code.
                handler.sendEmptyMessage(1203);
            }
        });
        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                handler.sendEmptyMessage(1203);
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

}
