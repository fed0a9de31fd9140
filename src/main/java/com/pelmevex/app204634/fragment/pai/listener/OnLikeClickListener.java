/*
 * Handles taps on the like control of a pai post in a list. A logged-in tap plays the like
 * animation, and when it ends the icon is swapped opposite to the current is_liked state. The tap
 * then records an analytics event and sends the pai like request; a logged-out tap opens
 * LoginActivity. On success, updateLikeView flips is_liked on the entity and adjusts like_num and
 * the list of liker avatars. The adapter is then refreshed, so the item redraws from the entity.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.apiservice.PaiService;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.rongmedia.RongMediaProviderManger;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;

import retrofit2.Call;

public class OnLikeClickListener implements View.OnClickListener {
    private InfoFlowPaiEntity contentEntity;
    private Context mContext;
    private RecyclerView.Adapter mAdapter;
    private ImageView img_zan;
    private LinearLayout ll_like;
    private BaseViewHolder mHelper;

    public OnLikeClickListener(Context context, InfoFlowPaiEntity content, RecyclerView.Adapter adapter, BaseViewHolder helper) {
        mContext = context;
        mAdapter = adapter;
        contentEntity = content;
        mHelper = helper;
    }

    @Override
    public void onClick(View v) {
        // Looked up from the holder on the first click only and reused afterwards.
        if (ll_like == null) {
            ll_like = mHelper.getView(R.id.ll_zan_operation);
        }
        if (img_zan == null) {
            img_zan = mHelper.getView(R.id.img_zan);
        }
        if (UserDataUtils.getInstance().isLogin()) {
            ll_like.setClickable(false);
            AnimatorSet zan = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
            zan.setTarget(img_zan);
            zan.start();
            zan.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The icon changes before the server answers, based on the old state. is_liked
                    // 1 shows the normal icon, and 0 shows the pressed icon tinted with the main
                    // skin colour. Any other value leaves the icon unchanged.
                    if (contentEntity.getIs_liked() == 1) {
                        img_zan.setImageResource(R.mipmap.icon_like_small_normal);
                    } else if (contentEntity.getIs_liked() == 0) {
                        img_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                    }
                    ll_like.setClickable(true);
                    requestPaiLike(contentEntity.getId() + "", ll_like);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }

    private void requestPaiLike(String paiId, final LinearLayout ll_zan_operation) {
        // Sent on every request, whether it likes or unlikes.
        UmengAnalyticsUtils.contentRate(contentEntity.getId() + "", "圈子", "0", 1);
        ll_zan_operation.setEnabled(false);
        // Both directions use the same endpoint and fixed arguments; the direction applied locally
        // comes from the entity state read in onSuc.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike(paiId, 0, 2)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        ll_zan_operation.setEnabled(true);
                        // Example: is_liked 0 leads to updateLikeView(1) and logs action 1, while
                        // is_liked 1 leads to updateLikeView(0) and logs action 2; any other value
                        // changes nothing.
                        if (contentEntity.getIs_liked() == 0) {
                            updateLikeView(1);
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid())
                                    , String.valueOf(contentEntity.getId()),
                                    contentEntity.getContent(), 1);
                        } else {
                            if (contentEntity.getIs_liked() == 1) {
                                updateLikeView(0);
                                RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid())
                                        , String.valueOf(contentEntity.getId()),
                                        contentEntity.getContent(), 2);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> model, int code) {
                        // Re-enables the control when the server returns a non-success result.
                        ll_zan_operation.setEnabled(true);
                    }

                    @Override
                    public void onAfter() {
                        try {
                            // Redraws from the updated entity; exceptions are printed and
                            // swallowed.
                            mAdapter.notifyDataSetChanged();
                            ll_zan_operation.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {


                    }
                });
    }

    /**
     * Changes contentEntity in place, and the adapter reads it on refresh. Example, like: like_num
     * 5 becomes 6 and the current user's uid and avatar go in at index 0. Example, unlike: 5
     * becomes 4. Values other than 0 and 1 only set is_liked.
     */
    public void updateLikeView(int state) {
        contentEntity.setIs_liked(state);
        int num = contentEntity.getLike_num();

        if (state == 1) {
            InfoFlowPaiEntity.Like like = new InfoFlowPaiEntity.Like();
            like.setUser_id(UserDataUtils.getInstance().getUid());
            like.setAvatar(UserDataUtils.getInstance().getFaceurl());
            // The list is created first so that add(0, like) has a list to insert into.
            if (contentEntity.getLikes() == null) {
                contentEntity.setLikes(new ArrayList<>());
            }
            contentEntity.getLikes().add(0, like);
            contentEntity.setLike_num(num + 1);
        } else if (state == 0) {
            contentEntity.setLike_num(num - 1);
            // Only the first entry matching the current uid is removed; on unlike, a null likes
            // list is replaced with an empty one first.
            if (contentEntity.getLikes() == null) {
                contentEntity.setLikes(new ArrayList<>());
            }
            for (int i = 0; i < contentEntity.getLikes().size(); i++) {
                if (contentEntity.getLikes().get(i).getUser_id() == UserDataUtils.getInstance().getUid()) {
                    contentEntity.getLikes().remove(i);
                    return;
                }
            }
        }
    }
}
