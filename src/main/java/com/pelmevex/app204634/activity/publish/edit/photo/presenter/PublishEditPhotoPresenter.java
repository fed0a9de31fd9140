/*
 * Finishes a standalone photo edit by handing the edited file back to the activity that launched
 * it. The constructor shows the photo immediately; nextStep registers the file with the media
 * library, sets an OK result and finishes the activity.
 */
package com.pelmevex.app204634.activity.publish.edit.photo.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.pelmevex.app204634.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.miterix.utilslibrary.file.MediaFileUtils;

public class PublishEditPhotoPresenter implements PublishEditPhotoContract.Presenter {

    private PublishEditPhotoContract.View photoView;
    private Context mContext;
    private Uri uri;
    private String path;

    public PublishEditPhotoPresenter(Context context, PublishEditPhotoContract.View view, Uri uri, String path) {
        this.mContext = context;
        this.photoView = view;
        this.uri = uri;
        this.path = path;

        photoView.showPhoto(uri);
    }

    @Override
    public void nextStep(Activity activity) {
        //通知相册
        MediaFileUtils.notifyMediaAdd(mContext, path);

        // The path rides on the activity's own launch Intent under the key photo_path, so the
        // caller reads that extra from the result.
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("photo_path", path));
        activity.finish();
    }

    @Override
    public void deleteEditPhoto() {

    }

    @Override
    public void onDestroy() {

    }
}
