/*
 * Displays a full-image ad. The constructor stores the image's pixel size and sizes the image view
 * from that size and the screen size in AppConfig. bindAd then loads the image, picks which ad
 * label to show and displays the dialog. The close and image views are exposed through getters so
 * callers can attach click handling, and touching outside the dialog does not cancel it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.entity.QfAdEntity;
import com.pelmevex.app204634.wedgit.SmartAdTag;
import com.miterix.base.R;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.common.AppConfig;
import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

public class GlobalAdDialog extends Dialog {
    public Context context;
    public ImageView imageView;
    public int originalWidth;
    public int originalHeight;

    public TextView adTag;

    public ImageView closeButton;
    public SmartAdTag smartAdTag;

    /**
     * The size fields are set before initViews because the image sizing reads them. A zero width
     * gives an infinite ratio rather than an exception, because the division is done in float.
     */
    public GlobalAdDialog(Context context,int originalWidth,int originalHeight){
        super(context, R.style.DialogTheme);
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.context = context;
        initViews();
    }


    public ImageView getCloseButton(){
        return closeButton;
    }

    public ImageView getImageView(){
        return imageView;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_global_ad);
        setCanceledOnTouchOutside(false);
        closeButton = findViewById(R.id.btn_close);
        imageView = findViewById(R.id.sdv_image);
        adTag = findViewById(R.id.tv_ad_tag);
        smartAdTag = findViewById(R.id.smart_ad_tag);

        try {
            // Height over width of the ad image, compared below with the screen's width over
            // height.
            float originalRatio = 1f * originalHeight/originalWidth;

            int deviceWidth = AppConfig.SCREENWIDTH;
            int deviceHeight = AppConfig.SCREENHEIGHT;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            int width;
            int height;

            // Images that are relatively wider than the screen get width = screen width /
            // 1.36; e.g. a 2000×800 image on a 1080×2340 screen gives width 794, height 317.
            if (originalRatio < 1f * deviceWidth/deviceHeight){
                width = (int) (deviceWidth / 1.36f);
                height = (int) (width * originalRatio);

            } else {
                // The integer division runs first, so a 1080-wide screen gives 1080/3*2 = 720. An
                // 800×1200 image (ratio 1.5) then gets width 720/1.5 = 480.
                height = deviceWidth / 3 * 2;
                width = (int) (height / originalRatio);
            }

            layoutParams.height = height;
            layoutParams.width = width;

            imageView.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * qfAdEntity is dereferenced without a check, so it must not be null. An empty imageUrl skips
     * loading, and the view keeps its previous image. The dialog is shown at the end, so callers
     * need not call show.
     */
    public void bindAd( String imageUrl, QfAdEntity qfAdEntity) {
        if (!StringUtils.isEmpty(imageUrl)) {
            QfImage.instance.display(imageView, imageUrl, ImageOptions.defaults.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crop(true).build());
        }

        // Content type 1 uses the SmartAdTag with the entity's tag text and its close control
        // hidden. Every other type uses the plain text label with fixed text. In both cases the
        // chosen label is visible only when show_ad is 1, and the other label is hidden.
        if (qfAdEntity.getAdContentType() == 1){
            adTag.setVisibility(View.GONE);
            if (qfAdEntity.getShow_ad() == 1){
                smartAdTag.setVisibility(View.VISIBLE);
            } else {
                smartAdTag.setVisibility(View.GONE);
            }

            smartAdTag.bindTag(qfAdEntity.getTag_text(), null);
            smartAdTag.setCloseVisibility(View.GONE);

        } else {
            smartAdTag.setVisibility(View.GONE);
            if (qfAdEntity.getShow_ad() == 1) {
                adTag.setVisibility(View.VISIBLE);
            } else {
                adTag.setVisibility(View.GONE);
            }
            adTag.setText("广告");
        }

        show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
