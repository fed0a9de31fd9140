/*
 * Handles taps on the like control of an item in the followed feed. A logged-in tap plays the like
 * animation. When the animation ends, it picks a like or unlike type from the entity's is_like
 * flag and sends it to one of two endpoints, chosen by target type. A logged-out tap opens
 * LoginActivity instead. On success the new state goes through InfoFlowFollowAdapter.applyLike,
 * the view holder rebinds from that adapter's data, and the shared BaseQfDelegateAdapter is
 * refreshed.
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app204634.activity.infoflowmodule.InfoFlowFollowViewHolder;
import com.pelmevex.app204634.apiservice.ForumService;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.follow.InfoFollowEntity;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.wedgit.dialog.RedPacketDialog.NewOpenRedPacketDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class OnFollowLikeClickListener implements View.OnClickListener {
    /**
     * Supplies the target id, target type, author id, feed title and the is_like flag. is_like is
     * read once when choosing the request type and again inside the success callbacks.
     */
    private InfoFollowEntity contentEntity;
    private Context mContext;
    private ImageView img_zan;
    private TextView tvZan;
    private LinearLayout ll_like;
    /**
     * Refreshed in onAfter of each request so the list redraws.
     */
    private BaseQfDelegateAdapter mAdapter;
    private InfoFlowFollowAdapter infoFlowFollowAdapter;
    private InfoFlowFollowViewHolder mHelper;

    public OnFollowLikeClickListener(Context context, InfoFollowEntity content, InfoFlowFollowAdapter infoFlowFollowAdapter, BaseQfDelegateAdapter mAdapter, InfoFlowFollowViewHolder mHelper) {
        mContext = context;
        this.mAdapter = mAdapter;
        this.infoFlowFollowAdapter = infoFlowFollowAdapter;
        contentEntity = content;
        this.mHelper = mHelper;
    }

    @Override
    public void onClick(View v) {
        // The three views are looked up from mHelper on the first click only and reused on later
        // clicks.
        if (ll_like == null) {
            ll_like = mHelper.getView(R.id.ll_zan_operation);
        }
        if (img_zan == null) {
            img_zan = mHelper.getView(R.id.img_zan);
        }
        if (tvZan == null) {
            tvZan = mHelper.getView(R.id.tv_zan);
        }
        if (UserDataUtils.getInstance().isLogin()) {
            // Blocks repeated taps while the animation runs. Clickability comes back in
            // onAnimationEnd just before the request starts, and from then on the request disables
            // the layout instead.
            ll_like.setClickable(false);
            AnimatorSet zan = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
            zan.setTarget(img_zan);
            zan.start();
            zan.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Example: is_like 0 gives type 1 (like), while is_like 1, or any other value,
                    // leaves type 0.
                    int type = 0;
                    if (contentEntity.is_like() != 1) {
                        if (contentEntity.is_like() == 0) {
                            type = 1;
                        }
                    }
                    ll_like.setClickable(true);
                    // The request is sent only after the animation ends, so the state change
                    // always follows the animation.
                    requestLike(contentEntity.getTarget_id() + "", type, ll_like);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Disables the layout for the duration of the call; both onSuc and onAfter enable it again.
     */
    private void requestLike(String targetId, final int type, final LinearLayout ll_zan_operation) {
        ll_zan_operation.setEnabled(false);
        //圈子推荐
        if (contentEntity.getTarget_type() == 2) {
            // Target type 2 uses the pai like endpoint with only the target id and the fixed
            // arguments 0 and 2, without type. Any other target type goes through
            // requestPingForum, which does receive type.
            RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike(targetId, 0, 2)
                    .enqueue(new QfCallback<BaseEntity<Void>>() {
                        @Override
                        public void onSuc(BaseEntity<Void> entity) {
                            ll_zan_operation.setEnabled(true);
                            // type 1 means a like was sent, so the view switches to liked and logs
                            // action 1. Otherwise the view switches to unliked and logs action 2
                            // only when the entity still reports is_like 1.
                            if (type == 1) {
                                updateLikeView(1);
                                RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid())
                                        , String.valueOf(contentEntity.getUser().getUser_id()),
                                        contentEntity.getFeed().getTitle(), 1);
                            } else {
                                if (contentEntity.is_like() == 1) {
                                    updateLikeView(0);
                                    RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid())
                                            , String.valueOf(contentEntity.getUser().getUser_id()),
                                            contentEntity.getFeed().getTitle(), 2);
                                }
                            }

                        }

                        @Override
                        public void onAfter() {
                            try {
                                // Any exception from the refresh is printed and swallowed; in that
                                // case setEnabled is skipped here, though onSuc has already
                                // re-enabled the layout.
                                mAdapter.notifyDataSetChanged();
                                ll_zan_operation.setEnabled(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {


                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> model, int code) {

                        }
                    });
        }else{
            // Arguments in order are type, author id, target id, feed title and the fixed value 3.
            RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestPingForum(type,String.valueOf(contentEntity.getUser().getUser_id()),targetId,contentEntity.getFeed().getTitle(),3)
                    .enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                            ll_zan_operation.setEnabled(true);
                            if (type == 1) {
                                updateLikeView(1);
                                RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid())
                                        , String.valueOf(contentEntity.getUser().getUser_id()),
                                        contentEntity.getFeed().getTitle(), 1);
                                // Only this forum path hands response data to the red-packet
                                // dialog after a like; the pai path's response carries Void.
                                NewOpenRedPacketDialog.showDialogWithThumbUp(entity.getData());
                            } else {
                                if (contentEntity.is_like() == 1) {
                                    updateLikeView(0);
                                    RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid())
                                            , String.valueOf(contentEntity.getUser().getUser_id()),
                                            contentEntity.getFeed().getTitle(), 2);
                                }
                            }
                        }

                        @Override
                        public void onAfter() {
                            try {
                                // Same refresh as the pai path: exceptions are printed and
                                // swallowed, skipping the setEnabled call that follows.
                                mAdapter.notifyDataSetChanged();
                                ll_zan_operation.setEnabled(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> model, int code) {

                        }
                    });
        }

    }

    /**
     * Any state other than 1 is applied as 0. The like state goes through the follow adapter, then
     * the holder's like views rebind from the adapter's data; the rebind is skipped when that data
     * is null. contentEntity is not changed here.
     */
    public void updateLikeView(int state) {

        if (state == 1) {
            infoFlowFollowAdapter.applyLike(1);
        } else {
            infoFlowFollowAdapter.applyLike(0);
        }
        if (infoFlowFollowAdapter.getData() != null) {
            mHelper.bindLikeState(mContext, infoFlowFollowAdapter.getData());
        }
    }
}
