/*
 * Runs one conversation screen. It resolves the conversation id, builds a ChatActivityAdapter that
 * holds the message list and does the sending, and connects the text box, quote bar, emoji grid
 * and voice button to it. The picture, location and red-packet inputs are connected the same way.
 * For one-to-one chats the id comes from a chat-init request, and any failure falls back to uid;
 * group chats use uid directly. adapter and conversation stay null until initConversation runs, so
 * the send paths check adapter first. The IM listener and the bus are registered in init and
 * removed in onDestroy, and refreshes are posted to the UI thread.
 */
package com.pelmevex.app204634.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.SyncChatModel;
import com.cyrofen.base.wedgit.listener.DataCallback;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app204634.activity.Chat.adapter.ExpressionAdapter;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.activity.photo.refactor.OnResultCallbackListener;
import com.pelmevex.app204634.activity.photo.refactor.PictureSelector;
import com.pelmevex.app204634.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.chat.ChatInitEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.entity.photo.FileEntity;
import com.pelmevex.app204634.event.pai.SendShareRedPacketEvent;
import com.pelmevex.app204634.util.PermissionUtil;
import com.pelmevex.app204634.util.SmileUtils;
import com.pelmevex.app204634.util.VoiceRecorder;
import com.pelmevex.app204634.util.log.ChatLogManager;
import com.pelmevex.app204634.wedgit.ToastVoiceShort;
import com.quadalio.DisplayRules;
import com.quadalio.qfim.core.IMCore;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.MessageStore;
import com.quadalio.qfim.core.QfImAtManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ChatApi;
import app.api.ChatSyncApi;
import im.message.ImRequestCodes;
import im.message.MessageFactory;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * 单聊、群聊会话页。extras：uid（单聊为对方 uid，群聊为群 id）、nickname、headimagename（头像地址）、
 * chatType（1 单聊，2 群聊，默认 1）
 */
public class ChatActivity extends BaseActivity {

    /**
     * 当前单聊对方的 uid
     */
    public static String toUserUid;

    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public EditText etContent;
    public Button btnSend;
    public LinearLayout llQuote;
    public TextView tvQuote;
    public LinearLayoutManager layoutManager;
    public ChatActivityAdapter adapter;
    public QfConversation conversation;

    public String uid;
    public String nickname;
    public String headImageName;
    /**
     * 1 for one-to-one, 2 for group. It decides where the conversation id comes from, the
     * red-packet target type and whether uid is passed to the adapter as a group id.
     */
    public int chatType;
    /**
     * The message currently shown in the quote bar; it is attached to the next text sent and then
     * cleared.
     */
    public QfMessage quoteMessage;
    public GridView gvExpression;
    public VoiceRecorder voiceRecorder;
    public String voicePath;
    /**
     * Set by the bus event once a red packet is created. 0 means nothing is pending, and
     * onActivityResult sends a packet message only when the value is non-zero.
     */
    public int redPacketId;

    /**
     * 2 刷新列表，4 收起键盘（打开红包前）
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (adapter != null) {
                        adapter.restartHandlerMessages();
                    }
                    break;
                case 4:
                    hideSoftKeyboard();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Success and error are handled the same way, because a message whose send failed also needs
     * redrawing; refreshOnUi moves the work onto the UI thread.
     */
    public final IMCore.IMCallback sendCallback = new IMCore.IMCallback() {
        @Override
        public void onSuccess(QfMessage message) {
            refreshOnUi();
        }

        @Override
        public void onError(QfMessage message, int code, String reason) {
            refreshOnUi();
        }
    };

    public final ImCore.ImMessageListener messageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            // Only messages that belong to the open conversation are marked read and redrawn; all
            // others are ignored here. conversation is null until initConversation runs, so early
            // messages are skipped.
            if (conversation != null && conversation.getId().equals(message.getConversation())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.markAsRead(message);
                        adapter.restartHandlerMessages();
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(QfMessage message) {
        }

        @Override
        public void onMessageRead(QfMessage message) {
            refreshOnUi();
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            refreshOnUi();
        }
    };

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        setSlidrCanBack();
        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than a null reference.
        uid = "" + getIntent().getStringExtra("uid");
        // A uid in the launch scheme overrides the extra, and the nickname below follows the same
        // rule.
        if (!TextUtils.isEmpty(getValueFromScheme("uid"))) {
            uid = getValueFromScheme("uid");
        }
        nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(getValueFromScheme("nickname"))) {
            nickname = getValueFromScheme("nickname");
        }
        headImageName = getIntent().getStringExtra("headimagename");
        chatType = getIntent().getIntExtra("chatType", 1);
        // Only one-to-one chats record the peer in the static toUserUid; a group chat leaves
        // whatever value was there before.
        if (chatType == 1) {
            toUserUid = uid;
        }
        toolbar = findViewById(R.id.toolbar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        etContent = findViewById(R.id.et_content);
        btnSend = findViewById(R.id.btn_send);
        llQuote = findViewById(R.id.ll_quote);
        tvQuote = findViewById(R.id.tv_quote);
        setBaseBackToolbar(toolbar, nickname);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(etContent.getText().toString());
            }
        });
        initInputs();
        // The registration lets onEvent receive the red-packet creation event; onDestroy
        // unregisters it.
        MyApplication.getBus().register(this);
        findViewById(R.id.iv_quote_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuoteMessage(null);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreMessages();
            }
        });
        // The listener is added before the conversation exists, so its own null check on
        // conversation covers the time before initConversation.
        ImCore.INSTANCE.addMessageListener(messageListener);
        if (chatType == 1) {
            // 单聊的会话是对方的 im 账号，先由 chat-init 取得
            RetrofitUtils.getInstance().creatBaseApi(ChatApi.class)
                    .getChatInit(uid, "", UserDataUtils.getInstance().getUserName(), UserDataUtils.getInstance().getFaceurl(), nickname, headImageName)
                    .enqueue(new QfCallback<BaseEntity<ChatInitEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ChatInitEntity.DataEntity> entity) {
                            // A missing data object or an empty account falls back to uid, as do
                            // network failures and other return codes below, so the screen always
                            // opens a conversation.
                            String account = entity.getData() == null ? null : entity.getData().getAccount();
                            initConversation(TextUtils.isEmpty(account) ? uid : account);
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ChatInitEntity.DataEntity>> call, Throwable t, int code) {
                            initConversation(uid);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ChatInitEntity.DataEntity> entity, int ret) {
                            initConversation(uid);
                        }
                    });
        } else {
            initConversation(uid);
        }
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * 打开会话，显示已有消息
     */
    public final void initConversation(String conversationId) {
        // Guards against building the adapter twice and against building it after the screen has
        // started closing, since the chat-init response can arrive late.
        if (isFinishing() || adapter != null) {
            return;
        }
        // For group chats uid is passed as the group id; one-to-one chats pass an empty string
        // there.
        adapter = new ChatActivityAdapter(this, conversationId, headImageName, nickname, headImageName,
                UserDataUtils.getInstance().getFaceurl(), chatType, chatType == 1 ? "" : uid, handler, sendCallback,
                getIntent().getBooleanExtra("isShowMeetTips", false));
        // Later code relies on conversation.getId() both to build outgoing messages and to filter
        // incoming ones.
        conversation = adapter.getConversation();
        adapter.setMessageListener(new ChatActivityAdapter.MessageListener() {
            @Override
            public void onQuote(QfMessage message) {
                setQuoteMessage(message);
            }
        });
        adapter.setTextListener(new ChatActivityAdapter.StringListener() {
            @Override
            public void onResult(String result) {
                sendText(result);
            }
        });
        adapter.setStringPairListener(new ChatActivityAdapter.StringPairListener() {
            @Override
            public void onPair(String uid, String nickname) {
                // 群聊长按头像 @ 该用户
                QfImAtManager.INSTANCE.addBack(nickname, uid);
                etContent.append("@" + nickname + " ");
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.restartHandlerMessages();
    }

    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    /**
     * Keeps the field, the quote bar and the adapter's quoted text in step. For example, quoting a
     * message "hi" whose from_nickname is A shows "A：hi".
     */
    public final void setQuoteMessage(QfMessage message) {
        quoteMessage = message;
        if (message == null) {
            llQuote.setVisibility(View.GONE);
            adapter.setQuotedText(null);
        } else {
            String text = message.getStringExt("from_nickname") + "：" + message.getContent();
            llQuote.setVisibility(View.VISIBLE);
            tvQuote.setText(text);
            adapter.setQuotedText(text);
        }
    }

    /**
     * 发送文字消息，先存入会话再发送；发送结果回来后刷新
     */
    public final void sendText(String text) {
        // Text that is only whitespace, such as "   ", is dropped, as is any text before the
        // adapter exists; text that passes is sent untrimmed.
        if (adapter == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        QfMessage message = createMessage(1, text);
        if (quoteMessage != null) {
            // The whole quoted message is stored as JSON in the reference_message ext, and the
            // quote is then cleared so it applies to this one message only.
            message.putExt("reference_message", JSON.toJSONString(quoteMessage));
            setQuoteMessage(null);
        }
        etContent.setText("");
        // The message goes to the IM core with sendCallback, and the list is redrawn at once
        // without waiting for the send result.
        IMCore.INSTANCE.sendTextMessage(chatType, message, sendCallback);
        adapter.restartHandlerMessages();
    }

    /**
     * 图片、语音、表情、位置、红包的输入
     */
    public final void initInputs() {
        findViewById(R.id.btn_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picked file becomes its own type-2 message whose JSON content holds width,
                // height, byte size and local path.
                PictureSelector.create().setChoosePicModel(0).setNeedPictureSelectHelpCompress(false).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> files) {
                        for (FileEntity file : files) {
                            JSONObject content = new JSONObject();
                            content.put("width", file.getWidth());
                            content.put("height", file.getHeight());
                            content.put("size", new File(file.getPath()).length());
                            content.put("local_path", file.getPath());
                            sendMessage(2, content.toJSONString());
                        }
                    }
                });
            }
        });
        voiceRecorder = new VoiceRecorder(new Handler(Looper.getMainLooper()));
        findViewById(R.id.btn_voice).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Recording starts on press only if voice permission is granted. Release stops it
                // only if recording actually started, so a press without permission sends nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (PermissionUtil.checkVoicePermission(ChatActivity.this)) {
                        // The file name argument is the current time in milliseconds as text; the
                        // returned path is kept for the send on release.
                        voicePath = voiceRecorder.startRecording(null, "" + System.currentTimeMillis());
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && voiceRecorder.isStarted()) {
                    int length = voiceRecorder.stopRecording();
                    // A length below 1, or equal to the recorder's error code, shows the too-short
                    // toast instead of sending.
                    if (length < 1 || length == voiceRecorder.getErrorCode()) {
                        ToastVoiceShort.makeText(ChatActivity.this, "", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject content = new JSONObject();
                        content.put("length", length);
                        content.put("size", new File(voicePath).length());
                        content.put("local_path", voicePath);
                        // Type 3 carries the length returned by stopRecording plus the file's byte
                        // size and local path.
                        sendMessage(3, content.toJSONString());
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture discards the recording without sending anything.
                    voiceRecorder.cancelRecording();
                }
                // Consuming every event, including ACTION_DOWN, makes sure the later ACTION_UP is
                // delivered to this listener.
                return true;
            }
        });
        // 表情写进输入框，随文字发送；最后一格删除
        final List<String> expressions = new ArrayList<>(DisplayRules.getMapAll().keySet());
        final List<String> names = new ArrayList<>();
        for (String expression : expressions) {
            names.add(getResources().getResourceEntryName(DisplayRules.getMapAll().get(expression)));
        }
        // The extra last cell is the delete button, so names is one entry longer than expressions.
        names.add("delete_expression");
        gvExpression = findViewById(R.id.gv_expression);
        gvExpression.setAdapter(new ExpressionAdapter(this, 1, names));
        gvExpression.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == names.size() - 1) {
                    // Delete sends a backspace key event, so the text box removes the character or
                    // emoji span before the cursor just as the keyboard would.
                    etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // The emoji is inserted at the cursor; a selection start of -1 is clamped to
                    // 0, which puts it at the beginning.
                    etContent.getText().insert(Math.max(0, etContent.getSelectionStart()), SmileUtils.getSmiledText(ChatActivity.this, expressions.get(position)));
                }
            }
        });
        findViewById(R.id.btn_expression).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gvExpression.setVisibility(gvExpression.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.btn_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LbsMapRouter.searchAddress(ChatActivity.this, "", "", "", false, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        JSONObject content = new JSONObject();
                        content.put("name", data.poi_name);
                        content.put("address", data.address);
                        content.put("lat", data.latitude);
                        content.put("lng", data.lontitude);
                        // The chosen place is sent as a type-5 message with name, address,
                        // latitude and longitude.
                        sendMessage(5, content.toJSONString());
                    }
                });
            }
        });
        findViewById(R.id.btn_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, SendRedPacketActivity.class);
                // The target type follows chatType, and uid (the peer or the group) is passed as
                // an int together with the title and avatar.
                intent.putExtra("red_packet_entity", new SendPacketEntity(chatType == 1 ? SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                        : SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, Integer.parseInt(uid), nickname, headImageName));
                // The result comes back to onActivityResult under the same request code.
                startActivityForResult(intent, ImRequestCodes.REQUEST_CODE_SECONDARY);
            }
        });
    }

    public final QfMessage createMessage(int type, String content) {
        // Reads conversation, so this must not run before initConversation; sendMessage(int,
        // String) checks adapter for that reason. A null nickname or avatar becomes the text
        // "null".
        return MessageFactory.INSTANCE.buildMessage(chatType, type, content, conversation.getId(), uid,
                "" + nickname, "" + headImageName);
    }

    public final void sendMessage(int type, String content) {
        if (adapter != null) {
            sendMessage(createMessage(type, content));
        }
    }

    /**
     * 按消息类型发送（图片、语音先上传文件），列表滑到这条
     */
    public final void sendMessage(QfMessage message) {
        adapter.resendMessage(message, adapter.getItemCount());
    }

    /**
     * 发红包下单后记下红包 id，支付完成回来后发红包消息
     */
    public void onEvent(SendShareRedPacketEvent event) {
        // Only events for this chat's uid count; the side id is compared as text, so side id 42
        // matches uid "42".
        if (("" + event.getSideId()).equals(uid) && event.getData() != null && event.getData().getPkg() != null) {
            redPacketId = event.getData().getPkg().getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends only when the red-packet screen returned OK with data, a packet id was recorded by
        // the bus event, and the adapter exists; if any of these is missing, nothing is sent.
        if (requestCode == ImRequestCodes.REQUEST_CODE_SECONDARY && resultCode == RESULT_OK && data != null && redPacketId != 0 && adapter != null) {
            SendPacketEntity entity = (SendPacketEntity) data.getSerializableExtra("red_packet_entity");
            // An empty message when the result has no entity; otherwise the packet text, where a
            // null becomes the text "null".
            String msg = entity == null ? "" : "" + entity.getPacketMsg();
            // Sent as a type-1 text of [红包] plus the packet message, with a red_packet ext that
            // holds the id and the message.
            QfMessage message = createMessage(1, "[红包]" + msg);
            JSONObject redPacket = new JSONObject();
            redPacket.put("red_packet_id", redPacketId);
            redPacket.put("red_packet_msg", msg);
            message.putExt("red_packet", redPacket);
            // Cleared before sending, so a later result with no new event cannot send the same
            // packet again.
            redPacketId = 0;
            sendMessage(message);
        }
    }

    /**
     * 下拉加载更早的消息
     */
    public final void loadMoreMessages() {
        // With no conversation yet there is nothing to load, so only the refresh spinner is
        // stopped.
        if (conversation == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // count is how many older messages were loaded. Scrolling to index count puts that item at
        // the top; for example, 20 loaded shows item 20 first.
        int count = MessageStore.INSTANCE.loadMoreMessages(conversation).size();
        adapter.notifyDataSetChanged();
        adapter.uiHandler.sendEmptyMessage(0);
        layoutManager.scrollToPositionWithOffset(count, 0);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Safe to call from callbacks on any thread: the adapter work is posted to the UI thread and
     * skipped while the adapter is not built.
     */
    public final void refreshOnUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.sendPendingMessage();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tear-down mirrors init: the IM listener, the bus, the recorder, the @-mention state, any
        // voice playing and any queued handler messages, so nothing calls back into a destroyed
        // screen.
        ImCore.INSTANCE.removeMessageListener(messageListener);
        MyApplication.getBus().unregister(this);
        voiceRecorder.release();
        QfImAtManager.INSTANCE.clear();
        // Voice playback is stopped only when the adapter reports a message as playing.
        if (adapter != null && adapter.getMessageStore() != null && adapter.getPlayingMessageId() != null) {
            adapter.getMessageStore().stopPlayVoice();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 把环信发出的消息同步到服务器
     */
    public static void synMsg(EMMessage message, String toUserUid, int isRecommend, Callback<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> callback) {
        // Builds the sync parameters from the message: sender, receiver, peer uid, message id, the
        // type name in lower case, text content only for text bodies, and chat or groupchat.
        Map<String, Object> params = new HashMap<>();
        params.put("send_user_id", message.getFrom());
        params.put("receive_user_id", message.getTo());
        params.put("to_uid", toUserUid);
        params.put("msg_id", message.getMsgId());
        params.put("msg_type", message.getType().name().toLowerCase());
        if (message.getBody() instanceof EMTextMessageBody) {
            params.put("content", ((EMTextMessageBody) message.getBody()).getMessage());
        }
        params.put("chat_type", message.getChatType() == EMMessage.ChatType.Chat ? "chat" : "groupchat");
        params.put("is_recommend", isRecommend);
        params.put("qianxin", 1);
        Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> call = RetrofitUtils.getInstance().creatBaseApi(ChatSyncApi.class).syncMessages(params);
        // Without a caller callback the call is still enqueued, with a callback that ignores the
        // result.
        if (callback != null) {
            call.enqueue(callback);
        } else {
            call.enqueue(new Callback<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>() {
                @Override
                public void onResponse(Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> call, retrofit2.Response<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> response) {
                }

                @Override
                public void onFailure(Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> call, Throwable t) {
                }
            });
        }
    }

    /**
     * 记录发送失败的消息
     */
    public static void saveLog(EMMessage.Type type, String msg, int code, String error) {
        // The four fields are joined on separate lines and logged under a fixed tag.
        ChatLogManager.INSTANCE.logWithTag("type:" + type + "\nmsg:" + msg + "\ncode:" + code + "\nerror:" + error, "消息发送失败");
    }
}
