/*
 * Handles a tap on a topic card's like area. A logged-out user is sent to LoginActivity, a fast
 * repeat is ignored, and otherwise the btn_like_click animator plays on the like icon. The count,
 * icon, flag and request are all left to LikeAnimatorListener at the end of the animation.
 */
package com.pelmevex.app204634.fragment.adapter.column;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.home.TopicItemEntity;
import com.miterix.utilslibrary.ClickUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

public class LikeClickListener implements View.OnClickListener {
    public final ColumnTopicAdapter adapter;
    public final ColumnTopicAdapter.TopicViewHolder holder;
    public final TopicItemEntity entity;

    public LikeClickListener(ColumnTopicAdapter adapter, ColumnTopicAdapter.TopicViewHolder holder, TopicItemEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Clickability is dropped first and restored on each early return; on the animated path it
        // stays off until toggleLike's onAfter.
        holder.likeLayout.setClickable(false);
        if (!UserDataUtils.getInstance().isLogin()){
//    没登录
            Intent jumpToLoginIntent = new Intent(ColumnTopicAdapter.getContext(adapter), LoginActivity.class);
            ColumnTopicAdapter.getContext(adapter).startActivity(jumpToLoginIntent);
            holder.likeLayout.setClickable(true);
            return;
        }
        // A rapid repeat click restores clickability and returns here without starting a request.
        if (ClickUtil.isFastClick()) {
            holder.likeLayout.setClickable(true);
            return;
        }
        holder.likeLayout.setEnabled(false);
        // The flag is read before the animation starts so the listener knows which state the user
        // tapped on.
        int is_liked = entity.getIs_liked();
        new AnimatorInflater();
        AnimatorSet set = (AnimatorSet) android.animation.AnimatorInflater.loadAnimator(ColumnTopicAdapter.getContext(adapter), R.animator.btn_like_click);
        set.setTarget(holder.likeIcon);
        set.start();
        set.addListener(new LikeAnimatorListener(this, is_liked));

        holder.likeLayout.setEnabled(true);
    }
}
