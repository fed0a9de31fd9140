package com.pelmevex.app204634.activity.Setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.DebugInfoActivity;
import com.pelmevex.app204634.util.log.ChatLogManager;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.quadalio.qfim.core.IMCore;
import com.quadalio.qfim.core.MessageStore;
import com.miterix.dbhelper.model.im.QfConversation;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.util.ChatUtils;

import java.util.Arrays;

import com.miterix.dbhelper.utils.UserDataUtils;
import app.crash.CrashHandler;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * Help screen with three parts: a network-debug switch, a log upload, and the debug info screen,
 * which opens after tapping the title several times in a row.
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    /**
     * Number of taps on tvSetting needed to open DebugInfoActivity. The array below is sized from
     * it when the object is built and again on each reset.
     */
    public int maxClickCount = 5;
    public long[] clickTimestamps = new long[maxClickCount];
    /**
     * All maxClickCount taps must fall within this span, measured on the uptime clock.
     */
    public long clickWindowMillis = 2000;
    @BindView(R.id.rl_upload_error)
    RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    ToggleButton tbNetwork;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // The switch starts from the stored "open_network_debug" flag, which is false when unset.
        // Every change is written back at once.
        if (SpUtils.getInstance().getBoolean("open_network_debug", false)) {
            tbNetwork.turnOn();
        } else {
            tbNetwork.turnOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    SpUtils.getInstance().putBoolean("open_network_debug", true);
                } else {
                    SpUtils.getInstance().putBoolean("open_network_debug", false);
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    public final void logDebugInfo() {

        // The conversation dump is written only for a logged-in user. The crash log upload below
        // runs either way.
        if (UserDataUtils.getInstance().isLogin()) {

            StringBuilder logStringBuilder = new StringBuilder();
            logStringBuilder.append("im unread count:");

            MessageStore messageStore = MessageStore.INSTANCE;
            logStringBuilder.append(messageStore.getUnreadCount());
            logStringBuilder.append("\n");

            logStringBuilder.append("ChatUtils.getUnreadMsgCountTotal:").append(ChatUtils.getUnreadMsgCountTotal()).append("\n");
            logStringBuilder.append("ChatUtils.getNoLoginMsgCount:").append(ChatUtils.getNoLoginMsgCount()).append("\n");
            logStringBuilder.append("mute group:" + Arrays.toString(IMCore.INSTANCE.getMuteGroups().toArray())).append("\n");
            logStringBuilder.append("每个会话：").append("\n");
            // Sum of the per-conversation unread counts, kept as a long so many large counts
            // cannot overflow an int.
            long allMessageNum = 0;
            for (QfConversation conversation : messageStore.getConversations()) {
                int cunread = conversation.getUnReadMessageCount();
                allMessageNum += cunread;
                logStringBuilder
                        .append("im_id:").append(conversation.getId())
                        .append(" unRead:").append(cunread)
                        .append(" messageNum:").append(messageStore.getMessageCount(conversation.getId()));
                // Only the last message is logged. The check avoids get(-1) on an empty list.
                if (!conversation.getMessageList().isEmpty()) {
                    logStringBuilder.append(" message:").append(conversation.getMessageList().get(conversation.getMessageList().size() - 1).toString());
                }
                logStringBuilder.append("\n");
            }
            logStringBuilder.append("总共消息数：").append(allMessageNum).append("\n");

            ChatLogManager.INSTANCE.logWithTag(logStringBuilder.toString(), "当前会话状态");
        }

        CrashHandler.getInstance().uploadLog();

    }

    @OnClick({R.id.rl_finish, R.id.rl_upload_error, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_upload_error:
                logDebugInfo();
                break;
            case R.id.tv_setting:
                // Shift the window left and put the newest tap last, so index 0 holds the tap from
                // maxClickCount taps ago. Example: taps at 1000, 1400, 1800, 2200 and 2600 ms give
                // 1000 >= 2600 - 2000, so the debug screen opens.
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
                clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
                if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - clickWindowMillis)) {
                    startActivity(new Intent(this, DebugInfoActivity.class));
                    // A fresh zeroed array means the next opening needs a full new run of taps.
                    clickTimestamps = new long[maxClickCount];
                }
                break;
            default:
                break;
        }
    }

}
