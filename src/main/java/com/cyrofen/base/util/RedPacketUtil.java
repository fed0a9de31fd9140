/*
 * Shows the red-packet dialog over whichever activity is on top at the moment of the call, passing
 * the entity straight through.
 */
package com.cyrofen.base.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.miterix.utilslibrary.ActivityUtils;
import com.pelmevex.app204634.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app204634.wedgit.dialog.ChatRedPacketDialog;

/**
 * 在当前页面打开聊天红包
 */
public class RedPacketUtil {

    public static void open(ChatRedPacketEntity entity) {
        Activity activity = ActivityUtils.getTopActivity();
        // If there is no top activity, or it is not a FragmentActivity, or it is already
        // finishing, the call is dropped silently, because the dialog needs a live fragment
        // manager.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            new ChatRedPacketDialog().show(((FragmentActivity) activity).getSupportFragmentManager(), entity);
        }
    }
}
