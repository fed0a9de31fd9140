/*
 * Handles the claim button of one red packet row. If the packet's real_code is 0, it opens a
 * two-button confirmation dialog: cancel uses DismissClickListener, and OK uses
 * ReceiveConfirmListener, which reads holder and entity back from this object. Any other real_code
 * opens a CheckCodeDialog for the packet's user_envelope_id.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.TwoButtonDialog;

import com.pelmevex.app204634.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.pelmevex.app204634.entity.my.RedPacketListEntity;
import com.miterix.utilslibrary.ActivityUtils;

/**
 * 领取奖品
 */
public class ReceiveClickListener implements View.OnClickListener {
    /**
     * ReceiveConfirmListener reads this to run the claim request on the row that was tapped.
     */
    public final RedPacketListViewHolder holder;
    public final RedPacketListEntity.RedPacketEntity entity;
    public final Context context;

    public ReceiveClickListener(RedPacketListViewHolder holder, RedPacketListEntity.RedPacketEntity entity, Context context) {
        this.holder = holder;
        this.entity = entity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        int code = entity.getReal_code();
        if (code == 0) {
            // 领取确认
            TwoButtonDialog dialog = new TwoButtonDialog(context);
            dialog.getCancelButton().setOnClickListener(new DismissClickListener(this, dialog));
            dialog.getOkButton().setOnClickListener(new ReceiveConfirmListener(this, dialog));
            dialog.showTitleAndTwoButtons("提示",
                    "确认领取？一旦确认，无法修改",
                    "确定", "取消");
        } else {
            // 领取验证码
            CheckCodeDialog codeDialog = new CheckCodeDialog();
            // The top activity is cast to FragmentActivity, so this branch works only when the top
            // activity is one.
            FragmentManager fm = ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
            codeDialog.showDialog(entity.getUser_envelope_id(), fm, "list");
        }
    }


}
