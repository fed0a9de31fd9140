/*
 * Finishes the photo edit step inside the picture picker flow. The constructor shows the photo at
 * once. nextStep closes the picker and camera screens, appends the photo's path to the shared
 * PictureSelector selection, then either opens the crop screen or commits the selection through
 * the selector's callback. Because the selection list is shared, its size at this point decides
 * between cropping and committing.
 */
package com.pelmevex.app204634.activity.publish.edit.photo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app204634.activity.photo.NewCropImageActivity;
import com.pelmevex.app204634.activity.publish.camera.CameraActivity;
import com.pelmevex.app204634.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.miterix.utilslibrary.ApplicationUtils;

public class NewPublishEditPhotoPresenter implements PublishEditPhotoContract.Presenter {

    private PublishEditPhotoContract.View photoView;
    private Context mContext;
    private Uri uri;
    private String path;

    public NewPublishEditPhotoPresenter(Context context, PublishEditPhotoContract.View view, Uri uri, String path) {
        this.mContext = context;
        this.photoView = view;
        this.uri = uri;
        this.path = path;

        // The view receives the photo during construction, so it must already be able to display
        // when the presenter is created.
        photoView.showPhoto(uri);
    }

    @Override
    public void nextStep(Activity activity) {
        // 找到下一步之前的页面 关闭
        ApplicationUtils.killActivity(NewPhotoActivity.class);
        ApplicationUtils.killActivity(CameraActivity.class);

        FileEntity fileEntity = new FileEntity();
        fileEntity.setPath(path);
        // Type 0 marks a photo entry; the video presenter adds its entries with type 2.
        fileEntity.setType(0);
        PictureSelector.getInstance().selectFiles.add(fileEntity);

        // Cropping is offered only when it is enabled and this photo is the sole selected file:
        // with one earlier selection the size here is 2, and the selection is committed directly.
        if (PictureSelector.getInstance().isNeedCrop && PictureSelector.getInstance().selectFiles.size() == 1) {
            // 开启裁剪
            activity.startActivity(new Intent(mContext, NewCropImageActivity.class));
        } else {
            // 返回数据结果
            PictureSelector.getInstance().commitAndCallBack();
        }
    }

    @Override
    public void deleteEditPhoto() {

    }

    @Override
    public void onDestroy() {

    }
}
