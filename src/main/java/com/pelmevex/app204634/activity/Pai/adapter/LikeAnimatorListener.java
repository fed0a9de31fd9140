/*
 * Finishes a like toggle once the click animation on the heart icon ends. It flips the cached
 * count and like state of the clicked entry, swaps the icon, then asks the adapter to send the
 * request. The count text from before the change is kept so the adapter can put it back if the
 * server reply reports failure.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.cyrofen.base.util.DrawableTintUtil;

public class LikeAnimatorListener extends AnimatorListenerAdapter {
    public final LikeClickListener clickListener;
    /**
     * Like state captured at click time, before anything here changes it: 1 means the entry was
     * liked, 0 not liked, and any other value changes neither count nor icon.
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

        // Saved before the count changes so requestLike can restore this exact text when the reply
        // reports failure.
        String like_num = clickListener.entity.getLike_num();
        try {
            // Counts holding "w" are left as shown. For "12", isLiked 1 makes the entry and label
            // "11" and isLiked 0 makes them "13". A non-numeric count throws here and is only
            // logged.
            if (!clickListener.entity.getLike_num().contains("w")) {
                int like_num2 = Integer.parseInt(clickListener.entity.getLike_num());
                if (isLiked == 1) {
                    like_num2--;
                } else if (isLiked == 0) {
                    like_num2++;
                }
                clickListener.entity.setLike_num("" + like_num2);
                clickListener.topicHolder.likeNumView.setText("" + like_num2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isLiked == 1) {
            clickListener.topicHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            clickListener.entity.setIs_liked(0);
        } else if (isLiked == 0) {
            clickListener.topicHolder.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(clickListener.adapter.context, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(clickListener.adapter.context)));
            clickListener.entity.setIs_liked(1);
        }

        clickListener.adapter.requestLike(clickListener.entity.getId(), clickListener.topicHolder.likeLayout, clickListener.topicHolder.likeNumView, like_num, clickListener.position);
    }
}
