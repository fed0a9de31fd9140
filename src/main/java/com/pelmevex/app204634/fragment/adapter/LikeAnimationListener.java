/*
 * Finishes a like toggle once the like button's animation ends. It moves the shown count by one,
 * swaps the icon and flips the entity's liked flag, and only then sends the like request through
 * the adapter. The prior liked state comes from LikeClickListener, which reads it before starting
 * the animation.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public class LikeAnimationListener extends AnimatorListenerAdapter {
    public final LikeClickListener owner;
    /**
     * Liked flag as read at click time: 1 means this click is an unlike and 0 a like. Any other
     * value leaves the count and icon as they are, but the request is still sent.
     */
    public final int wasLiked;

    public LikeAnimationListener(LikeClickListener likeClickListener, int wasLiked) {
        this.owner = likeClickListener;
        this.wasLiked = wasLiked;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Count text from before the change, handed to the request so a rejected answer can put it
        // back; for example, "5" is kept while the view moves on to show 6.
        String likeNum = owner.entity.getLike_num() + "";
        try {
            // The count is changed only when its text has no "w". An exception in this block is
            // printed, and the icon and flag below are still updated.
            if (!(owner.entity.getLike_num() + "").contains("w")) {
                int num = owner.entity.getLike_num();
                if (wasLiked == 1) {
                    num -= 1;
                } else if (wasLiked == 0) {
                    num += 1;
                }
                owner.entity.setLike_num(num);
                owner.likeCount.setText(num + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wasLiked == 1) {
            owner.likeIcon.setImageResource(R.mipmap.icon_short_video_list_like);
            owner.entity.setIs_liked(0);
        } else if (wasLiked == 0) {
            owner.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(ShortVideoListAdapter.getContext(owner.adapter), R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(ShortVideoListAdapter.getContext(owner.adapter))));
            owner.entity.setIs_liked(1);
        }
        // Sent after the flag is flipped, so the request callbacks read the new state.
        ShortVideoListAdapter.requestLikeFor(owner.adapter, owner.entity, owner.layout, owner.likeCount, likeNum, owner.position);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
