package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.VideoPlayActivity;
import com.pelmevex.app204634.wedgit.MaxWidthRecyclerView;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.FreeCopyHelper;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.cyrofen.base.util.FileUtil;
import com.pelmevex.app204634.util.DateUtil;
import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import com.cyrofen.base.util.PathUtil;
import chat.store.ImDbManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int REQUEST_CODE_PERSON_HOME = 22;
    public static Context appContext;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;
    public static final int VIEW_TYPE_33 = 33;
    public static final int VIEW_TYPE_34 = 34;
    /**
     * Upper bound for the multi-select mode.
     */
    public static final int MAX_SELECT_COUNT = 10;
    public static final int VIEW_TYPE_35 = 35;
    /**
     * Handler message codes: 0 refreshes the list and 2 scrolls to the position in arg1.
     */
    public static final int MSG_SCROLL_TO_POSITION = 2;
    public static final int MSG_REFRESH = 0;
    public static final int VIEW_TYPE_41 = 41;
    public static List<FreeCopyHelper> copyCallbacks = new ArrayList<>();
    public final Map<String, Timer> timers = new Hashtable<>();
    public final Handler handler;
    public final List<String> firstList = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public boolean isSelecting;
    public final AppCompatActivity activity;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final float avatarSize;
    public final float bubbleMaxWidth;
    public final String fromUserId;
    public final IMCore.IMCallback sendListener;
    public Map<String, VoiceClickListener> downloadTasks = new HashMap<>();
    public StringListener textListener;
    public final ClipboardManager clipboardManager;
    public final String chatTitle;
    public final String eid;
    public final String chatId;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public String draftText;
    public final Drawable cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * A fully transparent colour drawable.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public final QfConversation conversation;

    /**
     * Binds a video message received from another user. It shows only the remote cover, because a
     * received message has no local cover to prefer. The long-press menu offers save, quote and
     * delete, with no recall.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        ItemImage_ReceivedViewHolder image = (ItemImage_ReceivedViewHolder) holder;
        this.showTimestamp(image.timestampView, position);
        this.bindAvatar(system, image.userHeadImage);
        this.bindFromNickname(system, image.receiveNameView);
        image.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new ChatActivityAdapter.SaveVideoItem(system))
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(system))
                        .addItem(new ChatActivityAdapter.MessageMenuCallback(system))
                        .show(image.contentImage);
                return true;
            }
        });
        QfVideoMessageContent content = (QfVideoMessageContent) system.getContentObject();
        content.getLocal_path();
        content.getLocal_cover();
        String url = content.getUrl();
        String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        // A length of zero or less leaves lengthView untouched, so the text from a previously
        // bound item can remain. The same holds for sizeView when size is zero or less.
        if (length > 0.0F) {
            // The length is cast to int before formatting, which drops the fraction. A length of
            // 12.9 is formatted as 12 seconds.
            String secondTime = DateUtil.formatDuration((int) length);
            image.lengthView.setText(secondTime + "");
        }

        if (size > 0L) {
            String videoSize = FileUtil.formatFileSize(size);
            image.sizeView.setText(videoSize);
        }

        image.contentImage.setVisibility(View.GONE);
        image.coverImage.setVisibility(View.VISIBLE);
        // The remote cover string is parsed as given. It is not checked for emptiness the way
        // bindSentVideo checks its local cover.
        Uri coverUri = Uri.parse(cover);
        QfImage.INSTANCE.load(image.coverImage, coverUri, ImageOptions.Companion.loading(cornerBackground).placeholder(cornerBackground).cornerRadius(3).build());
        image.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url;
                String coverPath = cover;
                Intent intentVideo = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intentVideo.putExtra("video_path", path);
                intentVideo.putExtra("show_long_click_dialog", false);
                intentVideo.putExtra("cover_url", coverPath);
                intentVideo.putExtra("width", content.getWidth());
                intentVideo.putExtra("height", content.getHeight());
                intentVideo.putExtra("no_loop", false);
                // handleVideoClick runs before the player is started, with the message that was
                // tapped.
                ChatActivityAdapter.handleVideoClick(ChatActivityAdapter.this, system);
                getActivity(ChatActivityAdapter.this).startActivity(intentVideo);
            }
        });
    }

    /**
     * Binds a video this user sent. Local paths are preferred over remote ones for both the cover
     * and playback, and the long-press menu offers quote, delete and recall.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        ItemImage_SentViewHolder image = (ItemImage_SentViewHolder) holder;
        this.showTimestamp(image.timeView, position);
        this.bindOwnAvatar(image.headImage);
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
        if (TextUtils.isEmpty(local_cover)) {
            coverUri = Uri.parse(cover);
        } else {
            // A non-empty local cover is resolved through PathUtil and loaded as a file URI, so a
            // video this device just sent shows its cover before any remote cover exists. An empty
            // or null local cover falls back to the remote cover string.
            coverUri = Uri.parse("file://" + PathUtil.getLocalPath(local_cover));
        }

        QfImage.INSTANCE.load(image.coverImage, coverUri, ImageOptions.Companion.placeholder(this.cornerBackground).failure(this.cornerBackground).cornerRadius(3).build());
        image.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path;
                // The local file is played when one is recorded. Otherwise the remote URL is used,
                // so the sender can replay the video whether or not the upload has finished.
                if (TextUtils.isEmpty(local_path)) {
                    path = url;
                } else {
                    path = local_path;
                }

                String coverPath;
                // Same rule as the thumbnail above: a local cover wins and the remote cover is the
                // fallback. The player then gets the same image the bubble shows.
                if (TextUtils.isEmpty(local_cover)) {
                    coverPath = cover;
                } else {
                    coverPath = local_cover;
                }

                Intent intentVideo = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intentVideo.putExtra("video_path", path);
                intentVideo.putExtra("show_long_click_dialog", false);
                intentVideo.putExtra("cover_url", coverPath);
                intentVideo.putExtra("width", content.getWidth());
                intentVideo.putExtra("height", content.getHeight());
                intentVideo.putExtra("no_loop", false);
                getActivity(ChatActivityAdapter.this).startActivity(intentVideo);
            }
        });
        if (length > 0.0F) {
            String secondTime = DateUtil.formatDuration((int) length);
            image.lengthView.setText(secondTime);
        }

        if (size > 0L) {
            String videoSize = FileUtil.formatFileSize(size);
            image.sizeView.setText(videoSize);
        }

        image.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setType(2)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(system))
                        .addItem(new ChatActivityAdapter.MessageMenuCallback(system))
                        .addItem(new ChatActivityAdapter.RecallItem(system))
                        .show(image.contentImage);
                return true;
            }
        });
        this.showSendStatus(position, image.progressBar, image.statusImage);
        // Send status 1 is the only case that gets a progress listener and a visible percentage.
        // Every other status hides the percentage, so a recycled holder never keeps a stale value.
        if (system.getSend_status() == 1) {
            image.percentageView.setVisibility(View.VISIBLE);
            // The text starts at "0%" before the first callback arrives, so a reused view does not
            // flash the previous message's progress.
            image.percentageView.setText("0%");
            system.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onProgress(final int progress) {
                    // Send callbacks may arrive off the main thread. Every view change here is
                    // posted through runOnUiThread.
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.percentageView.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onError(int code, String error) {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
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
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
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
     * Binds a received voice message. It registers the holder and a fresh click listener under the
     * message id, then reflects playback, listened and download state.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        ItemVoice_ReceivedViewHolder voice = (ItemVoice_ReceivedViewHolder) holder;
        if (!this.voiceHolders.containsValue(system.getId())) {
            this.voiceHolders.put(system.getId(), voice);
        }

        this.showTimestamp(voice.timestampView, position);
        this.bindAvatar(system, voice.userHeadImage);
        this.bindFromNickname(system, voice.receiveNameView);
        // When the sender's nickname is shown, the avatar is pushed down 7dp to line up with the
        // bubble below the name. Otherwise the margin is reset to 0 so a recycled holder does not
        // keep the offset.
        if (voice.receiveNameView.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) voice.userHeadImage.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) voice.userHeadImage.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0.0F);
        }

        QfVoiceMessageContent content = (QfVoiceMessageContent) system.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            // The length is shown with a trailing double quote, the seconds mark, e.g. 5 becomes
            // 5". A length of zero or less hides the label but keeps its space, using INVISIBLE
            // rather than GONE.
            voice.lengthView.setText(length + "\"");
            voice.lengthView.setVisibility(View.VISIBLE);
        } else {
            voice.lengthView.setVisibility(View.INVISIBLE);
        }

        boolean listened = content.getListened();
        // The last argument is true while the message is unlistened. The same listened flag is
        // used below to show the unread dot.
        VoiceClickListener listener = new VoiceClickListener(system, voice.voiceImage, voice.unreadVoiceImage, this, !listened);
        // Each bind replaces the listener stored under this message id, so the map holds at most
        // one listener per id: the one attached to the most recently bound view.
        this.downloadTasks.remove(system.getId());
        this.downloadTasks.put(system.getId(), listener);
        voice.voiceLayout.setOnClickListener(listener);
        voice.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
                        .setType(1)
                        .addItem(new ChatActivityAdapter.QuoteMenuItem(system))
                        .addItem(new ChatActivityAdapter.MessageMenuCallback(system))
                        .show(voice.voiceLayout);
                return true;
            }
        });
        // Only the message whose id matches the currently playing id gets the animated drawable,
        // which is started right away. Every other message gets the static frame, so a recycled
        // view stops animating.
        boolean isPlaying = getPlayingMessageId() != null && getPlayingMessageId().equals(system.getId());
        if (isPlaying) {
            voice.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            // The cast relies on voice_from_icon being an animation-list drawable.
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

        // Download status 0 and 3 hide the spinner and call updateMessageItem for this position.
        // Status 1 shows the spinner and status 2 hides it. Any other value leaves the spinner as
        // it was.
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
     * Binds a voice message this user sent. Unlike the received side, the bubble width is scaled
     * by length and no unread marker is tracked.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, QfMessage system) {
        ItemVoice_SentViewHolder voice = (ItemVoice_SentViewHolder) holder;
        this.showTimestamp(voice.timeView, position);
        this.bindOwnAvatar(voice.headImage);
        this.bindText(voice.ackView, voice.deliveredView, system);
        QfVoiceMessageContent content = (QfVoiceMessageContent) system.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            voice.lengthView.setText(length + "\"");
            voice.lengthView.setVisibility(View.VISIBLE);
        } else {
            voice.lengthView.setVisibility(View.INVISIBLE);
        }

        this.setVoiceLayoutWidth(length, voice.voiceLayout);
        // The last argument is always false for sent voice: the flag that marks an unlistened
        // message on the received side. statusImage is passed in the slot that the received side
        // fills with the unread image.
        VoiceClickListener listener = new VoiceClickListener(system, voice.voiceImage, voice.statusImage, this, false);
        this.downloadTasks.put(system.getId(), listener);
        voice.voiceLayout.setOnClickListener(listener);
        voice.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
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
            // The cast relies on voice_to_icon being an animation-list drawable.
            AnimationDrawable animation = (AnimationDrawable) voice.voiceImage.getDrawable();
            animation.start();
        } else {
            voice.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        this.showSendStatus(position, voice.progressBar, voice.statusImage);
        // While the message is still sending (status 1), every callback, whether progress, error
        // or success, calls sendPendingMessage.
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

    public static class SensitiveHintViewHolder extends BaseView {
        public TextView hintTitle;
        public TextView hintContent;

        public SensitiveHintViewHolder(@NonNull View itemView) {
            super(itemView);
            this.hintTitle = (TextView) itemView.findViewById(R.id.tv_hint_title);
            this.hintContent = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    public static class TipsViewHolder extends BaseView {

        public TextView tipsView;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tipsView = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }

    public class TimeRecallView extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public TimeRecallView(@NonNull View itemView) {
            super(itemView);
            this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            this.recallText = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * The child views are looked up in field initializers, which run after super(itemView), so
     * getView already has the item view. The keyword list gets its own layout manager and adapter
     * per holder.
     */
    public class KeywordReplyViewHolder extends BaseView {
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

    public class SaveImageItem implements ChatLongClickPopupWindow.MenuItem {
        public final String url;

        public SaveImageItem(String url) {
            this.url = url;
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
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, SaveImageItem.this.url);
                }
            };
        }
    }

    public class AddToExpressionItem implements ChatLongClickPopupWindow.MenuItem {
        public final String url;

        public AddToExpressionItem(String url) {
            this.url = url;
        }

        @Override
        @NonNull
        public String getText() {
            return "添加到表情";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.addToExpression(ChatActivityAdapter.this, AddToExpressionItem.this.url);
                }
            };
        }
    }

    public class BubbleSize {
        public float width;
        public float height;
    }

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
                    String video_url = ((QfVideoMessageContent) SaveVideoItem.this.message.getContentObject()).getUrl();
                    // The file name is made unique by the current time in milliseconds. Two saves
                    // in the same millisecond would get the same name.
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, video_url, fileName);
                }
            };
        }
    }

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
                            // passed to saveMessage. The list is then refreshed (what 0) and
                            // scrolled to the last position (what 2, arg1 = item count minus one).
                            ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(MessageMenuCallback.this.message);
                            ImDbManager.instance.saveMessage(MessageMenuCallback.this.message);
                        }

                        ChatActivityAdapter.this.uiHandler.sendEmptyMessage(0);
                        // The position is read right after the refresh is queued but before it
                        // runs, so it is based on the count after the removal. With 10 items left,
                        // it scrolls to 9.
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

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage system) {
            this.message = system;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open free-copy selections are notified before the quote is handed on. The
                    // quote is dropped when no message listener is set.
                    ChatActivityAdapter.this.notifyCopyCallbacks();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onQuote(QuoteMenuItem.this.message);
                    }

                }
            };
        }
    }

    public class RecallItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallItem(QfMessage system) {
            this.message = system;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recall does nothing when there is no conversation. Conversation type 1 uses
                    // the private recall and every other type the group recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            IMCore.INSTANCE.recallPrivateMessage(RecallItem.this.message);
                        } else {
                            IMCore.INSTANCE.recallGroupMessage(RecallItem.this.message);
                        }
                    }

                }
            };
        }
    }

    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {
        @Override
        @NonNull
        public String getText() {
            return "复制";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.copyText(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * The link keeps the paint's link colour but has no underline. The click itself does nothing
     * here, so any action must come from a subclass or another handler.
     */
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

    public interface StringPairListener {
        void accept(String first, String second);
    }
}
