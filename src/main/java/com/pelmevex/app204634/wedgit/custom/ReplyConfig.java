/*
 * Carries the reply-editor settings as a Serializable bean. Its public fields hold flags and
 * texts, plus an attach_options JSON string that getOptions turns into a JsUploadOptions. The int
 * flags use 0 and 1, and each is-method reads any non-zero value as true, so for example style 2
 * still counts as full screen.
 */
package com.pelmevex.app204634.wedgit.custom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.entity.forum.CheckAnonymous;
import com.pelmevex.app204634.entity.js.JsUploadOptions;

import java.io.Serializable;

/**
 * Description:回复需要传递的参数信息
 */
public class ReplyConfig implements Serializable {
    public String callBackName;
    /**
     * login and content default to 1 and the other int flags to 0, so a bare instance requires
     * login and content but allows nothing extra.
     */
    public int login = 1;   //登录才可回复，0-否，1-是
    public String titlePlaceholder = "";  //标题输入框提示文字
    public int content=1;  //内容输入是否必须，0-否，1-是
    public String  contentPlaceholder = "";  //内容输入框提示文字
    public int attach=0;   //是否允许上传附件，0-否，1-是
    public int emoticon=0;  //是否允许表情，0-否，1-是
    public int style=0;   //编辑框类型，0-回复工具条，1-回复全屏
    public String pageTitle="";  //页面标题提示
    public String page_title_pre = "";
    public String page_title_after = "";
    public String warning = ""; //顶部提醒
    public String warningUrl = ""; //提醒链接
    public int title = 0; //是否显示标题输入框
    public int hideUser = 0; //是否允许匿名发言
    public int at = 0 ; //是否允许艾特
    public int position = 0; //帖子地理位置信息
    public int filter_type = 0; //屏蔽词
    public String forbid_type = "reply"; // 禁言类型，reply 、topic 、pri 、pm
    public int attach_type=0;   //上传类型，0-图片，1-视频
    public String webViewTag;  //标识是哪个webView
    public String attach_options = "";   //上传参数（JSON）
    /**
     * Only getOptions and setOptions touch this field; it is not read back from or written to
     * attach_options.
     */
    private JsUploadOptions options;
    private CheckAnonymous checkAnonymous;

    public CheckAnonymous getCheckAnonymous() {
        return checkAnonymous;
    }

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }

    public String getForbid_type() {
        return forbid_type;
    }

    /**
     * Rebuilds options from attach_options on every call. A null or empty string gives a new
     * default JsUploadOptions; otherwise fastjson parses the JSON text. Either way, a value stored
     * through setOptions is replaced here.
     */
    public JsUploadOptions getOptions() {
        if (TextUtils.isEmpty(attach_options))
            options = new JsUploadOptions();
        else
            options = JSON.parseObject(attach_options, JsUploadOptions.class);
        return options;
    }

    public void setOptions(JsUploadOptions options) {
        this.options = options;
    }

    public boolean isNeedTitle() {
        return title != 0;
    }

    public boolean isFull() {
        return style != 0;
    }

    public boolean isNeedLogin() {
        return login != 0;
    }

    public boolean isNeedAttach() {
        return attach != 0;
    }

    public boolean isNeedEmoticon() {
        return emoticon != 0;
    }

    public boolean isNeedAt() {
        return at != 0;
    }

    public boolean isNeedHideUser() {
        return hideUser != 0;
    }

    public boolean isNeedPosition() {
        return position != 0;
    }

    public boolean isNeedFilter_type() {
        return filter_type != 0;
    }
}
