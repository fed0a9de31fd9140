/*
 * Popup that shows an ad image sized from the pixel width and height the caller supplies, and does
 * not close on outside touches. The constructor sizes the image view once; showInfo then loads the
 * image, picks one of two ad labels and shows the dialog. show and dismiss set and clear a flag on
 * MyApplication, so other code can tell whether this popup is open. Callers close it through the
 * image returned by getOkButton.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.QfAdEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.WindowUtils;

public class CustomGlobalDialog extends Dialog {

    /**
     * Source image size passed by the caller; init clamps mWidth to 550 before it is used for
     * sizing.
     */
    private int mWidth;
    private int mHeight;
    private SmartAdTag smartAdTag;
    private TextView tvAdTag;
    private Context context;

    private ImageView btn_close;
    private ImageView sdv_image;

    public CustomGlobalDialog(Context context, int width, int height) {
        super(context, R.style.DialogTheme);
        this.mWidth = width;
        this.mHeight = height;
        this.context = context;
        init();
    }

    /**
     * Sizing happens only here, so the image size must be known when the dialog is constructed.
     */
    private void init() {
        setContentView(R.layout.dialog_global_ad);
        setCanceledOnTouchOutside(false);
        btn_close =findViewById(R.id.btn_close);
        sdv_image = findViewById(R.id.sdv_image);
        tvAdTag = findViewById(R.id.tv_ad_tag);
        smartAdTag = findViewById(R.id.smart_ad_tag);
        try {
            // 按宽高比缩放图片，宽度不超过550，高度不超过maxSize
            float content = (1f * mWidth / mHeight);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sdv_image.getLayoutParams();
            // Example: a 750x1000 source gives a ratio of 0.75; the width is clamped to 550, so
            // the height becomes 550 / 0.75 ≈ 733.
            mWidth = mWidth > 550 ? 550 : mWidth;
            float height = mWidth / content;
            // The height cap is 1400 while a navigation bar is shown, and 1500 when none is shown
            // or when MIUI is in full-screen mode.
            int maxSize = 1400;
            if (!WindowUtils.isNavigationBarShown(context)) {
                maxSize = 1500;
            } else if (SystemUtils.isMiuiSystem() && WindowUtils.isXiaomiFullScreen(context)) {
                maxSize = 1500;
            }
            float width;
            // Example: a 550x2000 source gives a ratio of 0.275 and a height of 2000, which is
            // over 1400, so the width becomes 0.275 * 1400 = 385 and the height becomes 1400.
            if (height > maxSize) {
                width = content * maxSize;
                height = maxSize;
            } else {
                width = mWidth;
            }
            // The cast binds before the division, so 733.3 becomes 733 and then 366; the halved
            // values are treated as dp and converted to pixels.
            layoutParams.height = DeviceUtils.dp2px(context, (int) height / 2);
            layoutParams.width = DeviceUtils.dp2px(context, (int) width / 2);
            sdv_image.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty URL skips loading, so the image view keeps its previous content; the grey
     * color serves as both placeholder and error image. adEntity must not be null.
     */
    public void showInfo(String imageUrl, QfAdEntity adEntity) {
        if (!StringUtils.isEmpty(imageUrl)) {
            QfImage.INSTANCE.loadImage(sdv_image, imageUrl, ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).crossFadeEnable(true).build());
        }
        // Content type 1 uses SmartAdTag with the entity's tag text and its close control hidden;
        // every other type uses the plain label with a fixed text. In both cases the label is
        // visible only when show_ad is 1.
        if (adEntity.getAdContentType() == 1) {
            tvAdTag.setVisibility(View.GONE);
            if (adEntity.getShow_ad() == 1) {
                smartAdTag.setVisibility(View.VISIBLE);
            } else {
                smartAdTag.setVisibility(View.GONE);
            }
            smartAdTag.setAttribute(adEntity.getTag_text(), null);
            smartAdTag.setCloseVisibility(View.GONE);
        } else {
            smartAdTag.setVisibility(View.GONE);
            if (adEntity.getShow_ad() == 1){
                tvAdTag.setVisibility(View.VISIBLE);
            }else {
                tvAdTag.setVisibility(View.GONE);
            }
            tvAdTag.setText("广告");
        }
        show();
    }

    @Override
    public void show() {
        super.show();
        // The flag is set only after the window is shown; Dialog.cancel goes through dismiss, so
        // the flag is also cleared when the user presses back.
        MyApplication.setmGlobalAdOpen(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MyApplication.setmGlobalAdOpen(false);
    }

    /**
     * Returns the close image; the dialog attaches no listener to it, so the caller must dismiss
     * it.
     */
    public ImageView getOkButton() {
        return btn_close;
    }

    public ImageView getImage(){
        return sdv_image;
    }

}
