/*
 * Shows comment messages as RecyclerView rows, followed by one footer row. The list passed to the
 * constructor is kept as the same object, so the caller and the adapter share it; addData appends
 * pages to it and clear empties it. The footer's state is set through setFooterState and drawn by
 * updateFooterState, whose load-more and retry texts post STATE_LOAD_MORE and STATE_LOADING to the
 * Handler. bindItem fills each row with the author, the message text, an optional quoted reply,
 * the date and a post title or thumbnail. It also wires taps to a profile, a routed URL or a
 * CommentListReplyView.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.CommentListReplyView;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.ActivityUtils;

import java.util.List;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class NewMessageCommentAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The same list object the caller passed in, so clear and addData change it for the caller
     * too.
     */
    public List<ChatCommentMessageEntity.ChatCommentMessageData> dataList;
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    /**
     * Starts at 0, which matches no STATE_ value. Until setFooterState is called, the footer keeps
     * its layout's default visibilities.
     */
    public int footerState;
    public Handler handler;

    /**
     * Footer states, also used as Handler message what values: load-more clicks send
     * STATE_LOAD_MORE and retry clicks send STATE_LOADING.
     */
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    public static final int STATE_AGAIN = 1106;

    public NewMessageCommentAdapter(Context context, List<ChatCommentMessageEntity.ChatCommentMessageData> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
    }

    /**
     * An empty list means the end was reached and the footer switches to no-more. A null list
     * throws. If the list was empty, the whole list is redrawn. Otherwise the rows added at curSize
     * are announced, e.g. appending 5 to 10 rows notifies positions 10 to 14.
     */
    public void addData(List<ChatCommentMessageEntity.ChatCommentMessageData> list) {
        if (list.size() > 0) {
            int curSize = dataList.size();
            if (curSize == 0) {
                dataList.addAll(list);
                notifyDataSetChanged();
            } else {
                dataList.addAll(curSize, list);
                notifyItemRangeInserted(curSize, list.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * Each of the four states shows exactly one of the progress bar and the three texts. Click
     * listeners go only on the load-more and retry texts, and they are set again each time the
     * footer binds in that state.
     */
    public final void updateFooterState(FooterViewHolder footerViewHolder) {
        switch (footerState) {
            case STATE_LOADING: {
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            }
            case STATE_LOAD_MORE: {
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_LOAD_MORE);
                    }
                });
                break;
            }
            case STATE_NO_MORE: {
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            }
            case STATE_AGAIN: {
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //加载失败，重新加载
                        handler.sendEmptyMessage(STATE_LOADING);

                    }
                });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, leaving only the footer row.
        if (dataList == null) {
            return 1;
        } else {
            return dataList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is an item. For example, 10 rows give a count of 11, and
        // position 10 is the footer.
        if (position < (this.getItemCount() - 1)) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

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
            // This runs after bind, so tvFooterLoadmore is already set. The text replaces the
            // layout's text in every footer this adapter creates.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

    /**
     * Reads dataList at position, which getItemViewType keeps below dataList.size() for item
     * holders.
     */
    public final void bindItem(ItemViewHolder holder, int position) {
        final ChatCommentMessageEntity.ChatCommentMessageData data = dataList.get(position);
        // Needs a non-null user, as does every later line that calls getUser().
        holder.avatar.loadSelf(data.getUser().getAvatar(), data.getUser().getBadges());
        holder.username.setText(data.getUser().getUsername());
        if (data.getIs_master() == 1) {
            holder.iv_ismaster.setVisibility(View.VISIBLE);
        } else {
            holder.iv_ismaster.setVisibility(View.GONE);
        }
        // Every listener in this method is set again on each bind, so it captures this row's data
        // and not the data of the row the holder last showed.
        holder.rl_reply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The top activity must be a FragmentActivity, because CommentListReplyView is
                // shown through its support fragment manager. Any other activity type makes this
                // cast throw ClassCastException.
                FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
                CommentListReplyView commentListReplyView = new CommentListReplyView();
                commentListReplyView.showForComment(activity.getSupportFragmentManager(), data);
            }
        });

        holder.des.setText(data.getDesc());
        holder.content.setText(NumberUtils.parseContent(context, holder.content, data.getContent() + "", false, true));
        // The quote text and its container are shown or hidden together. An empty or null quote
        // hides both, so a recycled row does not keep an old quote.
        if (!TextUtils.isEmpty(data.getQuote_content())) {
            holder.replyTv.setVisibility(View.VISIBLE);
            holder.ll_reply_msg_comment.setVisibility(View.VISIBLE);
            holder.replyTv.setText(NumberUtils.parseReplyContent(context, holder.replyTv, data.getQuote_content() + "", false, true));
        } else {
            holder.replyTv.setVisibility(View.GONE);
            holder.ll_reply_msg_comment.setVisibility(View.GONE);
        }
        holder.date.setText(data.getCreated_at());
        // show_type 0 shows the post title. show_type 1 with an attachment shows its image, with
        // the video marker only for attachment type 2. Anything else, including show_type 1 with a
        // null attachment, hides both the title and the image.
        if (data.getShow_type() == 0) {
            holder.img.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(NumberUtils.parseTitle(context, holder.title, data.getPost_title()));
        } else if (data.getShow_type() == 1 && data.getPost_attach() != null) {
            if (data.getPost_attach().getType() == 2) {
                holder.isvideo.setVisibility(View.VISIBLE);
            } else {
                holder.isvideo.setVisibility(View.GONE);
            }
            holder.img.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
            QfImage.INSTANCE.loadImage(holder.img, data.getPost_attach().getOrigin_url() + "", ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).fadeDuration(500).build());
        } else {
            holder.img.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user with an empty direct value opens PersonHomeActivity, with the uid
                // converted to a String extra. Otherwise the user's direct value is routed through
                // JumpUtils instead.
                if (TextUtils.isEmpty(data.getUser().getDirect())) {

                    Intent intent = new Intent(context,
                            PersonHomeActivity.class);
                    intent.putExtra("uid", data.getUser().getUid() + "");
                    context.startActivity(intent);
                } else {
                    JumpUtils.routeUrlWithLogin(context, data.getUser().getDirect(), false);
                }
            }
        });
        // A tap elsewhere on the row routes the message's own direct value, which is separate from
        // the author's value used by the avatar.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.routeUrlWithLogin(context, data.getDirect(), false);
            }
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_msg_comment)
        RelativeLayout root;
        @BindView(R.id.avatar_msg_comment)
        LayerIconsAvatar avatar;
        @BindView(R.id.title_msg_comment)
        TextView title;

        @BindView(R.id.img_msg_comment)
        RImageView img;
        @BindView(R.id.isvideo_msg_comment)
        ImageView isvideo;
        @BindView(R.id.username_msg_comment)
        TextView username;
        @BindView(R.id.des_msg_comment)
        TextView des;
        @BindView(R.id.content_msg_comment)
        TextView content;
        @BindView(R.id.reply_msg_comment)
        RTextView replyTv;
        @BindView(R.id.ll_reply_msg_comment)
        LinearLayout ll_reply_msg_comment;
        @BindView(R.id.date_msg_comment)
        TextView date;
        @BindView(R.id.iv_ismaster)
        ImageView iv_ismaster;

        @BindView(R.id.rl_reply)
        RRelativeLayout rl_reply;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so holder is replaced before it
        // is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_comment_new, parent, false);
                holder = new ItemViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Empties the shared list, leaving only the footer, and redraws. The footer state is left
     * unchanged.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<ChatCommentMessageEntity.ChatCommentMessageData> getData() {
        return dataList;
    }

    /**
     * Returns the id of the last row. The list must not be empty, because get(-1) throws
     * IndexOutOfBoundsException under the List contract.
     */
    public int getLastId() {
        return dataList.get(dataList.size() - 1).getId();
    }

    /**
     * Rebinds only the footer position, which runs updateFooterState with the new state.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(this.getItemCount() - 1);
    }

    /**
     * Dispatches by holder class rather than by position, so each kind of holder reaches its own
     * binder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            updateFooterState((FooterViewHolder) holder);
        }
    }
}
