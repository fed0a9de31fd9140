/*
 * Hosts the red packet sending flow for one SendPacketEntity passed in the intent. init registers
 * on the app event bus and shows loading; initView then checks the entity, sets the title and
 * requests app settings with this activity as observer. Once settings arrive, chat targets get the
 * person fragment and all others the group fragment; on failure a retry reloads settings. A pay
 * result with code 9000 posts the packet target on the bus, returns the entity as RESULT_OK and
 * closes the screen.
 */
package com.pelmevex.app204634.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.holder.RedPacketTargetHolder;
import app.setting.AppSettings;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app204634.fragment.chat.sendPersonRedPacketFragment;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.event.my.PayResultEvent;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingObserver {

    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolbar;
    public SendPacketEntity packetEntity;

    /**
     * Lets the anonymous click listener in initView hide the keyboard.
     */
    public static void hideKeyboardOf(SendRedPacketActivity activity) {
        activity.hideSoftKeyboard();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // initToolbar must run first, because initView passes toolbar to setBaseBackToolbar.
        initToolbar();
        initView();
    }

    public final void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Without an entity the screen closes at once and no settings request is made.
        if (packetEntity == null) {
            finish();
            return;
        }
        // Chat and group targets get the plain send title; every other target type is titled as a
        // share packet.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        // The result comes back through onBaseSettingReceived, which decides what fills
        // fl_container.
        AppSettings.getInstance().loadSettings(this);
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardOf(SendRedPacketActivity.this);
            }
        });
    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) mLoadingView.dismissLoadingView();
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);
            // Only the chat target type gets the person fragment; both fragments receive the
            // entity under the same "red_packet_entity" key.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                // Shows failure code 9998; tapping it repeats the settings request, which calls
                // back here again.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().loadSettings(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only result code 9000 is acted on; other codes are ignored and the screen stays open.
     */
    public void onEvent(PayResultEvent evt) {
        if (evt == null) return;
        switch (evt.getResultCode()) {
            case 9000:
                if (packetEntity != null) {
                    MyApplication.getBus().post(new RedPacketTargetHolder(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                setResult(RESULT_OK, new Intent().putExtra("red_packet_entity", packetEntity));
                finish();
                break;
        }
    }
}
