/*
 * Finishes a like toggle once the like-button animation ends. It flips the count and icon from the
 * like state captured at click time, then asks the adapter to send the request. LikeClickListener
 * creates it with itself as the source of the entity, view holder, adapter and position, so all of
 * these refer to the same bound row.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.miterix.utilslibrary.image.TintUtil;

public class LikeAnimatorListener extends AnimatorListenerAdapter {
    public final LikeClickListener clickListener;
    /**
     * This is the like state read before the animation started. A value of 1 unlikes, 0 likes, and
     * any other value changes neither the count nor the icon, though the request is still sent.
     */
    public final int isLiked;

    public LikeAnimatorListener(LikeClickListener clickListener, int isLiked) {
        this.clickListener = clickListener;
        this.isLiked = isLiked;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // This is captured before any change, so the adapter can put this exact text back if the
        // server rejects the toggle.
        String likeNum = clickListener.entity.getLike_num();
        try {
            // A count containing "w" is left as displayed. Otherwise "12" with isLiked 0 becomes
            // "13". A parse failure is caught below, and the icon still flips.
            if (!clickListener.entity.getLike_num().contains("w")) {
                int lk = Integer.parseInt(clickListener.entity.getLike_num());
                if (this.isLiked == 1) {
                    lk--;
                } else if (this.isLiked == 0) {
                    lk++;
                }
                clickListener.entity.setLike_num(lk + "");
                clickListener.coverHolder.likeCountText.setText(lk + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.isLiked == 1) {
            clickListener.coverHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            clickListener.entity.setIs_liked(0);
        } else if (this.isLiked == 0) {
            clickListener.coverHolder.likeIcon.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(clickListener.adapter.getContext(), R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(clickListener.adapter.getContext())));
            clickListener.entity.setIs_liked(1);
        }
        clickListener.adapter.doRequestLike(clickListener.entity.getId(), clickListener.coverHolder.likeLayout, clickListener.coverHolder.likeCountText, likeNum, clickListener.position);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        clickListener.coverHolder.likeLayout.setEnabled(false);
    }
}
