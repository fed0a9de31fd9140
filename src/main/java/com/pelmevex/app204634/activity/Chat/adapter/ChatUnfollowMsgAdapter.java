/*
 * Lists chat conversations, one row each, built from every conversation's last message. Rows are
 * added one at a time or in batches and cleared on demand. Binding derives a text digest of the
 * last message, a name and avatar from message attributes, and the send time. Tapping the avatar
 * opens a person page, tapping the row opens a chat and finishes the host activity, and a long
 * press asks whether to delete the conversation from the chat client and from this list.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.util.QfImageHelper;
import com.pelmevex.app204634.util.SmileUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatUnfollowMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Conversations in display order; adapter position i is entry i, with no header or footer row.
     */
    private final List<EMConversation> infos;
    /**
     * Finished right after a row's tap starts the chat screen.
     */
    private final Activity activity;
    public ChatUnfollowMsgAdapter(Context context, Activity activity){
        mContext = context;
        this.activity = activity;
        inflater = LayoutInflater.from(mContext);
        infos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_unfollow_message,parent,false);
        return new UnfollowMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding is printed, and the row keeps whatever was set before it
        // occurred.
        try {
            UnfollowMsgViewHolder viewHolder = (UnfollowMsgViewHolder) holder;
            if(infos==null){
                activity.finish();
                return;
            }
            final EMConversation info = infos.get(position);
            EMMessage lastMessage = info.getLastMessage();
            // The uid passed to both pages is the last message's user name, made a string by
            // concatenation.
            String  userid = lastMessage.getUserName()+"";
            SpannableStringBuilder smiledText = SmileUtils.getSmiledText(mContext, getMessageDigest(lastMessage,mContext));
            String username = null;
            String headImg = null;
            // If the last message was not sent by the current user, the name and avatar come from
            // the from and fheadimg attributes; otherwise they come from to and theadimg. A
            // missing attribute gives the empty default.
            if (!lastMessage.getFrom().equals("" + UserDataUtils.getInstance().getUid())) {
                username = lastMessage.getStringAttribute("from", "") + "";
                headImg = lastMessage.getStringAttribute("fheadimg", "") + "";
            } else {
                try {
                    username = lastMessage.getStringAttribute("to", "") + "";
                    headImg = lastMessage.getStringAttribute("theadimg", "") + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            QfImageHelper.INSTANCE.loadAvatar(viewHolder.img_header,headImg+"");
            //跳向个人主页
            final String finalUserid = userid;
            viewHolder.img_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,PersonHomeActivity.class);
                    intent.putExtra("uid",finalUserid +"");
                    mContext.startActivity(intent);
                }
            });

            viewHolder.tv_unfollow_message_content.setText(smiledText, TextView.BufferType.SPANNABLE);
            // The message time in milliseconds is wrapped in a Date and formatted by the chat
            // library's timestamp helper.
            viewHolder.tv_msg_send_time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())) + "");
            viewHolder.tv_unfollower_name_title.setText(username + "");
            //跳转到聊天页面

            final  String finalUsername = username;
            final String finalHeadImg = headImg;
            // The chat page gets the uid, name and avatar worked out above, and the host activity
            // is finished right after the page starts.
            viewHolder.rel_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("uid",finalUserid);
                    intent.putExtra("nickname", finalUsername);
                    intent.putExtra("headimagename", finalHeadImg);
                    mContext.startActivity(intent);
                    activity.finish();
                }
            });



            //长按删除
            viewHolder.rel_right.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("是否删除？")
                            .setPositiveButton("好", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        //删除和某个user会话，如果需要保留聊天记录，传false
                                        EMClient.getInstance().chatManager().deleteConversation(info.getLastMessage().getUserName(), info.isGroup());
                                        // 删除前面的条目后位置会变化，按当前位置移除
                                        int index = infos.indexOf(info);
                                        // A negative index means the conversation has already left
                                        // the list, so only the client deletion takes effect and
                                        // no row is announced. Example: rows A, B, C with C bound
                                        // at 2; after B is removed, C is found at 1 and row 1 is
                                        // removed.
                                        if (index >= 0) {
                                            infos.remove(index);
                                            notifyItemRemoved(index);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("取消", null);
                    // Back presses and outside touches do not dismiss the dialog, so the user must
                    // choose confirm or cancel.
                    builder.setCancelable(false);
                    builder.create();
                    builder.show();
                    // Returning true consumes the long press, so the row's ordinary click does not
                    // also fire.
                    return true;
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void addOneItem(EMConversation conversation) {
        infos.add(conversation);
        // Since the item is appended, the index is the last position.
        notifyItemInserted(infos.size() - 1);
    }

    public void clearData() {
        this.infos.clear();
        notifyDataSetChanged();
    }

    public void addAllData(List<EMConversation> infos) {
        // Inside this method infos is the parameter, so the announced count is the batch size:
        // with 5 held and 3 incoming, positions 5 to 7 are announced.
        int startIndex = this.infos.size();
        this.infos.addAll(infos);
        notifyItemRangeInserted(startIndex,infos.size());
    }

    /**
     * Holds the row's views, which are looked up by id once when the row is created.
     */
    public  class UnfollowMsgViewHolder extends RecyclerView.ViewHolder {
        ImageView img_header;
        RelativeLayout rel_right;
        TextView tv_unfollower_name_title;
        TextView tv_unfollow_message_content;
        TextView tv_msg_send_time;
        LinearLayout ll_reply;
        View mView;
        public UnfollowMsgViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            img_header = (ImageView)itemView.findViewById(R.id.img_header);
            tv_msg_send_time = (TextView)itemView.findViewById(R.id.tv_msg_send_time);
            tv_unfollower_name_title = (TextView)itemView.findViewById(R.id.tv_unfollower_name_title);
            tv_unfollow_message_content = (TextView)itemView.findViewById(R.id.tv_unfollow_message_content);
            ll_reply = (LinearLayout)itemView.findViewById(R.id.ll_reply);
            rel_right = (RelativeLayout) itemView.findViewById(R.id.rel_right);
        }
    }

    /**
     * Builds the one-line summary shown for a message: a fixed resource string for image, voice,
     * video and file messages, the body text for text messages, and a location string for location
     * messages. A location message returns at once, with the received-location string formatted
     * with the sender id, or with the sent prefix otherwise. Any other type is logged and yields
     * an empty string.
     */
    private static String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    String format = String.format(getString(context, R.string.location_recv), message.getFrom());
                    return format;
                } else {
                    return getString(context, R.string.location_prefix);
                }
            case IMAGE: // 图片消息
                digest = getString(context, R.string.picture);
                break;
            case VOICE: // 语音消息
                digest = getString(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                // A text message flagged is_voice_call is shown as the voice call label followed
                // by its body; otherwise the body alone is shown.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = getString(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;
            default:
                LogUtils.e("chatUnfollowMsgAdapter", "error, unknow type");
                return "";
        }

        return digest;
    }
    /**
     * Reads a string resource through the given context; it is static so the digest helper needs
     * no adapter instance.
     */
    static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

}
