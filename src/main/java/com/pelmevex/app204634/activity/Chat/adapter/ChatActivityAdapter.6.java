package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.activity.Pai.VideoPlayActivity;
import com.pelmevex.app204634.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.MessagePreviewUtil;
import com.pelmevex.app204634.util.SmileUtils;
import com.pelmevex.app204634.wedgit.dialog.DisplayTextDialog;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfImageMessageContent;
import com.miterix.dbhelper.model.im.content.QfLocationMessageContent;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app204634.util.ImageUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.apiservice.ExpressionService;
import com.cyrofen.base.wedgit.listener.DataCallback;
import app.download.DownloadListener2;
import app.download.VoiceDownloader;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import com.miterix.retrofitutils.RetrofitUtils;
import org.json.JSONException;
import org.json.JSONObject;
import com.cyrofen.base.util.AliyunPlayerManager;
import retrofit2.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_31 = 31;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final String fromUserId;

    public static Context appContext;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final Handler handler;


    /**
     * Hashtable is used so the map does not accept null keys or values.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final String chatTitle;
    public final String chatId;
    public final String eid;
    public Map<String, DownloadTask> downloadTasks = new HashMap<>();
    public Custom2btnDialog confirmDialog;
    /**
     * Loaded once per adapter from the application context, not per bind.
     */
    public final Drawable cornerBackground = ActivityUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);

    public static final int VIEW_TYPE_2 = 2;

    public final float density;
    public final List<String> firstList = new ArrayList<>();
    public final ClipboardManager clipboardManager;
    public boolean isSelecting = false;

    /**
     * Upper limit on how many messages can be selected at once while isSelecting is true.
     */
    public static final int MAX_SELECT_COUNT = 10;
    public static final int VIEW_TYPE_20 = 20;
    public static final int VIEW_TYPE_SEND_SHARE = 21;
    public static final int REQUEST_CODE_PERSON_HOME = 22;
    public static final int VIEW_TYPE_23 = 23;
    public final List<String> failedIds = new ArrayList<>();

    /**
     * Asks the server whether the image is already collected before building the long-press menu,
     * so "添加到表情" is offered only when the status is 0. With no data in the reply, or on failure,
     * no menu is shown.
     */
    public final void showExpressionPopup(View view, String imageUrl, QfMessage message) {
        RetrofitUtils.getInstance().create(ExpressionService.class)
                .checkCollected(imageUrl).enqueue(new QfCallback<BaseEntity<ExpressionCollectionState>>() {
                    @Override
                    public void onSuc(BaseEntity<ExpressionCollectionState> baseEntity) {
                        List<ChatLongClickPopupWindow.MenuItem> menuItems = new ArrayList<>();
                        if (baseEntity.getData() != null) {
                            // Status 0 means not yet collected; any other value drops the add item
                            // and keeps quote, save and the shared message actions in the same
                            // order.
                            if (baseEntity.getData().getStatus() == 0) {
                                ChatLongClickPopupWindow.create(getAppContext())
                                        .setStyle(1).addItem(new AddToExpressionItem(imageUrl))
                                        .addItem(new QuoteMenuItem(message)).addItem(new SaveImageItem(imageUrl)).addItem(new MessageMenuCallback(message)).show(view);
                            } else {
                                ChatLongClickPopupWindow.create(getAppContext())
                                        .setStyle(1).addItem(new QuoteMenuItem(message)).addItem(new SaveImageItem(imageUrl)).addItem(new MessageMenuCallback(message)).show(view);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ExpressionCollectionState>> apiCall, Throwable throwable, int i3) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ExpressionCollectionState> baseEntity, int i3) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    /**
     * Binds a sent red-packet row. The holder must be a SentPacketHolder; timestamp, avatar and
     * sending progress are bound first, then the packet text and status from the message's
     * "red_packet" extra.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentPacketHolder packetHolder = (SentPacketHolder) holder;
            showTimestamp(packetHolder.timestamp, position);
            bindAvatar(packetHolder.userHead);
            bindProgress(position, packetHolder.sendingProgress, packetHolder.messageStatus);
            String leadMessageText = "";
            int reserveType = 0;
            try {
                JSONObject jObj = null;
                // Only a message carrying a "red_packet" extra gets its JSON read here; the status
                // and lead text start as "" and 0, so a card with neither key shows empty text and
                // the default "查看红包" state.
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
            // Status 2, 3 and 4 all use the faded 40% tint and differ only in label; every other
            // value, including the default 0, gets the full-colour tint and the "查看红包" label.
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
            // Listeners are set again on every bind, so a recycled holder always acts on the
            // message of its current position, not the one it showed before.
            packetHolder.sentPictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });
            packetHolder.sentPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Style 2 with recall is used for this sent red-packet card; the image popup
                    // uses style 1 without recall.
                    ChatLongClickPopupWindow.create(getAppContext())
                            .setStyle(2).addItem(new MessageMenuCallback(message)).addItem(new RecallItem(message)).show(packetHolder.sentPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Long-press menu item that hands its message to the listener's quote handler.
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
                    // The copy callbacks are notified before the quote is passed on, and the quote
                    // is passed only if a listener is registered.
                    notifyCopyCallbacks();

                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }


    /**
     * Long-press menu item that adds the image at the given URL to the user's expressions.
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
                    addToExpression(ChatActivityAdapter.this, expressionId);

                }
            };
        }
    }

    /**
     * Long-press menu item that saves the image at the given URL.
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
                    saveImageFromChat(ChatActivityAdapter.this, url);

                }
            };
        }
    }

    /**
     * Long-press menu item that recalls the message.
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
                    // Conversation type 1 recalls as a one-to-one message; every other type uses
                    // the group recall call. Nothing happens when no conversation is set.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            IMCore.INSTANCE.recallMessage(message);
                        } else {
                            IMCore.INSTANCE.recallGroupMessage(message);
                        }
                    }

                }
            };
        }
    }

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
     * The dialog is created once and reused; its button listeners are replaced on each call so
     * they act on the latest message and position.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before resending, so it is already closed when the
                // resend starts.
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }


    /**
     * 绑定被引用消息的内容
     */
    public final void bindReference(ViewGroup quoteMessage, QfMessage message) {
        // A quoted message is stored as a JSON string under "reference_message" and parsed back
        // into a QfMessage; without that key the quote area is hidden so a recycled row does not
        // keep an old quote.
        if (message.containsKey("reference_message")) {
            String rm = message.getStringExt("reference_message");
            QfMessage referenceMessage = JSON.parseObject(rm, QfMessage.class);
            quoteMessage.setVisibility(View.VISIBLE);
            TextView tvReference = quoteMessage.findViewById(R.id.tv_reference);
            // The label is the quoted sender's nickname, a full-width colon, then the preview
            // text, e.g. "Tom：[图片]", passed through the smiley converter so emoji codes render.
            String label = referenceMessage.getStringExt("from_nickname") + "：" + MessagePreviewUtil.getPreviewText(referenceMessage);
            CharSequence smiledText = SmileUtils.getSmiledText(appContext, label, tvReference, R.color.color_15bfff);
            tvReference.setText(smiledText);
            quoteMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the quote acts by the quoted message's type: 1 text or card, 2
                    // image, 3 voice, 4 video, 5 location, following the content class each branch
                    // casts to. Other types do nothing.
                    int type = referenceMessage.getType();
                    switch (type) {
                        case 1:
                            // A text message with "classify_info" routes to its
                            // "classify_info_direct" link; content and image are read but only the
                            // link is used.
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
                                // Share type 5 routes straight to "shareDirect". Other shares
                                // prefer "shareDirect" over "shareURL" when it is non-empty, e.g.
                                // direct "a" and URL "b" route to "a".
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
                                // A plain text quote is shown in full in a dialog, since the
                                // inline label holds only a preview.
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setText3(referenceMessage.getContent());
                                displayTextDialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:
                            // The single image opens in the chat photo viewer at index 0.
                            QfImageMessageContent imageMessageContent = (QfImageMessageContent) referenceMessage.getContentObject();
                            String previewUrl = imageMessageContent.getUrl();
                            List<PhotoPreviewEntity> mData = new ArrayList<>();
                            PhotoPreviewEntity item = new PhotoPreviewEntity();
                            item.src = previewUrl;
                            mData.add(item);
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), mData, 0, true);
                            break;
                        case 3:
                            // If a download task is already recorded for this voice message, a
                            // second tap cancels it rather than starting another.
                            if (downloadTasks.containsKey(referenceMessage.getId())) {
                                DownloadTask cancel = downloadTasks.get(referenceMessage.getId());
                                cancel.setCancelled(true);
                                cancel.cancel();
                            } else {
                                VoiceDownloader.INSTANCE.downloadVoice(referenceMessage, new DownloadListener2() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull String localPath) {
                                        // Other playback is stopped first so the voice clip does
                                        // not play over it.
                                        AliyunPlayerManager.INSTANCE.stop(ActivityUtils.getTopActivity());
                                        MediaPlayer player = new MediaPlayer();
                                        try {
                                            player.setDataSource(localPath);
                                            player.prepare();
                                            player.start();
                                            // The player is released only once playback completes;
                                            // it is prepared synchronously from the downloaded
                                            // local file.
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    player.release();
                                                }
                                            });
                                        } catch (IOException e) {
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
                            // Latitude and longitude go to the map router as strings, latitude
                            // first, e.g. 30.25 and 120.16 become "30.25" and "120.16".
                            LbsMapRouter.searchAddress(getAppContext(), lat + "", lng + "", title, true, formattedSource, new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData mapAddressResultData) {
                                }
                            });

                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            // The video player is opened without its long-press dialog, with cover
                            // and size passed so it can lay out before loading.
                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", videoMessageContent.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", videoMessageContent.getCover());
                            intent.putExtra("width", videoMessageContent.getWidth());
                            intent.putExtra("height", videoMessageContent.getHeight());
                            intent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                    }
                }
            });

        } else {
            quoteMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts in place by send time, oldest first; equal times return 0, and since Collections.sort
     * is stable such messages keep their current order.
     */
    public void sortMessages(List<QfMessage> messageList) {
        Collections.sort(messageList, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage msg1, QfMessage msg2) {
                // Compared explicitly rather than by subtraction, so a large gap between two times
                // cannot overflow the int result and flip the order.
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
     * Loads the avatar from avatarUrl2; the + "" turns a null URL into the text "null" instead of
     * passing null to Uri.parse. Tapping opens the home page of the current user's uid.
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
     * Collects an image as an expression; only success shows a toast, and failure or other return
     * codes show nothing.
     */
    public final void collectExpression(String url) {
        RetrofitUtils.getInstance().create(ExpressionService.class).collect(url).enqueue(new QfCallback<BaseEntity<EveryBigSmileExpression>>() {

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> apiCall, Throwable throwable, int i3) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> baseEntity, int i3) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * The holder must be a SensitiveHintViewHolder; the "sensitive_hint" extra is a JSON string
     * whose "title" and "des" fill the two text views.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintViewHolder sensitiveHolder = (SensitiveHintViewHolder) holder;
        String sensitiveHintStr = message.getStringExt("sensitive_hint");
        com.alibaba.fastjson.JSONObject sensitiveHintJsonObject = JSON.parseObject(sensitiveHintStr);
        sensitiveHolder.titleView.setText(sensitiveHintJsonObject.getString("title"));
        sensitiveHolder.descView.setText(sensitiveHintJsonObject.getString("des"));
    }


    /**
     * Saves the image and shows a long toast with either the saved result or the error text from
     * the helper.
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

}
