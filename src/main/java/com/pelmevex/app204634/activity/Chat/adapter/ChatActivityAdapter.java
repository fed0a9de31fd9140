package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.quadalio.qfim.core.IMCore;
import com.quadalio.qfim.core.MessageStore;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.FreeCopyCallback;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.video.VideoUtils;

import com.pelmevex.app204634.base.VideoDownload.DownloadCallback;
import app.download.DownloadManager;
import app.download.DownloadListener2;
import app.download.VoiceDownloader;
import app.dialog.ProgressDialogFactory;
import com.pelmevex.app204634.common.AppConfig;
import chat.store.ImDbManager;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";
    /**
     * Holds the context of the most recently created adapter.
     */
    public static Context appContext;
    /**
     * This list is static, so it is shared by every adapter instance and cleared by
     * clearCopyCallbacks on any of them.
     */
    public static List<FreeCopyCallback> copyCallbacks = new ArrayList<>();

    // 列表项类型
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_GROUP_NOTICE = 3;
    public static final int VIEW_TYPE_SERVICE_PUSH_IMAGE = 4;
    public static final int VIEW_TYPE_SENT_IMAGE = 5;
    public static final int VIEW_TYPE_KEYWORD_REPLY = 6;
    public static final int VIEW_TYPE_CLASSIFY = 7;
    public static final int VIEW_TYPE_8 = 8;
    public static final int VIEW_TYPE_9 = 9;
    public static final int VIEW_TYPE_10 = 10;
    public static final int VIEW_TYPE_11 = 11;
    public static final int VIEW_TYPE_12 = 12;
    public static final int VIEW_TYPE_13 = 13;
    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_18 = 18;
    public static final int VIEW_TYPE_19 = 19;
    public static final int VIEW_TYPE_20 = 20;
    public static final int VIEW_TYPE_SEND_SHARE = 21;
    public static final int VIEW_TYPE_22 = 22;
    public static final int VIEW_TYPE_23 = 23;
    public static final int VIEW_TYPE_24 = 24;
    public static final int VIEW_TYPE_25 = 25;
    public static final int VIEW_TYPE_RECEIVE_CARD = 26;
    public static final int VIEW_TYPE_SEND_CARD = 27;
    public static final int VIEW_TYPE_RECEIVE_NOTICE = 28;
    public static final int VIEW_TYPE_SEND_NOTICE = 29;
    public static final int VIEW_TYPE_RECEIVE_FILE = 30;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;
    public static final int VIEW_TYPE_33 = 33;
    public static final int VIEW_TYPE_34 = 34;
    public static final int VIEW_TYPE_35 = 35;
    public static final int VIEW_TYPE_36 = 36;
    public static final int VIEW_TYPE_37 = 37;
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public static final int VIEW_TYPE_40 = 40;
    public static final int VIEW_TYPE_41 = 41;
    public static final int VIEW_TYPE_42 = 42;
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;


    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String fromUserId;
    public final String avatarUrl;
    public final String chatTitle;
    public final String avatarUrl2;
    public final String chatId;
    public final Handler handler;
    public boolean isRefreshing;
    public String quotedText;
    public String draftText;
    public boolean isSelecting;

    public List<QfMessage> messages;
    public final QfConversation conversation;
    public VoiceTask messageStore;

    public final IMCore.IMCallback sendListener;
    public Map<String, VoiceTask> downloadTasks;
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders;
    public int initialCount;

    public final Drawable cornerBackground;
    public final ColorDrawable transparentDrawable;
    public final Map<String, Timer> timers;
    public final float density;
    public final float maxBubbleWidth;
    public final float tallSize;
    public final float avatarSize;
    public final float bubbleMaxWidth;

    public List<QfMessage> displayedMessages;
    public final List<String> firstList;
    public final List<String> failedIds;

    public final String eid;
    public Custom2btnDialog confirmDialog;
    public String copiedText;
    public final ClipboardManager clipboardManager;
    public ProgressDialog progressDialog;
    public Handler uiHandler;
    public int selectedPosition;
    public MessageListener messageListener;
    public StringListener textListener;
    public StringPairListener listener;

    public interface StringListener {
        void onResult(String result);
    }

    public interface MessageListener {
        void onMessage(QfMessage message);
    }

    public interface StringPairListener {
        void onPair(String key, String value);
    }

    public class BubbleSize {
        public float width;
        public float height;
    }

    public ChatActivityAdapter(Context context, String fromUserId, String avatarUrl, String chatId, String chatTitle, String avatarUrl2, int chatType, String eid, Handler handler, IMCore.IMCallback onSend, boolean isSelecting) {
        this.isRefreshing = false;
        this.messageStore = null;
        this.downloadTasks = new HashMap();
        this.messages = new ArrayList<>();
        // Created with the no-argument Handler constructor, so it binds to the looper of the
        // thread running this constructor. The adapter must therefore be built on the main thread.
        // what=0 reloads the list, 1 scrolls to the last message, and 2 scrolls to arg1.
        this.uiHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        loadMessages();
                        break;
                    case 1:
                        try {
                            // 滑到最末端
                            if (activity instanceof ChatActivity) {
                                LinearLayoutManager mListView = ((ChatActivity) activity).getListView();
                                if (messages.size() > 0) {
                                    mListView.scrollToPositionWithOffset(messages.size() - 1, 0);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            int position = msg.arg1;
                            // 滑到指定位置
                            if (activity instanceof ChatActivity) {
                                LinearLayoutManager mListView = ((ChatActivity) activity).getListView();
                                mListView.scrollToPosition(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            // Rebuilds both index lists from scratch each time. This keeps each message's image
            // position in step with the order of "failedIds".
            public final void loadMessages() {

                try {
                    firstList.clear();
                    failedIds.clear();

                    displayedMessages = new ArrayList<>();

                    // 加载消息
                    if (conversation != null) {
                        messages = conversation.getMessageList();
                        // Sorting happens before the tip is inserted and before the image indices
                        // are assigned, so both follow the sorted order.
                        sortMessages(messages);
                        // Marking messages read is skipped once the activity is destroyed.
                        if (!activity.isDestroyed()) {
                            conversation.markAllMessageRead(ImDbManager.instance.getImId());
                        }
                    }
                    // 添加提示
                    addMeetTips(messages);

                    // 遍历收集图片地址和未听的语音
                    for (QfMessage message : messages) {
                        if (message.getType() == 2) {
                            QfImageMessageContent imageContent = (QfImageMessageContent) message.getContentObject();
                            // 收到的或已发送成功的图片用网络地址，其余用本地路径
                            if ((message.getDirect() == 0) || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                                failedIds.add(imageContent.getUrl());
                            } else {
                                failedIds.add(imageContent.getLocal_path());
                            }
                            // The image position is the index of this image's entry in
                            // "failedIds".
                            message.setImagePosition(failedIds.size() - 1);
                        }
                        if (message.getType() == 1) {
                            if (message.containsKey("showType")) {
                                if (message.getIntExt("showType") == 200) {
                                    String show_data = message.getStringExt("showData");
                                    ServicePushImageEntity data = JSON.parseObject(show_data, ServicePushImageEntity.class);

                                    failedIds.add(data.getIcon());
                                }
                            }
                            // Every type-1 message gets the index of the last collected entry.
                            // That is its own icon when showType is 200, otherwise the previous
                            // image's entry, or -1 if none has been collected yet.
                            message.setImagePosition(failedIds.size() - 1);
                        }

                        // Only received voice messages not yet listened to are collected into
                        // displayedMessages.
                        if (message.getType() == 3) {
                            if (message.getDirect() == 0) {
                                QfVoiceMessageContent voice_bean = (QfVoiceMessageContent) message.getContentObject();
                                if (!voice_bean.getListened()) {
                                    displayedMessages.add(message);
                                }
                            }
                        }
                    }

                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.copiedText = "";
        this.firstList = new ArrayList();
        this.failedIds = new ArrayList();
        this.selectedPosition = -1;
        this.timers = new Hashtable();
        this.voiceHolders = new HashMap();
        this.cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
        this.transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        this.inflater = LayoutInflater.from(context);
        appContext = context;
        this.activity = (AppCompatActivity) context;
        this.fromUserId = fromUserId;
        this.avatarUrl = avatarUrl;
        this.chatTitle = chatTitle;
        this.avatarUrl2 = avatarUrl2;
        this.handler = handler;
        this.chatId = chatId;
        this.eid = eid;

        this.conversation = MessageStore.INSTANCE.getOrCreateConversation(fromUserId, chatType);
        this.isSelecting = isSelecting;
        if (this.conversation != null) {
            this.conversation.markAllMessageRead(ImDbManager.instance.getImId());
        }


        this.sendListener = onSend;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The derived sizes all depend on this base length D. maxBubbleWidth = 1.094D, tallSize =
        // 1.25D, avatarSize = 0.4376D, bubbleMaxWidth = 0.5D. calculateImageSize uses them as
        // limits and lower bounds.
        this.density = DensityUtil.dpToPx(context, 145.0f);
        this.maxBubbleWidth = 1.094000f * this.density;
        this.tallSize = this.density * 1.25f;
        this.avatarSize = this.maxBubbleWidth / 2.5f;
        this.bubbleMaxWidth = this.tallSize / 2.5f;

        // initialCount comes from the conversation's list at construction. The later tip
        // insertions depend on it.
        List<QfMessage> messageList = this.conversation.getMessageList();
        if (messageList == null) {
            messageList = new ArrayList<>();
            this.initialCount = 0;
        } else {
            this.initialCount = messageList.size();
        }
        addMeetTips(messageList);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static List getCopyCallbacks() {
        return copyCallbacks;
    }

    private void notifyStringListener(String result) {
        if (textListener != null) {
            textListener.onResult(result);
        }
    }

    public void clearCopyCallbacks() {
        if (!copyCallbacks.isEmpty()) {
            copyCallbacks.clear();
        }
    }

    public final void copyTextToClipboard() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            // The "" + concatenation turns a null copiedText into the text "null". Without a
            // clipboard service only the copy callbacks run.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "" + this.copiedText));
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        notifyCopyCallbacks();
    }

    /**
     * Removes by position from the conversation's list, not by object, so the position must match
     * that list. A null message skips the removal but still reloads and scrolls.
     */
    public final void removeMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                conversation.getMessageList().remove(position);
                ImDbManager.instance.saveMessage(message);
            }

            // The reload (what=0) is queued before the scroll (what=2), and the handler processes
            // them in that order. The scroll target is computed from the item count at the time of
            // this call.
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            notifyCopyCallbacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveVideo(String url, String videoId) {
        // An existing file named after videoId counts as already saved. Success is reported with
        // no download.
        String filename = AppConfig.VIDEO_DIR + videoId + ".mp4";
        File file = new File(filename);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }

        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // The dialog is created once and reused, and its text resets to 0% on each save.
        progressDialog.setMessage("正在下载中0%");

        DownloadManager.getInstance().startDownload(url, new DownloadCallback() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onDownloadFailure(String errorString) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(long current, final long total, boolean isCache) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is computed in floats and truncated. For example, 512 of
                        // 2048 bytes shows 25%.
                        progressDialog.setMessage("正在下载中" + (int) (current * 1.0f / total * 100) + "%");
                    }
                });

            }

            @Override
            public void onDownloadSuccess(String filePath) {
                // The album save runs on the UI thread once the download finishes. The dialog is
                // dismissed only after that save reports its outcome.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        VideoUtils.saveLocalPathToAlbum(appContext, filePath, new VideoUtils.SaveVideoListener() {
                            @Override
                            public void onFail() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is shown only while the activity is not finishing.
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Re-binds the row at position only after the voice file downloads. Start, progress and
     * failure are ignored.
     */
    public final void updateMessageItem(QfMessage message, int position) {
        VoiceDownloader.INSTANCE.downloadVoice(message, new DownloadListener2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@NotNull String uri) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NotNull String error) {

            }
        });
    }

    /**
     * Throws when the message list is empty.
     */
    public QfMessage getFirstMessage() {
        return messages.get(0);
    }

    public String getQuotedText() {
        return quotedText;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Scales an image bubble so its longer side gets a fixed length, based on "density" (145dp in
     * pixels, called D here). A zero width or height counts as D, so a 0x0 size becomes a D x D
     * square.
     */
    public BubbleSize calculateImageSize(BubbleSize size) {
        float x = size.width;
        float y = size.height;
        if (x == 0.0f) {
            x = this.density;
        }
        if (y == 0.0f) {
            y = this.density;
        }
        // Wide images with ratio up to 2 are D wide. Wider ones are 1.094D wide, with their height
        // raised to at least 1.094D / 2.5 = 0.4376D. For example, 400x100 has ratio 4, which gives
        // a height of 0.2735D, lifted to 0.4376D.
        if (x > y) {
            float ratio = x / y;
            if (ratio <= 2.0f) {
                y = this.density / ratio;
                x = this.density;
            } else {
                y = this.maxBubbleWidth / ratio;
                x = this.maxBubbleWidth;
                if (y < this.avatarSize) {
                    y = this.avatarSize;
                }
            }
        } else {
            float ratio = y / x;
            if (ratio < 2.0f) {
                x = this.density / ratio;
                y = this.density;
            } else {
                x = this.tallSize / ratio;
                y = this.tallSize;
                if (x < this.bubbleMaxWidth) {
                    x = this.bubbleMaxWidth;
                }
            }
        }
        // Writes the result into the passed object and returns that same instance.
        size.height = y;
        size.width = x;
        return size;
    }

    public VoiceTask getMessageStore() {
        return messageStore;
    }

    /**
     * Locks both the adapter and the list. The list may be the conversation's own message list,
     * shared with other code.
     */
    public final synchronized void addMeetTips(List<QfMessage> messageList) {
        synchronized (messageList) {
            try {
                // The tip row exists only in selecting mode. An existing tip, matched through
                // QfMessage equality, is removed first so at most one is kept.
                if (isSelecting) {
                    QfMessage messag = new QfMessage();
                    messag.putExt("meet_tips", "tips");
                    if (messageList.contains(messag)) {
                        messageList.remove(messag);
                    }

                    // 添加提示
                    messageList.add(initialCount, messag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyCopyCallbacks() {
        try {
            // Both checks test the same condition. Exceptions thrown by callbacks are caught and
            // printed, and any later callbacks in the list are skipped.
            if (!copyCallbacks.isEmpty() && copyCallbacks.size() > 0) {
                for (FreeCopyCallback callback : copyCallbacks) {
                    callback.onChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindText(@Nullable TextView from_name_tv, @Nullable TextView text_tv, QfMessage message) {
        bindTextViews(from_name_tv, text_tv, message);
    }

    /**
     * Chat type 1 hides the nickname. A null message leaves the view unchanged.
     */
    public final void bindFromNickname(QfMessage message, TextView from_name_tv) {
        if (message != null && message.getChat_type() == 1) {
            from_name_tv.setVisibility(View.GONE);
        } else if (message != null) {
            from_name_tv.setVisibility(View.VISIBLE);
            from_name_tv.setText(message.getStringExt("from_nickname"));
        }
    }


}
