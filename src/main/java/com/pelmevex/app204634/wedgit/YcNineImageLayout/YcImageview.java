/*
 * Image cell for a nine-image grid. load binds an attachment list and an index, fetches that URL
 * with a random placeholder colour, and reports taps to an OnImageClickListener as the index.
 * onDraw paints over the loaded image: a GIF badge when the bound URL is a GIF, and a dark overlay
 * with "+count" once setTotalNum has given a positive count. The nested listener turns taps on a
 * feed entry into a link jump, the photo viewer or ad navigation.
 */
package com.pelmevex.app204634.wedgit.YcNineImageLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app204634.util.ImageUtils;
import com.pelmevex.app204634.util.StaticUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class YcImageview extends AppCompatImageView implements View.OnClickListener {
    private int mIsAd = 0;
    private List<AttachesEntity> attachList = new ArrayList<>();
    private int mPosition;
    private OnImageClickListener mOnImageClickListener;
    /**
     * The default of -1, like 0, means no "+N" overlay. load does not reset it, so a reused view
     * keeps its old count until setTotalNum is called again.
     */
    private int totalImageCount = -1;

    public YcImageview(Context context) {
        this(context, null);
    }

    private Random random = new Random();

    public YcImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YcImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Keeps the whole list and the index, not just one URL, because onDraw reads the entry again
     * to decide on the GIF badge. This same index is what the listener receives.
     */
    public void load(List<AttachesEntity> attachList, int mIsAd, int position, OnImageClickListener
            onImageClick) {
        mOnImageClickListener = onImageClick;
        this.attachList = attachList;
        this.mIsAd = mIsAd;
        this.mPosition = position;
        // nextInt(7) returns 0 to 6, so only the first seven ChangeColors entries are ever used.
        // The same colour serves as both placeholder and error image.
        int color = StaticUtil.ChangeColors[random.nextInt(7)];
        QfImage.INSTANCE.loadImage(this, this.attachList.get(position).getUrl(), ImageOptions.Companion.centerCrop().errorImage(color).placeholder(color).build());
        // After this call the view is clickable even without a listener; onClick ignores a null
        // listener.
        setOnClickListener(this);
    }


    public void setTotalNum(int total) {
        totalImageCount = total;
    }

    private Paint mGifMarkPaint;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already
     * available. At density 2, 25dp gives 50px, so the height is 30px and the text size 21px.
     */
    private int mMarkWidth = dip2px(getContext(), 25);
    private int mMarkHeight = (int) (mMarkWidth * 0.6f);
    private int mMarkTextSize = (int) (mMarkHeight * 0.7f);

    private String getUriWithPath(String path) {
        if (path.contains("file://")) {
            path = path.replace("file://", "");
        }
        if (path.startsWith("/storage/")) {
            return "file://" + getContext().getPackageName() + "/" + ImageUtils.relpaceJING(path);
        } else {
            return PLUrlFormat.getGif2JpgUrl("" + path);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the entry at mPosition, so load must have run before the first draw. Prefixing ""
        // turns a null URL into the text "null" instead of passing null.
        if (attachList != null && PLUrlFormat.isGifUrl("" + attachList.get(mPosition).getUrl())) {
            if (mGifMarkPaint == null) {
                mGifMarkPaint = new Paint();
                mGifMarkPaint.setAntiAlias(true);
                mGifMarkPaint.setTextSize(mMarkTextSize);
            }
            int imageWidth = this.getWidth();
            int imageHeight = this.getHeight();
            mGifMarkPaint.setColor(Color.parseColor("#6082AA"));
            // The badge sits in the bottom-right corner. For a 200x200 view with a 50x30 badge,
            // the rectangle spans x 150 to 200 and y 170 to 200, and the text starts at x 160 on
            // baseline 192.5.
            canvas.drawRect(imageWidth - mMarkWidth, imageHeight - mMarkHeight, imageWidth, imageHeight, mGifMarkPaint);
            mGifMarkPaint.setColor(Color.WHITE);
            canvas.drawText("GIF", imageWidth - mMarkWidth * 0.8f, imageHeight - mMarkHeight * 0.25f, mGifMarkPaint);
        }

        //图片九宫格存在数量大于九张的情况 这时候在第九张的位置显示+号和多余的图片数量
        if (totalImageCount > 0) {
            if (mImageCountPaint == null) {
                mImageCountPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mImageCountPaint.setColor(Color.WHITE);
                mImageCountPaint.setTextSize(DeviceUtils.sp2px(getContext(), 21));
                mImageCountPaint.setTextAlign(Paint.Align.CENTER);
            }
            // Drawn after the GIF badge, so this translucent layer dims the badge as well.
            canvas.drawColor(Color.parseColor("#64000000"));
            // The font metric top is negative and bottom is positive, so subtracting their average
            // from half the height pushes the baseline down and centres the text. With top -20 and
            // bottom 5, the baseline is 7.5px below centre.
            canvas.drawText("+" + totalImageCount, getWidth() / 2, getHeight() / 2 - ((mImageCountPaint.getFontMetrics().bottom + mImageCountPaint.getFontMetrics().top) / 2), mImageCountPaint);
        }
    }

    private Paint mImageCountPaint;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 1.5 is 37.5, which
     * gives 38.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }


    @Override
    public void onClick(View v) {
        if (mOnImageClickListener != null)
            mOnImageClickListener.onClick(mPosition);
    }

    public interface OnImageClickListener {
        void onClick(int position);
    }


    /**
     * Bound to one feed entry. On each tap it uses the entry's ad flag and attachments to choose
     * where to navigate, always starting from the current top activity.
     */
    public static class YcFeedImageOnClickListener implements OnImageClickListener {

        private InfoFlowPaiEntity mContentEntity;

        public YcFeedImageOnClickListener(InfoFlowPaiEntity contentEntity) {
            mContentEntity = contentEntity;
        }

        @Override
        public void onClick(int position) {
            if (mContentEntity.getIs_ad() != 1) {
                // A lone attachment of type 2 is opened as a link, not as a picture. The
                // fast-click check drops repeated taps so the target opens only once.
                if (mContentEntity.getAttaches().size() == 1 && mContentEntity.getAttaches().get(0).getType() == 2) {
                    if (FastClickUtils.isFastDoubleClick())
                        return;
                    Utils.jumpIntent(ApplicationUtils.getTopActivity(), mContentEntity.getAttaches().get(0)
                            .getDirect(), false);
                    return;
                }


                List<PhotoPreviewEntity> photo_list = new ArrayList<>();
                PhotoPreviewEntity entity;
                // Adds one preview item per attachment, in order, so the tapped grid position
                // points at the same image in the viewer.
                for (int i = 0; i < mContentEntity.getAttaches().size(); i++) {
                    entity = new PhotoPreviewEntity();
                    entity.src = mContentEntity.getAttaches().get(i).getUrl_square();
                    entity.big_src = mContentEntity.getAttaches().get(i).getBig_url();
                    photo_list.add(entity);
                }

                // When there are no attachments, nothing opens.
                if (photo_list != null && photo_list.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(ApplicationUtils
                            .getTopActivity(), photo_list, position, false);

                }
            } else {
                // Ad entries open the target given by to_type, to_id and to_url, then log the
                // click through two analytics calls under the "5_2" slot.
                if (mContentEntity.getIs_ad() == 1) {
                    Utils.toTypeIntent(ApplicationUtils
                                    .getTopActivity(), mContentEntity.getTo_type(), "" + mContentEntity.getTo_id(),
                            "", mContentEntity.getTo_url(), 0, "");
                    UmengAnalyticsUtils.umengAdvertClick(ApplicationUtils.getTopActivity(),
                            0, "5_2", String.valueOf(mContentEntity.getId()));
                    UmengAnalyticsUtils.umengAdClick(mContentEntity.getId(), "5_2", "");
                } else {
                    Intent intent = new Intent(ApplicationUtils
                            .getTopActivity(), PaiDetailActivity.class);
                    intent.putExtra("id", "" + mContentEntity.getId());
                    ApplicationUtils.getTopActivity().startActivity(intent);
                }
            }
        }
    }
}
