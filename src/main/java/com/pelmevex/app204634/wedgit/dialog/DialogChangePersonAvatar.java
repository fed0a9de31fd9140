/*
 * Bottom sheet for picking a new avatar, either by taking a photo or from the album, that hands
 * back the result. Each button dismisses the sheet, then starts a PictureSelector request for one
 * cropped picture uploaded under Position.USER. When the request reports back, the first
 * FileEntity and its response name go to picResultUrlListener; an empty list shows a failure toast
 * instead. The default-album button is hidden at start and appears only through
 * setOpenDefaultAlbum(true), with no listener of its own here.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.refactor.OnResultCallbackListener;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.cyrofen.base.uploadtoken.Position;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class DialogChangePersonAvatar extends Dialog {
    private final LinearLayout mContentView;
    private final Context mContext;
    private Button btn_take_picture;
    private Button btn_open_photo_gallery;
    private Button mCancel;
    private Button btn_default_album;

    /**
     * Read when the selector's result arrives, not when the button is tapped, so a listener set in
     * between is still used; if it is null, results are dropped without notice.
     */
    public PicResultUrlListener picResultUrlListener;

    public DialogChangePersonAvatar(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        mContentView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_pai_operate, null);
        setContentView(mContentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        // Full screen width and content height, anchored to the bottom.
        window.setLayout(DeviceUtils.screenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();

    }

    private void initView() {
        btn_take_picture = (Button) mContentView.findViewById(R.id.btn_take_picture);
        btn_open_photo_gallery = (Button) mContentView.findViewById(R.id.btn_open_photo_gallery);
        btn_default_album = (Button) mContentView.findViewById(R.id.btn_default_album);
        mCancel = (Button) mContentView.findViewById(R.id.cancel);

        // Labels are set in code, replacing any text from the layout.
        btn_take_picture.setText("拍照");
        btn_open_photo_gallery.setText("从相册选择");
        btn_default_album.setVisibility(View.GONE);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        btn_open_photo_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first takes the sheet off screen before the selector opens;
                // getContext() in the result callback still works after dismissal.
                dismiss();
                // Album path: setShowTakePhoto(false) and one picture, with crop and upload turned
                // on.
                PictureSelector.create()
                        .setChoosePicModel(0)
                        .setShowTakePhoto(false)
                        .setPhotoNum(1)
                        .setNeedCrop(true)
                        .setNeedUpToQiNiu(Position.USER)
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> entities) {
                                // Only the first entry is used even if more come back; its
                                // getFileResponse().name is passed as the filePath argument.
                                if (entities.size() > 0) {
                                    FileEntity fileEntity = entities.get(0);
                                    String url = fileEntity.getFileResponse().name;

                                    if (picResultUrlListener != null) {
                                        picResultUrlListener.getData(fileEntity, url);
                                    }

                                } else {
                                    // An empty list shows the short "获取图片失败" toast, and the
                                    // listener is not called.
                                    Toast.makeText(getContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        btn_take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Camera path: same picture count, crop and upload settings, but
                // setGotoRecordPage(true) with setShowRecord and setShowAlbum off.
                PictureSelector.create()
                        .setChoosePicModel(0)
                        .setGotoRecordPage(true)
                        .setShowRecord(false)
                        .setShowAlbum(false)
                        .setPhotoNum(1)
                        .setNeedCrop(true)
                        .setNeedUpToQiNiu(Position.USER)
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> entities) {
                                // Handled the same way as the album result above.
                                if (entities.size() > 0) {
                                    FileEntity fileEntity = entities.get(0);
                                    String url = fileEntity.getFileResponse().name;

                                    if (picResultUrlListener != null) {
                                        picResultUrlListener.getData(fileEntity, url);
                                    }

                                } else {
                                    Toast.makeText(getContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }

    public View getBtnOpenPhoneGallery() {
        return btn_open_photo_gallery;
    }

    public View getBtnTakePicture() {
        return btn_take_picture;
    }

    public View getBtnDefaultAlbum() {
        return btn_default_album;
    }

    /**
     * Toggles only the button's visibility; a caller wires its click through getBtnDefaultAlbum.
     */
    public void setOpenDefaultAlbum(boolean isOpenDefaultAlbum) {
        if (isOpenDefaultAlbum) {
            btn_default_album.setVisibility(View.VISIBLE);
        } else {
            btn_default_album.setVisibility(View.GONE);
        }
    }

    public Button getmCancel() {
        return mCancel;
    }

    public void setmCancel(Button mCancel) {
        this.mCancel = mCancel;
    }

    public PicResultUrlListener getPicResultUrlListener() {
        return picResultUrlListener;
    }

    public void setPicResultUrlListener(PicResultUrlListener picResultUrlListener) {
        this.picResultUrlListener = picResultUrlListener;
    }

    /**
     * Called on a successful pick; filePath receives getFileResponse().name of the first entity.
     */
    public interface PicResultUrlListener {
        public void getData(FileEntity fileEntity, String filePath);

    }
}
