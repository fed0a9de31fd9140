/*
 * Handles a tap on an existing reply under a post. A logged-out user is sent to the login screen.
 * A logged-in user must pass the bind and face-auth checks first; then a reply panel opens,
 * addressed to the tapped reply. When that panel reports a sent reply, a local reply is built from
 * the callback and the current user and put first in the post's reply list. The post's reply count
 * is then raised and the adapter is refreshed.
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.common.CommonUserEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.PaiNewReplyView;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

public class OnToReplyClickListener implements View.OnClickListener {

    private InfoFlowPaiEntity mContentEntity;
    private Context mContext;
    private FragmentManager mFragmentManager;
    /**
     * Index into the post's replies of the reply being answered; it is read only at click time, so
     * it must still point at that reply then.
     */
    private int mToReplyPosition;
    private RecyclerView.Adapter mAdapter;
    private PaiNewReplyView mReplyView;
    private IBinder mWindowToken;

    public OnToReplyClickListener(InfoFlowPaiEntity content, int toReplyPosition, Context context, IBinder view,
                                  FragmentManager fragmentManager, RecyclerView.Adapter adapter) {
        mContentEntity = content;
        mToReplyPosition = toReplyPosition;
        mContext = context;
        mWindowToken = view;
        mFragmentManager = fragmentManager;
        mAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(UserDataUtils.getInstance().isLogin()) {
            // A false result from either check ends the tap with no panel shown.
            if (!Utils.checkBind(mContext, 3)) {
                return;
            }
            if(FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)){
                return;
            }

            // The panel is created on the first accepted tap and reused on later taps of this
            // listener.
            if(mReplyView == null) {
                mReplyView = new PaiNewReplyView();
            }

            // If the stored index is no longer inside the replies list, List.get throws here.
            InfoFlowPaiEntity.Reply reply = mContentEntity.getReplies().get(mToReplyPosition);

            mReplyView.showReplyView(mFragmentManager,
                    mContentEntity.getId(),
                    reply.getId(),
                    reply.getNickname(),
                    2,
                    mContentEntity.getContent());

            // Each tap sets a new listener on the same panel, replacing the one set on the
            // previous tap.
            mReplyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity entity) {
                    InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                    UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();

                    // The target user may be null; the reply nickname and user id then stay unset.
                    CommonUserEntity toUser = entity.getReply().getData().getTo_user();

                    reply.setContent(entity.getReply().getData().getContent());
                    reply.setUser_id(UserDataUtils.getInstance().getUid());
                    reply.setNickname(userDataEntity.getUsername());

                    if(toUser != null){
                        reply.setReply_nickname(toUser.getUsername());
                        reply.setReply_user_id(toUser.getUid());
                    }

                    reply.setId(entity.getId());

                    // Index 0 makes the newest reply show first; the count is raised by one to
                    // match the added element, for example 5 becomes 6.
                    mContentEntity.getReplies().add(0, reply);
                    mContentEntity.setReply_num(mContentEntity.getReply_num() + 1);
                    // The whole list is refreshed because the insert at the head moves every
                    // existing reply down one place.
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }

    }

}
