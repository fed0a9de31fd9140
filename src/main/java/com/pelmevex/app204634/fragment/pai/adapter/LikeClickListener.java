/*
 * Handles taps on a row's like button. A logged-out user is sent to the login screen. Otherwise
 * the like animation plays on the icon, and LikeAnimatorListener applies the toggle and starts the
 * request when the animation ends.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.pai.Pai_Tag_HotFragmentEntity;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ClickUtil;

public class LikeClickListener implements View.OnClickListener {
    public final Pai_Tag_HotFragmentAdapter adapter;
    public final Pai_Tag_HotFragmentAdapter.CoverViewHolder coverHolder;
    public final Pai_Tag_HotFragmentEntity.DataEntity entity;
    public final int position;

    public LikeClickListener(Pai_Tag_HotFragmentAdapter adapter, Pai_Tag_HotFragmentAdapter.CoverViewHolder coverHolder, Pai_Tag_HotFragmentEntity.DataEntity entity, int position) {
        this.adapter = adapter;
        this.coverHolder = coverHolder;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clickability comes back from the logged-out branch below, or from the adapter's request
        // callback once the like request finishes.
        coverHolder.likeLayout.setClickable(false);
        if (UserDataUtils.getInstance().isLogin()) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            coverHolder.likeLayout.setEnabled(false);
            // This is read now, before the animation, so the end handler toggles from the state
            // the user actually tapped.
            int isLiked = entity.getIs_liked();
            AnimatorInflater inflater = new AnimatorInflater();
            AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(
                    adapter.getContext(), R.animator.btn_like_click);
            set.setTarget(coverHolder.likeIcon);

            set.start();
            // The listener does the count, icon and request work when the animation ends.
            set.addListener(new LikeAnimatorListener(this, isLiked));
            coverHolder.likeLayout.setEnabled(true);
        } else {
            adapter.getContext().startActivity(new Intent(adapter.getContext(), LoginActivity.class));
            coverHolder.likeLayout.setClickable(true);
        }
    }
}
