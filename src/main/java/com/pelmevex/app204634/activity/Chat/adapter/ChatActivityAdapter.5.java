package com.pelmevex.app204634.activity.Chat.adapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app204634.util.ChatTimeUtil;
import com.pelmevex.app204634.util.SmileUtils;
import com.quadalio.qfim.core.IMCore;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app204634.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.RedPacketUtil;
import com.cyrofen.base.util.SpanUtil;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.freecopy.FreeCopyCallback;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.miterix.dbhelper.utils.UserDataUtils;
import chat.store.ImDbManager;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;
import com.cyrofen.base.util.MessageTypeUtil;
import com.pelmevex.app204634.util.DateUtil;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_16 = 16;
    public static final int VIEW_TYPE_17 = 17;
    public static final int VIEW_TYPE_18 = 18;
    public static final int VIEW_TYPE_19 = 19;
    public static final int VIEW_TYPE_31 = 31;
    public static final int VIEW_TYPE_32 = 32;
    public static List<FreeCopyCallback> copyCallbacks = new ArrayList<>();
    public boolean isSelecting;
    public static Context appContext;
    public final QfConversation conversation;
    public final String chatId;
    public final String avatarUrl;
    public final AppCompatActivity activity;
    public final String myAvatar;
    public final String eid;
    public final String toUserAvatar;
    public final String toUserName;
    public final float density;
    public final float avatarSize;
    public final float bubbleMaxWidth;
    public final LayoutInflater inflater;
    public ChatTimer timer = null;
    public Map<String, ChatTimer> chatTimers = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages = new ArrayList<>();
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> firstList = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public final Handler handler;

    public class TimeRecallView extends com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView {
        public TextView timeText;
        public TextView recallText;

        public TimeRecallView(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }

    }

    public void setTimer(ChatTimer timer) {
        this.timer = timer;
    }

    /**
     * Shows the send time on the first row, and on any later row whose time is not within
     * DateUtil's interval of the row above; otherwise hides it, so a burst of messages shares one
     * timestamp. position must be a valid index into messages.
     */
    public final void updateTimeView(TextView tvTime, int position) {
        long newTime = messages.get(position).getSend_time();

        QfMessage lastMessage;
        if (position == 0) {
            tvTime.setText(ChatTimeUtil.formatTime(new Date(newTime)));
            tvTime.setVisibility(View.VISIBLE);
        } else {
            lastMessage = messages.get(position - 1);

            if (lastMessage != null && DateUtil.isWithinInterval(newTime, lastMessage.getSend_time())) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setText(ChatTimeUtil.formatTime(new Date(newTime)));
                tvTime.setVisibility(View.VISIBLE);
            }
        }

    }

    public final void requestRefresh() {
        // What 2 triggers depends on how the handler is set up; this only queues the message.
        handler.sendEmptyMessage(2);
    }

    /**
     * Direct 1 shows the fixed recall string for a message this side sent; for other messages the
     * stored content is used as the recall text.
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
     * Chooses a layout id per message. Order matters: meet_tips wins over everything, then
     * messages MessageTypeUtil marks as text, then the raw type, then extension keys in a fixed
     * priority. A message carrying several keys gets the first match only, so reordering the
     * checks changes how existing messages render. Direct 0 picks the first id of each pair and
     * any other direct the second.
     */
    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        // A null slot maps to -1; every view type returned for a real message is 0 or more.
        if (message == null) {
            return -1;
        }

        // A failing read of meet_tips is only logged, and classification continues as if the key
        // were absent.
        try {
            String meetTips = message.getStringExt("meet_tips");
            if (!StringUtils.isEmpty(meetTips)) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (MessageTypeUtil.shouldShowAsText(message)) {
            return message.getDirect() == 0 ? 0 : 1;
        }
        // Types 0 and 1 fall through to the extension checks below; 2 to 5 and -1 return at once;
        // any other type renders as a plain text bubble and never reaches the extension checks.
        switch (message.getType()) {
            case 0:
                // Type 0 with sys_msg returns here; the later sys_msg check catches type 1
                // messages that had no higher-priority key.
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

        if (message.containsKey("sensitive_hint")) {
            return 42;
        }

        if (message.containsKey("red_packet")) {
            return message.getDirect() == 0 ? 25 : 26;
        }

        if (message.containsKey("card")) {
            return message.getDirect() == 0 ? 23 : 24;
        }

        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
            return message.getDirect() == 0 ? 20 : 21;
        }

        // The encounter object must be present and have at least one key; an empty object falls
        // through to later checks.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            return message.getDirect() == 0 ? 18 : 19;
        }

        if (message.containsKey("sys_msg")) {
            return 27;
        }

        // In a group chat (chat_type 2) a message with no from_uid has no sender to show, so it
        // renders as a notice (22).
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
            return 22;
        }

        // Only showType 100, 101, 200, 201 and 300 map to views; any other value falls through to
        // classify_temp and the checks after it.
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

        if (message.containsKey("classify_info")) {
            return message.getDirect() == 0 ? 33 : 32;
        }

        if (message.containsKey("shareInfo")) {
            // Throws if shareInfo lacks shareType; getItemViewType has no catch here. shareType 5
            // selects the 30/31 pair, any other value 28/29.
            boolean isTopic = message.getFastJsonObjectExt("shareInfo").getInteger("shareType").intValue() == 5;
            if (!isTopic) {
                return message.getDirect() == 0 ? 28 : 29;
            }
            return message.getDirect() == 0 ? 30 : 31;
        }
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }

        return message.getDirect() == 0 ? 0 : 1;
    }

    /**
     * The whole bind sits in a try with the exception swallowed, so a wrong holder type or bad
     * extension data leaves the row showing whatever it held before.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeHolder systemHolder = (GroupNoticeHolder) holder;
            showTimestamp(systemHolder.timestamp, position);
            String notice = message.getContent();
            // Without sys_msg, or if it fails to parse, style stays 0 and the plain content is
            // shown with no icon.
            int style = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject sysMsg = message.getJsonObjectExt("sys_msg");
                    style = sysMsg.getInt("type");
                    notice = sysMsg.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Style 0 clears the drawable so a recycled holder that last showed a red-packet icon
            // does not keep it. Styles other than 0 and 1 leave any previous drawable in place.
            if (style == 0) {
                systemHolder.groupNotice.setCompoundDrawables(null, null, null, null);
            } else if (style == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables uses the bounds as given, so they must be set first or the
                // icon draws at zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                systemHolder.groupNotice.setCompoundDrawables(drawable, null, null, null);
                systemHolder.groupNotice.setCompoundDrawablePadding(14);
            }
            SpannableStringBuilder spannableString = SmileUtils.getSmiledText(appContext, notice, systemHolder.groupNotice, R.color.color_15bfff);

            JSONArray jsonRedirect = null;
            // The key is spelled redirct; it has to match what the sender writes, so it must not
            // be corrected here alone.
            if (message.containsKey("redirct")) {
                try {
                    jsonRedirect = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each redirect entry turns its name inside the notice into a link, applied to the
            // same builder before setText.
            if (jsonRedirect != null) {
                List<ChatAdminDirectEntity> chatAdminDirectList = JSON.parseArray(jsonRedirect.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity direct : chatAdminDirectList) {
                    SpanUtil.addLinkSpan(appContext, systemHolder.groupNotice, spannableString, direct.getRedirect_name(), direct.getRedirct_url(), R.color.color_15bfff);
                }
            }

            systemHolder.groupNotice.setText(spannableString);
        } catch (Exception ignored) {
        }

    }

    /**
     * Builds a long-press menu for the message at position. messageType picks the first action: 1
     * copy, 2 or unknown cancel, 3 add a big face to expressions or save an image, 4 save a video,
     * 5 and 6 no first action. Recall is offered only for direct 1, and delete is always shown.
     */
    public final void showMessagePopup(View anchorView, String message_content, int messageType, int position) {
        // Called first so other open free-copy selections are told before this menu opens.
        notifyCopyCallbacks();

        QfMessage message = messages.get(position);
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
        // The focusable flag together with outside-touchable and a background lets a tap outside
        // close the popup.
        final PopupWindow mPopupWindow = new PopupWindow(
                rlEdit,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A PopupWindow needs a non-null background for outside touches to dismiss it; a
        // transparent one adds the behavior without changing the look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        switch (messageType) {
            case 1:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, "" + message.getContent()));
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
            case 3: {
                // Content holding bigface is a big face, which is added to the user's expressions
                // instead of being saved as an image.
                if (message_content.contains("bigface")) {  //点击大表情
                    tvCopy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tvCopy.setText("添加到表情");
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToExpression(ChatActivityAdapter.this, message_content);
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
                            saveImage(ChatActivityAdapter.this, message_content);
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
            }
            case 4:
                tvCopy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tvCopy.setText("保存");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        // Assumes a type 4 message holds QfVideoMessageContent; the file name is
                        // stamped with the current time so repeated saves get distinct names.
                        String msgObj = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                        String fileName = "qf_im_video_" + System.currentTimeMillis();
                        downloadVideo(ChatActivityAdapter.this, msgObj, fileName);
                    }
                });
                break;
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
        if (message.getDirect() == 1) {
            diviera.setVisibility(View.VISIBLE);
            recall.setVisibility(View.VISIBLE);
            recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Conversation type 1 is recalled as a one-to-one chat; any other type goes
                    // through the group recall.
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                        IMCore.instance.recallChatMessage(message);
                    } else {
                        IMCore.instance.recallGroupMessage(message);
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
                        // Removes by position from the conversation's list, not from messages, so
                        // both must share the same order and position must still be current when
                        // delete is tapped.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        ImDbManager.instance.deleteMessage(message);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message msg = uiHandler.obtainMessage(2);
                    // arg1 carries the last index, computed after removal.
                    msg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(msg);
                    mPopupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Places the popup's top at the anchor's y minus its height. Before the first layout
        // getHeight can return 0, in which case the popup opens at the anchor's top.
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - mPopupWindow.getHeight());
    }

    public final void bindRedPacketMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedPacketHolder redPacketHolder = (ReceivedPacketHolder) holder;
            showTimestamp(redPacketHolder.timestamp, position);

            bindAvatar(message, redPacketHolder.userHead);
            bindFromNickname(message, redPacketHolder.receiveName);
            com.alibaba.fastjson.JSONObject jsonObject = message.getFastJsonObjectExt("red_packet");
            String title = jsonObject.getString("red_packet_msg");

            int status;
            // A missing status counts as 0, the unopened state.
            if (jsonObject.containsKey("red_packet_status")) {
                status = jsonObject.getIntValue("red_packet_status");
            } else {
                status = 0;
            }

            redPacketHolder.message.setText(title);
            switch (status) {
                // default sits with case 0, so any unknown status shows as an openable red packet
                // in full color; 2, 3 and 4 use the faded color.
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
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });

            redPacketHolder.receivedPictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setMenuType(1)
                            .setCallback(new MessageMenuCallback(message))
                            .showAt(redPacketHolder.receivedPictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler message 4 is sent before the fast-click check, so it goes out even on a repeated tap
     * that is then ignored.
     */
    public final void reportRedPacket(QfMessage message) {
        handler.sendEmptyMessage(4);

        if (ClickUtil.isFastClick()) {
            return;
        }

        try {
            JSONObject jsonObject = null;
            boolean containerRedPacket = message.containsKey("red_packet");
            if (containerRedPacket) {
                jsonObject = message.getJsonObjectExt("red_packet");
            }

            // No red_packet extension means nothing to open; the call returns quietly.
            if (jsonObject == null) {
                return;
            }

            // Each field has a default, 0 or an empty string, used when its key is absent.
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
            // chat_type 1 is a private chat. There, a received packet is credited to the peer in
            // ChatActivity.toUserUid; in a group, to the from_uid the message carries.
            if (message.getChat_type() == 1) { // 私信
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    entity.setUid(UserDataUtils.getInstance().getUid());
                    entity.setUserName(UserDataUtils.getInstance().getUserName());
                    entity.setUserAvatar(myAvatar);
                } else {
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
                    // A missing or non-numeric from_uid throws NumberFormatException, caught
                    // below, and the packet is not opened.
                    entity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    entity.setUserName(message.getStringExt("from_nickname"));
                    entity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }

            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(title);
            entity.setFailureMsg(failedMessage);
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

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, so the adapter renders empty rather than throwing
        // before messages is assigned.
        return messages == null ? 0 : messages.size();
    }

    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

}
