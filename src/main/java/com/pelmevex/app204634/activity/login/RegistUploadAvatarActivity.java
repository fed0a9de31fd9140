/*
 * Last registration step: the user either picks one gallery image as the avatar or skips, and both
 * paths end in goMain. The picker returns the uploaded file's name, and uploadAvatarRemote sends
 * it with the current user id through avatarUploader. A reply that carries data updates the stored
 * avatar before the page leaves. A failed upload only shows a toast and keeps the page open, so
 * the user can try again or skip.
 */
package com.pelmevex.app204634.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.api.UserApi;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.util.AccountUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.List;

import app.photo.select.FileSelectCallback;
import app.photo.select.UploadController;
import retrofit2.Call;

/**
 * 注册的最后一步：上传头像（或跳过），进入应用
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    public UserApi<ResultUploadAvatarEntity> avatarUploader;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        avatarUploader = new UserApi<>();
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is set for a single image, no camera, cropping on and the USER
                // position; upload type 0 is passed as is.
                UploadController.createDefault().setUploadType(0).setShowCamera(false).setMaxCount(1).setCropEnabled(true).setCameraDesc("相册选择图片设置头像").setPosition(Position.USER).startPicker(new FileSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> list) {
                        // Only the first entry is used. An empty list means no image came back, so
                        // the page shows a toast and stays.
                        if (list.size() > 0) {
                            uploadAvatarRemote(list.get(0).getFileResponse().name);
                        } else {
                            Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });
    }

    public final void uploadAvatarRemote(String filePath) {
        // The uid is turned into a string by concatenation before the request.
        avatarUploader.requestUserRemoteAvatar_v5(UserDataUtils.getInstance().getUid() + "", filePath, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable err, int errCode) {
                Toast.makeText(mContext, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                // The stored avatar is updated with the reply's verify flag and avatar before
                // leaving, so later pages read the new values.
                if (entity.getData() != null) {
                    AccountUtils.updateAvatar(entity.getData().getIs_avatar_verify(), entity.getData().getAvatar());
                    goMain();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> bean, int ret) {

            }
        });
    }

    /**
     * Opens the main tab page only when shouldOpenMainPage allows it, and always finishes this
     * page.
     */
    public final void goMain() {
        if (ActivityUtils.shouldOpenMainPage()) {
            startActivity(new Intent(mContext, MainTabActivity.class));
        }
        finish();
    }

    @Override
    protected void setAppTheme() {

    }
}
