/*
 * Gives one shared model whose only setting reads a stored flag, so voice messages play through
 * the speaker unless the user switched that off.
 */
package com.pelmevex.app204634;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * 聊天设置：语音消息是否用扬声器播放（设置页的 is_set_msg_no_speaker）
 */
public class EaseHXSDKHelper {

    private static final EaseHXSDKHelper instance = new EaseHXSDKHelper();

    private final HXSDKModel model = new HXSDKModel();

    public static EaseHXSDKHelper getInstance() {
        return instance;
    }

    public HXSDKModel getModel() {
        return model;
    }

    public static class HXSDKModel {

        public boolean getSettingMsgSpeaker() {
            // A missing key reads as false, so the default result is true.
            return !SpUtils.getInstance().getBoolean("is_set_msg_no_speaker", false);
        }
    }
}
