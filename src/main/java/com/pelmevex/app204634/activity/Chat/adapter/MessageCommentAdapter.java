/*
 * Shows a paged list of reply messages in a RecyclerView, with one extra footer row always placed
 * after the last message. Rows are typed by position: every index below the last gets the message
 * layout bound by bindItem, and the last index gets the footer bound by bindFooter. Callers feed
 * pages through appendMessages and drive the footer through setFooterState. Footer taps load
 * nothing here; they post message codes to the shared Handler. The message list is the caller's
 * own List object, held by reference and changed in place.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.ChatMessageEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.pelmevex.app204634.util.JumpUtils;
import com.quadalio.qfimage.QfImage;
import com.cyrofen.base.util.TagTextUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.util.ImageUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

/**
 * 消息界面:回复我的
 */
public class MessageCommentAdapter extends RecyclerView.Adapter {

    /**
     * Assigned in the constructor rather than at declaration, so it stays null until the first
     * adapter is built.
     */
    public static String TAG;

    public Context context;
    public List<ChatMessageEntity.ChatMessageData> messages;

    /**
     * Starts at 0, which matches no case in bindFooter, so the footer keeps its inflated
     * visibilities until setFooterState picks a state.
     */
    public int footerState;
    public Handler handler;


    public MessageCommentAdapter(Context context, List<ChatMessageEntity.ChatMessageData> messages, Handler handler) {
        this.context = context;
        this.messages = messages;
        this.handler = handler;
        TAG = MessageCommentAdapter.class.getName();
    }

    /**
     * An empty page appends nothing and instead switches the footer to state 1105, which shows
     * only the no-more view. A page arriving into an empty list triggers a full refresh. Otherwise
     * only the inserted range is announced, placed at the old size so the footer shifts down
     * behind it.
     */
    public void appendMessages(List<ChatMessageEntity.ChatMessageData> messages) {
        if (messages.size() > 0) {
            int size = this.messages.size();
            if (size == 0) {
                this.messages.addAll(messages);
                notifyDataSetChanged();
            } else {
                this.messages.addAll(size, messages);
                // With 10 existing rows and 5 appended, positions 10 to 14 are signalled.
                notifyItemRangeInserted(size, messages.size());
            }
        } else {
            setFooterState(1105);
        }
    }

    public List<ChatMessageEntity.ChatMessageData> getMessages() {
        return messages;
    }

    /**
     * Requires at least one message: on an empty list the index becomes -1 and get throws.
     */
    public int getLastMessageId() {
        return messages.get(messages.size() - 1).getId();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so even an empty list has one row.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int pos) {
        // Example: with 3 messages the count is 4, so positions 0 to 2 are message rows of type
        // 1204 and position 3 is the footer of type 1203.
        if (pos < getItemCount() - 1) {
            return 1204;
        }
        return 1203;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            bindItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1204:
                return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message_comment, parent, false));
            case 1203:
                View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
        }
        // Reached only for a type other than the two that getItemViewType returns.
        LogUtils.log(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer's position is rebound, so message rows are untouched when the state
        // changes.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Clearing leaves only the footer row. A full refresh is used because every position changes.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_message_header)
        public SimpleDraweeView header;
        @BindView(R.id.message_like_img)
        public SimpleDraweeView img;
        @BindView(R.id.message_comment_name)
        public TextView name;
        @BindView(R.id.message_like_time)
        public TextView time;
        @BindView(R.id.message_like_txt)
        public TextView txt;
        @BindView(R.id.container)
        public RelativeLayout container;

        @BindView(R.id.message_comment_replay)
        public TextView replay;//回复的内容
        @BindView(R.id.icon_vip_comment)
        public ImageView vip;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holders are recycled, so the vip badge and the image and text pair have their visibility set
     * in every branch. A reused row therefore carries none of that state over from its previous
     * message.
     */
    public final void bindItem(final MyViewHolder holder, int position) {
        final ChatMessageEntity.ChatMessageData data = messages.get(position);
        //加载头像
        if (data.getUser_icon() != null) {
            QfImage.loadImage(holder.header, data.getUser_icon());
        } else {
            LogUtils.log(TAG, "没有头像");
        }
        // The listener captures this row's data, so it is replaced on every bind. Logged-out users
        // are sent to LoginActivity instead, and any exception from starting either activity is
        // caught and printed.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The user id is passed as a String extra, built by concatenating it onto
                        // an empty string.
                        intent.putExtra("uid", "" + data.getUser_id());
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //显示vip标志
        if (data.getUser_vip().equals("1")) {
            holder.vip.setVisibility(View.VISIBLE);
        } else {
            holder.vip.setVisibility(View.GONE);
        }

        //加载昵称
        if (!data.getUser_name().equals("")) {
            holder.name.setText(data.getUser_name());
        } else {
            LogUtils.log(TAG, "没有获取到昵称");
        }
        //加载时间
        if (!data.getCreated_at().equals("")) {
            holder.time.setText(data.getCreated_at());
        } else {
            LogUtils.log(TAG, "没有获取到创建时间");
        }

        //加载回复的内容
        if (!data.getContent().equals("")) {
            TextView tv = holder.replay;
            String s = "" + data.getContent();
            // Reply content is turned into a spannable by TagTextUtils before display. When the
            // content is empty, a fixed placeholder text is shown instead.
            tv.setText(TagTextUtils.toSpannable(context, tv, s, false, true));
        } else {
            holder.replay.setText("回复内容为空");
            LogUtils.log(TAG, "没有获取到回复内容");
        }

        //加载文字和图片
        //优先加载图片,其次加载文字,都没有取到就提示问题
        if (!data.getImg().equals("")) {
            // The image takes precedence: a non-empty image URL shows the image, requested at 100
            // by 100, and hides the text. Otherwise non-empty image text is shown, and with
            // neither, both views are hidden.
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            ImageUtils.loadImage(holder.img, Uri.parse(data.getImg() + ""), 100, 100);
        } else {
            if (!data.getImg_text().equals("")) {
                holder.img.setVisibility(View.GONE);
                holder.txt.setVisibility(View.VISIBLE);
                holder.txt.setText(TagTextUtils.toTextSpannable(context, holder.txt, data.getImg_text()));
            } else {
                LogUtils.log(TAG, "没有获取到图片和文字");
                holder.img.setVisibility(View.GONE);
                holder.txt.setVisibility(View.GONE);
            }
        }

        //设置点击事件
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps hand the message's getDirect value to JumpUtils.routeUrlWithLogin, with
                // false as the last flag.
                JumpUtils.routeUrlWithLogin(context, data.getDirect(), false);
            }
        });
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This adapter overrides the shared footer layout's load-more label with its own text.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

    /**
     * States 1103 to 1106 each show exactly one of the progress bar, load-more, no-more and retry
     * views. Any other value leaves the views as they were.
     */
    public final void bindFooter(FooterViewHolder holder) {
        switch (footerState) {
            case 1103:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1104:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                // Tapping load-more posts code 1104 to the handler, and tapping retry in state
                // 1106 posts 1103. The adapter itself changes no state on either tap.
                holder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1104);
                    }
                });
                break;
            case 1105:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }

    }
}
