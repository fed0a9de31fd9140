/*
 * Finishes a like tap once its animation ends. Using the is_liked value captured at click time, it
 * moves the displayed count by one, swaps the icon and flips the entity's flag, and only then
 * calls updateLikeState to send the request. The count read before the change is handed along, so
 * a refused or failed request can restore it.
 */
package com.pelmevex.app204634.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public class LikeAnimatorListener extends AnimatorListenerAdapter {

    public final LikeClickListener clickListener;
    /**
     * This is the flag at click time: 1 undoes a like, 0 adds one, and other values leave count
     * and icon unchanged.
     */
    public final int isLiked;

    public LikeAnimatorListener(LikeClickListener clickListener, int isLiked) {
        this.clickListener = clickListener;
        this.isLiked = isLiked;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        //加减一
        String likeNum = clickListener.entity.getLike_num();
        try {
            // Counts containing w are left untouched; otherwise "12" with isLiked 0 becomes 13,
            // and with isLiked 1 becomes 11.
            if (!clickListener.entity.getLike_num().contains("w")) {
                int num = Integer.parseInt(clickListener.entity.getLike_num());
                if (isLiked == 1) {
                    num = num - 1;
                } else if (isLiked == 0) {
                    num = num + 1;
                }
                clickListener.entity.setLike_num(num + "");
                clickListener.holder.likeCountText.setText(num + "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isLiked == 1) {
            clickListener.holder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            clickListener.entity.setIs_liked(0);
        } else if (isLiked == 0) {
            Drawable likeDrawable = ContextCompat.getDrawable(ColumnTopicAdapter.getContext(clickListener.adapter), R.mipmap.icon_like_small_pressed);
            Drawable tintDrawable = DrawableTintUtil.tint(likeDrawable, ConfigHelper.getColorMainInt(ColumnTopicAdapter.getContext(clickListener.adapter)));
            clickListener.holder.likeIcon.setImageDrawable(tintDrawable);
            clickListener.entity.setIs_liked(1);
        }
        ColumnTopicAdapter.updateLikeState(clickListener.adapter, clickListener.entity.getId(), clickListener.holder.likeLayout, clickListener.holder.likeCountText, likeNum, clickListener.entity);

    }
}
