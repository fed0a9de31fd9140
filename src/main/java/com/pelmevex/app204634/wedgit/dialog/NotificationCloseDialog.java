/*
 * Asks the user to turn on push notifications, with an image, a heading and a text chosen by a
 * show-type code. "Open" dismisses and opens the system notification settings page through
 * PermissionPageUtils; "close" only dismisses. Each show() stores today's date in shared
 * preferences, so the date of the last showing can be read back. When added as an observer to a
 * lifecycle, the dialog closes itself on pause and on destroy.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.PermissionPageUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;

public class NotificationCloseDialog extends Dialog implements View.OnClickListener, LifecycleObserver {
    private Context mContext;
    private TextView tvIntroduction;
    private TextView tvDesc;
    private ImageView ivGuide;
    private Button btnOpen;
    private TextView tvClose;

    /**
     * showType goes straight to setShowInfo, so the content is set before the dialog is first
     * shown; setShowInfo can be called again later to switch it.
     */
    public NotificationCloseDialog(Context context, int showType) {
        super(context, R.style.DialogTheme);
        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notification_close, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DeviceUtils.dp2px(mContext, 268), ViewGroup.LayoutParams.WRAP_CONTENT);

        initView(view);

        setShowInfo(showType);
    }

    private void initView(View view) {
        ivGuide = view.findViewById(R.id.iv_guide);
        tvIntroduction = view.findViewById(R.id.tv_introduction);
        tvDesc = view.findViewById(R.id.tv_desc);
        btnOpen = view.findViewById(R.id.btn_open);
        tvClose = view.findViewById(R.id.tv_close);
        btnOpen.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    /**
     * @param type 1:pai的评论 2:聊天详情 3:关注推送 4:发布 其他:主页推送
     */
    public void setShowInfo(int type) {
        // Every branch, including default, overwrites these starting values, so they never reach
        // the views.
        String introduction = "开启推送通知";
        String desc = "";
        int colorId = R.mipmap.notification_main;
        // In dp, converted to pixels before it is applied to the image's height.
        int contentHeight = 106;
        // Default is written first but still matches only codes not listed below; for example,
        // type 2 picks the chat image with a height of 97dp.
        switch (type) {
            default:
                // Only the fallback heading includes the app's name from resources.
                introduction = mContext.getString(R.string.app_name) + "想给您发通知";
                colorId = R.mipmap.notification_main;
                desc = "本地最新动态及时知晓";
                contentHeight = 106;
                break;
            case 1:
                introduction = "开启推送通知";
                colorId = R.mipmap.notification_pai_comment;
                desc = "不要错过别人给您的精彩评论";
                contentHeight = 88;
                break;
            case 2:
                introduction = "开启推送通知";
                colorId = R.mipmap.notification_chat_detail;
                desc = "不要错过TA给您发的重要消息";
                contentHeight = 97;
                break;
            case 3:
                introduction = "别错过你的交友信号";
                colorId = R.mipmap.notification_friend_complete;
                desc = "打开推送获得实时的打招呼和关注";
                contentHeight = 86;
                break;
            case 4:
                introduction = "开启推送通知";
                colorId = R.mipmap.notification_publish;
                desc = "不要错过别人给您的精彩评论和点赞";
                contentHeight = 100;
                break;
        }
        // The image's existing layout params are changed in place; setLayoutParams then applies
        // the new height.
        ViewGroup.LayoutParams para = ivGuide.getLayoutParams();
        para.height = DeviceUtils.dp2px(mContext, contentHeight);
        ivGuide.setLayoutParams(para);
        // The image is set as the view's background, so it is drawn to the view's bounds at the
        // height just set.
        ivGuide.setBackgroundResource(colorId);
        tvIntroduction.setText(introduction);
        tvDesc.setText(desc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open:
                // Dismisses first, then leaves for the settings page.
                dismiss();
                requestPermission();
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    protected void requestPermission() {
        // 通知
        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
        permissionPageUtils.jumpToNotificaitonPage();
    }

    @Override
    public void show() {
        super.show();
        // A date-only string, so several shows on one day store the same value.
        String currentDate = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd");
        // Overwrites the previous value under this key each time.
        SpUtils.getInstance().putString("notification_dialog_open_date", currentDate);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // Any exception from the dismiss is printed and swallowed, so the callback still reaches
        // the log line.
        try {
            if (isShowing())
                dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("NotificationCloseDialog", "activity pause");
    }
 
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Same close-if-showing step as onPause, run when the observed lifecycle is destroyed.
        try {
            if (isShowing())
                dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("NotificationCloseDialog", "activity destroy");
    }
}
