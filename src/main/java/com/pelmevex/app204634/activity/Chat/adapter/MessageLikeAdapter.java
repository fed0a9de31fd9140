/*
 * Shows a paged list of like messages followed by exactly one footer row that reflects the paging
 * state. Pages arrive through addData and are wiped by clearData; the footer state is stored by
 * setFooterState and drawn by updateFooter, whose taps post FOOTER_LOAD_MORE or FOOTER_LOADING to
 * the owner's Handler so the owning screen starts the next fetch. Each row shows avatar, name,
 * time, an image or text preview, and a button that either thanks the sender or opens a chat,
 * chosen by thx_status. A first thank passes through a confirmation dialog remembered in MMKV,
 * then a network call whose success flips the status and redraws that row.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.entity.chat.ChatMessageEntity;
import com.pelmevex.app204634.util.JumpUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.dialog.CustomGoThankDialog;
import com.tencent.mmkv.MMKV;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.LogUtils;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import network.api.ChatService;
import retrofit2.Call;

import java.util.List;

public class MessageLikeAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is held by reference, so addData and clearData change the caller's list
     * too.
     */
    public List<ChatMessageEntity.ChatMessageData> dataList;
    /**
     * Static, so every new adapter overwrites it with the same class name.
     */
    public static String logTag;
    public Handler handler;
    /**
     * Starts at 0, which matches no case in updateFooter, so the footer keeps its layout defaults
     * until setFooterState is first called.
     */
    public int footerState;
    public Context context;
    /**
     * TYPE_ITEM and TYPE_FOOTER are view types; FOOTER_LOAD_MORE and FOOTER_LOADING also serve as
     * Message.what codes sent to the handler.
     */
    public static final int TYPE_ITEM = 1204;     //列表项
    public static final int TYPE_FOOTER = 1203;    //尾部状态项
    public static final int FOOTER_LOADING = 1103;  //正在加载数据
    public static final int FOOTER_LOAD_MORE = 1104;     //点击加载更多
    public static final int FOOTER_NO_MORE = 1105;  //加载完毕
    public static final int FOOTER_RETRY = 1106;    //重新加载

    public MessageLikeAdapter(Context context, List<ChatMessageEntity.ChatMessageData> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        logTag = this.getClass().getName();
    }

    public void addData(List<ChatMessageEntity.ChatMessageData> newDataList) {
        // An empty page means the server has nothing further, so the footer switches to the
        // no-more state instead of inserting anything.
        if (newDataList.size() > 0) {
            int posStart = dataList.size();
            if (posStart == 0) {
                dataList.addAll(newDataList);
                notifyDataSetChanged();
            } else {
                dataList.addAll(posStart, newDataList);
                notifyItemRangeInserted(posStart, newDataList.size());
            }
        } else {
            setFooterState(FOOTER_NO_MORE);
        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, present even when the list is empty, in which case
        // position 0 is the footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 rows the count is 4, positions 0 to 2 are
        // items and 3 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Each handled state sets all four child views, so a footer rebound after a state change never
     * keeps an earlier visibility.
     */
    public final void updateFooter(FooterViewHolder holder) {
        switch (footerState) {
            case FOOTER_LOADING:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTER_LOAD_MORE:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter only signals the owner here; footerState stays unchanged
                        // until the owner calls setFooterState.
                        handler.sendEmptyMessage(FOOTER_LOAD_MORE);
                    }
                });
                break;
            case FOOTER_NO_MORE:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTER_RETRY:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry tap reuses FOOTER_LOADING as its message code, so the owner's
                        // handler must treat it as a request to load again.
                        handler.sendEmptyMessage(FOOTER_LOADING);
                    }
                });
                break;
            default:
                break;
        }
    }

    public final void bindItem(final MessageLikeAdapter.MyViewHolder holder, final int position) {
        // When the content is empty, the text is cleared so a recycled holder does not keep the
        // previous row's text.
        if (!dataList.get(position).getContent().isEmpty()) {
            holder.conTv.setText(dataList.get(position).getContent());
        } else {
            holder.conTv.setText("");
        }

        // The avatar draws the user's icon together with the user's badge list.
        holder.customAvatar.loadSelf(dataList.get(position).getUser_icon(), dataList.get(position).getUser_badges());

        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A logged-in user opens the sender's profile with the user id passed as a
                    // String extra named uid; otherwise the login screen opens. Any exception from
                    // starting either screen is printed and swallowed.
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(((context)), PersonHomeActivity.class);
                        intent.putExtra("uid", (dataList.get(position).getUser_id()) + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(((context)), LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // An empty name or time only logs and leaves the TextView untouched.
        if (!dataList.get(position).getUser_name().equals("")) {
            holder.name.setText(dataList.get(position).getUser_name());
        } else {
            LogUtils.e(logTag, "没有获取到昵称");
        }
        if (!dataList.get(position).getCreated_at().equals("")) {
            holder.time.setText(dataList.get(position).getCreated_at());
        } else {
            LogUtils.e(logTag, "没有获取到创建时间");
        }
        // The image wins over img_text when both are set; when both are empty, both views are
        // hidden.
        if (!dataList.get(position).getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            QfImage.INSTANCE.loadImage(holder.img, "" + dataList.get(position).getImg(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).fadeDuration(500).build());
        } else if (!dataList.get(position).getImg_text().equals("")) {
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(NumberUtils.formatText(context, holder.txt, dataList.get(position).getImg_text()));
        } else {
            LogUtils.e(logTag, "没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);
        }
        // A status of 0 means not yet thanked and shows the thank icon and label; any other value
        // shows go-chat.
        final int thx_status = dataList.get(position).getThx_status();
        if (thx_status == 0) {
            holder.goChatIv.setImageResource(R.mipmap.ic_thank);
            holder.goChatTv.setText(R.string.chat_thank);
        } else {
            holder.goChatIv.setImageResource(R.mipmap.ic_go_chat);
            holder.goChatTv.setText(R.string.go_chat);
        }
        // Each bind makes a fresh listener for this position; it reads the row's status only when
        // tapped, so a row thanked after binding acts as go-chat.
        holder.goChatLl.setOnClickListener(new GoChatClickListener(this, position));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.routeUrlWithLogin(context, dataList.get(position).getDirect(), false);
            }
        });
    }

    private static class GoChatClickListener implements View.OnClickListener {
        private final MessageLikeAdapter messageAdapter;
        /**
         * Non-static inner listener classes below read this position and messageAdapter through
         * the enclosing instance.
         */
        private int position;

        private GoChatClickListener(MessageLikeAdapter messageAdapter, int position) {
            this.messageAdapter = messageAdapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeated taps are dropped, which keeps double taps from sending two thank
            // requests or opening two dialogs.
            if (ClickUtil.isFastClick()) {
                return;
            }
            final int je = messageAdapter.dataList.get(position).getThx_status();
            if (je == 0) {
                // Once the user has confirmed the dialog, this flag stays true in the default MMKV
                // store and later thanks go straight to the request.
                boolean dialog_status = MMKV.defaultMMKV().getBoolean("already_chat_dialog", false);
                if (dialog_status) {
                    thankItem(messageAdapter, messageAdapter.dataList.get(position), position);
                } else {
                    CustomGoThankDialog customGoThankDialog = new CustomGoThankDialog(messageAdapter.context);
                    LinearLayout mCancel = customGoThankDialog.getCancelLayout();
                    LinearLayout mSure = customGoThankDialog.getConfirmLayout();
                    // Cancel only dismisses, leaving the flag false, so the dialog appears again
                    // on the next thank tap.
                    mCancel.setOnClickListener(new CancelDialogClickListener(customGoThankDialog));
                    mSure.setOnClickListener(new ConfirmThankClickListener(customGoThankDialog));
                    customGoThankDialog.show();
                }
            } else {
                // A thanked row opens a chat with the sender, passing id, name and icon.
                PageNavigator.startChatActivity(messageAdapter.context, messageAdapter.dataList.get(position).getUser_id()
                        , messageAdapter.dataList.get(position).getUser_name()
                        , messageAdapter.dataList.get(position).getUser_icon());
            }
        }

        private class CancelDialogClickListener implements View.OnClickListener {
            private final CustomGoThankDialog dialog;

            public CancelDialogClickListener(CustomGoThankDialog customGoThankDialog) {
                dialog = customGoThankDialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

        private class ConfirmThankClickListener implements View.OnClickListener {
            private final CustomGoThankDialog dialog;

            public ConfirmThankClickListener(CustomGoThankDialog customGoThankDialog) {
                dialog = customGoThankDialog;
            }

            @Override
            public void onClick(View v) {
                // The flag is stored when the user confirms, before the request's outcome is
                // known.
                thankItem(messageAdapter, messageAdapter.dataList.get(position), position);
                dialog.dismiss();
                MMKV.defaultMMKV().putBoolean("already_chat_dialog", true);
            }
        }

    }

    /**
     * Static entry point used by the nested listeners; it simply forwards to requestThank on the
     * given adapter.
     */
    public static void thankItem(MessageLikeAdapter adapter, ChatMessageEntity.ChatMessageData data, int position) {
        adapter.requestThank(data, position);
    }

    public final void requestThank(final ChatMessageEntity.ChatMessageData data, final int position) {
        // Sends the message id through ChatService.thankMessage. Only onSuc changes state: it sets
        // thx_status to 1 and rebinds the row, turning the button into go-chat. Failures and other
        // return codes leave the row as it was.
        RetrofitUtils.getInstance().create(ChatService.class).thankMessage(data.getId())
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> info) {
                        Toast.makeText(context, "私信感谢成功", Toast.LENGTH_SHORT).show();
                        data.setThx_status(1);
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> getDataCall, Throwable error, int errorCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> info, int retCode) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    public void setFooterState(int state) {
        footerState = state;
        // Rebinding the last position redraws the footer: with 10 rows, position 10 is rebound and
        // updateFooter reads the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    public List<ChatMessageEntity.ChatMessageData> getData() {
        return dataList;
    }

    public void clearData() {
        // Afterwards getItemCount is 1, leaving only the footer.
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, matching the two classes onCreateViewHolder builds.
        if (holder instanceof MessageLikeAdapter.MyViewHolder) {
            bindItem((MessageLikeAdapter.MyViewHolder) holder, position);
        } else if (holder instanceof MessageLikeAdapter.FooterViewHolder) {
            updateFooter((MessageLikeAdapter.FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_like, parent, false);
                viewHolder = new MessageLikeAdapter.MyViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                viewHolder = new MessageLikeAdapter.FooterViewHolder(view);
                break;
            // Only TYPE_ITEM and TYPE_FOOTER come from getItemViewType, so this branch logs and
            // returns null.
            default:
                LogUtils.e(logTag, "onCreateViewHolder,no such type");
                break;
        }
        return viewHolder;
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

        public FooterViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // The load-more label is set here once, replacing whatever the shared footer layout
            // defines.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_like_name)
        TextView name;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_from)
        TextView from;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.message_like_con)
        TextView conTv;
        @BindView(R.id.ll_go_chat_zan)
        LinearLayout goChatLl;
        @BindView(R.id.iv_go_chat_zan)
        ImageView goChatIv;
        @BindView(R.id.tv_go_chat_zan)
        TextView goChatTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
