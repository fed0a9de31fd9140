/*
 * Shows a chat group's announcement and its record time, and lets admins open the editor. init
 * reads groupId, announcement, noticeAt and is_admin from the launching intent and fills the views
 * that findViews looked up. The edit button is shown only for is_admin == 1, and its click passes
 * the displayed text and groupId to GroupAnnouncementEditActivity. The activity registers on the
 * application bus in init and unregisters in onDestroy; while registered, a GroupAnnouncementEvent
 * closes it.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.event.chat.GroupAnnouncementEvent;
import com.cyrofen.base.util.NumberUtils;

public class GroupAnnouncementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Defaults to 0 when the intent has no groupId extra, and is forwarded unchanged to the
     * editor.
     */
    public int groupId;
    public Toolbar toolbar;
    public TextView noticeText;
    public TextView editButton;
    public TextView recordText;

    public void back(View view) {
        finish();
    }

    public final void getData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement);
        setSlideBack();
        MyApplication.getBus().register(this);
        // Views must be looked up before the intent values are written into them below.
        findViews();
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            String announcement = getIntent().getStringExtra("announcement");
            String record = getIntent().getStringExtra("noticeAt");
            int is_admin = getIntent().getIntExtra("is_admin", 0);
            if (!TextUtils.isEmpty(announcement)) {
                // The text is passed through NumberUtils.formatText together with the TextView
                // before it is shown; an empty or missing announcement leaves the layout's text as
                // it is.
                noticeText.setText(NumberUtils.formatText(mContext, noticeText, announcement));
            }
            if (!TextUtils.isEmpty(record)) {
                recordText.setText(record);
            }
            // Only the exact value 1 shows the edit button; a missing extra reads as 0 and hides
            // it.
            if (is_admin == 1) {
                editButton.setVisibility(View.VISIBLE);
            } else {
                editButton.setVisibility(View.GONE);
            }
        }

        initView();
        getData();

    }

    public final void initView() {
        // The toolbar title is set here and not in the layout; setBaseBackToolbar takes the
        // toolbar found in findViews.
        setBaseBackToolbar(toolbar, "群公告");
        editButton.setOnClickListener(this);
    }

    public final void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        noticeText = (TextView) findViewById(R.id.tv_notice);
        editButton = (TextView) findViewById(R.id.btn_edit);
        recordText = (TextView) findViewById(R.id.tv_record);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_edit) {
            Intent intent = new Intent(GroupAnnouncementActivity.this, GroupAnnouncementEditActivity.class);
            // Sends the text as currently displayed, which is the formatted version when an
            // announcement was set.
            intent.putExtra("announcement", noticeText.getText().toString());
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Receives GroupAnnouncementEvent through the application bus while registered, and any such
     * event finishes this screen.
     */
    public void onEvent(GroupAnnouncementEvent e) {
        finish();
    }

}
