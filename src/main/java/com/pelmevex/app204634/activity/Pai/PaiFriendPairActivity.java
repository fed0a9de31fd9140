/*
 * Shows a match between the signed-in user and another user, and lets the user open a chat with
 * them or leave. init sets the layout and finds the views, then reads the match details from the
 * launching Intent into fields that onClick later forwards to ChatActivity. Both avatars are
 * loaded: the signed-in user's on the left and the matched user's on the right.
 */
package com.pelmevex.app204634.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.util.ImageUtils;
import com.pelmevex.app204634.util.QfImageHelper;
import com.miterix.dbhelper.utils.UserDataUtils;

//配对成功界面
public class PaiFriendPairActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private ImageView iv_left, iv_right, iv_finish;
    private TextView tv_name;
    /**
     * The matched user's id, from the "uid" extra, 0 when absent; it is sent on to the chat as a
     * String.
     */
    private int userId;
    private String userName;
    private String userAvater;
    private Button btn_pair, btn_reject;
    /**
     * Read from the "is_join" extra (default 0) and only forwarded to the chat.
     */
    private int is_join;
    private String age;
    private String height;
    private String distance;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView must run before
        // initData uses them.
        setContentView(R.layout.activity_pai_friend_pair);
        setSlideBack();
        initView();
        initData();
    }

    private void initData() {
        toolbar.setContentInsetsAbsolute(0, 0);
        btn_pair.setOnClickListener(this);
        btn_reject.setOnClickListener(this);
        iv_finish.setOnClickListener(this);

        // Each string extra falls back to "" when missing, so an absent extra reaches the name
        // view and the chat extras as "" rather than null.
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("uid", 0);
            is_join = getIntent().getIntExtra("is_join", 0);
            if (getIntent().getStringExtra("user_name") != null) {
                userName = getIntent().getStringExtra("user_name");
            } else {
                userName = "";
            }
            if (getIntent().getStringExtra("user_avater") != null) {
                userAvater = getIntent().getStringExtra("user_avater");
            } else {
                userAvater = "";
            }
            if (getIntent().getStringExtra("age") != null) {
                age = getIntent().getStringExtra("age");
            } else {
                age = "";
            }
            if (getIntent().getStringExtra("distance") != null) {
                distance = getIntent().getStringExtra("distance");
            } else {
                distance = "";
            }
            if (getIntent().getStringExtra("height") != null) {
                height = getIntent().getStringExtra("height");
            } else {
                height = "";
            }
        }
        // The left avatar comes from the stored signed-in user and the right avatar from the
        // Intent; both URLs pass through ImageUtils.relpaceJING before loading.
        QfImageHelper.INSTANCE.loadAvatar(iv_left, ImageUtils.relpaceJING(UserDataUtils.getInstance().getFaceurl()));
        QfImageHelper.INSTANCE.loadAvatar(iv_right, ImageUtils.relpaceJING(userAvater));
        tv_name.setText(userName);
    }

    private void initView() {
        iv_finish = (ImageView) findViewById(R.id.iv_finish);
        toolbar = (Toolbar) findViewById(R.id.pai_friend_tool_bar);
        btn_pair = (Button) findViewById(R.id.btn_pair);
        btn_reject = (Button) findViewById(R.id.btn_reject);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        tv_name = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pair://跳转到与TA谈论界面
                // Without a login the chat is not opened; the login screen starts instead, and
                // this screen stays open underneath.
                if (UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("uid", String.valueOf(userId));
                    intent.putExtra("nickname", userName);
                    intent.putExtra("headimagename", userAvater);
                    intent.putExtra("isFromPaiFriend", true);
                    intent.putExtra("is_join", is_join);
                    intent.putExtra("age", age);
                    intent.putExtra("distance", distance);
                    intent.putExtra("height", height);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            // Rejecting and the close icon both just finish this screen.
            case R.id.btn_reject://继续拍友
                finish();
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back also only finishes, the same as the close icon.
        finish();
    }

    @Override
    protected void setAppTheme() {

    }


}
