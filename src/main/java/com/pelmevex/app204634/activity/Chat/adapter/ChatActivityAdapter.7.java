package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app204634.util.SmileUtils;
import com.pelmevex.app204634.util.JumpUtils;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfTextMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.miterix.utilslibrary.ResourceUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import com.cyrofen.base.util.LimitedMessageChecker;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final String toUserId;
    public final String chatTitle;
    public final String fromUserId;
    public final String chatId;
    public final String avatarUrl;
    public ProgressDialog progressDialog;
    public final Handler handler;
    public static final int VIEW_TYPE_2 = 0x0002;
    public static final int MAX_SELECT_COUNT = 10;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_SEND_SHARE = 21;
    public static final int REQUEST_CODE_PERSON_HOME = 22;
    public static final int VIEW_TYPE_RECEIVE_CARD = 26;
    public static final int VIEW_TYPE_SEND_CARD = 27;
    public static final int VIEW_TYPE_RECEIVE_NOTICE = 28;
    public static final int VIEW_TYPE_SEND_NOTICE = 29;
    public static final int VIEW_TYPE_RECEIVE_FILE = 30;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;

    public boolean isSelecting;
    /**
     * -1 means no selection. bindSenderAvatar treats any negative value as "open the person page".
     */
    public int selectedPosition = -1;
    /**
     * Hashtable gives synchronized access, so timer threads and the UI thread can touch this map
     * without extra locking.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> firstList = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage qfMessage;

        public QuoteMenuItem(QfMessage qfMessage) {
            this.qfMessage = qfMessage;
        }

        @NonNull
        @Override
        public String getText() {
            // Label for the quote item in the long-press menu.
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyCopyCallbacks();
                    // The listener is looked up and null-checked on each click, so quoting does
                    // nothing when none is registered. The copy callbacks are notified first in
                    // either case.
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(qfMessage);
                    }
                }
            };
        }
    }

    public class RecallItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage qfMessage;

        public RecallItem(QfMessage qfMessage) {
            this.qfMessage = qfMessage;
        }

        @NonNull
        @Override
        public String getText() {
            // Label for the recall item in the long-press menu.
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recall does nothing without a conversation. Conversation type 1 uses the
                    // private recall; every other type uses the group recall.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            IMCore.instance.recallPrivateMessage(qfMessage);
                        } else {
                            IMCore.instance.recallGroupMessage(qfMessage);
                        }
                    }
                }
            };
        }
    }

    /*收到名片消息*/
    public static class ReceiveShareCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;//头像
        public TextView timeView;//时间
        public ImageView avatar;//个人或者的头像
        public TextView receiveName;//收到消息姓名
        public TextView userName;//分享的个人或者公司姓名
        public LinearLayout receivedPictureRow;
        public TextView message;//分享的个人或者公司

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

    /*绑定收到的文字消息*/
    public final void bindReceiveTextMessage(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // Any failure in this bind is caught and only logged. The holder can then be left partly
        // bound and still show values from the row it was recycled from.
        try {
            ReceivedReferenceHolder receivedHolder = (ReceivedReferenceHolder) holder;
            showTimestamp(receivedHolder.timestamp, position);
            bindSenderAvatar(qfMessage, receivedHolder.userHead);
            bindFromNickname(qfMessage, receivedHolder.receiveName);
            String messageContent = "";
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // View type 0 reads the body from a QfTextMessageContent; any other type is a service
            // push whose text sits in the "showData" extra as JSON. If a type-0 message carries
            // other content, the body stays "".
            if (getItemViewType(position) == 0) {
                if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                    messageContent = ((QfTextMessageContent) qfMessage.getContentObject()).getMessageText();
                }
            } else {
                String content = qfMessage.getStringExt("showData");
                messageContent = JSON.parseObject(content, ServicePushTextEntity.class).getContent();
            }
            // Limited messages never show their real body. They show the "limitedStr" extra, or
            // the fixed fallback text when that extra is null or empty.
            boolean isLimited = LimitedMessageChecker.isLimited(qfMessage);
            if (isLimited) {
                String limitMessage = qfMessage.getStringExt("limitedStr");
                limitMessage = TextUtils.isEmpty(limitMessage) ? "暂不支持此类型消息" : limitMessage;
                spannable = SmileUtils.getSmiledText(appContext, limitMessage);
            } else {
                spannable = SmileUtils.getSmiledText(appContext, messageContent, receivedHolder.chatContent, R.color.color_15bfff);
            }
            // The redirect extra is read in its own try, so a missing or malformed array leaves
            // jsonArray null. The message text is still shown, just without links.
            JSONArray jsonArray = null;
            try {
                jsonArray = qfMessage.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Links are added to the spannable already built, so they are applied over the smiley
            // formatting. One bad entry stops the later entries, but the text is still set below.
            try {
                if (jsonArray != null) {
                    List<ChatAdminDirectEntity> entities = JSON.parseArray(jsonArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : entities) {
                        NumberUtils.addRedirectLink(appContext, receivedHolder.chatContent, spannable, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // SPANNABLE keeps the spans editable inside the TextView, so the link and smiley spans
            // built above stay attached to the text.
            receivedHolder.chatContent.setText(spannable, TextView.BufferType.SPANNABLE);
            bindContentState(qfMessage, receivedHolder.chatContent, position, false);
            bindReference(receivedHolder.referenceLayout, qfMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*绑定发送的文字消息*/
    public final void bindSendTextMessage(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        try {
            SentReferenceHolder sentHolder = (SentReferenceHolder) holder;
            showTimestamp(sentHolder.time, position);
            bindAvatar(sentHolder.head);
            bindText(sentHolder.ack, sentHolder.delivered, qfMessage);
            bindSendingStatus(position, sentHolder.sendingProgress, sentHolder.sendFailed);
            bindReference(sentHolder.referenceLayout, qfMessage);

            // This cast assumes text content. Other content throws here, and the outer catch
            // swallows it, after the timestamp, avatar, status and reference are already bound.
            QfTextMessageContent text1 = (QfTextMessageContent) qfMessage.getContentObject();
            String messageText = text1.getMessageText();

            SpannableStringBuilder spannable;
            // String.matches treats the resource string as a regular expression that must cover
            // the whole text. String.replace then swaps it as literal text. When the two readings
            // agree, the whole body becomes the replace_chat_error text.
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
                    spannable = SmileUtils.getSmiledText(appContext, messageText, sentHolder.chatContent, R.color.color_b0edff);
                }
            }

            sentHolder.chatContent.setText(spannable, TextView.BufferType.SPANNABLE);
            bindContentState(qfMessage, sentHolder.chatContent, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*绑定接受到名片的消息*/
    public final void bindReceiveShareCard(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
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
                        // is_user defaults to 1, so a card without that key is labelled as a
                        // personal card. Any value other than 1 is labelled as a company card.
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
                            shareCardViewHolder.message.setText("个人名片");
                        } else {//企业名片
                            shareCardViewHolder.message.setText("企业名片");
                        }
                        if (jsonObject.has("shareDirect")) {
                            direct = jsonObject.getString("shareDirect");
                        }
                        shareCardViewHolder.userName.setText(title);
                        // An empty share image URL falls back to the launcher icon. Both paths
                        // show the grey colour while loading and on error.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            QfImage.instance.displayImage(shareCardViewHolder.avatar, imageUrl, ImageOptions.companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            QfImage.instance.displayResource(shareCardViewHolder.avatar, R.mipmap.ic_launcher, ImageOptions.companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        // The anonymous listener can only capture an effectively final local, and
                        // direct is reassigned above. This copy freezes the parsed value for the
                        // click.
                        String finalDirect = direct;
                        shareCardViewHolder.receivedPictureRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The route is opened with the value parsed at bind time, which is
                                // "" when shareDirect was absent.
                                JumpUtils.routeUrlWithLogin(getAppContext(), finalDirect, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The long-click menu is attached outside the JSON try. It therefore works even when
            // shareInfo is missing or fails to parse.
            shareCardViewHolder.receivedPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Style 1 is used for received cards, which offer quote and the message menu
                    // but no recall.
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setStyle(1)
                            .addItem(new QuoteMenuItem(qfMessage))
                            .addItem(new MessageMenuCallback(qfMessage))
                            .showAt(shareCardViewHolder.receivedPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*绑定发送的名片*/
    public final void bindSendShareCard(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        try {
            SentGroupMessageHolder sentHolder = (SentGroupMessageHolder) holder;
            showTimestamp(sentHolder.timestamp, position);
            bindAvatar(sentHolder.userHead);
            bindSendingStatus(position, sentHolder.sendingProgress, sentHolder.messageStatus);

            try {
                // This branch has no null check on the parsed object. A null result throws outside
                // the JSONException catch and lands in the outer catch.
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
                    // Sent cards use style 2 and also offer recall, unlike received cards.
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setStyle(2)
                            .addItem(new QuoteMenuItem(qfMessage))
                            .addItem(new MessageMenuCallback(qfMessage))
                            .addItem(new RecallItem(qfMessage))
                            .showAt(sentHolder.sentPictureRow);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*绑定模板*/
    public final void bindServiceTemplate(RecyclerView.ViewHolder holder, int position, QfMessage qfMessage) {
        // This bind has no try block, so a bad cast or unparsable showData propagates to the
        // caller.
        TemplateItemViewHolder templateItemViewHolder = (TemplateItemViewHolder) holder;
        showTimestamp(templateItemViewHolder.timestampView, position);
        String showData = qfMessage.getStringExt("showData");
        ServicePushTemplateEntity template = JSON.parseObject(showData, ServicePushTemplateEntity.class);
        templateItemViewHolder.titleView.setText(template.getTitle());
        templateItemViewHolder.dateView.setText(template.getDate());

        // A null or empty setting list hides the nested list instead of binding it.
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
            // The top margin depends on the list visibility set just above, so the setting block
            // must run before this one. No list means no gap above the content.
            if (templateItemViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            templateItemViewHolder.contentView.setVisibility(View.GONE);
        }

        // Without a URL, the detail row and divider are hidden and no new click listener is set.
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

    public final void showTimestamp(TextView view, int position) {
        updateTimeView(view, position);
    }

    /*绑定消息发送者的头像：点击打开个人主页或服务详情，长按回传发送者*/
    public final void bindSenderAvatar(QfMessage qfMessage, ImageView view) {
        String fromAvatar = qfMessage.getStringExt("from_avatar");
        // In chat type 1 the adapter-wide avatarUrl wins whenever it is non-empty; otherwise the
        // per-message from_avatar is used. The "" prefix keeps Uri.parse from receiving null, so a
        // null value becomes the text "null".
        if (!TextUtils.isEmpty(avatarUrl) && qfMessage.getChat_type() == 1) {
            AvatarLoader.instance.loadAvatar(view, Uri.parse("" + avatarUrl));
        } else {
            AvatarLoader.instance.loadAvatar(view, Uri.parse("" + fromAvatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative selectedPosition opens the sender's home page by from_uid. Any other
                // value is passed as the service_id to the service detail screen.
                if (getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", qfMessage.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", getSelectedPosition(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press reports the sender's uid and nickname only for chat types other
                // than 1. It always returns true, so the press is consumed even when nothing is
                // reported.
                if (qfMessage.getChat_type() != 1) {
                    String nickname = qfMessage.getStringExt("from_nickname");
                    String uid = qfMessage.getStringExt("from_uid");
                    if (getStringPairListener(ChatActivityAdapter.this) != null) {
                        getStringPairListener(ChatActivityAdapter.this).onAvatarLongClick(uid, nickname);
                    }
                }
                return true;
            }
        });
    }

}
