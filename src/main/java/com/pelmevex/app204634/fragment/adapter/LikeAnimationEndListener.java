/*
 * Runs when the like animation finishes. It applies the like or unlike to the card and entity
 * straight away, then sends the request whose reply may revert it. isLiked holds the state before
 * the tap, 1 for liked and 0 for not, and decides which way the change goes.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import com.miterix.utilslibrary.image.TintUtil;

public class LikeAnimationEndListener extends AnimatorListenerAdapter {
    public final HomeTopicLikeClickListener likeClickListener;
    public final int isLiked;

    public LikeAnimationEndListener(HomeTopicLikeClickListener likeClickListener, int isLiked) {
        this.likeClickListener = likeClickListener;
        this.isLiked = isLiked;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Kept so that requestLike can restore this text if the server's reply carries a non-zero
        // ret.
        String oldCount = likeClickListener.entity.getLike_num();
        try {
            // Counts containing "w" are left untouched, and any other text is parsed; "12" with
            // isLiked 0 becomes "13". Unparsable text is caught and the count left as it was,
            // while the icon, the flag and the request below still go ahead.
            if (!likeClickListener.entity.getLike_num().contains("w")) {
                int num = Integer.parseInt(likeClickListener.entity.getLike_num());
                if (isLiked == 1) {
                    num = num - 1;
                } else if (isLiked == 0) {
                    num = num + 1;
                }
                likeClickListener.entity.setLike_num(num + "");
                likeClickListener.cardViewHolder.likeCount.setText(num + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isLiked == 1) {
            likeClickListener.cardViewHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
            likeClickListener.entity.setIs_liked(0);
        } else if (isLiked == 0) {
            likeClickListener.cardViewHolder.likeIcon.setImageDrawable(TintUtil.tintDrawable(ContextCompat.getDrawable(likeClickListener.adapter.context, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(likeClickListener.adapter.context)));
            likeClickListener.entity.setIs_liked(1);

        }
        // The request is sent whichever way the parse went, carrying the pre-change count for
        // rollback.
        likeClickListener.adapter.requestLike(likeClickListener.entity.getId(), likeClickListener.cardViewHolder.likeLayout, likeClickListener.cardViewHolder.likeCount, oldCount, likeClickListener.position);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
