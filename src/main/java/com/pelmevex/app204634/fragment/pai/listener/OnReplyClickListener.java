/*
 * Opens the reply editor for a pai post and merges a successful reply into the local entity. A tap
 * passes through gates in order: the fast double-click check, then login (otherwise
 * LoginActivity), then the account binding check, then the face-auth limit dialog. Only after all
 * of them is the PaiNewReplyView shown. A returned reply is placed first in the entity's replies
 * and the reply count goes up by one. The adapter then redraws, and GuideUtil's notification
 * dialog is requested.
 */
package com.pelmevex.app204634.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.util.FaceAuthLimitUtil;
import com.pelmevex.app204634.util.GuideUtil;
import com.pelmevex.app204634.util.Utils;
import com.pelmevex.app204634.wedgit.PaiNewReplyView;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.FastClickUtils;

public class OnReplyClickListener implements View.OnClickListener {
    private InfoFlowPaiEntity mContentEntity;
    private PaiNewReplyView mReplyView;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private RecyclerView.Adapter mAdapter;

    public OnReplyClickListener(InfoFlowPaiEntity mContentEntity, Context mContext, FragmentManager mFragmentManager, RecyclerView.Adapter mAdapter) {
        this.mContentEntity = mContentEntity;
        this.mContext = mContext;
        this.mFragmentManager = mFragmentManager;
        this.mAdapter = mAdapter;
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that FastClickUtils reports as a rapid repeat.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        if (UserDataUtils.getInstance().isLogin()) {
            // Stops when checkBind returns false; the next check stops when the face-auth dialog
            // call returns true.
            if (!Utils.checkBind(mContext, 3))
                return;
            if (FaceAuthLimitUtil.INSTANCE.showFaceAuthDialog(1)) {
                return;
            }
            // One reply view is kept per listener and reused across taps.
            if (mReplyView == null) {
                mReplyView = new PaiNewReplyView();
            }
            mReplyView.showReplyView(mFragmentManager, mContentEntity.getId(), 2);
            // Set on every tap, replacing the previous listener on the reused view.
            mReplyView.setOnReplyListener(new PaiNewReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity entity) {
                    InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                    UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                    reply.setContent(entity.getReply().getData().getContent());
                    reply.setNickname(userDataEntity.getUsername());
                    reply.setId(entity.getId());
                    reply.setUser_id(UserDataUtils.getInstance().getUid());
                    // Expects getReplies() to be non-null; inserting at index 0 makes the new
                    // reply appear first.
                    mContentEntity.getReplies().add(0, reply);
                    mContentEntity.setReply_num(mContentEntity.getReply_num() + 1);
                    mAdapter.notifyDataSetChanged();
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 1);
                }
            });
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }
}
