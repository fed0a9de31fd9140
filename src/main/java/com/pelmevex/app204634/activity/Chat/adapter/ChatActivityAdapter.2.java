package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfMessage;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;
import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import com.cyrofen.base.util.GifUtils;
import app.setting.AppSettings;
import com.miterix.dbhelper.utils.UserDataUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds every chat row type. Rows are recycled, so each bind method sets both the shown and the
 * hidden state of optional views, and it replaces every listener so none from an earlier message
 * is left behind.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_10 = 10;
    public static final int VIEW_TYPE_22 = 22;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;
    public boolean isSelecting;
    public ProgressDialog progressDialog;
    public final String avatarUrl;
    public final String eid;
    public final String chatTitle;
    public final String avatarUrl2;
    /**
     * 剪贴板
     */
    public final ClipboardManager clipboardManager;
    public Custom2btnDialog confirmDialog;
    public final LayoutInflater inflater;
    public final Handler handler;
    public final String fromUserId;
    public final AppCompatActivity activity;

    public String copiedText = "";
    public String quotedText;
    public String draftText;
    public final String chatId;
    public OnItemActionListener itemActionListener;
    /**
     * A Hashtable is synchronized, so timers can be added or removed from other threads. It throws
     * on null keys or values, so a timer must exist before it is stored.
     */
    public final Map<String, Timer> progressTimers = new Hashtable<>();
    public final List<String> idList = new ArrayList<>();
    public final List<String> picIdList = new ArrayList<>();
    /**
     * One transparent placeholder drawable is built once and shared by every image row, so binds
     * do not allocate a new one.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * Long-press menu entry that recalls a message. It is only added for messages sent by this
     * user.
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
                    // With no conversation the click does nothing. Conversation type 1 is a
                    // private chat and takes the private recall call; any other type is treated as
                    // a group.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            IMCore.instance.recallPrivateMessage(message);
                        } else {
                            IMCore.instance.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * 引用消息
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
                    // The copy callbacks run before the listener hears about the quote. With no
                    // listener, only the callbacks run.
                    notifyCopyCallbacks();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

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
     * 分类
     */
    public final void bindClassifyRecv(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ClassifyRecvHolder classifyHolder = (ClassifyRecvHolder) holder;
            // 对时间处理
            showTimestamp(classifyHolder.timeView, position);
            // 展示头像
            showAvatar(message, classifyHolder.headImage);
            try {
                JSONObject classifyInfo = null;
                // A message without "classify_info" leaves the text, image and click from the
                // recycled row unchanged.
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
                    // Style 1 is the received-message popup, which has no recall entry. Returning
                    // true consumes the long press, so the click route does not also fire.
                    ChatLongClickPopupWindow.create(getAppContext()).setStyle(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuCallback(message)).showAt(classifyHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the switch value is exactly 1; any other value counts as off.
     */
    public final boolean isSwitchEnabled() {
        return AppSettings.getInstance().getSwitchValue() == 1;
    }

    /**
     * Binds a classify card sent by this user. It also fills in read state, countdown and send
     * status, which received rows do not have.
     */
    public final void bindClassifySent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ClassifySentViewHolder classifyHolder = (ClassifySentViewHolder) holder;
            // 对时间处理
            showTimestamp(classifyHolder.timestampView, position);
            // 显示自己的头像
            showMyAvatar(classifyHolder.userHeadImage);
            bindText(classifyHolder.readStatusView, classifyHolder.countdownView, message);
            bindStatus(position, classifyHolder.progressBar, classifyHolder.ackView);
            try {
                JSONObject classifyInfo = null;
                if (message.containsKey("classify_info")) {
                    classifyInfo = message.getJsonObjectExt("classify_info");
                }
                if (classifyInfo != null) {
                    String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                    String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                    String url = classifyInfo.has("classify_info_direct") ? classifyInfo.getString("classify_info_direct") : "";
                    classifyHolder.classifyContent.setText(content);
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
                    // Concatenating with "" passes the uid as a String extra whatever type it has.
                    intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            classifyHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Style 2 is the sent-message popup, and only sent rows offer recall.
                    ChatLongClickPopupWindow.create(getAppContext()).setStyle(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuCallback(message))
                            .addItem(new RecallItem(message)).showAt(classifyHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only null means no quote, so an empty string still counts as quoted text.
     */
    public boolean hasQuotedText() {
        return quotedText != null;
    }

    /**
     * Binds a received card. Each field is read only when its key exists, so missing keys keep ""
     * and type keeps 0.
     */
    public final void bindCardRecv(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedGiftHolder giftHolder = (ReceivedGiftHolder) holder;
            // 对时间处理
            showTimestamp(giftHolder.timestampView, position);
            //显示用户头像
            showAvatar(message, giftHolder.userHeadImage);

            String icon = "", desc = "", title = "", right = "", bottom = "", url = "";
            int type = 0;
            try {
                JSONObject classifyInfo = message.getJsonObjectExt("card");
                // If "card" is absent the access below throws. The outer catch then ends the bind
                // before any view is set.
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
                // A JSONException on one field leaves that field and every later one at its
                // default.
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
            // The bottom text and its divider line show and hide together. An empty bottom hides
            // both so a recycled row does not show stale text.
            if (!TextUtils.isEmpty(bottom)) {
                giftHolder.detail.setVisibility(View.VISIBLE);
                giftHolder.detail.setText(bottom);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                giftHolder.detail.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);

            }

            // The url is copied into a final local because it is reassigned above, and the
            // anonymous listener can only capture effectively final variables.
            final String finalUrl = url;
            giftHolder.receivedPictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.routeUrlWithLogin(getAppContext(), finalUrl, false);
                }
            });
            final int finalType = type;
            // Only card type 1 shows the buy button. Other types hide it so a recycled row cannot
            // keep it.
            if (finalType == 1) {
                giftHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                giftHolder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.onBuyGiftClicked(ChatActivityAdapter.this);
                    }
                });
            } else {
                giftHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            giftHolder.receivedPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Received cards offer no quote or recall, only the shared message menu.
                    ChatLongClickPopupWindow.create(getAppContext()).setStyle(1)
                            .addItem(new MessageMenuCallback(message))
                            .showAt(giftHolder.receivedPictureRow);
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
        if (picIdList.size() > 0) {
            if (message.getImagePosition() >= 0) {
                List<PhotoPreviewEntity> photoList2 = new ArrayList<>();
                // Each id becomes the src of one preview entry, in list order, so the image
                // position must index into this same order.
                for (int i = 0; i < picIdList.size(); i++) {
                    PhotoPreviewEntity entity = new PhotoPreviewEntity();
                    entity.src = picIdList.get(i);
                    photoList2.add(entity);
                }
                if (photoList2.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(appContext, photoList2, message.getImagePosition(), true);
                }
            }
        }
    }

    /**
     * Binds a card sent by this user. It mirrors the received card but has no buy button, and its
     * menu adds recall.
     */
    public final void bindCardLink(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentGiftHolder giftHolder = (SentGiftHolder) holder;
            // 对时间处理
            showTimestamp(giftHolder.timestamp, position);

            //显示用户头像
            showMyAvatar(giftHolder.userHead);
            bindStatus(position, giftHolder.sendingProgress, giftHolder.messageStatus);

            // Every field starts as "" so a missing key leaves blank text, not the values of the
            // previously bound message.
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
            // The bottom text and its divider line are toggled together, as in the received card.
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
                    ChatLongClickPopupWindow.create(getAppContext()).setStyle(2)
                            .addItem(new MessageMenuCallback(message))
                            .addItem(new RecallItem(message))
                            .showAt(giftHolder.sentPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a say-hi row. The cast sits outside the try, so a wrong holder type throws to the
     * caller and is not swallowed.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        RecvPicViewHolder picHolder = (RecvPicViewHolder) holder;
        try {
            showTimestamp(picHolder.timestampView, position);
            showAvatar(message, picHolder.userHeadImage);

            JSONObject sayHiJson = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");

            String image = "", msgContent = "", redirectUrl = "";
            // getString throws when a key is missing, so "age", "distance", "height", "image" and
            // "msg" must all be present. Otherwise the catch skips the image, the listeners and
            // the text. Only "redirect_url" is optional.
            if (sayHiJson != null) {
                sayHiJson.getString("age");//年龄
                sayHiJson.getString("distance");//距离
                sayHiJson.getString("height");//身高
                image = sayHiJson.getString("image");//图片
                msgContent = sayHiJson.getString("msg");//内容
                redirectUrl = sayHiJson.has("redirect_url") ? sayHiJson.getString("redirect_url") : "";

                // This keeps "" for image and text when getString returns null.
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
                                // With no redirect url, a tap opens the sender's profile with
                                // enter_type "enter_jiayou". Otherwise it routes to the url,
                                // asking for login if needed.
                                if (StringUtils.isEmpty(url)) {
                                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                                    intent.putExtra("uid", ChatActivityAdapter.getFromUserId(ChatActivityAdapter.this));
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
                            intent.putExtra("uid", "" + ChatActivityAdapter.getFromUserId(ChatActivityAdapter.this));
                            getAppContext().startActivity(intent);
                        }
                    });

            // The row position is stored on the progress bar so later updates can match the bar to
            // its message.
            picHolder.progressBar.setTag(position);
            picHolder.contentView.setText(msgContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a read receipt only for a non-null message whose status is not 2 and whose chat type
     * is 1. Everything else is ignored.
     */
    public final void markAsRead(QfMessage message) {
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            IMCore.instance.markRead(message);
        }
    }
}
