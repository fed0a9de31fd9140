/*
 * Handles a tap on a card's like area. Logged-out users are sent to the login screen. Logged-in
 * users get the press animation, and its end listener does the state change and the network
 * request. The listener holds the adapter, holder, entry and position that the end listener reads.
 */
package com.pelmevex.app204634.activity.Pai.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.pai.Pai_WeekorMonthHotEntity.DataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ClickUtil;


public class LikeClickListener implements View.OnClickListener {
    public final Pai_WeekorMonthHotAdapter adapter;
    public final Pai_WeekorMonthHotAdapter.TopicViewHolder topicHolder;
    public final DataEntity entity;
    public final int position;

    public LikeClickListener(Pai_WeekorMonthHotAdapter adapter, Pai_WeekorMonthHotAdapter.TopicViewHolder v, DataEntity entity, int position) {
        this.adapter = adapter;
        this.topicHolder = v;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicking stays off until requestLike's onAfter or the login branch turns it back on, so
        // a second tap cannot start another toggle in the meantime.
        topicHolder.likeLayout.setClickable(false);
        if (UserDataUtils.getInstance().isLogin()) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            topicHolder.likeLayout.setEnabled(false);

            // Read before any change so the end listener knows which way to toggle.
            int is_liked = entity.getIs_liked();

            AnimatorInflater animatorInflater = new AnimatorInflater();
            AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(adapter.context, R.animator.btn_like_click);
            animator.setTarget(topicHolder.likeIcon);
            animator.start();
            animator.addListener(new LikeAnimatorListener(this, is_liked));
            topicHolder.likeLayout.setEnabled(true);
        } else {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            topicHolder.likeLayout.setClickable(true);
        }
    }
}
