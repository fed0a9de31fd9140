/*
 * Shows a paged list of reward-balance entries plus one trailing footer row. Each entry shows
 * another user's avatar, name and VIP badge, with a date, description and amount. The owner fills
 * the list with setData or addData and drives the footer with setFooterState. Tapping the footer's
 * retry view sends a message to the owner's Handler. Tapping an entry opens a post, a detail page
 * or a web link, chosen by the entry's source type.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Forum.SystemPostActivity;
import com.pelmevex.app204634.activity.Pai.PaiDetailActivity;
import com.pelmevex.app204634.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app204634.util.PageNavigator;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder.
     */
    private static final int ITEM_TYPE = 1204;
    private static final int FOOTER_TYPE = 1203;
    /**
     * Footer state read by updateFooter; the start value 1103 shows only the progress bar.
     */
    private int footerState = 1103;// 装态
    private final LayoutInflater inflater;
    private Context context;
    private List<MyRewardBalanceEntity.MyRewardBalanceData> items;
    /**
     * Supplied by the owner; the footer retry tap posts message 1103 to it.
     */
    private Handler handler;
    private final int listType;

    public MyRewardBalanceAdapter(Context context, Handler hand, int listType) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = hand;
        this.listType = listType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends a page; list must not be null because addAll is called on it directly. The whole
     * adapter rebinds, footer included.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Casts without checking, so callers pass only the footer holder. Each known state shows one
     * of the four footer views and hides the rest; an unknown state changes nothing.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        RewardFooterViewHolder rewardFooterViewHolder = (RewardFooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                rewardFooterViewHolder.progressBar.setVisibility(View.VISIBLE);
                rewardFooterViewHolder.loadMoreView.setVisibility(View.GONE);
                rewardFooterViewHolder.noMoreView.setVisibility(View.GONE);
                rewardFooterViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1104:
                rewardFooterViewHolder.progressBar.setVisibility(View.GONE);
                rewardFooterViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                rewardFooterViewHolder.noMoreView.setVisibility(View.GONE);
                rewardFooterViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1105:
                rewardFooterViewHolder.loadMoreView.setVisibility(View.GONE);
                rewardFooterViewHolder.progressBar.setVisibility(View.GONE);
                rewardFooterViewHolder.noMoreView.setVisibility(View.VISIBLE);
                rewardFooterViewHolder.againView.setVisibility(View.GONE);
                break;
            case 1106:
                rewardFooterViewHolder.loadMoreView.setVisibility(View.GONE);
                rewardFooterViewHolder.progressBar.setVisibility(View.GONE);
                rewardFooterViewHolder.noMoreView.setVisibility(View.GONE);
                rewardFooterViewHolder.againView.setVisibility(View.VISIBLE);
                // The retry listener is attached only when this state is bound, and it hands the
                // reload back to the owner through the handler.
                rewardFooterViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the footer row, which exists even when items is empty.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every index below the last is a row: 2 items give count 3, so positions 0 and 1 are rows
        // and 2 is the footer.
        if (position < getItemCount() - 1) {
            return ITEM_TYPE;
        }
        return FOOTER_TYPE;
    }

    public class RewardItemViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private ImageView header;//头像
        private ImageView vip;//vip
        private TextView name;//用户名
        private TextView time;//时间
        private TextView content;//内容
        private TextView money;//钱

        public RewardItemViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            header = (ImageView) rootView.findViewById(R.id.iv_header);
            vip = (ImageView) rootView.findViewById(R.id.imv_vip);
            name = (TextView) rootView.findViewById(R.id.tv_name);
            time = (TextView) rootView.findViewById(R.id.tv_time);
            content = (TextView) rootView.findViewById(R.id.tv_content);
            money = (TextView) rootView.findViewById(R.id.tv_money);
        }
    }

    public class RewardFooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
        private TextView noMoreView, loadMoreView;
        private TextView againView;
        private LinearLayout footerLayout;

        public RewardFooterViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.pro_footer);
            noMoreView = (TextView) v.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) v.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) v.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) v.findViewById(R.id.ll_footer);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE:
                holder = new RewardItemViewHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
                break;
            case FOOTER_TYPE:
                holder = new RewardFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                break;

        }
        // Unknown view types are logged and yield null.
        if (holder == null) {
            LogUtils.e(TAG, "onCreateViewHolder,no such type");
            return null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardItemViewHolder) {
            // Footer holders are excluded by the instanceof check, so position indexes items
            // directly.
            final MyRewardBalanceEntity.MyRewardBalanceData rewardBalanceData = items.get(position);
            RewardItemViewHolder rewardItemViewHolder = (RewardItemViewHolder) holder;
            AvatarLoader.INSTANCE.loadAvatar(rewardItemViewHolder.header, rewardBalanceData.getUser().getAvatar());
            rewardItemViewHolder.name.setText(rewardBalanceData.getUser().getUsername());
            rewardItemViewHolder.time.setText(rewardBalanceData.getDate());
            rewardItemViewHolder.content.setText(rewardBalanceData.getDesc());
            rewardItemViewHolder.money.setText(rewardBalanceData.getAmount());
            // The badge is set in both branches so a recycled holder does not keep the previous
            // row's badge.
            if (rewardBalanceData.getUser().getIs_vip() == 1) {
                rewardItemViewHolder.vip.setVisibility(View.VISIBLE);
            } else {
                rewardItemViewHolder.vip.setVisibility(View.GONE);
            }

            rewardItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The source type chooses the target. Types 1 and 2 open a screen with the
                    // source id as a string, under tid or id. Type 3 opens the source link. Any
                    // other value shows a toast with the type.
                    switch (rewardBalanceData.getSourcetype()) {
                        case 1://帖子
                            Intent intent2 = new Intent(context, SystemPostActivity.class);
                            intent2.putExtra("tid", String.valueOf(rewardBalanceData.getSourceid()));
                            context.startActivity(intent2);
                            break;
                        case 2://圈子
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id", String.valueOf(rewardBalanceData.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 3://外链
                            PageNavigator.openUrl(context, rewardBalanceData.getSourcelink(), null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + rewardBalanceData.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (holder instanceof RewardFooterViewHolder) {
            updateFooter(holder);
        }
    }

    /**
     * Clears and refills in place. list must not be null: clear runs first, so a null list would
     * fail in addAll after the old rows are gone.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // Rebinds only the last position, which getItemViewType always maps to the footer.
        notifyItemChanged(getItemCount() - 1);
    }
}
