/*
 * A single image tile inflated from ping_tu_single_image. It loads its picture through
 * AvatarLoader and can be marked chosen, which shows it half transparent. It can also report
 * whether a point falls inside its bounds. getBigAnimation and getSmallAnimation supply matching
 * grow and shrink scale animations. The hit test compares against getX and getY, so callers must
 * pass coordinates in the parent's coordinate space.
 */
package com.pelmevex.app204634.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.R;
import com.cyrofen.base.util.AvatarLoader;

public class SingleImageView extends LinearLayout {
    public Context mContext;


    private ImageView image;
    int oldWidth;
    int oldHeight;

    /**
     * Scales from 80% to full size around the view's centre over one second, running once.
     * setFillAfter keeps the final scale applied after it ends.
     */
    public ScaleAnimation getBigAnimation() {
        ScaleAnimation scaleAnimation =  new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }

    /**
     * The mirror of getBigAnimation: it shrinks from full size to 80% around the centre and holds
     * that size afterwards.
     */
    public ScaleAnimation getSmallAnimation() {
        ScaleAnimation scaleAnimation =  new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleImageView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(mContext, R.layout.ping_tu_single_image, this);
        image = findViewById(R.id.image);
        image.setEnabled(false);
    }

    public void setOrignX(){

    }

    public void setLongPressAnimition(){



    }

    public void loadImage(String path) {
        AvatarLoader.INSTANCE.loadImage(image,path);
        // These are layout-param values, not measured sizes, so they can be negative constants
        // such as -2 for wrap content rather than pixels.
        oldWidth = image.getLayoutParams().width;
        oldHeight = image.getLayoutParams().height;
    }

    private boolean isChoosed;

    public boolean isChoosed() {
        return isChoosed;
    }

    /**
     * 获取当前手触摸的坐标是否落在本子View上面
     */
    public boolean getIsCurrentDownView(int x, int y) {
        // getX and getY include translation, and both ranges are inclusive. For example, at x=100
        // with width 50, any x from 100 to 150 counts as a hit, including both edges.
        int startX = (int) this.getX();

        int startY = (int) this.getY();
        if (x >= startX && x <= startX + getWidth()) {
            if (y >= startY && y <= startY + getHeight()) {
                return true;
            }
        }
        return false;
    }


    /**
     * The chosen state is kept in isChoosed and mirrored visually: alpha drops to 0.5 when chosen
     * and returns to 1 when cleared.
     */
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
        if(choosed){
            setAlpha(0.5f);
        } else {
            setAlpha(1f);
        }
    }

    private GestureDetector gestureDetector;

}
