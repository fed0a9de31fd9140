/*
 * Screen for entering a new group's name and introduction. init sets the layout and slide-back,
 * finds the fields and toolbar, then titles the back toolbar. save checks only that a name was
 * entered and then shows a toast saying only the server can create groups, so no group is created
 * from here.
 */
package com.pelmevex.app204634.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;

/**
 * 创建群组页面
 */
public class NewChatRoomActivity extends BaseActivity {
    private EditText edit_chat_room_name;//群名称
    private EditText edit_chat_room_introduction;//群介绍
    private Toolbar toolbar;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_chat_room);
        setSlideBack();
        // initParam must run before initView, because setBaseBackToolbar uses the toolbar that
        // initParam looks up.
        initParam();
        initView();

    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        edit_chat_room_name = (EditText) findViewById(R.id.edit_chat_room_name);
        edit_chat_room_introduction = (EditText) findViewById(R.id.edit_chat_room_introduction);
    }


    private void initView() {
        setBaseBackToolbar(toolbar, "创建群组");

    }

    public void back(View view) {
        finish();
    }

    public void save(View view) {
        String edit_chat_room_name = this.edit_chat_room_name.getText().toString();
        String edit_chat_room_introduction = this.edit_chat_room_introduction.getText().toString();
        // Only a zero-length name is rejected; a name of spaces passes this check and gets the
        // server-only message.
        if (TextUtils.isEmpty(edit_chat_room_name)) {
            Toast.makeText(mContext, "请填写群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(mContext, "只有服务器才能创建群", Toast.LENGTH_SHORT).show();
    }

    /**
     * Overridden with no body, so this screen performs no theme step of its own.
     */
    @Override
    protected void setAppTheme() {

    }
}
