/*
 * Shows one chat conversation as a RecyclerView of QfMessage rows. getItemViewType turns each
 * message into a view-type number based on its content type, its direction and its ext keys.
 * onCreateViewHolder inflates the matching row layout and holder, and onBindViewHolder passes the
 * row to one bind method per row kind. The constructor leaves the messages list empty. It is
 * filled only when uiHandler handles what 0: that step re-reads and sorts the conversation's list,
 * inserts the meet_tips placeholder, collects image sources for the previewer and notifies the
 * adapter. Handler code 1 scrolls to the last row and code 2 scrolls to the position in arg1.
 * Deletes and resends do not edit rows in place; they post those codes instead. Long-press menus
 * are built from the MenuItem inner classes, and only sent rows get a recall entry. Voice
 * playback, quoting and text selection across rows are tied together by shared state:
 * downloadTasks, playingMessageId, and the static appContext and copyCallbacks.
 */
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
import com.pelmevex.app204634.base.VideoDownload.VideoDownloader;
import app.download.DownloadListener;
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
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.miterix.utilslibrary.StringUtils;
import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import com.cyrofen.base.util.GifUtils;
import app.setting.AppSettings;
import com.miterix.dbhelper.utils.UserDataUtils;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.pelmevex.app204634.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.pelmevex.app204634.event.chat.SendClassifyEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.LogUtils;
import com.cyrofen.base.util.FileUriUtils;
import android.text.Html;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.baidu.mapapi.model.LatLng;
import com.miterix.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.base.wedgit.freecopy.SelectableTextHelper;
import com.cyrofen.base.wedgit.listener.DataCallback;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.pelmevex.app204634.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app204634.util.SmileUtils;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.RedPacketUtil;
import java.util.Date;
import org.json.JSONArray;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.cyrofen.base.util.MessageTypeUtil;
import com.pelmevex.app204634.util.DateUtil;
import android.media.MediaPlayer;
import com.pelmevex.app204634.activity.Pai.VideoPlayActivity;
import com.pelmevex.app204634.util.MessagePreviewUtil;
import com.pelmevex.app204634.wedgit.dialog.DisplayTextDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.util.ImageUtils;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.pelmevex.app204634.apiservice.ExpressionService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import com.miterix.retrofitutils.RetrofitUtils;
import com.cyrofen.base.util.AliyunPlayerManager;
import com.pelmevex.app204634.activity.Chat.ServiceDetailActivity;
import com.miterix.dbhelper.model.im.content.QfTextMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.cyrofen.base.util.NumberUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.cyrofen.base.util.LimitedMessageChecker;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import com.pelmevex.app204634.wedgit.MaxWidthRecyclerView;
import com.miterix.utilslibrary.file.FileSizeUtils;
import com.cyrofen.base.util.PathUtil;
import android.widget.Button;
import com.pelmevex.app204634.wedgit.FullyLinearLayoutManager;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    /**
     * Static, so every adapter instance shares it. Each constructor call overwrites it with the
     * context it was given, which is the same object held in activity. The bind methods, menu
     * items and toasts all read it, so once a second adapter is built, the first one uses the
     * newer context as well.
     */
    public static Context appContext;

    /**
     * Static list shared by every adapter. showCopyPopup adds the SelectableTextHelper of each
     * text view the user long-presses, and notifyCopyCallbacks calls onChanged on every entry.
     * Within this class the list is only ever emptied as a whole, by the helper's onReset or by
     * clearCopyCallbacks, so entries stay until one of those runs.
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



    /**
     * Built from the constructor's context. onCreateViewHolder inflates every row layout with it,
     * passing the parent for layout parameters and false for attach, so RecyclerView does the
     * attaching.
     */
    public final LayoutInflater inflater;

    /**
     * The constructor context cast to AppCompatActivity, so constructing the adapter with any
     * other kind of context throws ClassCastException. It supplies runOnUiThread for download and
     * send callbacks, the isDestroyed and isFinishing checks, the fragment manager for
     * DisplayTextDialog, and the context that starts the video player.
     */
    public final AppCompatActivity activity;

    /**
     * Id of the other side of the chat. It keys MessageStore.getOrCreateConversation and is copied
     * into toUserId. It is also the uid sent to PersonHomeActivity when a received say-hi or pair
     * row, or its avatar, is tapped.
     */
    public final String fromUserId;

    /**
     * Avatar of the chat peer. In private chats (chat_type 1), bindSenderAvatar uses it in
     * preference to the message's from_avatar whenever it is non-empty. The constructor also
     * copies it into toUserAvatar for red-packet entities.
     */
    public final String avatarUrl;

    /**
     * Read only by bindPairReceive, which parses it as the image URI for that row's head image.
     */
    public final String chatTitle;

    /**
     * Avatar of the current user. bindAvatar loads it on every sent row, the pair and say-hi rows
     * use it for the user's own picture, and it is copied into myAvatar.
     */
    public final String avatarUrl2;

    /**
     * Shown as the peer's name in sent pair rows and used as the fallback name in received ones.
     * It is also copied into toUserName for red-packet entities in private chats.
     */
    public final String chatId;

    /**
     * Supplied by the owner and separate from uiHandler. This class only sends it what 2 from
     * requestRefresh and what 4 at the start of reportRedPacket; the owner decides what those
     * codes mean.
     */
    public final Handler handler;

    public boolean isRefreshing;

    /**
     * Plain holder for the owner. It is set and read through setQuotedText and getQuotedText, and
     * hasQuotedText reports whether it is non-null; no bind method reads it.
     */
    public String quotedText;

    public String draftText;

    /**
     * When true, addMeetTips inserts a synthetic meet_tips message and removeMeetTips takes it out
     * again. When false, both methods do nothing.
     */
    public boolean isSelecting;


    /**
     * The rows the adapter shows, in adapter-position order. getItemCount, getItemViewType,
     * onBindViewHolder, bindSendStatus, updateTimeView and showMessagePopup all index it by
     * position. It starts empty and is replaced by the conversation's list only in the handler's
     * loadMessages.
     */
    public List<QfMessage> messages;

    /**
     * Fetched or created once in the constructor from fromUserId and the chat type. Its
     * getMessageList is the source for loadMessages, and the delete paths edit that list directly.
     * Its getType decides between private (1) and group recall and supplies the chat type for
     * resendMessage's send calls.
     */
    public final QfConversation conversation;

    public VoicePlayClickListener messageStore;


    /**
     * Callback passed to each IMCore send call made by resendMessage; this class never invokes it
     * itself.
     */
    public final IMCore.IMCallback sendListener;

    /**
     * Holds the VoicePlayClickListener bound to each voice row, keyed by message id. Both voice
     * bind methods replace the entry on every bind. A tap on a quoted voice message looks its id
     * up here to cancel the playback that is running.
     */
    public Map<String, VoicePlayClickListener> downloadTasks;

    /**
     * Maps message id to a received-voice holder; bindReceivedVoice fills it.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders;

    /**
     * Size of the conversation's message list when the adapter was built, or 0 if that list was
     * null. addMeetTips inserts the placeholder at this index, so it sits right after the first
     * initialCount rows. It is never reassigned in this class. An index past the end of a shorter
     * list throws, and addMeetTips only prints that exception.
     */
    public int initialCount;


    /**
     * Placeholder drawable for image and video bubbles; sent videos also use it as the failure
     * image. It is loaded once through ActivityUtils' context.
     */
    public final Drawable cornerBackground;

    /**
     * Fully transparent placeholder (colour 00000000), shown while say-hi pictures load.
     */
    public final ColorDrawable transparentDrawable;

    public final Map<String, Timer> timers;

    /**
     * Holds 145 dp converted to pixels, the base bubble edge in calculateImageSize. The four sizes
     * below are all derived from it; on a 3x screen it is 435 px.
     */
    public final float density;

    /**
     * Width given to very wide images, those with an aspect ratio above 2.
     */
    public final float maxBubbleWidth;

    /**
     * Height given to very tall images, those with an aspect ratio of 2 or more.
     */
    public final float tallSize;

    /**
     * Floor for the height of very wide images.
     */
    public final float avatarSize;

    /**
     * Floor for the width of very tall images.
     */
    public final float bubbleMaxWidth;


    /**
     * Rebuilt by every loadMessages run. It holds the received voice messages whose content is not
     * yet marked listened, in display order.
     */
    public List<QfMessage> displayedMessages;

    public final List<String> firstList;

    /**
     * Image sources in display order, rebuilt by loadMessages. Received and successfully sent
     * images contribute their network URL, other sent images their local path, and showType 200
     * service pushes their icon. Each image message stores its index here through
     * setImagePosition, and showImagePreview opens the previewer on the whole list at that index.
     */
    public final List<String> failedIds;


    /**
     * Passed unchanged into each ChatRedPacketEntity that reportRedPacket builds.
     */
    public final String eid;

    /**
     * Created on the first showResendDialog call and reused after that. Its button listeners are
     * replaced each time the dialog is shown.
     */
    public Custom2btnDialog confirmDialog;

    /**
     * The last text reported by a selectable text view's onSelectText; copyTextToClipboard copies
     * this value.
     */
    public String copiedText;
    /**
     * Id of the voice message currently playing, or null. The voice bind methods animate the icon
     * of the matching row, and bindReference uses it to turn a tap on a quoted voice into a
     * cancel.
     */
    public String playingMessageId;
    public List<EMMessage> unReadRecVoices = new ArrayList<>();

    /**
     * May be null; the copy actions check for that and then skip the clipboard.
     */
    public final ClipboardManager clipboardManager;

    /**
     * Spinner dialog for saving videos. It is created on the first saveVideo call and reused by
     * later ones.
     */
    public ProgressDialog progressDialog;

    /**
     * Queues list work: what 0 reloads from the conversation, what 1 scrolls to the last row, and
     * what 2 scrolls to arg1. Routing through one queue lets callers collapse repeated reloads
     * (see sendPendingMessage and restartHandlerMessages). It also keeps a reload ahead of any
     * scroll posted after it.
     */
    public Handler uiHandler;

    /**
     * Starts at -1. bindSenderAvatar reads it at tap time. A negative value opens the sender's
     * personal page; any other value is sent to ServiceDetailActivity as service_id.
     */
    public int selectedPosition;

    /**
     * Receives the message chosen through a quote menu entry.
     */
    public MessageListener messageListener;

    /**
     * Receives the text that a keyword-reply item reports, passed on by notifyStringListener.
     */
    public StringListener textListener;

    /**
     * Receives a sender's uid and nickname when their avatar is long-pressed in a non-private
     * chat.
     */
    public StringPairListener listener;


    public interface StringListener {
        void onResult(String result);
    }


    public interface StringPairListener {
        void onPair(String key, String value);
    }


    /**
     * Builds the adapter around one conversation. It sets up the handler, the fixed drawables and
     * the bubble sizes, looks up the conversation, marks it read and inserts the meet_tips
     * placeholder. It leaves messages empty: rows appear only after a what 0 message reaches
     * uiHandler. chatType selects the conversation together with fromUserId, and eid, handler and
     * onSend are kept for later calls.
     */
    public ChatActivityAdapter(Context context, String fromUserId, String avatarUrl, String chatId, String chatTitle, String avatarUrl2, int chatType, String eid, Handler handler, IMCore.IMCallback onSend, boolean isSelecting) {
        this.isRefreshing = false;
        this.messageStore = null;
        this.downloadTasks = new HashMap();
        this.messages = new ArrayList<>();
        // A Handler built without arguments uses the looper of the thread running this
        // constructor. That thread must be the UI thread, because loadMessages notifies the
        // adapter and the scroll cases drive the layout manager.
        this.uiHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Reload request, sent by sendPendingMessage, postPositionUpdate,
                    // restartHandlerMessages and the delete paths.
                    case 0:
                        loadMessages();
                        break;
                    // Scroll to the newest row. The size check avoids asking for position -1 when
                    // the list is empty, and any exception is only printed.
                    case 1:
                        try {
                            // 滑到最末端
                            if (activity instanceof ChatActivity) {
                                // getListView exposes the ChatActivity's LinearLayoutManager. With
                                // any other host activity, nothing scrolls.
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
                            // arg1 carries the target adapter position. It is set by
                            // postPositionUpdate, removeMessage, showMessagePopup's delete and
                            // MessageMenuCallback.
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

            // Runs only for uiHandler what 0. In order, it clears the image list, replaces
            // messages with the conversation's list sorted by send time, and marks everything read
            // while the activity is alive. It then re-inserts the meet_tips placeholder, records
            // each image's index for the previewer, collects unheard received voices and notifies.
            // An exception at any step is printed and skips the final notifyDataSetChanged.
            public final void loadMessages() {

                try {
                    // Both lists are rebuilt from scratch on every reload, so positions stored on
                    // messages always refer to the latest pass.
                    firstList.clear();
                    failedIds.clear();

                    displayedMessages = new ArrayList<>();

                    // 加载消息
                    if (conversation != null) {
                        // messages becomes whatever getMessageList returns. When conversation is
                        // null, the previous messages list is kept.
                        messages = conversation.getMessageList();
                        // Sorting comes before the placeholder is re-inserted at initialCount and
                        // before image positions are assigned. Both therefore line up with the
                        // order in which rows are drawn.
                        sortMessages(messages);
                        // Skipped once the activity is destroyed, so a reload still queued during
                        // teardown does not mark messages read.
                        if (!activity.isDestroyed()) {
                            conversation.markAllMessageRead(ImDbManager.INSTANCE.getImId());
                        }
                    }
                    // 添加提示
                    addMeetTips(messages);

                    // 遍历收集图片地址和未听的语音
                    for (QfMessage message : messages) {
                        // Walks the rows in display order, and failedIds grows in the same order.
                        // A message's image position is therefore the count of image sources
                        // before it. Example: text, image, text, image gives positions 0 and 1.
                        if (message.getType() == 2) {
                            QfImageMessageContent imageContent = (QfImageMessageContent) message.getContentObject();
                            // 收到的或已发送成功的图片用网络地址，其余用本地路径
                            if ((message.getDirect() == 0) || (message.getDirect() == 1 && message.getSend_status() == 2)) {
                                failedIds.add(imageContent.getUrl());
                            } else {
                                failedIds.add(imageContent.getLocal_path());
                            }
                            // Index of the entry just appended; for example, the third image
                            // source gets 2.
                            message.setImagePosition(failedIds.size() - 1);
                        }
                        if (message.getType() == 1) {
                            if (message.containsKey("showType")) {
                                // showType 200 is the service-push image row (view type 36); its
                                // icon is the image that can be previewed.
                                if (message.getIntExt("showType") == 200) {
                                    String show_data = message.getStringExt("showData");
                                    ServicePushImageEntity data = JSON.parseObject(show_data, ServicePushImageEntity.class);

                                    failedIds.add(data.getIcon());
                                }
                            }
                            message.setImagePosition(failedIds.size() - 1);
                        }

                        // Only received voice messages (direct 0) whose content is not yet
                        // listened go into displayedMessages.
                        if (message.getType() == 3) {
                            if (message.getDirect() == 0) {
                                QfVoiceMessageContent voice_bean = (QfVoiceMessageContent) message.getContentObject();
                                if (!voice_bean.getListened()) {
                                    displayedMessages.add(message);
                                }
                            }
                        }
                    }

                    // One full rebind after all rows and positions are ready; the adapter sends no
                    // finer-grained notifications here.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.copiedText = "";
        this.firstList = new ArrayList();
        this.failedIds = new ArrayList();
        // -1 means avatar taps open the personal page rather than a service page; see
        // bindSenderAvatar.
        this.selectedPosition = -1;
        this.timers = new Hashtable();
        this.voiceHolders = new HashMap();
        // Loaded through ActivityUtils' context, not through the context passed to this
        // constructor.
        this.cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
        this.transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        this.inflater = LayoutInflater.from(context);
        // Overwrites the static context that every other instance and the static getters share.
        appContext = context;
        // Fails with ClassCastException unless the context is an AppCompatActivity.
        this.activity = (AppCompatActivity) context;
        this.fromUserId = fromUserId;
        this.avatarUrl = avatarUrl;
        this.chatTitle = chatTitle;
        this.avatarUrl2 = avatarUrl2;
        this.handler = handler;
        this.chatId = chatId;
        this.eid = eid;
        // These four copies give reportRedPacket the peer and own identity in private chats:
        // fromUserId as the peer id, avatarUrl2 as the own avatar, avatarUrl as the peer avatar
        // and chatId as the peer name.
        this.toUserId = fromUserId;
        this.myAvatar = avatarUrl2;
        this.toUserAvatar = avatarUrl;
        this.toUserName = chatId;

        // Looked up, or created when absent, by peer id and chat type.
        this.conversation = MessageStore.INSTANCE.getOrCreateConversation(fromUserId, chatType);
        this.isSelecting = isSelecting;
        // Marks messages read on open using the current IM id. loadMessages repeats this on every
        // reload.
        if (this.conversation != null) {
            this.conversation.markAllMessageRead(ImDbManager.INSTANCE.getImId());
        }


        this.sendListener = onSend;
        // May be null, in which case the copy actions skip the clipboard.
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 145 dp in pixels. On a 3x screen this is 145 × 3 = 435 px.
        this.density = DensityUtil.dpToPx(context, 145.0f);
        // 1.094 × density; on a 3x screen about 475.9 px.
        this.maxBubbleWidth = 1.094000f * this.density;
        // 1.25 × density; on a 3x screen 543.75 px.
        this.tallSize = this.density * 1.25f;
        // maxBubbleWidth / 2.5; on a 3x screen about 190.4 px.
        this.avatarSize = this.maxBubbleWidth / 2.5f;
        // tallSize / 2.5; on a 3x screen 217.5 px.
        this.bubbleMaxWidth = this.tallSize / 2.5f;

        // initialCount is fixed here, so the placeholder index stays at the message count seen on
        // entry even after later reloads.
        List<QfMessage> messageList = this.conversation.getMessageList();
        if (messageList == null) {
            messageList = new ArrayList<>();
            this.initialCount = 0;
        } else {
            this.initialCount = messageList.size();
        }
        // The placeholder goes into the list getMessageList returned, not into messages, which is
        // still empty at this point. loadMessages inserts it again after every reload.
        addMeetTips(messageList);
    }


    /**
     * Static accessor for the shared appContext. The menu items and holders use it to create
     * popups, nested adapters and intents.
     */
    public static Context getAppContext() {
        return appContext;
    }


    /**
     * Raw List view of the static copyCallbacks. showCopyPopup's listener adds to it and clears it
     * through this accessor.
     */
    public static List getCopyCallbacks() {
        return copyCallbacks;
    }


    /**
     * Forwards a keyword reply's text to textListener; the text is dropped when no listener is
     * set.
     */
    private void notifyStringListener(String result) {
        if (textListener != null) {
            textListener.onResult(result);
        }
    }


    /**
     * Empties the static list, which affects every adapter instance, not just this one.
     */
    public void clearCopyCallbacks() {
        if (!copyCallbacks.isEmpty()) {
            copyCallbacks.clear();
        }
    }


    /**
     * Copies copiedText as plain text with no label and shows a short toast saying the content was
     * copied. It then calls notifyCopyCallbacks so registered selection helpers learn of the
     * change. Without a clipboard, the copy and the toast are skipped but the callbacks still
     * fire.
     */
    public final void copyTextToClipboard() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            // The "" prefix turns a null copiedText into the text "null" instead of failing.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "" + this.copiedText));
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        notifyCopyCallbacks();
    }


    /**
     * Deletes the row at position from the conversation list and from the message store, then
     * queues a reload followed by a scroll. A null message skips the delete but still refreshes.
     */
    public final void removeMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                // Removes by index, so position must match the message's index in the list
                // getMessageList returns. An IndexOutOfBoundsException goes to the catch below and
                // skips the refresh.
                conversation.getMessageList().remove(position);
                ImDbManager.INSTANCE.deleteMessage(message);
            }

            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
            // Computed now from the current messages, before the queued reload runs; with 10 rows
            // shown, arg1 is 9.
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            notifyCopyCallbacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads a video and saves it to the device album, showing a percentage dialog meanwhile.
     * The target file is AppConfig.VIDEO_SAVE_PATH + videoId + ".mp4". If that file already
     * exists, success is reported at once without downloading. Callers build videoId from the
     * current millisecond time, so the shortcut applies only when the exact same name repeats.
     */
    public final void saveVideo(String url, String videoId) {
        String filename = AppConfig.VIDEO_SAVE_PATH + videoId + ".mp4";
        File file = new File(filename);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is built once and reused; its text is reset to 0% before each download.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");

        // Dialog lifecycle: onStartDownload shows it, onDownloadProgress updates its text, and it
        // is dismissed in onDownloadFailure or after the album save finishes either way. onCancel
        // leaves it as it is. Each callback touches the UI only through activity.runOnUiThread.
        VideoDownloader.getInstance().loadVideo(url, new DownloadCallback() {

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
                        // Whole percent of bytes received: current 3,000,000 of total 12,000,000
                        // gives 0.25 × 100 = 25%. The division is done in float, so a total of 0
                        // gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE
                        // or 0.
                        progressDialog.setMessage("正在下载中" + (int) (current * 1.0f / total * 100) + "%");
                    }
                });

            }

            @Override
            public void onDownloadSuccess(String filePath) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file is then copied into the album, and only that step
                        // decides whether the success or the failure toast appears.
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
                        // Skipped when the activity is already finishing, so no dialog is attached
                        // to a closing window.
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }
        });
    }


    /**
     * Starts a voice download for a received voice row. When it succeeds, RecyclerView is asked to
     * rebind the row at the position captured when this method was called, so the new download
     * status is drawn. Start, progress and failure are ignored. bindReceivedVoice calls it for
     * download status 0 or 3.
     */
    public final void updateMessageItem(QfMessage message, int position) {
        VoiceDownloader.INSTANCE.downloadVoice(message, new DownloadListener() {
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
     * Throws IndexOutOfBoundsException while messages is empty, which it is until the first
     * reload.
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
     * Fits an image's pixel size into a chat bubble and writes the result into the same object it
     * returns. Wide images (width greater than height) get width density up to an aspect ratio of
     * 2, and maxBubbleWidth beyond that. Tall or square images get height density below ratio 2,
     * and tallSize from 2 upward. The other side follows the ratio, with floors for extreme
     * shapes.
     */
    public BubbleSize calculateImageSize(BubbleSize size) {
        float x = size.width;
        float y = size.height;
        // A missing dimension is treated as density. With both missing, the image becomes a
        // density square, e.g. 435 × 435 on a 3x screen.
        if (x == 0.0f) {
            x = this.density;
        }
        if (y == 0.0f) {
            y = this.density;
        }
        if (x > y) {
            float ratio = x / y;
            // A ratio of exactly 2 still counts as moderate here. Example on a 3x screen: 800 ×
            // 400 has ratio 2, giving 435 wide by 217.5 high.
            if (ratio <= 2.0f) {
                y = this.density / ratio;
                x = this.density;
            } else {
                // Example on a 3x screen: 1200 × 300 has ratio 4, giving 475.9 wide and about 119
                // high. The floor below raises that height to avatarSize, about 190.4.
                y = this.maxBubbleWidth / ratio;
                x = this.maxBubbleWidth;
                if (y < this.avatarSize) {
                    y = this.avatarSize;
                }
            }
        } else {
            // Reached for tall and square images; a square has ratio 1 and becomes density ×
            // density.
            float ratio = y / x;
            // Strictly below 2 here, unlike the wide branch. Example: 400 × 600 has ratio 1.5,
            // giving 290 wide by 435 high.
            if (ratio < 2.0f) {
                x = this.density / ratio;
                y = this.density;
            } else {
                // Example: 300 × 1200 has ratio 4, giving 543.75 / 4 ≈ 135.9 wide by 543.75 high.
                // The floor below raises the width to bubbleMaxWidth, 217.5.
                x = this.tallSize / ratio;
                y = this.tallSize;
                if (x < this.bubbleMaxWidth) {
                    x = this.bubbleMaxWidth;
                }
            }
        }
        // The argument is changed in place, so callers may ignore the return value, as the remote
        // branch of bindSentImageMessage does.
        size.height = y;
        size.width = x;
        return size;
    }


    public VoicePlayClickListener getMessageStore() {
        return messageStore;
    }

    public String getPlayingMessageId() {
        return playingMessageId;
    }

    public void setPlayingMessageId(String playingMessageId) {
        this.playingMessageId = playingMessageId;
    }


    /**
     * Places a single meet_tips placeholder row at index initialCount when isSelecting is on. Any
     * earlier placeholder that equals the new one is removed first; contains and remove both
     * compare using QfMessage.equals. The method locks both the adapter and the list it edits. Any
     * exception, such as initialCount lying past the end of a shorter list, is only printed.
     */
    public final synchronized void addMeetTips(List<QfMessage> messageList) {
        synchronized (messageList) {
            try {
                if (isSelecting) {
                    // The placeholder carries only the meet_tips ext, which getItemViewType maps
                    // to view type 41.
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


    /**
     * Calls onChanged on every registered selection helper. It runs after a copy or delete, before
     * a quote, and when showMessagePopup opens. The two emptiness checks are the same test. An
     * exception from a callback is printed and stops the loop.
     */
    public void notifyCopyCallbacks() {
        try {
            if (!copyCallbacks.isEmpty() && copyCallbacks.size() > 0) {
                for (FreeCopyCallback callback : copyCallbacks) {
                    callback.onChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the ack or delivered label of a sent row through updateMessageStatus; either view may
     * be null.
     */
    public final void bindText(@Nullable TextView from_name_tv, @Nullable TextView text_tv, QfMessage message) {
        updateMessageStatus(from_name_tv, text_tv, message);
    }


    /**
     * Private chats (chat_type 1) hide the sender's name; other chats show the from_nickname ext.
     * A null message leaves the view untouched.
     */
    public final void bindFromNickname(QfMessage message, TextView from_name_tv) {
        if (message != null && message.getChat_type() == 1) {
            from_name_tv.setVisibility(View.GONE);
        } else if (message != null) {
            from_name_tv.setVisibility(View.VISIBLE);
            from_name_tv.setText(message.getStringExt("from_nickname"));
        }
    }


    public final Map<String, Timer> progressTimers = new Hashtable<>();

    public final List<String> idList = new ArrayList<>();

    public final List<String> picIdList = new ArrayList<>();


    /**
     * 分类
     */
    public final void bindClassifyRecv(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Binds a received classify card from the classify_info ext: content text, image, and a
        // tap that routes to classify_info_direct after login. An empty image shows a built-in
        // no-image picture, and each missing key defaults to "". A long press offers quote and
        // delete with menu type 1, the type used for received rows; sent rows use 2 and add
        // recall.
        try {
            ClassifyRecvHolder classifyHolder = (ClassifyRecvHolder) holder;
            // 对时间处理
            showTimestamp(classifyHolder.timeView, position);
            // 展示头像
            bindSenderAvatar(message, classifyHolder.headImage);
            try {
                JSONObject classifyInfo = null;
                if (message.containsKey("classify_info")) {
                    classifyInfo = message.getJsonObjectExt("classify_info");
                }
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String url = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    classifyHolder.contentView.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        QfImage.INSTANCE.displayImage(classifyHolder.classifyImage, image, ImageOptions.Companion.create().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.displayResource(classifyHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.create().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    classifyHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.routeUrlWithLogin(getAppContext(), url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            classifyHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuCallback(message)).show(classifyHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent counterpart of bindClassifyRecv, with the same classify_info fields and tap target. It
     * adds the read labels, the send spinner or resend icon, the own avatar, and a long-press menu
     * with quote, delete and recall.
     */
    public final void bindClassifySent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ClassifySentViewHolder classifyHolder = (ClassifySentViewHolder) holder;
            // 对时间处理
            showTimestamp(classifyHolder.timestampView, position);
            // 显示自己的头像
            bindAvatar(classifyHolder.userHeadImage);
            bindText(classifyHolder.ackView, classifyHolder.deliveredView, message);
            bindSendStatus(position, classifyHolder.progressBar, classifyHolder.statusImage);
            try {
                JSONObject classifyInfo = null;
                if (message.containsKey("classify_info")) {
                    classifyInfo = message.getJsonObjectExt("classify_info");
                }
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String url = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    classifyHolder.contentView.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        QfImage.INSTANCE.displayImage(classifyHolder.classifyImage, image, ImageOptions.Companion.create().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.INSTANCE.displayResource(classifyHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.create().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    classifyHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.routeUrlWithLogin(getAppContext(), url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            classifyHolder.userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            classifyHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuCallback(message))
                            .addItem(new RecallItem(message)).show(classifyHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True once setQuotedText has received any non-null value, including an empty string.
     */
    public boolean hasQuotedText() {
        return quotedText != null;
    }


    /**
     * Binds a received card from the card ext: icon, title, desc, right and bottom texts, and a
     * url. A non-empty bottom text shows the detail line and its divider, and type 1 shows a buy
     * button that opens the same url as the card. A JSONException keeps the values already read
     * and leaves the rest at "" and 0. A long press offers delete only.
     */
    public final void bindCardRecv(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedGiftHolder giftHolder = (ReceivedGiftHolder) holder;
            // 对时间处理
            showTimestamp(giftHolder.timestamp, position);
            //显示用户头像
            bindSenderAvatar(message, giftHolder.userHead);

            String icon = "", desc = "", title = "", right = "", bottom = "", url = "";
            int type = 0;
            try {
                JSONObject classifyInfo = message.getJsonObjectExt("card");
                if (classifyInfo.has("icon")) {
                    icon = classifyInfo.getString("icon");
                }
                if (classifyInfo.has("title")) {
                    title = classifyInfo.getString("title");
                }
                if (classifyInfo.has("desc")) {
                    desc = classifyInfo.getString("desc");
                }
                if (classifyInfo.has("right")) {
                    right = classifyInfo.getString("right");
                }
                if (classifyInfo.has("bottom")) {
                    bottom = classifyInfo.getString("bottom");
                }
                if (classifyInfo.has("url")) {
                    url = classifyInfo.getString("url");
                }
                if (classifyInfo.has("type")) {
                    type = classifyInfo.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            QfImage.INSTANCE.displayImage(giftHolder.receivePicture, icon, ImageOptions.Companion.create().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            giftHolder.giftName.setText(title);
            giftHolder.giftHot.setText(desc);
            giftHolder.giftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                giftHolder.detail.setVisibility(View.VISIBLE);
                giftHolder.detail.setText(bottom);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                giftHolder.detail.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);

            }

            final String finalUrl = url;
            giftHolder.receivedPictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(getAppContext(), finalUrl, false);
                }
            });
            final int finalType = type;
            if (finalType == 1) {
                giftHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                giftHolder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.routeUrlWithLogin(getAppContext(), finalUrl, false);
                    }
                });
            } else {
                giftHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            giftHolder.receivedPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setType(1)
                            .addItem(new MessageMenuCallback(message))
                            .show(giftHolder.receivedPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 展示图片的预览
     */
    public final void showImagePreview(String cid, QfMessage message) {
        // Opens the full-screen previewer on every image source collected by the last
        // loadMessages, starting at this message's stored position. It does nothing before the
        // first reload, while the list is empty, or when the message's position is negative.
        if (failedIds.size() > 0) {
            if (message.getImagePosition() >= 0) {
                List<PhotoPreviewEntity> photoList2 = new ArrayList<>();
                for (int i = 0; i < failedIds.size(); i++) {
                    PhotoPreviewEntity entity = new PhotoPreviewEntity();
                    entity.src = failedIds.get(i);
                    photoList2.add(entity);
                }
                if (photoList2.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(appContext, photoList2, message.getImagePosition(), true);
                }
            }
        }
    }


    /**
     * Sent counterpart of bindCardRecv with the same card fields; the bottom text toggles sendMore
     * and its divider. This row has no buy button, and its long-press menu offers delete and
     * recall.
     */
    public final void bindCardLink(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentGiftHolder giftHolder = (SentGiftHolder) holder;
            // 对时间处理
            showTimestamp(giftHolder.timestamp, position);

            //显示用户头像
            bindAvatar(giftHolder.userHead);
            bindSendStatus(position, giftHolder.sendingProgress, giftHolder.messageStatus);

            String icon = "", title = "", desc = "", right = "", bottom = "", url = "";
            try {
                JSONObject classifyInfo = message.getJsonObjectExt("card");
                if (classifyInfo.has("icon")) {//图标
                    icon = classifyInfo.getString("icon");
                }
                if (classifyInfo.has("title")) {//标题
                    title = classifyInfo.getString("title");
                }
                if (classifyInfo.has("desc")) {//描述
                    desc = classifyInfo.getString("desc");
                }
                if (classifyInfo.has("right")) {
                    right = classifyInfo.getString("right");
                }
                if (classifyInfo.has("bottom")) {//底部描述
                    bottom = classifyInfo.getString("bottom");
                }
                if (classifyInfo.has("url")) {//跳转地址
                    url = classifyInfo.getString("url");
                }
                if (classifyInfo.has("type")) {
                    classifyInfo.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            QfImage.INSTANCE.displayImage(giftHolder.sendPicture, icon, ImageOptions.Companion.create().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
            giftHolder.giftName.setText(title);
            giftHolder.giftHot.setText(desc);
            giftHolder.giftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                giftHolder.sendMore.setVisibility(View.VISIBLE);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
                giftHolder.sendMore.setText(bottom);
            } else {
                giftHolder.sendMore.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);

            }

            final String finalUrl = url;
            giftHolder.sentPictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(getAppContext(), finalUrl, false);
                }
            });
            giftHolder.sentPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setType(2)
                            .addItem(new MessageMenuCallback(message))
                            .addItem(new RecallItem(message))
                            .show(giftHolder.sentPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds a received say-hi card from the sayHi ext: picture and message text, plus a tap that
     * opens redirect_url. When redirect_url is empty, the tap opens the peer's personal page with
     * enter_type enter_jiayou. org.json getString throws when age, distance, height, image or msg
     * is missing. One missing key therefore ends the binding through the catch, before the picture
     * and text are set.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        RecvPicViewHolder picHolder = (RecvPicViewHolder) holder;
        try {
            showTimestamp(picHolder.timestampView, position);
            bindSenderAvatar(message, picHolder.userHeadImage);

            JSONObject sayHiJson = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");

            String image = "", msgContent = "", redirectUrl = "";
            if (sayHiJson != null) {
                sayHiJson.getString("age");//年龄
                sayHiJson.getString("distance");//距离
                sayHiJson.getString("height");//身高
                image = sayHiJson.getString("image");//图片
                msgContent = sayHiJson.getString("msg");//内容
                // redirect_url is optional, unlike the five keys read above.
                redirectUrl = sayHiJson.has("redirect_url") ? sayHiJson.getString("redirect_url") : "";

                if (image == null) image = "";
                if (msgContent == null) msgContent = "";
            }

            QfImage.INSTANCE.displayImage(
                    picHolder.recvPicImage, GifUtils.formatUrl(image),
                    ImageOptions.Companion.create()
                            .placeholderDrawable(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure)
                            .build()
            );
            final String url = redirectUrl;
            picHolder.picLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (StringUtils.isEmpty(url)) {
                                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                                    intent.putExtra("uid", fromUserId);
                                    intent.putExtra("enter_type", "enter_jiayou");
                                    getAppContext().startActivity(intent);
                                } else {
                                    JumpUtils.routeUrlWithLogin(getAppContext(), url, false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            picHolder.userHeadImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", "" + fromUserId);
                            getAppContext().startActivity(intent);
                        }
                    });

            picHolder.progressBar.setTag(position);
            picHolder.contentView.setText(msgContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a read receipt for a private-chat message whose status is not yet 2; other chat types
     * and status 2 are left alone. Tapping a received video calls this.
     */
    public final void markAsRead(QfMessage message) {
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            IMCore.INSTANCE.markRead(message);
        }
    }

    public static final int VIEW_TYPE_SHARE = 2;

    public static final int VIEW_TYPE_SAY_HI = 2;

    public static final int MAX_SELECT_COUNT = 10;

    public static final int REQUEST_CODE_PERSON_HOME = 22;


    /**
     * 群公告
     */
    public static class GroupNoticeAltHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a group-notice row (view type 22). The layout is shared with GroupNoticeHolder,
         * which serves type 27.
         */
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeAltHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }


    /**
     * Binds a say-hi card the current user sent: own avatar, the picture from the sayHi ext, read
     * labels and send status. A tap opens redirect_url, or the user's own personal page with
     * enter_type enter_jiayou when it is empty. A tap on the avatar opens the own page.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentPicViewHolder sentPicViewHolder = (SentPicViewHolder) holder;
        try {
            showTimestamp(sentPicViewHolder.timestampView, position);
            bindSendStatus(position, sentPicViewHolder.progressBar, sentPicViewHolder.statusImage);
            bindText(sentPicViewHolder.ackView, sentPicViewHolder.deliveredView, message);
            JSONObject sayHi = message.getJsonObjectExt("sayHi");
            String image;
            String redirectUrl;
            if (sayHi != null) {
                // these fields are required: a missing one aborts binding
                sayHi.getString("age");
                sayHi.getString("distance");
                sayHi.getString("height");
                image = sayHi.getString("image");
                sayHi.getString("msg");
                redirectUrl = sayHi.has("redirect_url") ? sayHi.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
            } else {
                redirectUrl = "";
                image = "";
            }
            // Uri.parse needs a non-null string; prefixing "" turns a null avatarUrl2 into the text
            // "null" rather than throwing.
            AvatarLoader.INSTANCE.load(sentPicViewHolder.userHeadImage, Uri.parse("" + avatarUrl2));
            QfImage.INSTANCE.loadUrl(sentPicViewHolder.sentPicImage, GifUtils.formatUrl(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            sentPicViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtils.routeUrlWithLogin(getAppContext(), url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sentPicViewHolder.userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                    getAppContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void updateMessage(QfMessage message) {
    }


    /**
     * Shows a group notice as plain text taken from the message content, with no emoji or link
     * processing.
     */
    public final void bindGroupNoticeMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeAltHolder groupNoticeHolder = (GroupNoticeAltHolder) holder;
            showTimestamp(groupNoticeHolder.timestamp, position);
            String content = message.getContent();
            groupNoticeHolder.groupNotice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Queues a reload unless one is already waiting. Bursts of calls, such as the per-step
     * progress callbacks of a voice send, therefore collapse into a single loadMessages run.
     */
    public void sendPendingMessage() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }


    /**
     * Binds both received image messages (view type 3) and service-push images (type 36, showType
     * 200). Type 3 reads the size and cover from the image content, using the full URL when there
     * is no cover. Type 36 reads the showData entity, whose icon serves as both cover and full
     * image. The bubble is sized with calculateImageSize, and a tap opens the previewer.
     */
    public final void bindServicePushImageMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final PictureReceiveViewHolder pictureReceiveViewHolder = (PictureReceiveViewHolder) holder;
        try {

            //历史时间
            showTimestamp(pictureReceiveViewHolder.timestamp, position);
            //用户头像
            bindSenderAvatar(message, pictureReceiveViewHolder.userHead);
            //用户昵称
            bindFromNickname(message, pictureReceiveViewHolder.receiveName);
            pictureReceiveViewHolder.progressBar.setTag(position);

            final int width, height;
            String cover;
            final String fullUrl;
            // Calls getItemViewType again to tell apart the two view types that share this holder.
            if (getItemViewType(position) == 3) {
                final QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) message.getContentObject();
                width = qfImageMessageContent.getWidth();
                height = qfImageMessageContent.getHeight();
                cover = qfImageMessageContent.getCover();
                fullUrl = qfImageMessageContent.getUrl();
                if (StringUtils.isEmpty(cover)) {
                    cover = fullUrl;
                }
            } else {
                ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = entity.getWidth();
                height = entity.getHeight();
                cover = entity.getIcon();
                fullUrl = entity.getIcon();
            }


            BubbleSize sizeEntity = new BubbleSize();
            sizeEntity.width = width;
            sizeEntity.height = height;
            sizeEntity = calculateImageSize(sizeEntity);

            // LayoutParams take whole pixels, so the float sizes are truncated; 217.5 becomes 217.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) sizeEntity.width, (int) sizeEntity.height);
            pictureReceiveViewHolder.receivePicture.setLayoutParams(layoutParams);

            Uri uri = Uri.parse("" + cover);

            QfImage.INSTANCE.loadUri(pictureReceiveViewHolder.receivePicture, uri,
                    ImageOptions.Companion.builder().radius(3).placeholder(cornerBackground).error(R.color.color_c3c3c3).build());

            pictureReceiveViewHolder.receivePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePreview(fullUrl, message);
                }
            });

            pictureReceiveViewHolder.receivePicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // Large emoji images are recognised by "bigface" in their URL. Their menu is
                    // built only after the server's collected-state answer arrives; every other
                    // image gets save, quote and delete straight away.
                    if (fullUrl.contains("bigface")) {
                        showExpressionPopup(pictureReceiveViewHolder.receivePicture, fullUrl, message);
                        return true;
                    }
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(1)
                            .addItem(new SaveImageItem(fullUrl))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuCallback(message))
                            .show(pictureReceiveViewHolder.receivePicture);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Queues a reload and then a scroll to position. Both go on the same queue in that order, so
     * the scroll runs after the rows have been replaced. Unlike sendPendingMessage, it always
     * queues a new reload.
     */
    public void postPositionUpdate(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }


    /**
     * Binds an image the current user sent. If the local file still exists, it is measured and
     * shown from disk and previewed from its path. Otherwise the cover or URL is loaded with Glide
     * at the stored size and previewed from the URL. While the send is in progress (status 1), a
     * percentage label follows the upload through a listener set on the message.
     */
    public final void bindSentImageMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentMessageHolder sentMessageHolder = (SentMessageHolder) holder;
            showTimestamp(sentMessageHolder.time, position);
            bindAvatar(sentMessageHolder.head);
            bindText(sentMessageHolder.ack, sentMessageHolder.delivered, message);
            QfImageMessageContent imageContent = (QfImageMessageContent) message.getContentObject();
            final String localPath = imageContent.getLocal_path();
            // The local branch is chosen only by the file being present, whatever the send status.
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("图片", "文件存在");
                // only read the bitmap bounds
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
                // outHeight, so no pixel memory is used even for a large photo.
                BitmapFactory.decodeFile(localPath, options);
                BubbleSize sizeEntity = new BubbleSize();
                sizeEntity.width = options.outWidth;
                sizeEntity.height = options.outHeight;
                LogUtils.e("bitmap", "bitmapWidth==>" + sizeEntity.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + sizeEntity.height);
                // An unreadable file leaves non-positive bounds. Such files get a fixed 200 × 200
                // pixel bubble instead of going through calculateImageSize.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    sizeEntity = calculateImageSize(sizeEntity);
                } else {
                    sizeEntity.width = 200.0F;
                    sizeEntity.height = 200.0F;
                }
                // Aligns the picture to the right of its container, the side used for sent rows.
                sentMessageHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) sizeEntity.width, (int) sizeEntity.height);
                sentMessageHolder.sendPicture.setLayoutParams(layoutParams);
                Uri uri = FileUriUtils.getUri(appContext, localPath);
                QfImage.INSTANCE.loadUri(sentMessageHolder.sendPicture, uri,
                        ImageOptions.Companion.builder().error(R.color.color_c3c3c3).radius(3).placeholder(cornerBackground).build());
                sentMessageHolder.sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImagePreview(localPath, message);
                    }
                });
                bindText(sentMessageHolder.ack, sentMessageHolder.delivered, message);
            } else {
                final String url = imageContent.getUrl();
                String cover = imageContent.getCover();
                // The thumbnail prefers the cover; the full URL stays the preview source.
                String imageUrl = StringUtils.isEmpty(cover) ? url : cover;
                BubbleSize sizeEntity = new BubbleSize();
                sizeEntity.width = imageContent.getWidth();
                sizeEntity.height = imageContent.getHeight();
                // The result is written into sizeEntity itself, so the return value is not needed.
                calculateImageSize(sizeEntity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) sizeEntity.width, (int) sizeEntity.height);
                sentMessageHolder.sendPicture.setLayoutParams(layoutParams);
                Glide.with(sentMessageHolder.sendPicture)
                        .load(Uri.parse(imageUrl))
                        .placeholder(cornerBackground)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            // Once the image is ready, the read labels are refreshed. Returning
                            // false lets Glide still put the drawable into the view. Failures show
                            // the error colour and change nothing else.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                updateMessageStatus(sentMessageHolder.ack, sentMessageHolder.delivered, message);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners(DensityUtil.dp2px(appContext, 3.0F))))
                        .into(sentMessageHolder.sendPicture);
                sentMessageHolder.sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImagePreview(url, message);
                    }
                });
            }
            sentMessageHolder.sendPicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .addItem(new MessageMenuCallback(message))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new RecallItem(message))
                            .setType(2)
                            .show(sentMessageHolder.sendPicture);
                    return true;
                }
            });
            bindSendStatus(position, sentMessageHolder.progressBar, sentMessageHolder.messageStatus);
            // Status 1 means sending, and only then is the listener attached. Its callbacks switch
            // to the UI thread before updating the percentage, spinner and status views of this
            // holder.
            if (message.getSend_status() == 1) {
                sentMessageHolder.percentage.setVisibility(View.VISIBLE);
                sentMessageHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentMessageHolder.progressBar.setVisibility(View.GONE);
                                sentMessageHolder.percentage.setVisibility(View.GONE);
                                sentMessageHolder.messageStatus.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentMessageHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentMessageHolder.progressBar.setVisibility(View.GONE);
                                sentMessageHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                sentMessageHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Drops any queued reload and scroll-to-end and queues both again 50 ms from now. Repeated
     * calls within that window keep pushing the pair back, so a burst ends in one reload followed
     * by one scroll. The reload is queued first with the same delay, so it runs first.
     */
    public void restartHandlerMessages() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }


    /**
     * Binds a keyword-reply row (showType 300): the showData JSON array becomes the nested list's
     * items. A null or empty array leaves the nested adapter's data as it was.
     */
    public final void bindKeyWordReplyMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyViewHolder keyWordReplyHolder = (KeywordReplyViewHolder) holder;
        List<KeyWordReplyEntity> list = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        showTimestamp(keyWordReplyHolder.timestampView, position);
        bindSenderAvatar(message, keyWordReplyHolder.userHeadImage);
        bindFromNickname(message, keyWordReplyHolder.receiveNameView);
        if (list != null && list.size() > 0) {
            keyWordReplyHolder.keywordAdapter.setData(list);
            // The item listener is set again on every bind; a chosen text reaches textListener
            // only if one is set.
            keyWordReplyHolder.keywordAdapter.setListener(text -> notifyStringListener(text));
        }
    }


    /**
     * Removes the placeholder from messages, matched by QfMessage.equals against a fresh message
     * carrying the same ext. No refresh is triggered here. Does nothing when isSelecting is off.
     */
    public void removeMeetTips() {
        if (!isSelecting) return;
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");

        if (messages != null && messages.contains(message)) {
            messages.remove(message);
        }
    }


    /**
     * Binds the classify template row (view type 34) from the classify_temp ext: text and a
     * centre-cropped image, with a built-in picture as placeholder and on failure. Its send button
     * posts a SendClassifyEvent with no data on the application bus, ignoring taps that ClickUtil
     * counts as too fast.
     */
    public final void bindClassifyMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentStatusViewHolder sentStatusViewHolder = (SentStatusViewHolder) holder;
        showTimestamp(sentStatusViewHolder.timestampView, position);
        try {
            JSONObject classify;
            if (message.containsKey("classify_temp")) {
                classify = message.getJsonObjectExt("classify_temp");
            } else {
                classify = null;
            }
            if (classify != null) {
                String content = classify.has("classify_info_content")
                        ? classify.getString("classify_info_content") : "";
                String image = classify.has("classify_info_image")
                        ? classify.getString("classify_info_image") : "";
                if (classify.has("classify_info_direct")) {
                    classify.getString("classify_info_direct");
                }
                sentStatusViewHolder.contentView.setText("" + content);
                QfImage.INSTANCE.loadUrl(sentStatusViewHolder.contentImage, image,
                        ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage)
                                .error(R.mipmap.bg_classify_noimage).centerCrop().build());
                sentStatusViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtil.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks the message as sending (status 1), so the next bind shows the spinner instead of the
     * resend icon. It then hands the message back to IMCore by type: 1 text, 2 image, 3 voice, 4
     * video, 5 custom. Other types are not sent, but the row is still reloaded and scrolled to,
     * with the status left at 1.
     */
    public final void resendMessage(QfMessage message, int position) {
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                IMCore.INSTANCE.sendTextMessage(conversation.getType(), message, sendListener);
                break;
            case 2:
                IMCore.INSTANCE.sendImageMessage(conversation.getType(), message, sendListener);
                break;
            case 3:
                IMCore.INSTANCE.sendVoiceMessage(conversation.getType(), message, sendListener);
                break;
            case 4:
                IMCore.INSTANCE.sendVideoMessage(conversation.getType(), message, sendListener);
                break;
            case 5:
                IMCore.INSTANCE.sendCustomMessage(conversation.getType(), message, sendListener);
                break;
            default:
                break;
        }
        postPositionUpdate(position);
    }


    /**
     * image size
     */
    public class BubbleSize {
        /**
         * Mutable width and height in pixels. Bind methods fill it with the source dimensions, and
         * calculateImageSize rewrites it with the bubble dimensions.
         */
        public float width;
        public float height;
    }


    public static final int TYPE_CLASSIFY = 0;

    public static final int TYPE_CARD = 1;


    /**
     * Binds a received location: address text, a tap that opens the map at the point, and a
     * long-press menu with quote and delete.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedLocationHolder locationHolder = (ReceivedLocationHolder) holder;
        showTimestamp(locationHolder.timestamp, position);

        bindSenderAvatar(message, locationHolder.userHead);
        bindFromNickname(message, locationHolder.receiveName);

        QfLocationMessageContent locationObject = (QfLocationMessageContent) message.getContentObject();
        String locationAddress = locationObject.getAddress();
        double locationLongitude = locationObject.getLng();
        double locationLatitude = locationObject.getLat();

        locationHolder.location.setText(locationAddress);

        // LatLng takes latitude first; the content exposes latitude and longitude through separate
        // getters.
        LatLng latLng = new LatLng(locationLatitude, locationLongitude);
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, locationAddress));

        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setType(1).addItem(new QuoteMenuItem(message)).addItem(new MessageMenuCallback(message)).show(locationHolder.locationLayout);
                return true;
            }
        });
    }


    /**
     * Makes a text bubble selectable. The builder turns on select-all and turns off the magnifier
     * and scroll display. The listener keeps shared state in step: each long press adds the helper
     * to the static copyCallbacks, a reset clears that list, and each selection stores its text in
     * copiedText for the copy entry. The custom popup offers copy, quote and delete, plus recall
     * when isTagged is true, which only the sent-text binder passes.
     */
    public void showCopyPopup(QfMessage message, TextView textView, int representPosition, boolean isTagged) {
        try {
            SelectableTextHelper.Builder popConfig = new SelectableTextHelper.Builder(textView);
            popConfig.setCursorHandleColor(ContextCompat.getColor(appContext, R.color.color_ff5964)).setCursorHandleSizeInDp(12).setSelectedColor(ContextCompat.getColor(appContext, R.color.label_unselected))
                    .setSelectAll(true).setSelectedAllNoPop(false).setScrollShow(false).setMagnifierShow(false).setPopSpanCount(2).build().setSelectListener(new SelectableTextHelper.OnSelectListener() {

                /**
                 * 重置回调
                 */
                @Override
                public void onReset() {
                    LogUtils.debug("====", "onReset--" + getCopyCallbacks().size());
                    // Clears the list for all rows and adapters, not only for this helper.
                    getCopyCallbacks().clear();
                }

                /**
                 * 拖动更新选择区域回调
                 */
                @Override
                public void onScrolling() {
                    LogUtils.debug("====", "onScrolling--" + getCopyCallbacks().size());
                }

                /**
                 * 选择区域弹窗消失回调
                 */
                @Override
                public void onDismiss() {
                    LogUtils.debug("====", "onDismiss--" + getCopyCallbacks().size());
                }

                /**
                 * 全选回调
                 */
                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtils.debug("====", "onSelectAllShowCustomPop--" + getCopyCallbacks().size());
                }

                /**
                 * 长按选择数据回调
                 */
                @Override
                public void onLongClick(@Nullable View view, SelectableTextHelper copyConfig) {
                    LogUtils.debug("====", "onLongClick--" + getCopyCallbacks().size());
                    // Registered so that notifyCopyCallbacks can reach this helper later.
                    getCopyCallbacks().add(copyConfig);
                }

                @Override
                public void onClick(@Nullable View view, @Nullable String text) {
                    LogUtils.debug("====", "onClick--" + getCopyCallbacks().size());

                }

                @Override
                public void onSelectText(@Nullable String url) {
                    // The "" prefix stores "null" when the helper reports no text.
                    copiedText = "" + url;
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    LogUtils.debug("====", "onClickUrl--" + getCopyCallbacks().size());

                }

                /**
                 * 自定义弹窗消失回调
                 */
                @Override
                public void onDismissCustomPop() {
                    LogUtils.debug("====", "onDismissCustomPop--" + getCopyCallbacks().size());
                }

                /**
                 * 展示自定义弹窗
                 */
                @Override
                public void onShowCustomPop() {
                    // Menu type 2 for sent bubbles and 1 for received ones, matching the other
                    // long-press menus.
                    ChatLongClickPopupWindow window = ChatLongClickPopupWindow.create(getAppContext()).setType(isTagged ? 2 : 1)
                            .addItem(new CopyMenuItem()).addItem(new QuoteMenuItem(message)).addItem(new MessageMenuCallback(message));
                    if (isTagged) {
                        window.addItem(new RecallItem(message));
                    }
                    window.show(textView);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent counterpart of bindReceivedLocation. It adds the own avatar, read labels, send status,
     * and recall in the long-press menu.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        showTimestamp(locationViewHolder.timeView, position);
        bindAvatar(locationViewHolder.headImage);
        bindText(locationViewHolder.ackView, locationViewHolder.deliveredView, message);

        QfLocationMessageContent locationObject = (QfLocationMessageContent) message.getContentObject();
        String locationAddress = locationObject.getAddress();
        double locationLongitude = locationObject.getLng();
        double locationLatitude = locationObject.getLat();

        locationViewHolder.locationView.setText(locationAddress);

        LatLng latLng = new LatLng(locationLatitude, locationLongitude);
        locationViewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, locationAddress));

        locationViewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setType(2).addItem(new QuoteMenuItem(message)).addItem(new MessageMenuCallback(message)).addItem(new RecallItem(message)).show(locationViewHolder.locationLayout);
                return true;
            }
        });

        updateSendStatus(position, locationViewHolder.progressBar, locationViewHolder.statusImage);
    }


    /**
     * Widens a sent voice bubble according to its length in seconds. Up to 2 s it is 60 dp; from 3
     * to 60 s it is 60 dp plus 2 dp per second; above 60 s it is a flat 180 dp. At 60 s the middle
     * rule gives 60 + 120 = 180 dp, so the width has no jump there.
     */
    public final void setBubbleWidth(int duration, RelativeLayout bubble) {
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) bubble.getLayoutParams();
        float minWidth = DensityUtil.dp2px(appContext, 60);
        int unit = DensityUtil.dp2px(appContext, 2);

        if (duration <= 2) {
            lParams.width = (int) minWidth;
        } else if (duration > 2 && duration <= 60) {
            // Example on a 3x screen: 10 s gives 180 + 10 × 6 = 240 px.
            lParams.width = (int) minWidth + duration * unit;
        } else if (duration > 60) {
            lParams.width = DensityUtil.dp2px(appContext, 180);
        }

        bubble.setLayoutParams(lParams);
    }


    /**
     * Another name for bindSendStatus, used by the sent location and sent pair rows.
     */
    public final void updateSendStatus(int position, ProgressBar progressBar, ImageView resend) {
        bindSendStatus(position, progressBar, resend);
    }


    public void setTextListener(StringListener listener) {
        this.textListener = listener;
    }


    /**
     * Binds a service-push article list (showType 201) from the showData array. Each entry is
     * stamped with the message's service_message_id so click reporting can carry it. The first
     * entry provides the top image and title. A single entry uses the outer title view and hides
     * the nested list; more entries use the inner title view and list the rest. Every tap reports
     * the click through BuryPointManager before routing.
     */
    public final void bindService(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedListViewHolder serviceHolder = (MixedListViewHolder) holder;
        final List<ServicePushMixedEntity> data =
                JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        showTimestamp(serviceHolder.timestampView, position);

        String msgId = message.getStringExt("service_message_id");

        for (final ServicePushMixedEntity object : data) {
            object.setService_message_id(msgId);
        }
        if (data.size() > 0) {
            final ServicePushMixedEntity first = data.get(0);
            QfImage.INSTANCE.loadImage(serviceHolder.topImage, first.getIcon(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                    .error(R.color.color_c3c3c3).centerCrop(true).build());

            serviceHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                    JumpUtils.routeUrlWithLogin(getAppContext(), first.getDirect(), false);
                }
            });

            if (data.size() == 1) {
                serviceHolder.topInnerTitle.setVisibility(View.GONE);
                serviceHolder.topOuterTitle.setVisibility(View.VISIBLE);
                serviceHolder.topOuterTitle.setText(first.getTitle());
                serviceHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), "" + first.getService_message_id());
                        JumpUtils.routeUrlWithLogin(getAppContext(), first.getDirect(), false);
                    }
                });
                serviceHolder.recyclerView.setVisibility(View.GONE);
            } else {
                serviceHolder.topOuterTitle.setVisibility(View.GONE);
                serviceHolder.topInnerTitle.setVisibility(View.VISIBLE);
                serviceHolder.topInnerTitle.setText(first.getTitle());
                serviceHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view of data from index 1; a four-entry push lists entries 1 to 3
                // here.
                serviceHolder.getMixedAdapter().setData(data.subList(1, data.size()));
            }

        }
    }


    public void setStringPairListener(StringPairListener listener) {
        this.listener = listener;
    }


    /**
     * Binds a received mutual-like row from the encounter ext. The name defaults to chatId and the
     * other avatar to the message's from_avatar; encounter values override both when present. The
     * own picture comes from avatarUrl2. Age, distance and height are read with getString, so a
     * missing one ends the binding through the catch. The caption reads "you and <name> liked each
     * other", with the name in bold.
     */
    public final void bindPairReceive(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        try {
            PairPicViewHolder pairPicHolder = (PairPicViewHolder) holder;
            // Fallback name, used when encounter has no from_nickname.
            String name = chatId;
            showTimestamp(pairPicHolder.timestampView, position);

            JSONObject encounterObj = message.getJsonObjectExt("encounter");
            String nameAud_age;
            String height;
            String redirectUrl = "";
            // Default other-side avatar; the encounter's from_avatar replaces it when present.
            String avatar = message.getStringExt("from_avatar");
            if (encounterObj != null) {
                nameAud_age = encounterObj.getString("age");
                encounterObj.getString("distance");
                height = encounterObj.getString("height");
                if (encounterObj.has("from_nickname")) {
                    name = encounterObj.getString("from_nickname");
                }
                if (encounterObj.has("from_avatar")) {
                    avatar = encounterObj.getString("from_avatar");
                }
                if (encounterObj.has("redirect_url")) {
                    redirectUrl = encounterObj.getString("redirect_url");
                }
                if (nameAud_age == null) {
                    nameAud_age = "";
                }
                if (height == null) {
                    height = "";
                }
            } else {
                nameAud_age = "";
                height = "";
            }

            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.myHeaderImage, Uri.parse("" + avatarUrl2));
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.heHeaderImage, Uri.parse("" + avatar));
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.userHeadImage, Uri.parse("" + chatTitle));

            pairPicHolder.userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + fromUserId);
                    getAppContext().startActivity(intent);
                }
            });
            final String finalRedirectUrl = redirectUrl;
            pairPicHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", fromUserId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtils.routeUrlWithLogin(getAppContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // An age given as "0岁" (zero years) counts as unknown, the same as an empty one, and
            // hides both the age and its divider.
            if ("0岁".equals(nameAud_age) || StringUtils.isEmpty(nameAud_age)) {
                pairPicHolder.ageView.setVisibility(View.GONE);
                pairPicHolder.lineView.setVisibility(View.GONE);
            } else {
                pairPicHolder.ageView.setVisibility(View.VISIBLE);
                pairPicHolder.lineView.setVisibility(View.VISIBLE);
                pairPicHolder.ageView.setText(nameAud_age);
            }
            // Html.fromHtml turns the <b> around the name into bold text; the name is inserted as
            // it is.
            Spanned span = Html.fromHtml("你和 <b><font>" + name + "</font></b> 互相喜欢了对方");
            pairPicHolder.pairDesView.setText(span);
            pairPicHolder.heightView.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }


    /**
     * Sent counterpart of bindPairReceive. It adds read labels and send status, takes the other
     * picture from the to_avatar ext, and always uses chatId as the name in the caption. The
     * avatar tap opens the current user's page, while the card tap falls back to the peer's page.
     */
    public final void bindPairSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        try {
            SentPairPicViewHolder pairPicHolder = (SentPairPicViewHolder) holder;
            showTimestamp(pairPicHolder.timestampView, position);
            bindText(pairPicHolder.ackView, pairPicHolder.deliveredView, message);
            updateSendStatus(position, pairPicHolder.progressBar, pairPicHolder.statusImage);
            String nameAud_age;
            String height;
            String avatar;
            String redirectUrl = "";
            JSONObject encounterObj = message.getJsonObjectExt("encounter");
            if (encounterObj != null) {
                nameAud_age = encounterObj.getString("age");
                encounterObj.getString("distance");
                height = encounterObj.getString("height");
                if (encounterObj.has("redirect_url")) {
                    redirectUrl = encounterObj.getString("redirect_url");
                }
                if (nameAud_age == null) {
                    nameAud_age = "";
                }
                if (height == null) {
                    height = "";
                }
            } else {
                nameAud_age = "";
                height = "";
            }
            // Sent rows take the other side's picture from to_avatar.
            avatar = message.getStringExt("to_avatar");
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.userHeadImage, Uri.parse("" + avatarUrl2));

            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.myHeaderImage, Uri.parse("" + avatarUrl2));
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.heHeaderImage, Uri.parse("" + avatar));

            pairPicHolder.userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            final String finalRedirectUrl = redirectUrl;
            pairPicHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", fromUserId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtils.routeUrlWithLogin(getAppContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if ("0岁".equals(nameAud_age) || StringUtils.isEmpty(nameAud_age)) {
                pairPicHolder.ageView.setVisibility(View.GONE);
                pairPicHolder.lineView.setVisibility(View.GONE);
            } else {
                pairPicHolder.ageView.setVisibility(View.VISIBLE);
                pairPicHolder.lineView.setVisibility(View.VISIBLE);
                pairPicHolder.ageView.setText(nameAud_age);
            }
            Spanned span = Html.fromHtml("你和 <b><font>" + chatId + "</font></b> 互相喜欢了对方");
            pairPicHolder.pairDesView.setText(span);
            pairPicHolder.heightView.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setQuotedText(String quotedText) {
        this.quotedText = quotedText;
    }


    /**
     * Shows at most one of two labels on a sent row, and only when three things hold: the app
     * setting getInformationIsShowCall is 1, the chat is private (chat_type 1) and send_status is
     * 2. Status 1 then shows deliveredView, and any other status shows ackView. Every other case
     * hides both. INVISIBLE rather than GONE keeps their space in the layout. Null views are
     * skipped.
     */
    public final void updateMessageStatus(TextView ackView, TextView deliveredView, QfMessage message) {
        if (AppSettings.getInstance().getInformationIsShowCall() == 1) {
            if (message.getChat_type() == 1 && message.getSend_status() == 2) {
                if (message.getStatus() != 1) {
                    if (deliveredView != null) {
                        deliveredView.setVisibility(View.INVISIBLE);
                    }
                    if (ackView != null) {
                        ackView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ackView != null) {
                        ackView.setVisibility(View.INVISIBLE);
                    }
                    if (deliveredView != null) {
                        deliveredView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (ackView != null) {
                    ackView.setVisibility(View.INVISIBLE);
                }
                if (deliveredView != null) {
                    deliveredView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (ackView != null) {
                ackView.setVisibility(View.INVISIBLE);
            }
            if (deliveredView != null) {
                deliveredView.setVisibility(View.INVISIBLE);
            }

        }
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    /**
     * Reads the message at position in messages rather than taking one as an argument, so the row
     * must be bound at its current position.
     */
    public final void bindSendStatus(final int position, ProgressBar progressBar, ImageView resend) {
        QfMessage message = messages.get(position);
        // only messages sent by this user show a send state
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
                // 3 is a failed send. The resend icon shows, and tapping it resends this message
                // straight away, without showResendDialog.
                case 3:
                    progressBar.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                    resend.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            resendMessage(message, position);
                        }

                    });

                    break;
                // 2 is a completed send: neither view shows.
                case 2:
                    progressBar.setVisibility(View.GONE);
                    resend.setVisibility(View.GONE);
                    break;
                // Any other status, including the 1 set by resendMessage, shows the spinner.
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Copy entry ("复制") of the selectable-text menu. It copies copiedText, the last text reported
     * by onSelectText.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyTextToClipboard();
                }
            };
        }

    }

    /**
     * Own avatar, peer avatar and peer name copied in the constructor; reportRedPacket reads them
     * for private-chat packets.
     */
    public final String myAvatar;

    public final String toUserAvatar;

    public final String toUserName;

    public Timer timer = null;

    public Map<String, Timer> chatTimers = new HashMap<>();


    /**
     * Holder for a recalled-message row (view type 40), with a time label and the recall text.
     */
    public class TimeRecallView extends com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView {
        public TextView timeText;
        public TextView recallText;

        public TimeRecallView(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }

    }


    public void setTimer(Timer timer) {
        this.timer = timer;
    }


    /**
     * Shows the time label above a row unless its send time is within DateUtil's interval of the
     * previous row's, so a run of close messages shares one label. Row 0 always shows its time.
     * The decision reads messages at position and position - 1, so it can change when rows are
     * inserted or removed.
     */
    public final void updateTimeView(TextView tvTime, int position) {
        long newTime = messages.get(position).getSend_time();

        QfMessage lastMessage;
        if (position == 0) {
            tvTime.setText(DateUtil.getTimestampString(new Date(newTime)));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            lastMessage = messages.get(position - 1);

            if (lastMessage != null && DateUtil.isWithinInterval(newTime, lastMessage.getSend_time())) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setText(DateUtil.getTimestampString(new Date(newTime)));
                tvTime.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Sends what 2 to the owner's handler, not to uiHandler; the owner decides what it does.
     */
    public final void requestRefresh() {
        handler.sendEmptyMessage(2);
    }


    /**
     * A message the current user recalled shows the send_recall string; any other recall row shows
     * the message content as it is.
     */
    public final void bindRecallMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        TimeRecallView recallHolder = (TimeRecallView) holder;
        showTimestamp(recallHolder.timeText, position);
        if (message.getDirect() == 1) {
            recallHolder.recallText.setText(appContext.getString(R.string.send_recall));
        } else {
            String recallContent = message.getContent();
            recallHolder.recallText.setText(recallContent);
        }
    }


    /**
     * Maps a message to its view type; onCreateViewHolder and onBindViewHolder use the same
     * numbers. Checks run in a fixed priority, and a message matching several rules takes the
     * first. The order is: null is -1, the placeholder 41, text-like messages (by MessageTypeUtil)
     * 0 or 1, then the content type, then the ext keys. In every direction pair, direct 0 takes
     * one number and anything else the other; a red_packet message is 25 received and 26 sent.
     */
    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        // -1 has no holder of its own. onCreateViewHolder falls back to the received text layout,
        // and onBindViewHolder binds nothing.
        if (message == null) {
            return -1;
        }

        try {
            // Any non-empty meet_tips ext marks the placeholder from addMeetTips. An exception
            // from the lookup is printed, and the remaining checks still run.
            String meetTips = message.getStringExt("meet_tips");
            if (!StringUtils.isEmpty(meetTips)) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked before the content type, so MessageTypeUtil can force any message into a plain
        // text row.
        if (MessageTypeUtil.shouldShowAsText(message)) {
            return message.getDirect() == 0 ? 0 : 1;
        }
        // Content types: 2 image (3/2), 3 voice (7/6), 4 video (9/8), 5 location (5/4), -1 recall
        // (40), and any unknown type plain text. Type 0 returns only for a system message, and
        // type 1 always falls through to the ext checks. Placing the default label before case -1
        // does not change which case matches.
        switch (message.getType()) {
            case 0:
                if (message.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                return message.getDirect() == 0 ? 3 : 2;
            case 3:
                return message.getDirect() == 0 ? 7 : 6;
            case 4:
                return message.getDirect() == 0 ? 9 : 8;
            case 5:
                return message.getDirect() == 0 ? 5 : 4;
            default:
                return message.getDirect() == 0 ? 0 : 1;
            case -1:
                return 40;
        }

        // The ext checks start here in priority order. A sensitive hint comes first, so a flagged
        // message shows the hint row whatever else it carries.
        if (message.containsKey("sensitive_hint")) {
            return 42;
        }

        // Red packets come before cards, say-hi and encounter rows; a message with both red_packet
        // and card ext becomes 25 or 26.
        if (message.containsKey("red_packet")) {
            return message.getDirect() == 0 ? 25 : 26;
        }

        if (message.containsKey("card")) {
            return message.getDirect() == 0 ? 23 : 24;
        }

        // The sayHi key must also hold a non-empty string.
        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }

        // Needs a non-empty encounter object; an empty one falls through to the checks below.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }

        // Reached by type 1 messages carrying sys_msg; type 0 ones already returned 27 above.
        if (message.containsKey("sys_msg")) {
            return 27;
        }

        // A group message with no from_uid is shown as a notice row (22).
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }

        // Service-push kinds: 100 text (35), 101 template (37), 200 image (36), 201 article list
        // (38), 300 keyword reply (39). Any other showType falls through.
        if (message.containsKey("showType")) {
            int showType = message.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }

        if (message.containsKey("classify_temp")) {
            return 34;
        }

        // Here the received side is 33 and the sent side 32, the reverse of most pairs.
        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }

        if (message.containsKey("shareInfo")) {
            // shareType 5 selects the 30/31 pair; any other value, or none, selects 28/29.
            boolean isTopic = Integer.valueOf(5).equals(message.getFastJsonObjectExt("shareInfo").getInteger("shareType"));
            if (!isTopic) {
                return message.getDirect() == 0 ? 28 : 29;
            }
            return message.getDirect() == 0 ? 30 : 31;
        }
        // A group_notice value of 1 in a group chat gives the same notice row as a missing sender.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }

        // Everything else is a plain text row.
        return message.getDirect() == 0 ? 0 : 1;
    }


    /**
     * Binds a system line (view type 27). When the sys_msg ext is present, its text replaces the
     * content and its type sets the style: 0 means no icon, 1 a red-packet icon before the text.
     * Emoji are then rendered, and each entry of the redirct ext becomes a link. Any exception
     * leaves the row as it was, without logging.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeHolder systemHolder = (GroupNoticeHolder) holder;
            showTimestamp(systemHolder.timestamp, position);
            String notice = message.getContent();
            int style = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject sysMsg = message.getJsonObjectExt("sys_msg");
                    // getInt and getString throw on missing keys; style and notice then keep
                    // whatever was set before the throw.
                    style = sysMsg.getInt("type");
                    notice = sysMsg.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (style == 0) {
                systemHolder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (style == 1) {
                // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size
                // is applied first. The padding of 14 is in pixels.
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                systemHolder.groupNotice.setCompoundDrawables(drawable, null, null, null);
                systemHolder.groupNotice.setCompoundDrawablePadding(14);
            }
            SpannableStringBuilder spannableString = SmileUtils.getSmiledText(appContext, notice, systemHolder.groupNotice, R.color.color_15bfff);

            JSONArray jsonRedirect = null;
            if (message.containsKey("redirct")) {
                try {
                    jsonRedirect = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonRedirect != null) {
                // NumberUtils.addRedirectLink is given each entry's redirect_name and redirct_url
                // and adds a link in the accent colour.
                List<ChatAdminDirectEntity> chatAdminDirectList = JSON.parseArray(jsonRedirect.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity direct : chatAdminDirectList) {
                    NumberUtils.addRedirectLink(appContext, systemHolder.groupNotice, spannableString, direct.getRedirect_name(), direct.getRedirct_url(), R.color.color_15bfff);
                }
            }

            systemHolder.groupNotice.setText(spannableString);
        } catch (Exception ignored) {
        }

    }


    /**
     * Older long-press menu, shown as a full-width PopupWindow over the anchor. The first button
     * changes with messageType: 1 copies the message content, and 2 or any unknown value only
     * cancels. 3 adds a "bigface" image to expressions or saves any other image, 4 saves the video
     * under a time-based name, and 5 and 6 hide the button. Recall appears only for sent messages,
     * and delete removes the row at position.
     */
    public final void showMessagePopup(View anchorView, String message_content, int messageType, int position) {
        notifyCopyCallbacks();

        QfMessage message = messages.get(position);
        // Inflated with a null parent, so the layout's root parameters are ignored and the
        // window's own size applies.
        View rlEdit = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        TextView tvCopy = (TextView) rlEdit.findViewById(R.id.tv_copy);
        TextView tvDelete = (TextView) rlEdit.findViewById(R.id.tv_delete);
        TextView tvAddSmile = (TextView) rlEdit.findViewById(R.id.tv_add_smile);
        rlEdit.findViewById(R.id.add_smile_divier);
        tvAddSmile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
        View divier = rlEdit.findViewById(R.id.divier);
        final PopupWindow mPopupWindow = new PopupWindow(
                rlEdit,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A fully transparent background (colour 0); together with outside-touchable, it lets a
        // tap outside close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Filled with the anchor's top-left corner in screen coordinates.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // messageType decides only the first button; delete always shows, and recall depends on
        // the direction.
        switch (messageType) {
            case 1:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clipboardManager != null) {
                            try {
                                if (message != null) {
                                    // The "" prefix copies "null" for a message without content.
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "" + message.getContent()));
                                    Toast.makeText(tvCopy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mPopupWindow.dismiss();
                    }
                });
                break;
            case 2:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("取消");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
            // Images: big-emoji URLs (containing "bigface") offer add-to-expressions, and any
            // other image offers save.
            case 3: {
                if (message_content.contains("bigface")) {  //点击大表情
                    tvCopy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tvCopy.setText("添加到表情");
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            collectExpression(message_content);
                            mPopupWindow.dismiss();
                        }
                    });
                } else {
                    tvCopy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tvCopy.setText("保存");
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImage(message_content);
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
            }
            // Video: the popup closes first, then the URL is saved under a time-based file name.
            case 4:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("保存");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        String msgObj = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                        String fileName = "qf_im_video_" + System.currentTimeMillis();
                        saveVideo(msgObj, fileName);
                    }
                });
                break;
            // 5 and 6 hide the first button and its divider, leaving delete (and recall for sent
            // messages).
            case 5:
                tvCopy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            case 6:
                tvCopy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("取消");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
        }
        View diviera = rlEdit.findViewById(R.id.divier_recall);
        View recall = (TextView) rlEdit.findViewById(R.id.tv_recall);
        // Recall is offered only on the current user's messages (direct 1).
        if (message.getDirect() == 1) {
            diviera.setVisibility(View.VISIBLE);
            recall.setVisibility(View.VISIBLE);
            recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 conversations are private chats and use recallMessage; every other
                    // type uses the group recall.
                    if (getConversation().getType() == 1) {
                        IMCore.INSTANCE.recallMessage(message);
                    } else {
                        IMCore.INSTANCE.recallGroupMessage(message);
                    }
                    mPopupWindow.dismiss();
                }
            });
        } else {
            diviera.setVisibility(View.GONE);
            recall.setVisibility(View.GONE);
        }

        tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (message != null) {
                        // Removes by index from the conversation list and then from the store. It
                        // then queues a reload and a scroll to the row count measured before that
                        // reload.
                        getConversation().getMessageList().remove(position);
                        ImDbManager.INSTANCE.deleteMessage(message);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message msg = uiHandler.obtainMessage(2);
                    msg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(msg);
                    mPopupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Here getHeight returns the height requested in the constructor, WRAP_CONTENT (-2), so
        // the window's top lands 2 px below the anchor's top.
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - mPopupWindow.getHeight());
    }


    /**
     * Binds a received red packet from the red_packet ext: a title from red_packet_msg and a
     * status label with a tint. A missing status counts as 0. 0 and any unknown value show the
     * open label in full colour, while 2 (claimed), 3 (all claimed) and 4 (expired) use the faded
     * colour. A tap goes to reportRedPacket, and a long press offers delete only.
     */
    public final void bindRedPacketMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedPacketHolder redPacketHolder = (ReceivedPacketHolder) holder;
            showTimestamp(redPacketHolder.timestamp, position);

            bindSenderAvatar(message, redPacketHolder.userHead);
            bindFromNickname(message, redPacketHolder.receiveName);
            com.alibaba.fastjson.JSONObject jsonObject = message.getFastJsonObjectExt("red_packet");
            String title = jsonObject.getString("red_packet_msg");

            int status;
            if (jsonObject.containsKey("red_packet_status")) {
                status = jsonObject.getIntValue("red_packet_status");
            } else {
                status = 0;
            }

            redPacketHolder.message.setText(title);
            switch (status) {
                // default sits with case 0, so any unknown status shares the open-packet look.
                default:
                case 0:
                    redPacketHolder.status.setText("查看红包");
                    redPacketHolder.receivedPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                case 2:
                    redPacketHolder.status.setText("已领取");
                    redPacketHolder.receivedPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    redPacketHolder.status.setText("红包已领完");
                    redPacketHolder.receivedPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    redPacketHolder.status.setText("红包已失效");
                    redPacketHolder.receivedPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
            }

            redPacketHolder.receivedPictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportRedPacket(message);
                }
            });

            redPacketHolder.receivedPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(1)
                            .addItem(new MessageMenuCallback(message))
                            .show(redPacketHolder.receivedPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a red packet after a tap on either side. It first signals the owner's handler with
     * what 4, even for taps that are then rejected as too fast. It reads red_packet_id,
     * red_packet_msg, red_packet_status and red_packet_failure_msg, with defaults 0 and "". It
     * then builds a ChatRedPacketEntity carrying the packet's sender and passes it to
     * RedPacketUtil.open.
     */
    public final void reportRedPacket(QfMessage message) {
        handler.sendEmptyMessage(4);

        if (ClickUtil.isFastClick()) {
            return;
        }

        try {
            JSONObject jsonObject = null;
            // Presence is checked first, so a message without the ext returns quietly.
            boolean containerRedPacket = message.containsKey("red_packet");
            if (containerRedPacket) {
                jsonObject = message.getJsonObjectExt("red_packet");
            }

            if (jsonObject == null) {
                return;
            }

            int pid = 0;
            if (jsonObject.has("red_packet_id")) {
                pid = jsonObject.getInt("red_packet_id");
            }

            String title = "";
            if (jsonObject.has("red_packet_msg")) {
                title = jsonObject.getString("red_packet_msg");
            }

            int status = 0;
            if (jsonObject.has("red_packet_status")) {
                status = jsonObject.getInt("red_packet_status");
            }

            String failedMessage = "";
            if (jsonObject.has("red_packet_failure_msg")) {
                failedMessage = jsonObject.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            entity.setEmMessageId(message.getId());
            entity.setEid(eid);
            // Sender identity. In private chats it is either the current user or the peer, taken
            // from ChatActivity.toUserUid and the constructor copies. In groups it is either the
            // current user or the from_uid, from_nickname and from_avatar ext. A uid that is not a
            // decimal number, including empty or null, throws NumberFormatException; that is
            // caught below and cancels the open.
            if (message.getChat_type() == 1) { // 私信
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    entity.setUid(UserDataUtils.getInstance().getUid());
                    entity.setUserName(UserDataUtils.getInstance().getUserName());
                    entity.setUserAvatar(myAvatar);
                } else {
                    // ChatActivity.toUserUid is a static field, read at tap time.
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(toUserName);
                    entity.setUserAvatar(toUserAvatar);
                }

            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    entity.setUid(UserDataUtils.getInstance().getUid());
                    entity.setUserName(UserDataUtils.getInstance().getUserName());
                    entity.setUserAvatar(myAvatar);
                } else {
                    entity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    entity.setUserName(message.getStringExt("from_nickname"));
                    entity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }

            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(title);
            entity.setFailureMsg(failedMessage);
            // RedPacketUtil.open takes over from here; this method shows nothing itself.
            RedPacketUtil.open(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    public Context getContext() {
        return appContext;
    }


    /**
     * Row count from messages: 0 until the first reload fills it, or whenever it is null.
     */
    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Inflates the layout for each view type, using the parent for layout parameters without
     * attaching. Types 3 and 36 share the received picture holder. 0, 35, -1 and any number
     * without a case get the received text holder. The cases must stay in step with
     * getItemViewType and onBindViewHolder, because each bind method casts the holder to the class
     * created here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new SentReferenceHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case 2:
                return new SentMessageHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case 3:
            case 36:
                return new PictureReceiveViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case 4:
                return new LocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case 5:
                return new ReceivedLocationHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case 6:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case 8:
                return new SentImageViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case 9:
                return new RecvImageViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case 18:
                return new PairPicViewHolder(inflater.inflate(R.layout.row_received_pair, parent, false));
            case 19:
                return new SentPairPicViewHolder(inflater.inflate(R.layout.row_sent_pair, parent, false));
            case 20:
                return new RecvPicViewHolder(inflater.inflate(R.layout.row_received_say_hi, parent, false));
            case 21:
                return new SentPicViewHolder(inflater.inflate(R.layout.row_sent_say_hi, parent, false));
            case 22:
                return new GroupNoticeAltHolder(inflater.inflate(R.layout.row_group_notice, parent, false));
            case 23:
                return new ReceivedGiftHolder(inflater.inflate(R.layout.row_received_card, parent, false));
            case 24:
                return new SentGiftHolder(inflater.inflate(R.layout.row_sent_card, parent, false));
            case 25:
                return new ReceivedPacketHolder(inflater.inflate(R.layout.row_received_red_packet, parent, false));
            case 26:
                return new SentPacketHolder(inflater.inflate(R.layout.row_sent_red_packet, parent, false));
            case 27:
                return new GroupNoticeHolder(inflater.inflate(R.layout.row_group_notice, parent, false));
            case 28:
                return new ReceivedShareHolder(inflater.inflate(R.layout.row_received_share, parent, false));
            case 29:
                return new SentShareHolder(inflater.inflate(R.layout.row_sent_share, parent, false));
            case 30:
                return new ReceiveShareCardViewHolder(inflater.inflate(R.layout.row_received_user_card, parent, false));
            case 31:
                return new SentGroupMessageHolder(inflater.inflate(R.layout.row_sent_user_card, parent, false));
            case 32:
                return new ClassifySentViewHolder(inflater.inflate(R.layout.row_sent_classify, parent, false));
            case 33:
                return new ClassifyRecvHolder(inflater.inflate(R.layout.row_received_classify, parent, false));
            case 34:
                return new SentStatusViewHolder(inflater.inflate(R.layout.row_classify_temp, parent, false));
            case 37:
                return new TemplateItemViewHolder(inflater.inflate(R.layout.row_service_template, parent, false));
            case 38:
                return new MixedListViewHolder(inflater.inflate(R.layout.row_service_mixed, parent, false));
            case 39:
                return new KeywordReplyViewHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new TimeRecallView(inflater.inflate(R.layout.row_recall, parent, false));
            case 41:
                return new TipsViewHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
            case 42:
                return new SensitiveHintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
            default:
                return new ReceivedReferenceHolder(inflater.inflate(R.layout.row_received_message, parent, false));
        }
    }

    /**
     * Dispatches by the same view type to one bind method per row kind. 0 and 35 both bind
     * received text, and 3 and 36 both bind received pictures. 41 (the placeholder) and -1 bind
     * nothing, so they show their inflated layout as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages.get(position);
        switch (getItemViewType(position)) {
            case 0:
            case 35:
                bindReceiveTextMessage(holder, position, message);
                break;
            case 1:
                bindSendTextMessage(holder, position, message);
                break;
            case 2:
                bindSentImageMessage(holder, position, message);
                break;
            case 3:
            case 36:
                bindServicePushImageMessage(holder, position, message);
                break;
            case 4:
                bindSentLocation(holder, position, message);
                break;
            case 5:
                bindReceivedLocation(holder, position, message);
                break;
            case 6:
                bindSentVoice(holder, position, message);
                break;
            case 7:
                bindReceivedVoice(holder, position, message);
                break;
            case 8:
                bindSentVideo(holder, position, message);
                break;
            case 9:
                bindReceivedVideo(holder, position, message);
                break;
            case 18:
                bindPairReceive(holder, position, message);
                break;
            case 19:
                bindPairSent(holder, position, message);
                break;
            case 20:
                bindSayHi(holder, position, message);
                break;
            case 21:
                bindSayHiMessage(holder, position, message);
                break;
            case 22:
                bindGroupNoticeMessage(holder, position, message);
                break;
            case 23:
                bindCardRecv(holder, position, message);
                break;
            case 24:
                bindCardLink(holder, position, message);
                break;
            case 25:
                bindRedPacketMessage(holder, position, message);
                break;
            case 26:
                bindRedPacket(holder, position, message);
                break;
            case 27:
                bindSystemMessage(holder, position, message);
                break;
            case 28:
                bindReceiveShare(holder, position, message);
                break;
            case 29:
                bindSendShare(holder, position, message);
                break;
            case 30:
                bindReceiveShareCard(holder, position, message);
                break;
            case 31:
                bindSendShareCard(holder, position, message);
                break;
            case 32:
                bindClassifySent(holder, position, message);
                break;
            case 33:
                bindClassifyRecv(holder, position, message);
                break;
            case 34:
                bindClassifyMessage(holder, position, message);
                break;
            case 37:
                bindServiceTemplate(holder, position, message);
                break;
            case 38:
                bindService(holder, position, message);
                break;
            case 39:
                bindKeyWordReplyMessage(holder, position, message);
                break;
            case 40:
                bindRecallMessage(holder, position, message);
                break;
            case 42:
                bindSensitiveHint(holder, position, message);
                break;
            default:
                break;
        }
    }

    /*绑定收到的分享*/
    public final void bindReceiveShare(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Binds a received share card: timestamp, sender avatar and name, then bindShare for the
        // title, content, image and tap target. A long press offers quote and delete.
        ReceivedShareHolder shareHolder = (ReceivedShareHolder) holder;
        showTimestamp(shareHolder.timestamp, position);
        bindSenderAvatar(qfMessage, shareHolder.userHead);
        bindFromNickname(qfMessage, shareHolder.receiveName);
        bindShare(qfMessage, shareHolder.shareTitle, shareHolder.shareContent, shareHolder.image, shareHolder.receivedPictureRow);
        shareHolder.receivedPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setType(1)
                        .addItem(new QuoteMenuItem(qfMessage))
                        .addItem(new MessageMenuCallback(qfMessage))
                        .show(shareHolder.receivedPictureRow);
                return true;
            }
        });
    }

    /*绑定发送的分享*/
    public final void bindSendShare(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Sent share card: own avatar, read labels and send status, bindShare, and a long-press
        // menu that adds recall.
        SentShareHolder shareHolder = (SentShareHolder) holder;
        showTimestamp(shareHolder.timestamp, position);
        bindAvatar(shareHolder.userHead);
        bindText(shareHolder.ack, shareHolder.delivered, qfMessage);
        bindSendStatus(position, shareHolder.sendingProgress, shareHolder.messageStatus);
        bindShare(qfMessage, shareHolder.shareTitle, shareHolder.shareContent, shareHolder.image, shareHolder.sentPictureRow);
        shareHolder.sentPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(qfMessage))
                        .addItem(new MessageMenuCallback(qfMessage))
                        .addItem(new RecallItem(qfMessage))
                        .show(shareHolder.sentPictureRow);
                return true;
            }
        });
    }

    /**
     * Fills a share card from the shareInfo ext, read through fastjson. Without shareInfo, it
     * returns before touching the views or the click listener.
     */
    public final void bindShare(QfMessage qfMessage, TextView titleView, TextView contentView, ImageView imageView, View row) {
        com.alibaba.fastjson.JSONObject shareInfo = qfMessage.getFastJsonObjectExt("shareInfo");
        if (shareInfo == null) {
            return;
        }
        titleView.setText(shareInfo.getString("shareTitle"));
        contentView.setText(shareInfo.getString("shareContent"));
        QfImage.INSTANCE.displayImage(imageView, shareInfo.getString("shareImageURL"), ImageOptions.Companion.create().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        String direct = shareInfo.getString("shareDirect");
        // An empty or missing shareDirect falls back to shareURL.
        String url = TextUtils.isEmpty(direct) ? shareInfo.getString("shareURL") : direct;
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.routeUrlWithLogin(getAppContext(), url, false);
            }
        });
    }


    /**
     * Asks the expression service whether imageUrl is already collected, and shows the menu only
     * on a successful answer. Status 0 puts an add-to-expressions entry first; any other status
     * leaves it out. Both menus offer quote, save and delete. Failures and other return codes show
     * nothing.
     */
    public final void showExpressionPopup(View view, String imageUrl, QfMessage message) {
        RetrofitUtils.getInstance().create(ExpressionService.class)
                .checkCollected(imageUrl).enqueue(new QfCallback<BaseEntity<ExpressionCollectionState>>() {
                    @Override
                    public void onSuc(BaseEntity<ExpressionCollectionState> baseEntity) {
                        List<ChatLongClickPopupWindow.MenuItem> menuItems = new ArrayList<>();
                        // A success without data shows no menu either.
                        if (baseEntity.getData() != null) {
                            if (baseEntity.getData().getStatus() == 0) {
                                ChatLongClickPopupWindow.create(getAppContext())
                                        .setType(1).addItem(new AddToExpressionItem(imageUrl))
                                        .addItem(new QuoteMenuItem(message)).addItem(new SaveImageItem(imageUrl)).addItem(new MessageMenuCallback(message)).show(view);
                            } else {
                                ChatLongClickPopupWindow.create(getAppContext())
                                        .setType(1).addItem(new QuoteMenuItem(message)).addItem(new SaveImageItem(imageUrl)).addItem(new MessageMenuCallback(message)).show(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> apiCall, Throwable throwable, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ExpressionCollectionState> baseEntity, int ret) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }


    /**
     * Sent counterpart of bindRedPacketMessage, with the same red_packet fields and status looks.
     * It adds the send status and a long-press menu with delete and recall. Exceptions reaching
     * the outer catch are swallowed without logging.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPacketHolder packetHolder = (SentPacketHolder) holder;
            showTimestamp(packetHolder.timestamp, position);
            bindAvatar(packetHolder.userHead);
            bindSendStatus(position, packetHolder.sendingProgress, packetHolder.messageStatus);
            String leadMessageText = "";
            int reserveType = 0;
            try {
                JSONObject jObj = null;
                if (message.containsKey("red_packet")) {
                    jObj = message.getJsonObjectExt("red_packet");
                }
                if (jObj.has("red_packet_msg")) {
                    leadMessageText = jObj.getString("red_packet_msg");
                }
                if (jObj.has("red_packet_status")) {
                    reserveType = jObj.getInt("red_packet_status");
                }
                LogUtils.d("绑定红包状态 -->" + jObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            packetHolder.message.setText(leadMessageText);
            // Status 0 falls to default and shows the open look, as on received rows.
            switch (reserveType) {
                case 2:
                    packetHolder.status.setText("已领取");
                    packetHolder.sentPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    packetHolder.status.setText("红包已领完");
                    packetHolder.sentPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    packetHolder.status.setText("红包已失效");
                    packetHolder.sentPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    packetHolder.status.setText("查看红包");
                    packetHolder.sentPictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            packetHolder.sentPictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportRedPacket(message);
                }
            });
            packetHolder.sentPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(2).addItem(new MessageMenuCallback(message)).addItem(new RecallItem(message)).show(packetHolder.sentPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Quote entry ("引用"). It first notifies registered selection helpers through
     * notifyCopyCallbacks, then gives the message to messageListener; with no listener, nothing
     * else happens.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyCopyCallbacks();

                    if (messageListener != null) {
                        messageListener.onQuote(message);
                    }
                }
            };
        }
    }



    /**
     * Entry that sends the image URL, stored in expressionId, to collectExpression.
     */
    public class AddToExpressionItem implements ChatLongClickPopupWindow.MenuItem {
        public final String expressionId;

        public AddToExpressionItem(String url) {
            this.expressionId = url;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collectExpression(expressionId);

                }
            };
        }
    }


    /**
     * Save entry ("保存") that hands the URL to saveImage.
     */
    public class SaveImageItem implements ChatLongClickPopupWindow.MenuItem {
        public final String url;

        public SaveImageItem(String url) {
            this.url = url;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveImage(url);

                }
            };
        }
    }


    /**
     * Recall entry ("撤回"). Private conversations (type 1) use recallMessage and all others the
     * group recall; without a conversation, nothing happens.
     */
    public class RecallItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getConversation() != null) {
                        if (getConversation().getType() == 1) {
                            IMCore.INSTANCE.recallMessage(message);
                        } else {
                            IMCore.INSTANCE.recallGroupMessage(message);
                        }
                    }

                }
            };
        }
    }


    /**
     * Holder for the sensitive-hint row (view type 42), with a title and a description.
     */
    public static class SensitiveHintViewHolder extends BaseView {

        public TextView titleView;
        public TextView descView;

        public SensitiveHintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            descView = itemView.findViewById(R.id.tv_hint_content);
        }
    }


    /**
     * Asks whether to resend the message ("重发该消息？"), using a shared dialog. Both button listeners
     * are replaced on every call, so OK resends the message and position from the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                resendMessage(message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
    }



    /**
     * 绑定被引用消息的内容
     */
    public final void bindReference(ViewGroup quoteMessage, QfMessage message) {
        // Shows the quoted message inside a bubble, or hides the box when there is none. The
        // reference_message ext is a JSON copy of the quoted QfMessage. The box shows the quoted
        // sender's nickname and a preview of the content. A tap opens it by type: text by its link
        // or in a full-text dialog, an image in the previewer, voice played or stopped, a location
        // on the map, and video in the player.
        if (message.containsKey("reference_message")) {
            String rm = message.getStringExt("reference_message");
            // The quoted message is rebuilt from JSON on every bind.
            QfMessage referenceMessage = JSON.parseObject(rm, QfMessage.class);
            quoteMessage.setVisibility(View.VISIBLE);
            TextView tvReference = quoteMessage.findViewById(R.id.tv_reference);
            // The label is the nickname, a full-width colon and MessagePreviewUtil's preview of
            // the content.
            String label = referenceMessage.getStringExt("from_nickname") + "：" + MessagePreviewUtil.getPreviewText(referenceMessage);
            CharSequence smiledText = SmileUtils.getSmiledText(appContext, label, tvReference, R.color.color_15bfff);
            tvReference.setText(smiledText);
            quoteMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int type = referenceMessage.getType();
                    switch (type) {
                        // Type 1: a classify card routes to classify_info_direct, and a share with
                        // shareType 5 routes to shareDirect. Any other share routes to
                        // shareDirect, or to shareURL when that is empty. Plain text opens
                        // DisplayTextDialog with the full content. JSON errors are rethrown as
                        // RuntimeException, so this listener does not catch them.
                        case 1:
                            if (referenceMessage.containsKey("classify_info")) {
                                if (referenceMessage.containsKey("classify_info")) {
                                    JSONObject jsonObjectExt = referenceMessage.getJsonObjectExt("classify_info");
                                    if (jsonObjectExt != null) {
                                        try {
                                            String content = "";
                                            if (jsonObjectExt.has("classify_info_content")) {
                                                content = jsonObjectExt.getString("classify_info_content");
                                            }
                                            String imageURL = "";
                                            if (jsonObjectExt.has("classify_info_image")) {
                                                imageURL = jsonObjectExt.getString("classify_info_image");
                                            }
                                            String direct = "";
                                            if (jsonObjectExt.has("classify_info_direct")) {
                                                direct = jsonObjectExt.getString("classify_info_direct");
                                            }
                                            JumpUtils.routeUrlWithLogin(getAppContext(), direct, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                if (referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType") == 5) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        JSONObject jsonObjectExt = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            String content = "";
                                            if (jsonObjectExt.has("shareDirect")) {
                                                content = jsonObjectExt.getString("shareDirect");
                                            }
                                            JumpUtils.routeUrlWithLogin(getAppContext(), content, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                } else {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        JSONObject jsonObjectExt = referenceMessage.getJsonObjectExt("shareInfo");
                                        if (jsonObjectExt != null) {
                                            try {
                                                String title = "";
                                                if (jsonObjectExt.has("shareTitle")) {
                                                    title = jsonObjectExt.getString("shareTitle");
                                                }
                                                String content = "";
                                                if (jsonObjectExt.has("shareContent")) {
                                                    content = jsonObjectExt.getString("shareContent");
                                                }
                                                String imageURL = "";
                                                if (jsonObjectExt.has("shareImageURL")) {
                                                    imageURL = jsonObjectExt.getString("shareImageURL");
                                                }
                                                String direct = "";
                                                if (jsonObjectExt.has("shareDirect")) {
                                                    direct = jsonObjectExt.getString("shareDirect");
                                                }
                                                String shareURL = "";
                                                if (jsonObjectExt.has("shareURL")) {
                                                    shareURL = jsonObjectExt.getString("shareURL");
                                                }
                                                // shareURL is the default target, and a non-empty
                                                // shareDirect replaces it, the same rule as
                                                // bindShare.
                                                String url = shareURL;
                                                if (!TextUtils.isEmpty(content)) {

                                                }
                                                if (!TextUtils.isEmpty(direct)) {
                                                    url = direct;
                                                }
                                                JumpUtils.routeUrlWithLogin(getAppContext(), url, false);

                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Plain quoted text opens in a dialog showing the whole content.
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setText3(referenceMessage.getContent());
                                displayTextDialog.show(activity.getSupportFragmentManager(), "");
                            }
                            break;
                        // Type 2 previews only the quoted image, from its URL, at index 0.
                        case 2:
                            QfImageMessageContent imageMessageContent = (QfImageMessageContent) referenceMessage.getContentObject();
                            String previewUrl = imageMessageContent.getUrl();
                            List<PhotoPreviewEntity> mData = new ArrayList<>();
                            PhotoPreviewEntity item = new PhotoPreviewEntity();
                            item.src = previewUrl;
                            mData.add(item);
                            // Opens at index 0 with the last flag true, as showImagePreview does.
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), mData, 0, true);
                            break;
                        case 3:
                            // If this voice message is playing through its bound listener, the
                            // tap cancels it rather than starting another.
                            if (getPlayingMessageId() != null && getPlayingMessageId().equals(referenceMessage.getId()) && downloadTasks.containsKey(referenceMessage.getId())) {
                                VoicePlayClickListener cancel = downloadTasks.get(referenceMessage.getId());
                                cancel.setCancelled(true);
                                cancel.cancel();
                            } else {
                                // Otherwise the voice is fetched. Once it is local, it plays in a
                                // fresh MediaPlayer; playingMessageId is not set here.
                                VoiceDownloader.INSTANCE.downloadVoice(referenceMessage, new DownloadListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull String localPath) {
                                        // The player on the top activity is stopped before this
                                        // voice starts.
                                        AliyunPlayerManager.INSTANCE.stop(ActivityUtils.getTopActivity());
                                        MediaPlayer player = new MediaPlayer();
                                        try {
                                            player.setDataSource(localPath);
                                            // prepare runs synchronously on the callback's thread;
                                            // the player releases itself when playback completes.
                                            player.prepare();
                                            player.start();
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    player.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            // An IOException from the data source or from prepare
                                            // is rethrown unchecked.
                                            throw new RuntimeException(e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull String message) {

                                    }
                                });
                            }

                            break;
                        case 5:
                            QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) referenceMessage.getContentObject();
                            String title = locationMessageContent.getAddress();
                            double lng = locationMessageContent.getLng();
                            double lat = locationMessageContent.getLat();
                            String formattedSource = "聊天发送位置信息";
                            // Coordinates are passed as strings, and the source label reads
                            // "location info sent in chat"; the callback ignores the result.
                            LbsMapRouter.searchAddress(getAppContext(), lat + "", lng + "", title, true, formattedSource, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData mapAddressResultData) {
                                }
                            });

                            break;
                        // Type 4 opens the video player with the quoted video's URL, cover, width
                        // and height, the long-press dialog off and no_loop false.
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            Intent intent = new Intent(activity, VideoPlayActivity.class);
                            intent.putExtra("video_path", videoMessageContent.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", videoMessageContent.getCover());
                            intent.putExtra("width", videoMessageContent.getWidth());
                            intent.putExtra("height", videoMessageContent.getHeight());
                            intent.putExtra("no_loop", false);
                            activity.startActivity(intent);
                            break;
                    }
                }
            });

        } else {
            quoteMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Sorts in place by send_time, oldest first. Collections.sort is stable, so messages with
     * equal times keep their previous relative order.
     */
    public void sortMessages(List<QfMessage> messageList) {
        Collections.sort(messageList, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage msg1, QfMessage msg2) {
                if (msg1.getSend_time() > msg2.getSend_time()) {
                    return 1;
                } else if (msg1.getSend_time() == (msg2.getSend_time())) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }


    /**
     * Loads the current user's avatar from avatarUrl2 and makes it open the user's own personal
     * page.
     */
    public final void bindAvatar(ImageView avatar) {
        AvatarLoader.INSTANCE.loadAvatar(avatar, Uri.parse(avatarUrl2 + ""));
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                intent.putExtra("uid", UserDataUtils.getInstance().getUid() + "");
                getAppContext().startActivity(intent);
            }
        });
    }



    /**
     * Adds the image URL to the user's collected expressions. Only success gives feedback: a toast
     * saying it was collected.
     */
    public final void collectExpression(String url) {
        RetrofitUtils.getInstance().create(ExpressionService.class).addExpression(url).enqueue(new QfCallback<BaseEntity<EveryBigSmileExpression>>() {

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> apiCall, Throwable throwable, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> baseEntity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * The sensitive_hint ext is a JSON string parsed with fastjson; its title and des fill the two
     * texts.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintViewHolder sensitiveHolder = (SensitiveHintViewHolder) holder;
        String sensitiveHintStr = message.getStringExt("sensitive_hint");
        com.alibaba.fastjson.JSONObject sensitiveHintJsonObject = JSON.parseObject(sensitiveHintStr);
        sensitiveHolder.titleView.setText(sensitiveHintJsonObject.getString("title"));
        sensitiveHolder.descView.setText(sensitiveHintJsonObject.getString("des"));
    }



    /**
     * Saves the image at the URL through ImageUtils. Success shows a long toast saying it was
     * saved, and failure shows the error text that ImageUtils reports.
     */
    public final void saveImage(String url) {
        ImageUtils.saveImageWithPath(url, new ImageUtils.SaveImageListenerCallBack() {

            @Override
            public void onSuccess(String path) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getAppContext(), error, Toast.LENGTH_LONG).show();

            }
        });
    }

    public final String toUserId;


    /*绑定收到的文字消息*/
    public final void bindReceiveTextMessage(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Binds a received text row for view type 0 (IM text) and 35 (service-push text). When
        // LimitedMessageChecker flags the message, its text is replaced by limitedStr or a default
        // notice. The text then gets emoji rendering and redirct links and is set as a Spannable.
        // Finally the bubble is made selectable with the received menu, and any quoted message is
        // shown.
        try {
            ReceivedReferenceHolder receivedHolder = (ReceivedReferenceHolder) holder;
            showTimestamp(receivedHolder.timestamp, position);
            bindSenderAvatar(qfMessage, receivedHolder.userHead);
            bindFromNickname(qfMessage, receivedHolder.receiveName);
            String messageContent = "";
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // Only type 0 reads QfTextMessageContent; a content object of another kind leaves the
            // text empty.
            if (getItemViewType(position) == 0) {
                if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                    messageContent = ((QfTextMessageContent) qfMessage.getContentObject()).getMessageText();
                }
            } else {
                // Type 35 takes its text from the showData entity's content.
                String content = qfMessage.getStringExt("showData");
                messageContent = JSON.parseObject(content, ServicePushTextEntity.class).getContent();
            }
            // The default notice reads "this type of message is not supported yet".
            boolean isLimited = LimitedMessageChecker.isLimited(qfMessage);
            if (isLimited) {
                String limitMessage = qfMessage.getStringExt("limitedStr");
                limitMessage = TextUtils.isEmpty(limitMessage) ? "暂不支持此类型消息" : limitMessage;
                spannable = SmileUtils.getSmiledText(appContext, limitMessage);
            } else {
                spannable = SmileUtils.getSmiledText(appContext, messageContent, receivedHolder.chatContent, R.color.color_15bfff);
            }
            JSONArray jsonArray = null;
            try {
                jsonArray = qfMessage.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An exception while adding links is printed, and the text built so far is still
                // shown.
                if (jsonArray != null) {
                    List<ChatAdminDirectEntity> entities = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : entities) {
                        NumberUtils.addRedirectLink(appContext, receivedHolder.chatContent, spannable, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The SPANNABLE buffer type makes getText return a Spannable, so spans can be changed
            // after it is set.
            receivedHolder.chatContent.setText(spannable, TextView.BufferType.SPANNABLE);
            // Passes false, so the menu has no recall entry.
            showCopyPopup(qfMessage, receivedHolder.chatContent, position, false);
            bindReference(receivedHolder.referenceLayout, qfMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*绑定发送的文字消息*/
    public final void bindSendTextMessage(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Binds a sent text row. The chat_file, chat_map, chat_picture, chat_voice and chat_video
        // strings are each tried as a regular expression over the whole text. The first one that
        // matches is replaced, as a literal, by replace_chat_error. Otherwise the limited-message
        // notice or the emoji-rendered text is used, with a lighter link colour. The bubble is
        // then made selectable with recall in its menu.
        try {
            SentReferenceHolder sentHolder = (SentReferenceHolder) holder;
            showTimestamp(sentHolder.time, position);
            bindAvatar(sentHolder.head);
            bindText(sentHolder.ack, sentHolder.delivered, qfMessage);
            bindSendStatus(position, sentHolder.sendingProgress, sentHolder.sendFailed);
            bindReference(sentHolder.referenceLayout, qfMessage);

            QfTextMessageContent text1 = (QfTextMessageContent) qfMessage.getContentObject();
            String messageText = text1.getMessageText();

            SpannableStringBuilder spannable;
            // matches requires the whole text to fit the pattern, whereas replace treats the same
            // resource text literally.
            if (messageText.matches(appContext.getResources().getString(R.string.chat_file))) {
                String replace_chat_error = appContext.getResources().getString(R.string.replace_chat_error);
                String replace = messageText.replace(appContext.getResources().getString(R.string.chat_file), replace_chat_error);
                spannable = SmileUtils.getSmiledText(appContext, replace);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_map))) {
                String replace_chat_error = appContext.getResources().getString(R.string.replace_chat_error);
                String replace = messageText.replace(appContext.getResources().getString(R.string.chat_map), replace_chat_error);
                spannable = SmileUtils.getSmiledText(appContext, replace);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String replace_chat_error = appContext.getResources().getString(R.string.replace_chat_error);
                String replace = messageText.replace(appContext.getResources().getString(R.string.chat_picture), replace_chat_error);
                spannable = SmileUtils.getSmiledText(appContext, replace);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String replace_chat_error = appContext.getResources().getString(R.string.replace_chat_error);
                String replace = messageText.replace(appContext.getResources().getString(R.string.chat_voice), replace_chat_error);
                spannable = SmileUtils.getSmiledText(appContext, replace);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_video))) {
                String replace_chat_error = appContext.getResources().getString(R.string.replace_chat_error);
                String replace = messageText.replace(appContext.getResources().getString(R.string.chat_video), replace_chat_error);
                spannable = SmileUtils.getSmiledText(appContext, replace);
            } else {
                boolean isLimited = LimitedMessageChecker.isLimited(qfMessage);
                if (isLimited) {
                    String limitMessage = qfMessage.getStringExt("limitedStr");
                    limitMessage = TextUtils.isEmpty(limitMessage) ? "暂不支持此类型消息" : limitMessage;
                    spannable = SmileUtils.getSmiledText(appContext, limitMessage);
                } else {
                    // Sent bubbles use a lighter link colour (b0edff) than received ones (15bfff).
                    spannable = SmileUtils.getSmiledText(appContext, messageText, sentHolder.chatContent, R.color.color_b0edff);
                }
            }

            sentHolder.chatContent.setText(spannable, TextView.BufferType.SPANNABLE);
            showCopyPopup(qfMessage, sentHolder.chatContent, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*绑定接受到名片的消息*/
    public final void bindReceiveShareCard(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Binds a received card from the shareInfo ext: the name, the picture (the launcher icon
        // when there is no image), and a tap routing to shareDirect. A long press offers quote and
        // delete.
        try {
            ReceiveShareCardViewHolder shareCardViewHolder = (ReceiveShareCardViewHolder) holder;
            showTimestamp(shareCardViewHolder.timeView, position);
            bindSenderAvatar(qfMessage, shareCardViewHolder.avatarView);
            bindFromNickname(qfMessage, shareCardViewHolder.receiveName);
            try {
                if (qfMessage.containsKey("shareInfo")) {
                    JSONObject jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                    if (jsonObject != null) {
                        String title = "";
                        String imageUrl = "";
                        int isUser = 1;
                        String direct = "";
                        if (jsonObject.has("shareTitle")) {
                            title = jsonObject.getString("shareTitle");
                        }
                        if (jsonObject.has("shareImageURL")) {
                            imageUrl = jsonObject.getString("shareImageURL");
                        }
                        // A missing is_user counts as 1, which labels the card a personal card
                        // ("个人名片"). Any other value labels it a business card ("企业名片").
                        if (jsonObject.has("is_user")) {
                            isUser = jsonObject.getInt("is_user");
                        }
                        if (isUser == 1) {//个人名片
                            shareCardViewHolder.message.setText("个人名片");
                        } else {//企业名片
                            shareCardViewHolder.message.setText("企业名片");
                        }
                        if (jsonObject.has("shareDirect")) {
                            direct = jsonObject.getString("shareDirect");
                        }
                        shareCardViewHolder.userName.setText(title);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            QfImage.instance.displayImage(shareCardViewHolder.avatar, imageUrl, ImageOptions.companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            QfImage.instance.displayResource(shareCardViewHolder.avatar, R.mipmap.ic_launcher, ImageOptions.companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        String finalDirect = direct;
                        shareCardViewHolder.receivedPictureRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpUtils.routeUrlWithLogin(getAppContext(), finalDirect, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            shareCardViewHolder.receivedPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(1)
                            .addItem(new QuoteMenuItem(qfMessage))
                            .addItem(new MessageMenuCallback(qfMessage))
                            .show(shareCardViewHolder.receivedPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*绑定发送的名片*/
    public final void bindSendShareCard(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Sent counterpart of bindReceiveShareCard, with the same shareInfo fields and labels. It
        // adds the own avatar, send status, and recall in the long-press menu.
        try {
            SentGroupMessageHolder sentHolder = (SentGroupMessageHolder) holder;
            showTimestamp(sentHolder.timestamp, position);
            bindAvatar(sentHolder.userHead);
            bindSendStatus(position, sentHolder.sendingProgress, sentHolder.messageStatus);

            try {
                if (qfMessage.containsKey("shareInfo")) {
                    JSONObject jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                    String title = "";
                    String imageUrl = "";
                    int isUser = 1;
                    String direct = "";
                    if (jsonObject.has("shareTitle")) {
                        title = jsonObject.getString("shareTitle");
                    }
                    if (jsonObject.has("shareImageURL")) {
                        imageUrl = jsonObject.getString("shareImageURL");
                    }
                    if (jsonObject.has("is_user")) {
                        isUser = jsonObject.getInt("is_user");
                    }
                    if (isUser == 1) {//个人名片
                        sentHolder.message.setText("个人名片");
                    } else {//企业名片
                        sentHolder.message.setText("企业名片");
                    }
                    if (jsonObject.has("shareDirect")) {
                        direct = jsonObject.getString("shareDirect");
                    }
                    sentHolder.userName.setText(title);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        QfImage.instance.displayImage(sentHolder.avatar, imageUrl, ImageOptions.companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        QfImage.instance.displayResource(sentHolder.avatar, R.mipmap.ic_launcher, ImageOptions.companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    String finalDirect = direct;
                    sentHolder.sentPictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.routeUrlWithLogin(getAppContext(), finalDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sentHolder.sentPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setType(2)
                            .addItem(new QuoteMenuItem(qfMessage))
                            .addItem(new MessageMenuCallback(qfMessage))
                            .addItem(new RecallItem(qfMessage))
                            .show(sentHolder.sentPictureRow);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*绑定模板*/
    public final void bindServiceTemplate(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Binds a service template push (showType 101) from showData: title and date, an optional
        // settings list and optional content. When a url is set, a detail row and divider appear
        // and the whole row routes to the url.
        TemplateItemViewHolder templateItemViewHolder = (TemplateItemViewHolder) holder;
        showTimestamp(templateItemViewHolder.timestampView, position);
        String showData = qfMessage.getStringExt("showData");
        ServicePushTemplateEntity template = JSON.parseObject(showData, ServicePushTemplateEntity.class);
        templateItemViewHolder.titleView.setText(template.getTitle());
        templateItemViewHolder.dateView.setText(template.getDate());

        // The settings list shows only when it is non-empty.
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            templateItemViewHolder.recyclerView.setVisibility(View.VISIBLE);
            templateItemViewHolder.getTemplateAdapter().setData(template.getSetting());
        } else {
            templateItemViewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getContent())) {
            templateItemViewHolder.contentView.setVisibility(View.VISIBLE);
            templateItemViewHolder.contentView.setText(template.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) templateItemViewHolder.contentView.getLayoutParams();
            // Depends on the list visibility set just above, so the content sits flush at the top
            // when there is no list.
            if (templateItemViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) ResourceUtils.getDimensionFromConfig(R.dimen.template_content_margin_top);
            }
        } else {
            templateItemViewHolder.contentView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getUrl())) {
            templateItemViewHolder.detailLayout.setVisibility(View.VISIBLE);
            templateItemViewHolder.dividerView.setVisibility(View.VISIBLE);
            templateItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(getAppContext(), template.getUrl(), false);
                }
            });
        } else {
            templateItemViewHolder.detailLayout.setVisibility(View.GONE);
            templateItemViewHolder.dividerView.setVisibility(View.GONE);
        }
    }


    /**
     * Alias of updateTimeView, used by every bind method.
     */
    public final void showTimestamp(TextView view, int position) {
        updateTimeView(view, position);
    }


    /*绑定消息发送者的头像：点击打开个人主页或服务详情，长按回传发送者*/
    public final void bindSenderAvatar(QfMessage qfMessage, ImageView view) {
        // Private chats with a non-empty avatarUrl show the peer avatar field; other cases use the
        // message's from_avatar ext.
        String fromAvatar = qfMessage.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(avatarUrl) && qfMessage.getChat_type() == 1) {
            AvatarLoader.instance.loadAvatar(view, Uri.parse("" + avatarUrl));
        } else {
            AvatarLoader.instance.loadAvatar(view, Uri.parse("" + fromAvatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when tapped, not when bound, so changing selectedPosition also affects rows
                // already on screen.
                if (selectedPosition < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", qfMessage.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", selectedPosition);
                    getAppContext().startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Private chats report nothing on a long press.
                if (qfMessage.getChat_type() != 1) {
                    String nickname = qfMessage.getStringExt("from_nickname");
                    String uid = qfMessage.getStringExt("from_uid");
                    if (listener != null) {
                        listener.onPair(uid, nickname);
                    }
                }
                // Returns true in every chat, so no tap follows the long press even when nothing
                // was reported.
                return true;
            }
        });
    }

    public static final int MSG_SCROLL_TO_POSITION = 2;

    public static final int MSG_REFRESH = 0;


    /**
     * Binds a received video: cover image, duration and size labels, and a tap that sends a read
     * receipt and opens the player. A long press offers save, quote and delete.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        RecvImageViewHolder image = (RecvImageViewHolder) holder;
        this.showTimestamp(image.timestampView, position);
        this.bindSenderAvatar(system, image.userHeadImage);
        this.bindFromNickname(system, image.receiveNameView);
        image.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new ChatActivityAdapter.SaveVideoItem(system))
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(system))
                        .addItem(new ChatActivityAdapter.MessageMenuCallback(system))
                        .show(image.contentImage);
                return true;
            }
        });
        QfVideoMessageContent content = (QfVideoMessageContent) system.getContentObject();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        if (length > 0.0F) {
            // The (int) cast applies to length before the multiplication, so 12.7 s becomes 12 ×
            // 1000 = 12000 ms.
            String secondTime = DateUtil.formatDuration((int) length * 1000L);
            image.lengthView.setText(secondTime + "");
        }

        if (size > 0L) {
            String videoSize = FileSizeUtils.formatSize(size);
            image.sizeView.setText(videoSize);
        }

        // The content image is always hidden; only the cover shows.
        image.contentImage.setVisibility(View.GONE);
        image.coverImage.setVisibility(View.VISIBLE);
        Uri coverUri = Uri.parse(cover);
        QfImage.INSTANCE.load(image.coverImage, coverUri, ImageOptions.Companion.loading(cornerBackground).placeholder(cornerBackground).cornerRadius(3).build());
        image.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url;
                String coverPath = cover;
                Intent intentVideo = new Intent(activity, VideoPlayActivity.class);
                intentVideo.putExtra("video_path", path);
                intentVideo.putExtra("show_long_click_dialog", false);
                intentVideo.putExtra("cover_url", coverPath);
                intentVideo.putExtra("width", content.getWidth());
                intentVideo.putExtra("height", content.getHeight());
                intentVideo.putExtra("no_loop", false);
                // The read receipt goes out before the player opens; markAsRead skips non-private
                // chats and status 2.
                markAsRead(system);
                activity.startActivity(intentVideo);
            }
        });
    }


    /**
     * Binds a sent video, preferring local files. The cover loads from local_cover when it is set,
     * and the player opens local_path when it is set; the remote URLs are used otherwise. While
     * sending (status 1), a percentage label follows the upload.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        SentImageViewHolder image = (SentImageViewHolder) holder;
        this.showTimestamp(image.timeView, position);
        this.bindAvatar(image.headImage);
        this.bindText(image.ackView, image.deliveredView, system);
        QfVideoMessageContent content = (QfVideoMessageContent) system.getContentObject();
        String local_path = content.getLocal_path();
        String local_cover = content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        image.contentImage.setVisibility(View.GONE);
        image.coverImage.setVisibility(View.VISIBLE);
        Uri coverUri;
        // An empty local_cover means the remote cover is parsed instead.
        if (TextUtils.isEmpty(local_cover)) {
            coverUri = Uri.parse(cover);
        } else {
            coverUri = Uri.parse("file://" + PathUtil.getLocalPath(local_cover));
        }

        QfImage.INSTANCE.load(image.coverImage, coverUri, ImageOptions.Companion.placeholder(this.cornerBackground).failure(this.cornerBackground).cornerRadius(3).build());
        image.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path;
                // The player gets the local file when local_path is set, and the remote URL
                // otherwise.
                if (TextUtils.isEmpty(local_path)) {
                    path = url;
                } else {
                    path = local_path;
                }

                String coverPath;
                if (TextUtils.isEmpty(local_cover)) {
                    coverPath = cover;
                } else {
                    coverPath = local_cover;
                }

                Intent intentVideo = new Intent(activity, VideoPlayActivity.class);
                intentVideo.putExtra("video_path", path);
                intentVideo.putExtra("show_long_click_dialog", false);
                intentVideo.putExtra("cover_url", coverPath);
                intentVideo.putExtra("width", content.getWidth());
                intentVideo.putExtra("height", content.getHeight());
                intentVideo.putExtra("no_loop", false);
                activity.startActivity(intentVideo);
            }
        });
        if (length > 0.0F) {
            String secondTime = DateUtil.formatDuration((int) length * 1000L);
            image.lengthView.setText(secondTime);
        }

        if (size > 0L) {
            String videoSize = FileSizeUtils.formatSize(size);
            image.sizeView.setText(videoSize);
        }

        image.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(system))
                        .addItem(new ChatActivityAdapter.MessageMenuCallback(system))
                        .addItem(new ChatActivityAdapter.RecallItem(system))
                        .show(image.contentImage);
                return true;
            }
        });
        // Spinner or resend icon from the status; the percentage label below applies only while
        // sending.
        this.bindSendStatus(position, image.progressBar, image.statusImage);
        if (system.getSend_status() == 1) {
            image.percentageView.setVisibility(View.VISIBLE);
            image.percentageView.setText("0%");
            system.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onProgress(final int progress) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.percentageView.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onError(int code, String error) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.progressBar.setVisibility(View.GONE);
                            image.percentageView.setVisibility(View.GONE);
                            image.statusImage.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.progressBar.setVisibility(View.GONE);
                            image.percentageView.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            image.percentageView.setVisibility(View.GONE);
        }

    }


    /**
     * Binds a received voice row. The playing row animates, unheard voices show an unread dot, and
     * the download status controls the spinner and may start a download. The click listener is a
     * new VoicePlayClickListener, also stored in downloadTasks under the message id.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        ItemVoice_ReceivedViewHolder voice = (ItemVoice_ReceivedViewHolder) holder;
        if (!this.voiceHolders.containsValue(system.getId())) {
            this.voiceHolders.put(system.getId(), voice);
        }

        this.showTimestamp(voice.timestampView, position);
        this.bindSenderAvatar(system, voice.userHeadImage);
        this.bindFromNickname(system, voice.receiveNameView);
        // When the sender's name is shown, the avatar moves down 7 dp; otherwise its top margin is
        // 0.
        if (voice.receiveNameView.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) voice.userHeadImage.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) voice.userHeadImage.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }

        QfVoiceMessageContent content = (QfVoiceMessageContent) system.getContentObject();
        int length = content.getLength();
        // Length is in seconds, followed by a double quote. A length of 0 hides the label but
        // keeps its space.
        if (length > 0) {
            voice.lengthView.setText(length + "\"");
            voice.lengthView.setVisibility(View.VISIBLE);
        } else {
            voice.lengthView.setVisibility(View.INVISIBLE);
        }

        boolean listened = content.getListened();
        // The last flag is true when the voice has not been listened to yet.
        VoicePlayClickListener listener = new VoicePlayClickListener(system, null, voice.voiceImage, voice.unreadVoiceImage, this, !listened);
        // remove then put leaves one listener per id, the newest.
        this.downloadTasks.remove(system.getId());
        this.downloadTasks.put(system.getId(), listener);
        voice.voiceLayout.setOnClickListener(listener);
        voice.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(system))
                        .addItem(new ChatActivityAdapter.MessageMenuCallback(system))
                        .show(voice.voiceLayout);
                return true;
            }
        });
        boolean isPlaying = getPlayingMessageId() != null && getPlayingMessageId().equals(system.getId());
        if (isPlaying) {
            voice.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            // The voice_from_icon drawable is cast to AnimationDrawable, so it must be an
            // animation list.
            AnimationDrawable animation = (AnimationDrawable) voice.voiceImage.getDrawable();
            animation.start();
        } else {
            voice.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (content.getListened()) {
            voice.unreadVoiceImage.setVisibility(View.INVISIBLE);
        } else {
            voice.unreadVoiceImage.setVisibility(View.VISIBLE);
        }

        // 0 and 3 start a download via updateMessageItem, which rebinds the row on success; 1
        // means downloading and 2 means done.
        switch (content.getDownload_status()) {
            case 0:
            case 3:
                voice.progressBar.setVisibility(View.GONE);
                this.updateMessageItem(system, position);
                break;
            case 1:
                voice.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                voice.progressBar.setVisibility(View.GONE);
        }

    }


    /**
     * Binds a sent voice row: length label, bubble width from setBubbleWidth, a
     * VoicePlayClickListener stored in downloadTasks, the playing animation, and send status.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        SentVoiceViewHolder voice = (SentVoiceViewHolder) holder;
        this.showTimestamp(voice.timeView, position);
        this.bindAvatar(voice.headImage);
        this.bindText(voice.ackView, voice.deliveredView, system);
        QfVoiceMessageContent content = (QfVoiceMessageContent) system.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            voice.lengthView.setText(length + "\"");
            voice.lengthView.setVisibility(View.VISIBLE);
        } else {
            voice.lengthView.setVisibility(View.INVISIBLE);
        }

        // Uses the length in seconds; see setBubbleWidth for the width rule.
        this.setBubbleWidth(length, voice.voiceLayout);
        // Passes false as the last flag, where received rows pass true for unheard voices, and
        // passes statusImage where received rows pass their unread dot.
        VoicePlayClickListener listener = new VoicePlayClickListener(system, null, voice.voiceImage, voice.statusImage, this, false);
        this.downloadTasks.put(system.getId(), listener);
        voice.voiceLayout.setOnClickListener(listener);
        voice.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(system))
                        .addItem(new ChatActivityAdapter.MessageMenuCallback(system))
                        .addItem(new ChatActivityAdapter.RecallItem(system))
                        .show(voice.voiceLayout);
                return true;
            }
        });
        boolean isPlaying = getPlayingMessageId() != null && getPlayingMessageId().equals(system.getId());
        if (isPlaying) {
            voice.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            AnimationDrawable animation = (AnimationDrawable) voice.voiceImage.getDrawable();
            animation.start();
        } else {
            voice.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        this.bindSendStatus(position, voice.progressBar, voice.statusImage);
        // While sending, every callback, including each progress step, asks for a reload through
        // sendPendingMessage, which keeps at most one reload queued.
        if (system.getSend_status() == 1) {
            system.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int progress, String error) {
                    ChatActivityAdapter.this.sendPendingMessage();
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.this.sendPendingMessage();
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.this.sendPendingMessage();
                }
            });
        }

    }


    public interface MessageListener {
        void onQuote(QfMessage system);
    }


    /**
     * Holder for the meet_tips placeholder row (view type 41); onBindViewHolder has no case for
     * it.
     */
    public static class TipsViewHolder extends BaseView {

        public TextView tipsView;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tipsView = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }


    /**
     * Holder for keyword replies (view type 39), with its own nested list and KeyWordReplyAdapter
     * created once per holder.
     */
    public class KeywordReplyViewHolder extends BaseView {
        /**
         * Field initializers run right after super(itemView) returns, so the base constructor has
         * already run when getView is called.
         */
        public TextView timestampView = (TextView) this.getView(R.id.timestamp);
        public ImageView userHeadImage = (ImageView) this.getView(R.id.iv_userhead);
        public TextView receiveNameView = (TextView) this.getView(R.id.tv_receive_name);
        public RelativeLayout receivePictureRow = (RelativeLayout) this.getView(R.id.row_recv_pic);
        public LinearLayout receivedMessageLayout = (LinearLayout) this.getView(R.id.ll_received_message);
        public MaxWidthRecyclerView keywordList = (MaxWidthRecyclerView) this.getView(R.id.rlv_keyword_list);
        public LinearLayoutManager keywordLayoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public KeywordReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.keywordLayoutManager = new LinearLayoutManager(ChatActivityAdapter.getAppContext());
            this.keywordList.setLayoutManager(this.keywordLayoutManager);
            this.keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getAppContext());
            this.keywordList.setAdapter(this.keywordAdapter);
        }
    }


    /**
     * Save entry for a video. It calls saveVideo with the video URL and a name of qf_im_video_
     * plus the current millisecond time, so each save uses a new file name.
     */
    public class SaveVideoItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public SaveVideoItem(QfMessage system) {
            this.message = system;
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts to video content; in this class the entry is added only on received
                    // video rows.
                    String video_url = ((QfVideoMessageContent) SaveVideoItem.this.message.getContentObject()).getUrl();
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    saveVideo(video_url, fileName);
                }
            };
        }
    }


    /**
     * Delete entry ("删除"). It removes the message object itself rather than an index, so it does
     * not depend on adapter positions.
     */
    public class MessageMenuCallback implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public MessageMenuCallback(QfMessage system) {
            this.message = system;
        }

        @Override
        @NonNull
        public String getText() {
            return "删除";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (MessageMenuCallback.this.message != null) {
                            // The message is removed from the in-memory conversation list and then
                            // deleted from the store. The list is then refreshed (what 0) and
                            // scrolled to the last position (what 2, arg1 = item count minus one).
                            getConversation().getMessageList().remove(MessageMenuCallback.this.message);
                            ImDbManager.INSTANCE.deleteMessage(MessageMenuCallback.this.message);
                        }

                        ChatActivityAdapter.this.uiHandler.sendEmptyMessage(0);
                        int position = ChatActivityAdapter.this.getItemCount() - 1;
                        Message local = ChatActivityAdapter.this.uiHandler.obtainMessage(2);
                        local.arg1 = position;
                        ChatActivityAdapter.this.uiHandler.sendMessage(local);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        }
    }


    public class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }




    public static final int VIEW_TYPE_TWO = 2;


    /**
     * Holder for the classify template row (view type 34), including its send button.
     */
    public static class SentStatusViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public ImageView contentImage;
        public TextView contentView;
        public Button sendButton;

        public SentStatusViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            contentImage = itemView.findViewById(R.id.imageView);
            contentView = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }
    }


    public static class SentFileViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public LinearLayout gifLayout;
        public ImageView gifImage;

        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileNameView = itemView.findViewById(R.id.tv_file_name);
            fileSizeView = itemView.findViewById(R.id.tv_file_size);
            fileStateView = itemView.findViewById(R.id.tv_file_state);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            percentageView = itemView.findViewById(R.id.percentage);
            gifLayout = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }


    public static class RecvFileViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView userHeadImage;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;
        public ProgressBar progressBar;
        public ImageView gifImage;

        public RecvFileViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            receiveNameView = itemView.findViewById(R.id.tv_receive_name);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileNameView = itemView.findViewById(R.id.tv_file_name);
            fileSizeView = itemView.findViewById(R.id.tv_file_size);
            fileStateView = itemView.findViewById(R.id.tv_file_state);
            progressBar = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }


    /**
     * Holder for sent say-hi rows (view type 21).
     */
    public   class SentPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView sentPicImage;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public RelativeLayout picLayout;

        public SentPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            sentPicImage = itemView.findViewById(R.id.iv_send_Picture);
            contentView = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for received say-hi rows (view type 20).
     */
    public   class RecvPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView recvPicImage;
        public TextView nameView;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public RelativeLayout picLayout;

        public RecvPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            recvPicImage = itemView.findViewById(R.id.iv_receive_Picture);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            picLayout = itemView.findViewById(R.id.row_recv_pic);
        }
    }


    /**
     * Holder for received pair rows (view type 18); picLayout uses the row_sent_pic id in this
     * layout too.
     */
    public   class  PairPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public TextView ageView;
        public TextView heightView;
        public TextView pairDesView;
        public View lineView;
        public RelativeLayout picLayout;

        public PairPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            myHeaderImage = itemView.findViewById(R.id.smv_my_header);
            heHeaderImage = itemView.findViewById(R.id.smv_he_header);
            ageView = itemView.findViewById(R.id.tv_age);
            lineView = itemView.findViewById(R.id.line1);
            heightView = itemView.findViewById(R.id.tv_height);
            pairDesView = itemView.findViewById(R.id.tv_pair_des);
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for sent pair rows (view type 19).
     */
    public   class SentPairPicViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView myHeaderImage;
        public ImageView heHeaderImage;
        public TextView ageView;
        public TextView heightView;
        public TextView pairDesView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public View lineView;
        public RelativeLayout picLayout;

        public SentPairPicViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            myHeaderImage = itemView.findViewById(R.id.smv_my_header);
            heHeaderImage = itemView.findViewById(R.id.smv_he_header);
            ageView = itemView.findViewById(R.id.tv_age);
            heightView = itemView.findViewById(R.id.tv_height);
            pairDesView = itemView.findViewById(R.id.tv_pair_des);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            lineView = itemView.findViewById(R.id.line1);
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }


    /**
     * Holder for sent classify cards (view type 32).
     */
    public static class ClassifySentViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView userHeadImage;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;

        public ClassifySentViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            classifyLayout = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentView = itemView.findViewById(R.id.tv_content);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);

        }
    }

    /**
     * Holder for received classify cards (view type 33).
     */
    public static class ClassifyRecvHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public ImageView classifyImage;
        public TextView contentView;
        public LinearLayout classifyLayout;

        public ClassifyRecvHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            headImage = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            contentView = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }


    /**
     * Holder for sent locations (view type 4).
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView headImage;
        public TextView locationView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;
        public RelativeLayout locationLayout;

        public LocationViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            locationView = itemView.findViewById(R.id.tv_location);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }


    /**
     * Holder for received videos (view type 9).
     */
    public static class RecvImageViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveNameView;
        public TextView timestampView;
        public ImageView userHeadImage;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButtonImage;
        public ImageView coverImage;

        public RecvImageViewHolder(View itemView) {
            super(itemView);
            receiveNameView = itemView.findViewById(R.id.tv_receive_name);
            timestampView = itemView.findViewById(R.id.timestamp);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeView = itemView.findViewById(R.id.chatting_size_iv);
            lengthView = itemView.findViewById(R.id.chatting_length_iv);
            statusButtonImage = itemView.findViewById(R.id.chatting_status_btn);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }


    /**
     * Holder for sent videos (view type 8).
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButtonImage;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ImageView coverImage;

        public SentImageViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeView = itemView.findViewById(R.id.chatting_size_iv);
            lengthView = itemView.findViewById(R.id.chatting_length_iv);
            statusButtonImage = itemView.findViewById(R.id.chatting_status_btn);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }


    /**
     * Holder for received voice messages (view type 7).
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView userHeadImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthView;
        public ImageView unreadVoiceImage;
        public ProgressBar progressBar;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.timestamp);
            receiveNameView = itemView.findViewById(R.id.tv_receive_name);
            userHeadImage = itemView.findViewById(R.id.iv_userhead);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            lengthView = itemView.findViewById(R.id.tv_length);
            unreadVoiceImage = itemView.findViewById(R.id.iv_unread_voice);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }


    /**
     * Holder for sent voice messages (view type 6).
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthView;
        public ImageView statusImage;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar progressBar;

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            lengthView = itemView.findViewById(R.id.tv_length);
            statusImage = itemView.findViewById(R.id.msg_status);
            ackView = itemView.findViewById(R.id.tv_ack);
            deliveredView = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }
    }


    /**
     * Holder for service-push article lists (view type 38). The nested list's layout manager,
     * divider and adapter are set up once per holder, with nested scrolling turned off for the
     * inner list.
     */
    public class  MixedListViewHolder extends RecyclerView.ViewHolder {

        public TextView timestampView;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedAdapter;

        public MixedListViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            mixedAdapter = new MixedItemAdapter(getAppContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }


    /**
     * Holder for service templates (view type 37). Its settings list uses
     * FullyLinearLayoutManager, with nested scrolling off.
     */
    public class TemplateItemViewHolder extends RecyclerView.ViewHolder {

        public final TemplateItemAdapter templateAdapter;
        public TextView timestampView;
        public TextView titleView;
        public TextView dateView;
        public RecyclerView recyclerView;
        public TextView contentView;
        // divider 分割线
        public View dividerView;
        public RelativeLayout detailLayout;

        public TemplateItemViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            contentView = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            dividerView = itemView.findViewById(R.id.divider);

            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }




    /**
     * Tap handler holding a point and its address, shared by the sent and received location rows.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng location;
        public String address;

        public LocationClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }

        // Ignores rapid repeated clicks, then opens the map at this location
        @Override
        public void onClick(View view) {
            if(ClickUtil.isFastClick()) {
                return ;
            }
            // Same map call and source label as a tap on a quoted location; the result callback is
            // ignored.
            LbsMapRouter.searchAddress(getAppContext(), "" + location.latitude, "" + location.longitude, address, true,
                    "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                        }
                    });
        }
    }


    /**
     * Holder for sent red packets (view type 26).
     */
    public static class SentPacketHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, delivered, status, message;
        public ImageView userHead, messageStatus;
        public ProgressBar sendingProgress;
        public TextView ack;
        public LinearLayout sentPictureRow;
        public ConstraintLayout packetLayout;

        public SentPacketHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            message = itemView.findViewById(R.id.tv_msg);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
            status = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * Holder for received red packets (view type 25).
     */
    public static class ReceivedPacketHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, receiveName, status, message;
        public ImageView userHead;
        public LinearLayout receivedPictureRow;
        public ConstraintLayout packetLayout;

        public ReceivedPacketHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            message = itemView.findViewById(R.id.tv_msg);
            receivedPictureRow = itemView.findViewById(R.id.row_rec_pic);
            status = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * Holder for sent cards (view type 24).
     */
    public static class SentGiftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, delivered;
        public ImageView userHead, messageStatus;
        public ProgressBar sendingProgress;
        public TextView ack;
        public LinearLayout sentPictureRow;
        public ImageView sendPicture;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;

        public SentGiftHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            sendPicture = itemView.findViewById(R.id.iv_send_Picture);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }


    /**
     * Holder for received cards (view type 23), including the optional buy button.
     */
    public static class ReceivedGiftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public LinearLayout receivedMessageLayout;
        public TextView receiveName;
        public ImageView receivePicture;
        public LinearLayout receivedPictureRow;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public ReceivedGiftHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            receivedMessageLayout = itemView.findViewById(R.id.ll_received_message);
            receivePicture = itemView.findViewById(R.id.iv_receive_Picture);
            receivedPictureRow = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detail = itemView.findViewById(R.id.tv_detail);
            buyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }


    /**
     * Holder for system lines (view type 27).
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, groupNotice;

        public GroupNoticeHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }


    /**
     * Holder for sent images (view type 2).
     */
    public static class SentMessageHolder extends RecyclerView.ViewHolder {

        public LinearLayout sentMessageLayout;
        public TextView time;
        public ImageView head;
        public LinearLayout pictureLayout;
        public ImageView sendPicture;
        public ProgressBar progressBar;
        public TextView percentage, ack, delivered;
        public ImageView messageStatus;

        public SentMessageHolder(View itemView) {
            super(itemView);
            sentMessageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            sendPicture = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
        }
    }


    /**
     * Holder for received locations (view type 5).
     */
    public static class ReceivedLocationHolder extends RecyclerView.ViewHolder {

        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public RelativeLayout locationLayout;
        public TextView location;


        public ReceivedLocationHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);

            location = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }


    /**
     * Holder for received pictures, shared by view types 3 and 36.
     */
    public static class PictureReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, receiveName;
        public ImageView userHead, receivePicture;
        public ProgressBar progressBar;
        public TextView percentage;

        public PictureReceiveViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receivePicture = itemView.findViewById(R.id.iv_receive_Picture);

            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
        }
    }


    public static class SentTextHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public ImageView messageStatus;
        public TextView ack;

        public SentTextHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
        }
    }


    /**
     * Holder for sent text (view type 1), including the quote box.
     */
    public static class SentReferenceHolder extends RecyclerView.ViewHolder {
        public TextView time, chatContent;
        public ImageView head, sendFailed;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sendingProgress;
        public FrameLayout referenceLayout;

        public SentReferenceHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            sendFailed = itemView.findViewById(R.id.imv_send_fail);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }



    /**
     * Holder for received text (view types 0 and 35), and the fallback for any type without its
     * own case.
     */
    public static class ReceivedReferenceHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public LinearLayout receivedMessageLayout;
        public RelativeLayout receivedPictureRow;
        public TextView receiveName;
        public FrameLayout referenceLayout;

        public ReceivedReferenceHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            receivedPictureRow = itemView.findViewById(R.id.row_recv_pic);
            receivedMessageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }


    public static class ReceivedTextHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;

        public ReceivedTextHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);

        }
    }


    public static class SentTextStatusHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;
        public ImageView messageStatus;
        public TextView ack;

        public SentTextStatusHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);

        }
    }


    public static class ReceivedTextPlainHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, chatContent;
        public ImageView userHead;

        public ReceivedTextPlainHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            chatContent = itemView.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * Holder for sent share cards (view type 29).
     */
    public static class SentShareHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, shareTitle, shareContent;
        public ImageView userHead;
        public ImageView messageStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sendingProgress;
        public LinearLayout sentPictureRow;
        public ImageView image;

        public SentShareHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }


    /**
     * Holder for received share cards (view type 28).
     */
    public static class ReceivedShareHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, shareTitle, shareContent;
        public ImageView userHead;
        public TextView receiveName;
        public LinearLayout receivedPictureRow;
        public ImageView image;

        public ReceivedShareHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);

            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            receivedPictureRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }


    /**
     * Holder for sent user cards (view type 31).
     */
    public static class SentGroupMessageHolder extends RecyclerView.ViewHolder {
        public TextView message, timestamp, delivered;
        public ImageView userHead, messageStatus;
        public TextView ack;
        public ProgressBar sendingProgress;
        public LinearLayout sentPictureRow;
        public ImageView avatar;
        public TextView userName;

        public SentGroupMessageHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_msg);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            messageStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            sentPictureRow = itemView.findViewById(R.id.row_sent_pic);
            avatar = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
        }
    }


    /**
     * Holder for received user cards (view type 30).
     */
    public static class ReceiveShareCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView timeView;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout receivedPictureRow;
        public TextView message;

        public ReceiveShareCardViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.smv_avatar);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userName = itemView.findViewById(R.id.tv_user_name);
            receivedPictureRow = itemView.findViewById(R.id.row_recv_pic);
            message = itemView.findViewById(R.id.tv_msg);
        }
    }


    public interface StringCallback {
        void onResult(String text);
    }
}
