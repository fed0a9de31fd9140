/*
 * Shows an image in a full-screen dialog, with a horizontal row of share targets below it.
 * showDialog stores the activity, image URL and ShareEntity, then shows the fragment. initData
 * reads those fields, so they must be set first. It binds the layout, wires two close targets and
 * builds a ShareDialogAdapter that reports clicks through a main-looper Handler. It then loads the
 * image and calls setupShareData, which changes the caller's ShareEntity in place and passes it to
 * the adapter with a decoded bitmap. A message with what 16 saves the image; any other message
 * dismisses the dialog.
 */
package com.pelmevex.app204634.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.databinding.FragmentDialogCropShareBinding;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseDialogFragment;
import com.pelmevex.app204634.entity.webview.ShareEntity;
import com.pelmevex.app204634.util.ImageUtils;
import com.pelmevex.app204634.wedgit.share.adapter.ShareDialogAdapter;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.QfImage;

import com.miterix.utilslibrary.image.BitmapUtils;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class CropScreenShareDialog extends BaseDialogFragment {

    public BaseActivity activity;
    public FragmentDialogCropShareBinding binding;
    public boolean cropEnabled;
    public int overlayColor = 12329250;

    public ShareDialogAdapter shareAdapter;

    public String imageUrl;
    public ShareEntity shareEntity; // 原始承载分享数据model


    @Override
    public int getContentViewId() {
        return R.layout.fragment_dialog_crop_share;
    }

    @Override
    public void initData() {
        this.binding = FragmentDialogCropShareBinding.bind(viewRoot);

        // 关闭
        binding.closeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                close();
            }
        });

        binding.closeArea.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                close();
            }
        });

        // 分享项渲染
        binding.shareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The callback runs on the main looper, so the Toast in saveImage and the dismiss call
        // both run on the UI thread. Returning false lets the Handler go on to its own
        // handleMessage as well.
        shareAdapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {

                // Saving keeps the dialog open; every other adapter message closes it.
                if (msg.what == 16) {
                    //保存图片
                    saveImage();
                } else {
                    //点击事件之后关闭分享弹层页面
                    dismiss();
                }
                return false;
            }
        }));

        binding.shareRecyclerView.setAdapter(shareAdapter);
        // The view loads imageUrl directly. setupShareData decodes the same path again,
        // separately, to give the adapter a Bitmap.
        QfImage.INSTANCE.loadUrl(binding.imageView, imageUrl);
        setupShareData();
    }


    @Override
    public void setDialogAttr(Dialog dialog) {
        // Both width and height fill the parent, so the dialog window covers the whole screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle arg0) {
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Both closeButton and closeArea route here. It only dismisses the dialog and keeps no other
     * state.
     */
    public void close() {
        dismiss();
    }

    public final void saveImage() {
        // setupShareData has already set the entity's image URL to imageUrl, so this saves the
        // image that is shown. A null or empty URL saves nothing. Only success is reported to the
        // user; onError does nothing.
        if (!StringUtils.isEmpty(shareEntity.getImageUrl())) {
            ImageUtils.saveImageWithPath(shareEntity.getImageUrl(), new ImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onError(String error) {

                }

                @Override
                public void onSuccess(String msg) {
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Entry point for callers. postDetailShareValue must be non-null, because setupShareData
     * dereferences it without a check. The fragment is added under the tag "post".
     */
    public void showDialog(BaseActivity activity, String imgUrl, ShareEntity postDetailShareValue) {
        this.activity = activity;
        this.imageUrl = imgUrl;
        this.shareEntity = postDetailShareValue;
        show(activity.getSupportFragmentManager(), "post");
    }

    public void setupShareData() {
        // Decoded with 1024 and 1024 as the size arguments. The result goes to the adapter
        // together with the entity.
        Bitmap bitmap = BitmapUtils.decodeBitmap(imageUrl, 1024, 1024);
        // These setters change the caller's own ShareEntity object. Any other holder of that
        // object sees the new URL, share type and status.
        shareEntity.setImageUrl(imageUrl);
        shareEntity.setShareType(2);
        shareEntity.setRedPacketStatus(0);
        // The entity and bitmap reach the adapter before initItems runs. The save option is
        // switched on last.
        shareAdapter.setShareEntity(shareEntity, bitmap, true, false, true);
        shareAdapter.initItems();
        shareAdapter.setShowSave(true);
    }
}
