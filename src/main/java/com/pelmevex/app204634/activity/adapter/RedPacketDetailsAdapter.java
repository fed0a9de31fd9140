/*
 * Shows the details of one red packet in a RecyclerView list: a header for the packet, one row per
 * user who received part of it, and a footer that reports paging state. The list always has two
 * more rows than the users list, with the header at position 0 and the footer at the last
 * position. setHeaderData supplies the header and the first users, addUsers appends more, and
 * setFooterState or setFooterStateWithText change the footer. Each of these stores its data first
 * and then asks RecyclerView to redraw. A tap on the footer's retry text sends a message to the
 * Handler given to the constructor.
 */
package com.pelmevex.app204634.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app204634.entity.packet.PacketDetailEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = RedPacketDetailsAdapter.class.getSimpleName();
    /**
     * The three view-type values only have to differ from one another; getItemViewType returns
     * them and onCreateViewHolder switches on them to pick the layout.
     */
    private static final int ITEM_TYPE_HEADER = 1205;
    private static final int ITEM_TYPE_LOAD_MORE = 1203;//加载更多
    private static final int ITEM_TYPE_CONTENT = 1204;//内容
    /**
     * Footer states read by bindFooter. They are private, so callers of setFooterState must pass
     * the same literal values.
     */
    private static final int STATE_INIT = 1103;
    private static final int STATE_LOADING = 1104;
    private static final int STATE_COMPLETE = 1105;//加载完成

    private static final int STATE_FAILED = 1106; //加载失败


    public Context context;
    public LayoutInflater inflater;
    /**
     * A new adapter starts in STATE_INIT, so the footer shows its progress bar until a caller sets
     * another state.
     */
    public int footerState = STATE_INIT;
    /**
     * Header data; it stays null until setHeaderData is given a non-null value, and until then the
     * header row is bound with no content.
     */
    public PacketDetailEntity.DataBean data;
    /**
     * Users shown between the header and the footer; the constructor creates the list, so it is
     * never null.
     */
    public List<PacketDetailEntity.DataBean.UsersBean> users;
    public Handler handler;
    public String footerText;


    public RedPacketDetailsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        users = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header and one for the footer; with 3 users the count is 5, and
        // with no users there are still 2 rows.
        return users.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and the last position is the footer. With 3 users, position 4
        // is the footer and positions 1 to 3 are content rows.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position + 1 == getItemCount()) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return ITEM_TYPE_CONTENT;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Nothing is drawn in the header until setHeaderData has stored data.
            if (null != data) {
                QfImage.loadImage(viewHolder.avatar, Uri.parse(data.getAvatar()));
                viewHolder.userName.setText(data.getUsername());
                viewHolder.wish.setText(data.getMsg());

                if (!TextUtils.isEmpty(data.getSummary())) {
                    viewHolder.summary.setVisibility(View.VISIBLE);
                    viewHolder.summary.setText(data.getSummary());
                } else {
                    // INVISIBLE hides the summary but keeps its space, so the rest of the header
                    // does not move when the summary is empty.
                    viewHolder.summary.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(data.getAmt())) {
                    viewHolder.money.setText(data.getAmt());
                    viewHolder.money.setVisibility(View.VISIBLE);
                    viewHolder.yuan.setVisibility(View.VISIBLE);
                    viewHolder.myWallet.setVisibility(View.VISIBLE);
                } else {
                    // With no amount, the money text, its unit label and the wallet link are all
                    // hidden together.
                    viewHolder.money.setVisibility(View.GONE);
                    viewHolder.yuan.setVisibility(View.GONE);
                    viewHolder.myWallet.setVisibility(View.GONE);
                }

                //是否拼手气
                if (data.getType() == 1) {
                    viewHolder.pinIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.pinIcon.setVisibility(View.GONE);
                }


                viewHolder.myWallet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Users who are not logged in go to the login screen instead of the wallet
                        // details.
                        if (!UserDataUtils.getInstance().isLogin()) {
                            intent = new Intent(context, LoginActivity.class);
                        } else {
                            intent = new Intent(context, MyWalletDetailActivity.class);
                        }
                        context.startActivity(intent);
                    }
                });

                viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The listener reads the adapter's data field when the tap happens, so it
                        // uses whatever header data is current then. The user id is passed as a
                        // String extra.
                        intent.putExtra("uid", "" + data.getUser_id());
                        context.startActivity(intent);
                    }
                });

            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The header takes position 0, so content row p shows users.get(p - 1); position 1
            // shows the first user.
            PacketDetailEntity.DataBean.UsersBean user = users.get(position - 1);
            if (null != user) {
                QfImage.loadImage(viewHolder.avatar, Uri.parse(user.getAvatar()));
                viewHolder.userName.setText(user.getNickname());
                viewHolder.time.setText(user.getTime());
                // The amount is shown with the unit 元 appended.
                viewHolder.money.setText(user.getAmt() + "元");

                // A lucky value of 1 marks the best-luck receiver; any other value hides the
                // badge.
                if (user.getLucky() == 1) {//是否是手气最佳
                    viewHolder.luck.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.luck.setVisibility(View.GONE);
                }

                viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // This listener keeps the user bound to this row, so each avatar opens its
                        // own user's home page.
                        intent.putExtra("uid", "" + user.getUser_id());
                        context.startActivity(intent);
                    }
                });

            }
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type from getItemViewType maps to one layout; an unknown type is only logged.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_packet_detail_header,
                        parent, false));
            case ITEM_TYPE_CONTENT:
                return new ItemViewHolder(inflater.inflate(R.layout.item_packet_detail,
                        parent, false));
            case ITEM_TYPE_LOAD_MORE:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer,
                        parent, false));
            default:
                LogUtils.error(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    public final void bindFooter(RecyclerView.ViewHolder footerHolder) {
        FooterViewHolder viewHolder = (FooterViewHolder) footerHolder;
        // In each state exactly one of the four footer views is visible, except for the default
        // branch, which hides them all.
        switch (footerState) {
            case STATE_INIT:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.reloadText.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                viewHolder.progressBar.setVisibility(View.GONE);
                // The loading text is cleared to an empty string before it is shown.
                viewHolder.loadMoreText.setText("");
                viewHolder.loadMoreText.setVisibility(View.VISIBLE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.reloadText.setVisibility(View.GONE);
                break;
            case STATE_COMPLETE:
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.loadMoreText.setVisibility(View.GONE);
                // The text comes from setFooterStateWithText; after a plain setFooterState it is
                // whatever was stored last, or null.
                viewHolder.noMoreText.setText(footerText);
                viewHolder.noMoreText.setVisibility(View.VISIBLE);
                viewHolder.reloadText.setVisibility(View.GONE);
                break;
            case STATE_FAILED:
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.reloadText.setVisibility(View.VISIBLE);
                viewHolder.reloadText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击重新加载
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.loadMoreText.setVisibility(View.GONE);
                viewHolder.noMoreText.setVisibility(View.GONE);
                viewHolder.reloadText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置footerView的状态
     */
    public void setFooterState(int state) {
        footerState = state;
        // Only the footer row is redrawn; the header and user rows are left as they are.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 设置footerView的状态
     */
    public void setFooterStateWithText(int state, String text) {
        footerState = state;
        // The text is stored before the redraw, so bindFooter can read it when the footer is in
        // STATE_COMPLETE.
        footerText = text;
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * 设置头部短数据
     *
     * @param data
     */
    public void setHeaderData(final PacketDetailEntity.DataBean data) {
        // A null argument is ignored and does not trigger a redraw.
        if (null != data) {
            this.data = data;
            // The users are replaced only when the new data has a non-empty list; otherwise the
            // rows already shown stay, while the header still changes.
            if (null != data.getUsers() && data.getUsers().size() > 0) {
                this.users.clear();
                this.users.addAll(data.getUsers());
            }
            // A full redraw is needed because the row count can change along with the header.
            notifyDataSetChanged();
        }
    }

    public void addUsers(List<PacketDetailEntity.DataBean.UsersBean> users) {
        // Appends to the current rows without checking for duplicates; a null list is ignored.
        if (null != users) {
            this.users.addAll(users);
            notifyDataSetChanged();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatar;
        public TextView userName, time, money, luck;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.sdv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
            time = itemView.findViewById(R.id.tv_time);
            money = itemView.findViewById(R.id.tv_user_money);
            luck = itemView.findViewById(R.id.tv_luck);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView avatar;
        public TextView userName, wish, money, myWallet, summary, yuan;

        public ImageView pinIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.tv_user_name);
            avatar = itemView.findViewById(R.id.sdv_avatar);
            pinIcon = itemView.findViewById(R.id.iv_pin);
            wish = itemView.findViewById(R.id.tv_user_wish);
            money = itemView.findViewById(R.id.tv_money);
            myWallet = itemView.findViewById(R.id.tv_my_wallet);
            summary = itemView.findViewById(R.id.tv_summary);
            yuan = itemView.findViewById(R.id.tv_yuan);

        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText, reloadText, loadMoreText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            reloadText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            // This layout is looked up but not kept in a field.
            LinearLayout llFooter = itemView.findViewById(R.id.ll_footer);
        }
    }

}
