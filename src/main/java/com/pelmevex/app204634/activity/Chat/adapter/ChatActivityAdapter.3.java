package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.pelmevex.app204634.event.chat.SendClassifyEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.cyrofen.base.util.FileUriUtils;
import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import com.cyrofen.base.util.ImageUrlHelper;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * VIEW_TYPE_SHARE and VIEW_TYPE_SAY_HI share the value 2, so they cannot be told apart by
     * value.
     */
    public static final int VIEW_TYPE_37 = 37;
    public static final int VIEW_TYPE_SHARE = 2;
    public static Context appContext;
    public static final int VIEW_TYPE_SAY_HI = 2;
    public static final int VIEW_TYPE_GROUP_NOTICE = 3;
    public static final int VIEW_TYPE_SERVICE_PUSH_IMAGE = 4;
    public static final int VIEW_TYPE_SENT_IMAGE = 5;
    public static final int VIEW_TYPE_KEYWORD_REPLY = 6;
    public static final int VIEW_TYPE_CLASSIFY = 7;
    public static final int MAX_SELECT_COUNT = 10;
    public static final int REQUEST_CODE_PERSON_HOME = 22;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;

    /**
     * Hashtable is synchronized, so timer entries may be added or removed from timer threads.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public final AppCompatActivity activity;
    public List<QfMessage> messages = new ArrayList<>();
    public List<QfMessage> displayedMessages;
    public final LayoutInflater inflater;
    public final ClipboardManager clipboardManager;
    public final QfConversation conversation;
    public final IMCore.IMCallback sendListener;

    public final String chatId;
    public final String eid;

    public final String fromUserId;
    public final String chatTitle;

    public final String avatarUrl;
    public final String avatarUrl2;
    public final Drawable cornerBackground = ActivityUtils.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final float avatarSize;
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public String draftText;

    public final float maxBubbleWidth;

    public final Handler handler;

    public boolean isSelecting;

    public final List<String> firstList = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    public static class PictureReceiveViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public ImageView receivePicture;
        public ProgressBar progressBar;
        public TextView percentage;

        public PictureReceiveViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receivePicture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * 群公告
     */
    public static class GroupNoticeAltHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeAltHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Binds a say-hi card. Any exception, including a missing required field in the "sayHi"
     * extension, is caught, leaving the holder partly bound.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentPicViewHolder sentPicViewHolder = (SentPicViewHolder) holder;
        try {
            showTimestamp(sentPicViewHolder.timestampView, position);
            bindMessageStatus(position, sentPicViewHolder.progressBar, sentPicViewHolder.messageStatus);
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
                // redirect_url is optional, unlike the fields above, so a missing key falls back
                // to an empty string instead of aborting the bind.
                redirectUrl = sayHi.has("redirect_url") ? sayHi.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
            } else {
                redirectUrl = "";
                image = "";
            }
            // Uri.parse needs a non-null string; prefixing "" turns a null avatarUrl into the text
            // "null" rather than throwing.
            AvatarLoader.INSTANCE.load(sentPicViewHolder.userHeadImage, Uri.parse("" + avatarUrl));
            QfImage.INSTANCE.loadUrl(sentPicViewHolder.sayHiImage, ImageUrlHelper.format(image),
                    ImageOptions.Companion.builder().placeholder(transparentDrawable)
                            .error(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            sentPicViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An empty or missing redirect_url opens the person home page with the
                        // "enter_jiayou" entry type; any other value goes through JumpUtils.
                        if (StringUtils.isEmpty(url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserDataUtils.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            JumpUtils.jump(getAppContext(), url, false);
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
     * Posts at most one "what 0" message: if one is already queued, the call does nothing, so
     * repeated calls collapse into a single update.
     */
    public void sendPendingMessage() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message message = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(message);
    }

    public final void bindServicePushImageMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final PictureReceiveViewHolder pictureReceiveViewHolder = (PictureReceiveViewHolder) holder;
        try {

            //历史时间
            showTimestamp(pictureReceiveViewHolder.timestamp, position);
            //用户头像
            bindAvatar(message, pictureReceiveViewHolder.userHead);
            //用户昵称
            bindFromNickname(message, pictureReceiveViewHolder.receiveName);
            // The position tag lets later progress updates find the progress bar that belongs to
            // this row.
            pictureReceiveViewHolder.progressBar.setTag(position);

            final int width, height;
            String cover;
            final String fullUrl;
            // View type 3 carries a regular image message content; any other type reads width,
            // height and icon from the "showData" JSON extension.
            if (getItemViewType(position) == 3) {
                final QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) message.getContentObject();
                width = qfImageMessageContent.getWidth();
                height = qfImageMessageContent.getHeight();
                cover = qfImageMessageContent.getCover();
                fullUrl = qfImageMessageContent.getUrl();
                // Without a cover, the full image URL is used as the thumbnail too.
                if (StringUtils.isEmpty(cover)) {
                    cover = fullUrl;
                }
            } else {
                ServicePushImageEntity entity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = entity.getWidth();
                height = entity.getHeight();
                cover = entity.getIcon();
                // Push entities have one icon only, so the cover and the full-size URL are the
                // same.
                fullUrl = entity.getIcon();
            }


            BubbleSize sizeEntity = new BubbleSize();
            sizeEntity.width = width;
            sizeEntity.height = height;
            // The bubble is sized from the source dimensions before loading, so the row keeps its
            // height while the image loads.
            sizeEntity = calculateImageSize(sizeEntity);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) sizeEntity.width, (int) sizeEntity.height);
            pictureReceiveViewHolder.receivePicture.setLayoutParams(layoutParams);

            // Prefixing "" keeps Uri.parse from receiving null when no cover is available.
            Uri uri = Uri.parse("" + cover);

            QfImage.INSTANCE.loadUri(pictureReceiveViewHolder.receivePicture, uri,
                    ImageOptions.Companion.builder().radius(3).placeholder(cornerBackground).error(R.color.color_c3c3c3).build());

            pictureReceiveViewHolder.receivePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.openImage(ChatActivityAdapter.this, fullUrl, message);
                }
            });

            pictureReceiveViewHolder.receivePicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // URLs containing "bigface" go to a separate long-click handler and never get
                    // the save/quote menu.
                    if (fullUrl.contains("bigface")) {
                        ChatActivityAdapter.onBigFaceLongClick(ChatActivityAdapter.this,
                                pictureReceiveViewHolder.receivePicture, fullUrl, message);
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
     * Always queues a "what 0" update, even if one is pending, and then a "what 2" message
     * carrying the position in arg1. The two are queued in that order on the same handler.
     */
    public void postPositionUpdate(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message message = uiHandler.obtainMessage(2);
        message.arg1 = position;
        uiHandler.sendMessage(message);
    }

    public final void bindSentImageMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final SentMessageHolder sentMessageHolder = (SentMessageHolder) holder;
            showTimestamp(sentMessageHolder.time, position);
            bindMyAvatar(sentMessageHolder.head);
            bindText(sentMessageHolder.ack, sentMessageHolder.delivered, message);
            QfImageMessageContent imageContent = (QfImageMessageContent) message.getContentObject();
            final String localPath = imageContent.getLocal_path();
            // A local file that still exists is shown from disk; otherwise the remote cover or URL
            // is loaded.
            if (localPath != null && new File(localPath).exists()) {
                LogUtils.e("图片", "文件存在");
                // only read the bitmap bounds
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the dimensions are read, so no pixel memory is allocated for the full
                // image.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                BubbleSize sizeEntity = new BubbleSize();
                sizeEntity.width = options.outWidth;
                sizeEntity.height = options.outHeight;
                LogUtils.e("bitmap", "bitmapWidth==>" + sizeEntity.width);
                LogUtils.e("bitmap", "bitmapHeight==>" + sizeEntity.height);
                // A file that cannot be decoded reports non-positive sizes; then a fixed 200 x 200
                // pixel box is used instead of scaling.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    sizeEntity = calculateImageSize(sizeEntity);
                } else {
                    sizeEntity.width = 200.0F;
                    sizeEntity.height = 200.0F;
                }
                sentMessageHolder.picturelayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) sizeEntity.width, (int) sizeEntity.height);
                sentMessageHolder.sendPicture.setLayoutParams(layoutParams);
                Uri uri = FileUriUtils.getUri(appContext, localPath);
                QfImage.INSTANCE.loadUri(sentMessageHolder.sendPicture, uri,
                        ImageOptions.Companion.builder().error(R.color.color_c3c3c3).radius(3).placeholder(cornerBackground).build());
                sentMessageHolder.sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, localPath, message);
                    }
                });
                bindText(sentMessageHolder.ack, sentMessageHolder.delivered, message);
            } else {
                final String url = imageContent.getUrl();
                String cover = imageContent.getCover();
                // An empty cover falls back to the full image URL.
                String imageUrl = StringUtils.isEmpty(cover) ? url : cover;
                BubbleSize sizeEntity = new BubbleSize();
                sizeEntity.width = imageContent.getWidth();
                sizeEntity.height = imageContent.getHeight();
                // The return value is ignored here, so the layout uses whatever calculateImageSize
                // leaves in the passed object.
                calculateImageSize(sizeEntity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) sizeEntity.width, (int) sizeEntity.height);
                sentMessageHolder.sendPicture.setLayoutParams(layoutParams);
                Glide.with(sentMessageHolder.sendPicture)
                        .load(Uri.parse(imageUrl))
                        .placeholder(cornerBackground)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                // The ack/delivered text is refreshed only after the remote image
                                // is ready.
                                ChatActivityAdapter.updateAckStatus(ChatActivityAdapter.this,
                                        sentMessageHolder.ack, sentMessageHolder.delivered, message);
                                // Returning false lets Glide still set the drawable on the target.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<Drawable> target, boolean isFirstResource) {
                                // Returning false keeps Glide's normal error handling, which shows
                                // the error color.
                                return false;
                            }
                        })
                        .transform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners(DensityUtil.dp2px(appContext, 3.0F))))
                        .into(sentMessageHolder.sendPicture);
                sentMessageHolder.sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.openImage(ChatActivityAdapter.this, url, message);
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
            bindMessageStatus(position, sentMessageHolder.progressBar, sentMessageHolder.messageStatus);
            // Send status 1 means an upload is in progress: progress starts at "0%" and the
            // listener updates it.
            if (message.getSend_status() == 1) {
                sentMessageHolder.percentage.setVisibility(View.VISIBLE);
                sentMessageHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int code, String error) {
                        // The send callbacks may arrive off the main thread, so every view change
                        // is posted through runOnUiThread.
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentMessageHolder.progressBar.setVisibility(View.GONE);
                                sentMessageHolder.percentage.setVisibility(View.GONE);
                                // On error the status view becomes visible, and progress and
                                // percentage are hidden.
                                sentMessageHolder.messageStatus.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentMessageHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentMessageHolder.progressBar.setVisibility(View.GONE);
                                sentMessageHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else {
                // Messages that are not sending hide the percentage, so a recycled holder does not
                // keep a stale value.
                sentMessageHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops pending "what 0" and "what 1" messages and requeues both 50 ms later, so bursts of
     * calls become one pair of updates after the last call.
     */
    public void restartHandlerMessages() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50L);
        uiHandler.sendEmptyMessageDelayed(1, 50L);
    }

    public final void bindKeyWordReplyMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeyWordReplyHolder keyWordReplyHolder = (KeyWordReplyHolder) holder;
        // A null or empty list leaves the reply view as it is, including any data from a recycled
        // holder.
        List<KeyWordReplyEntity> list = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        showTimestamp(keyWordReplyHolder.timestamp, position);
        bindAvatar(message, keyWordReplyHolder.userHead);
        bindFromNickname(message, keyWordReplyHolder.nickname);
        if (list != null && list.size() > 0) {
            keyWordReplyHolder.replyView.setData(list);
            keyWordReplyHolder.replyView.setOnItemClickListener(text -> notifyStringListener(text));
        }
    }

    /**
     * Does nothing unless isSelecting is set. Removal works only if QfMessage equality matches a
     * message built with just the "meet_tips" extension.
     */
    public void removeMeetTips() {
        if (!isSelecting) return;
        QfMessage message = new QfMessage();
        message.putExt("meet_tips", "tips");

        if (messages != null && messages.contains(message)) {
            messages.remove(message);
        }
    }

    public final void bindClassifyMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentStatusViewHolder sentStatusViewHolder = (SentStatusViewHolder) holder;
        showTimestamp(sentStatusViewHolder.timestampView, position);
        try {
            JSONObject classify;
            // A missing "classify_temp" extension leaves the holder without content and without a
            // send-button listener.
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
                // The direct value is read but not used; a wrong type still throws, and the catch
                // below stops the bind.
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
                        // Fast repeated taps are ignored, so a burst of clicks posts one
                        // SendClassifyEvent.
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
     * The status is set to sending before dispatch. Types 1-5 map to text, image, voice, video and
     * custom sends; any other type is only redrawn.
     */
    public final void resendMessage(QfMessage message, int position) {
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                IMCore.Companion.getInstance().sendTextMessage(conversation.getType(), message, sendListener);
                break;
            case 2:
                IMCore.Companion.getInstance().sendImageMessage(conversation.getType(), message, sendListener);
                break;
            case 3:
                IMCore.Companion.getInstance().sendVoiceMessage(conversation.getType(), message, sendListener);
                break;
            case 4:
                IMCore.Companion.getInstance().sendVideoMessage(conversation.getType(), message, sendListener);
                break;
            case 5:
                IMCore.Companion.getInstance().sendCustomMessage(conversation.getType(), message, sendListener);
                break;
            default:
                break;
        }
        // The row is redrawn right away so the new sending status shows before the send callback
        // arrives.
        postPositionUpdate(position);
    }

    // -------------------------- 引用消息 -----------------------------
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage qfMessage;

        public QuoteMenuItem(QfMessage message) {
            this.qfMessage = message;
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
                public void onClick(View v) {
                    // The copy callbacks run first, then the selected message goes to the message
                    // listener, if one is set.
                    notifyCopyCallbacks();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onMessageSelected(qfMessage);
                    }
                }
            };
        }
    }

    // -------------------------- 撤回消息 -----------------------------
    public class RecallItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage qfMessage;

        public RecallItem(QfMessage qfMessage) {
            this.qfMessage = qfMessage;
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
                public void onClick(View v) {
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        // Conversation type 1 recalls a single-chat message; every other type uses
                        // the group recall. With no conversation, the click does nothing.
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            IMCore.Companion.recallMessage(qfMessage);
                        } else {
                            IMCore.Companion.recallGroupMessage(qfMessage);
                        }
                    }
                }
            };
        }
    }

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
                public void onClick(View v) {
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, url);
                }
            };
        }
    }

    /**
     * image size
     */
    public class BubbleSize {
        public float width;
        public float height;
    }


}
