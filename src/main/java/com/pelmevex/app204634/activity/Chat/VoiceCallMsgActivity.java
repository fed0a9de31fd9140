/*
 * Shows a call screen for another user, with the avatar from the headimagename extra and the
 * nickname from the nickname extra. The status line is fixed text saying the other party cannot be
 * reached. The hang-up button only finishes the page.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * 语音通话页：显示对方头像、昵称和通话状态，挂断后关闭；extras：uid、nickname、headimagename。
 * 应用里没有语音通话服务，通话不会接通
 */
public class VoiceCallMsgActivity extends BaseActivity {

    public ImageView avatarView;
    public TextView nicknameView;
    public TextView statusView;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_voice_call_msg);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.tv_nickname);
        statusView = findViewById(R.id.tv_status);
        AvatarLoader.INSTANCE.loadAvatar(avatarView, getIntent().getStringExtra("headimagename"));
        nicknameView.setText(getIntent().getStringExtra("nickname"));
        // Set once here and never changed afterwards.
        statusView.setText("对方暂时无法接通");
        findViewById(R.id.btn_hang_up).setOnClickListener(v -> finish());
    }

    @Override
    public void setAppTheme() {
    }
}
