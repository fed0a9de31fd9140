/*
 * Handles a tap on a list card's like area. Logged-out users are sent to LoginActivity. Logged-in
 * users get the like animation, and LikeAnimationListener completes the toggle when the animation
 * ends. The views, entity and position are captured when the card is bound, and they are handed on
 * to that listener and then to the adapter's request.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.miterix.utilslibrary.ClickUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

public class LikeClickListener implements View.OnClickListener {
    public final ShortVideoListAdapter adapter;
    public final RelativeLayout layout;
    public final ShortVideoEntity entity;
    public final ImageView likeIcon;
    public final TextView likeCount;
    /**
     * Adapter position at bind time; the request's other-result path uses it to index the
     * adapter's video list.
     */
    public final int position;

    public LikeClickListener(ShortVideoListAdapter adapter, RelativeLayout rlLike, ShortVideoEntity entity, ImageView imvLike, TextView tvLikeNum, int position) {
        this.adapter = adapter;
        this.layout = rlLike;
        this.entity = entity;
        this.likeIcon = imvLike;
        this.likeCount = tvLikeNum;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks are blocked at once; a logged-in user whose request is sent gets them back only
        // in the request's onAfter.
        layout.setClickable(false);
        if (UserDataUtils.getInstance().isLogin()) {
            // A too-quick repeat tap lifts the block set above and does nothing else.
            if (ClickUtil.isFastClick()) {
                layout.setClickable(true);
                return;
            }
            layout.setEnabled(false);
            // Read before the animation starts, because the end listener flips the entity's flag.
            int wasLiked = entity.getIs_liked();
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(ShortVideoListAdapter.getContext(adapter), R.animator.btn_like_click);
            animatorSet.setTarget(likeIcon);
            animatorSet.start();
            // The listener is added after start, yet the end callback still arrives, since the
            // animation runs over later frames.
            animatorSet.addListener(new LikeAnimationListener(this, wasLiked));
            layout.setEnabled(true);
        } else {
            ShortVideoListAdapter.getContext(adapter).startActivity(new Intent(ShortVideoListAdapter.getContext(adapter), LoginActivity.class));
            layout.setClickable(true);
        }
    }
}
