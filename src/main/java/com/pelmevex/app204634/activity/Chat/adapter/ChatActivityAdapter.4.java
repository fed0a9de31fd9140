package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.Pai.LbsMapRouter;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.LatLng;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.pelmevex.app204634.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.SelectableTextHelper;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;
import com.cyrofen.base.wedgit.listener.DataCallback;
import app.setting.AppSettings;
import com.miterix.dbhelper.utils.UserDataUtils;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";
    public static final int VIEW_TYPE_2 = 2;

    public static final int TYPE_CLASSIFY = 0;
    public static final int TYPE_CARD = 1;

    public static final int VIEW_TYPE_8 = 8;
    public static final int VIEW_TYPE_9 = 9;
    public static final int MAX_SELECT_COUNT = 10;

    public static final int VIEW_TYPE_11 = 11;
    public static final int VIEW_TYPE_12 = 12;
    public static final int VIEW_TYPE_13 = 13;
    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;
    public static final int VIEW_TYPE_16 = 16;
    public static final int REQUEST_CODE_PERSON_HOME = 22;
    public static final int VIEW_TYPE_31 = 31;

    public static final int VIEW_TYPE_32 = 32;
    public static Context appContext;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final Handler handler;
    public MessageListener messageListener;
    public StringPairListener listener;
    public StringListener textListener;
    public final float tallSize;
    public final ClipboardManager clipboardManager;
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> firstList = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public final String chatId;
    public final String fromUserId;
    public String quotedText;
    public String draftText;
    public String copiedText = "";
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public final String avatarUrl2;
    public final String avatarUrl;
    public final String chatTitle;
    public boolean isSelecting;
    /**
     * -1 means no item is selected.
     */
    public int selectedPosition = -1;
    public Map<String, DownloadTask> downloadTasks = new HashMap<String, DownloadTask>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<String, ItemVoice_ReceivedViewHolder>();
    public List<QfMessage> messages = new ArrayList<>();
    public int initialCount;

    /**
     * Binds a received location bubble. Both location binders assume the content object is a
     * QfLocationMessageContent, and the cast fails otherwise.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedLocationHolder locationHolder = (ReceivedLocationHolder) holder;
        showTimestamp(locationHolder.timestamp, position);

        bindAvatar(message, locationHolder.userHead);
        bindFromNickname(message, locationHolder.receiveName);

        QfLocationMessageContent locationObject = (QfLocationMessageContent) message.getContentObject();
        String locationAddress = locationObject.getAddress();
        double locationLongitude = locationObject.getLng();
        double locationLatitude = locationObject.getLat();

        locationHolder.location.setText(locationAddress);

        // LatLng takes latitude first, while the content object is read longitude first.
        LatLng latLng = new LatLng(locationLatitude, locationLongitude);
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, locationAddress));

        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Received messages get popup type 1 and no recall item. The sent version adds
                // recall and uses type 2.
                ChatLongClickPopupWindow.create(getAppContext()).setType(1).addItem(new QuoteMenuItem(message)).addItem(new MessageMenuCallback(message)).show(locationHolder.locationLayout);
                return true;
            }
        });
    }

    /**
     * Turns the message text into selectable text and attaches the long-press menu. isTagged picks
     * popup type 2 and adds a recall item; otherwise type 1 with copy, quote and the message menu.
     * Any exception while building the helper is caught and logged, so the text stays shown but
     * cannot be selected.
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
                    // Each long press adds its helper to the shared copy callbacks. A reset
                    // empties that list, so it only holds helpers from selections started since
                    // the last reset.
                    LogUtils.debug("====", "onReset--" + getCopyCallbacks().size());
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
                    // Recorded so a later menu action, such as quote calling notifyCopyCallbacks,
                    // can reach the helper that is currently active.
                    getCopyCallbacks().add(copyConfig);
                }

                @Override
                public void onClick(@Nullable View view, @Nullable String text) {
                    LogUtils.debug("====", "onClick--" + getCopyCallbacks().size());

                }

                @Override
                public void onSelectText(@Nullable String url) {
                    // The selected text is kept on the adapter so the copy menu item can use it.
                    // Concatenating with "" turns a null argument into the text "null".
                    setCopiedText(ChatActivityAdapter.this, "" + url);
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
                    // This is built fresh each time the popup is shown, so the menu always matches
                    // the message and isTagged captured for this binding.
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
     * The sent location bubble also shows receipt labels and the send status for this position.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        showTimestamp(locationViewHolder.timeView, position);
        bindMyAvatar(locationViewHolder.headImage);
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
     * Voice bubble width grows with duration in seconds, from a 60dp floor to a 180dp cap. Values
     * of 2 or less, including zero and negatives, get 60dp. Values 3 to 60 add 2dp per second: 10
     * gives 60 + 20 = 80dp, and 60 gives 60 + 120 = 180dp. Above 60 the width stays at 180dp, so
     * there is no jump at the boundary.
     */
    public final void setBubbleWidth(int duration, RelativeLayout bubble) {
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) bubble.getLayoutParams();
        float minWidth = DensityUtil.dp2px(appContext, 60);
        int unit = DensityUtil.dp2px(appContext, 2);

        if (duration <= 2) {
            // minWidth is computed as a float, and the width is truncated to whole pixels here.
            lParams.width = (int) minWidth;
        } else if (duration > 2 && duration <= 60) {
            lParams.width = (int) minWidth + duration * unit;
        } else if (duration > 60) {
            lParams.width = DensityUtil.dp2px(appContext, 180);
        }

        bubble.setLayoutParams(lParams);
    }

    public final void updateSendStatus(int position, ProgressBar progressBar, ImageView resend) {
        bindSendStatus(position, progressBar, resend);
    }

    public void setTextListener(StringListener listener) {
        this.textListener = listener;
    }

    /**
     * Parses the showData extra into entries. The first entry becomes the large top image and
     * title, and any further entries go to the nested list. An empty array binds only the
     * timestamp.
     */
    public final void bindService(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedListViewHolder serviceHolder = (MixedListViewHolder) holder;
        final List<ServicePushMixedEntity> data =
                JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);

        showTimestamp(serviceHolder.timestampView, position);

        String msgId = message.getStringExt("service_message_id");

        // The service message id is copied onto every entry before any click handler is set up,
        // because the click tracking reads it back from the entry.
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

            // A single entry uses the outer title and hides the nested list. With several entries
            // the inner title is used, and the rest, from index 1 on, go to the mixed adapter.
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
                // subList is a view of data, not a copy, and it excludes the entry already shown
                // at the top.
                serviceHolder.getMixedAdapter().setData(data.subList(1, data.size()));
            }

        }
    }

    public void setStringPairListener(StringPairListener listener) {
        this.listener = listener;
    }

    /**
     * Binds a received match card. The whole body runs inside a try block, so a JSON error partway
     * through leaves the holder partly bound with values from its last use.
     */
    public final void bindPairReceive(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        try {
            PairPicViewHolder pairPicHolder = (PairPicViewHolder) holder;
            // The displayed name starts as chatId and is replaced only when the encounter object
            // carries from_nickname.
            String name = chatId;
            showTimestamp(pairPicHolder.timestampView, position);

            JSONObject encounterObj = message.getJsonObjectExt("encounter");
            String nameAud_age;
            String height;
            String redirectUrl = "";
            // The top-level from_avatar extra is the fallback, and the encounter object's own
            // from_avatar overrides it when present.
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
                // A missing age or height becomes an empty string so the checks and setText calls
                // below never get null.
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

            // Concatenating with "" means a null field is parsed as the text "null" instead of
            // being passed as null.
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.myHeaderImage, Uri.parse("" + avatarUrl2));
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.heHeaderImage, Uri.parse("" + avatar));
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.userHeadImage, Uri.parse("" + chatTitle));

            pairPicHolder.userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getFromUserId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            final String finalRedirectUrl = redirectUrl;
            pairPicHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With no redirect_url the tap opens the peer's profile with enter_type
                        // set. Otherwise the URL is routed through the login-checking jump.
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getFromUserId(ChatActivityAdapter.this));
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

            // Age text of "0岁" or an empty value hides both the age label and its separator line,
            // so the two always share one visibility.
            if ("0岁".equals(nameAud_age) || StringUtils.isEmpty(nameAud_age)) {
                pairPicHolder.ageView.setVisibility(View.GONE);
                pairPicHolder.lineView.setVisibility(View.GONE);
            } else {
                pairPicHolder.ageView.setVisibility(View.VISIBLE);
                pairPicHolder.lineView.setVisibility(View.VISIBLE);
                pairPicHolder.ageView.setText(nameAud_age);
            }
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
     * The sent-side match card. Unlike the received side, it also binds the receipt labels and
     * send status. The nickname always comes from chatId, and the avatar from the to_avatar extra.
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
            avatar = message.getStringExt("to_avatar");
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.userHeadImage, Uri.parse("" + avatarUrl2));

            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.myHeaderImage, Uri.parse("" + avatarUrl2));
            AvatarLoader.INSTANCE.loadAvatar(pairPicHolder.heHeaderImage, Uri.parse("" + avatar));

            pairPicHolder.userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // This avatar is the current user's, so the tap opens the logged-in uid's
                    // profile rather than the peer's.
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
                            intent.putExtra("uid", getFromUserId(ChatActivityAdapter.this));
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
     * Receipt labels only appear when the app setting equals 1, the chat type is 1 and the send
     * status is 2. In that case a message whose status is not 1 shows ackView, and status 1 shows
     * deliveredView. Every other case hides both. Hiding uses INVISIBLE rather than GONE, so the
     * layout keeps its space. Either view may be null and is then skipped.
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
     * Reads from messages by position, so position must be a valid index into the current list.
     * The resend click captures this message and position, so they can go stale if the list shifts
     * before the tap.
     */
    public final void bindSendStatus(final int position, ProgressBar progressBar, ImageView resend) {
        QfMessage message = messages.get(position);
        // only messages sent by this user show a send state
        if (1 == message.getDirect()) {
            // Status 3 shows only the resend icon and makes it tappable. Status 2 hides both
            // views. Any other value shows only the progress bar. Received messages leave both
            // views as they were, so recycled holders keep the state from their last bind.
            switch (message.getSend_status()) {
                case 3:
                    progressBar.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                    resend.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            ChatActivityAdapter.resendMessage(ChatActivityAdapter.this, message, position);
                        }

                    });

                    break;
                case 2:
                    progressBar.setVisibility(View.GONE);
                    resend.setVisibility(View.GONE);
                    break;
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public static class ReceivedLocationHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView location;
        public RelativeLayout locationLayout;

        public ReceivedLocationHolder(View locationItemView) {
            super(locationItemView);
            receiveName = locationItemView.findViewById(R.id.tv_receive_name);
            timestamp = locationItemView.findViewById(R.id.timestamp);
            userHead = locationItemView.findViewById(R.id.iv_userhead);
            location = locationItemView.findViewById(R.id.tv_location);
            locationLayout = locationItemView.findViewById(R.id.rel_location);
        }
    }

    public class CopyMenuItem implements ChatLongClickPopupWindow.PopupItem {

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
                    ChatActivityAdapter.copyMessage(ChatActivityAdapter.this);
                }
            };
        }

    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupItem {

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
                public void onClick(View v) {
                    // Notifies the stored copy callbacks before the quote is handed to the
                    // listener. The listener may be unset, and then the quote is dropped.
                    ChatActivityAdapter.this.notifyCopyCallbacks();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onMessage(message);
                    }
                }
            };
        }

    }

    public class RecallItem implements ChatLongClickPopupWindow.PopupItem {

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
                public void onClick(View v) {
                    // The withdraw call is chosen by conversation type: type 1 uses the private
                    // call, anything else the group call. With no conversation set, the tap does
                    // nothing.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            IMCore.INSTANCE.withdrawPrivateMessage(message);
                        } else {
                            IMCore.INSTANCE.withdrawGroupMessage(message);
                        }
                    }
                }
            };
        }

    }

    public class LocationClickListener implements View.OnClickListener {

        public LatLng position;
        public String address;

        public LocationClickListener(LatLng position, String address) {
            this.position = position;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped so the map search is not opened twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Coordinates are passed as strings built by concatenation. The result callback is
            // empty, so nothing returns to the chat.
            LbsMapRouter.searchAddress(getAppContext(), "" + position.latitude, "" + position.longitude, address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

    public interface MessageListener {
        void onMessage(QfMessage message);
    }

    public interface StringPairListener {
        void onResult(String first, String second);
    }

    public interface StringListener {
        void onResult(String text);
    }
}
