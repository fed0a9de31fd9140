/*
 * Shows a paged list of chat messages that mention the user in a RecyclerView, followed by one
 * footer row that reports paging progress. Each message row shows an avatar, name, time, formatted
 * reply, and either an image or a text snippet. Tapping the avatar opens the person's profile, or
 * the login screen when nobody is logged in, and tapping the row follows the message's direct
 * link. Callers append pages with addData, drive the footer with setFooterState and read the last
 * message id with getLastId. A retry tap on the footer goes back to the caller through the
 * supplied Handler, and the message list passed in is changed in place.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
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
import com.pelmevex.app204634.util.JumpUtils;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.miterix.utilslibrary.LogUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

import java.util.List;

/**
 * @Description 消息@我的适配器
 */

public class MessageAtAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ChatMessageEntity.ChatMessageData> messages;
    public Handler handler;
    /**
     * This field is static, so every construction overwrites it with the runtime class name and
     * all instances log under the same tag.
     */
    public static String logTag;

    public MessageAtAdapter(Context context, List<ChatMessageEntity.ChatMessageData> messages, Handler handler) {
        this.context = context;
        this.messages = messages;
        this.handler = handler;
        logTag = getClass().getName();
    }

    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203; // 底部加载更多图标

    // 底部加载更多的状态
    public static final int STATE_LOADING = 1103;// 加载中
    public static final int STATE_LOAD_MORE = 1104;// 加载更多
    public static final int STATE_NO_MORE = 1105;// 没有更多了
    public static final int STATE_AGAIN = 1106; // 点击重试

    /**
     * Starts as STATE_LOADING, so the footer shows the progress bar until a caller sets another
     * state.
     */
    public int footerState = STATE_LOADING;

    /**
     * Appends a page to the end of messages; an empty page adds nothing and switches the footer to
     * STATE_NO_MORE instead. When the list was empty, a full refresh is issued. Otherwise only the
     * inserted range is announced: for example, 20 existing messages plus 10 new ones gives
     * notifyItemRangeInserted(20, 10), which also moves the footer from position 20 to 30.
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> list) {
        if (list.size() > 0) {
            int count = messages.size();
            if (count == 0) {
                messages.addAll(list);
                notifyDataSetChanged();
            } else {
                messages.addAll(count, list);
                notifyItemRangeInserted(count, list.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * Makes exactly one of the four footer views visible for the current footerState; any other
     * value leaves the visibilities as they were.
     */
    public final void updateFooter(FooterViewHolder viewHolder) {
        switch (footerState) {
            case STATE_LOADING:
                viewHolder.proFooter.setVisibility(View.VISIBLE);
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_AGAIN:
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Handler receives a message whose what is STATE_LOADING; the adapter
                        // does not change footerState itself here, so the Handler's owner decides
                        // what a retry does.
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the message count because of the footer, so an empty list still
        // shows the footer row.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 messages, positions 0 to 2 are items and
        // position 3 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Fills one message row from messages.get(position). An empty name or time only logs and
     * leaves whatever text the recycled row showed before, while empty content shows a placeholder
     * text.
     */
    public final void bindItem(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.customAvatar.loadSelf(messages.get(position).getUser_icon(), messages.get(position).getUser_badges());
        myViewHolder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The profile screen gets the user id as a String extra named uid, built
                        // by string concatenation.
                        intent.putExtra("uid", "" + messages.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!messages.get(position).getUser_name().equals("")) {
            myViewHolder.name.setText(messages.get(position).getUser_name());
        } else {
            LogUtils.e(logTag, "没有获取到昵称");
        }
        if (!messages.get(position).getCreated_at().equals("")) {
            myViewHolder.time.setText(messages.get(position).getCreated_at());
        } else {
            LogUtils.e(logTag, "没有获取到创建时间");
        }
        if (!messages.get(position).getContent().equals("")) {
            // The content is turned into a styled SpannableStringBuilder by
            // NumberUtils.buildContentSpan before display; the remaining arguments are fixed
            // values.
            SpannableStringBuilder builder = NumberUtils.buildContentSpan(context, myViewHolder.replay, messages.get(position).getContent(), "" + messages.get(position).getContent(), false, null, 0, 0, false);
            myViewHolder.replay.setText(builder);
        } else {
            myViewHolder.replay.setText("回复内容为空");
            LogUtils.e(logTag, "没有获取到回复内容");
        }
        // The image takes priority over the text snippet. At most one of img and txt is visible,
        // and neither is shown when both fields are empty.
        if (!messages.get(position).getImg().equals("")) {
            myViewHolder.img.setVisibility(View.VISIBLE);
            myViewHolder.txt.setVisibility(View.GONE);
            QfImage.INSTANCE.loadImage(myViewHolder.img, "" + messages.get(position).getImg(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).fadeDuration(500).build());
        } else if (!messages.get(position).getImg_text().equals("")) {
            myViewHolder.img.setVisibility(View.GONE);
            myViewHolder.txt.setVisibility(View.VISIBLE);
            myViewHolder.txt.setText(messages.get(position).getImg_text());
        } else {
            LogUtils.e(logTag, "没有获取到图片和文字");
            myViewHolder.img.setVisibility(View.GONE);
            myViewHolder.txt.setVisibility(View.GONE);
        }
        myViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes to the message's direct target through JumpUtils, using the position
                // captured when the row was bound.
                JumpUtils.routeUrlWithLogin(context, messages.get(position).getDirect(), false);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type; onCreateViewHolder creates the
        // matching class for each type.
        if (holder instanceof MyViewHolder) {
            bindItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) holder);
        }
    }

    /**
     * Empties the shared list, so only the footer row remains afterwards.
     */
    public void clearData() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Requires at least one message: on an empty list the index is -1 and get throws.
     */
    public int getLastId() {
        return messages.get(messages.size() - 1).getId();
    }

    /**
     * Refreshes only the footer row, which is always at the last position.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The case labels are the values of TYPE_FOOTER and TYPE_ITEM; any other type logs an
        // error and returns null.
        switch (viewType) {
            case 1203:
                View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                FooterViewHolder holder = new FooterViewHolder(view);
                return holder;
            case 1204:
                View v = LayoutInflater.from(context).inflate(R.layout.item_chat_message_at, parent, false);
                MyViewHolder myViewHolder = new MyViewHolder(v);
                return myViewHolder;
        }
        LogUtils.e(logTag, "onCreateViewHolder,no such type");
        return null;
    }

    /**
     * Holder for the footer row; ButterKnife.bind fills its views from itemView in the
     * constructor.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a message row. ButterKnife binds its views by id in the constructor, and the
     * fields are package-private so the binding class in the same package can set them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_at_name)
        TextView name;
        @BindView(R.id.message_at_replay)
        TextView replay;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
