/*
 * Handles a tap on a topic card's like button. A logged-in user gets the btn_like_click animation
 * on the card's like icon, and a LikeAnimationEndListener takes over when it ends, built from this
 * listener and the entity's like state as read at tap time. A guest is sent to LoginActivity
 * instead.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.home.HomePaiListEntity;
import com.miterix.utilslibrary.ClickUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * Like tap on a topic card of HomeTopicAdapter: plays the like animation, then
 * LikeAnimationEndListener flips the state and sends the request.
 */
public class HomeTopicLikeClickListener implements View.OnClickListener {
    public final HomeTopicAdapter adapter;
    public final HomeTopicAdapter.CardViewHolder cardViewHolder;
    public final HomePaiListEntity entity;
    public final int position;

    public HomeTopicLikeClickListener(HomeTopicAdapter adapter, HomeTopicAdapter.CardViewHolder cardViewHolder, HomePaiListEntity entity, int position) {
        this.adapter = adapter;
        this.cardViewHolder = cardViewHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (UserDataUtils.getInstance().isLogin()) {
            // When ClickUtil reports a fast click, the tap is ignored before anything on the card
            // changes.
            if (ClickUtil.isFastClick()) return;
            // Blocks further taps on the like layout before the animation starts, so a second tap
            // cannot start another animation and listener.
            cardViewHolder.likeLayout.setClickable(false);
            AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(adapter.context, R.animator.btn_like_click);
            animatorSet.setTarget(cardViewHolder.likeIcon);
            animatorSet.start();
            animatorSet.addListener(new LikeAnimationEndListener(this, entity.getIs_liked()));
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        }
    }
}
