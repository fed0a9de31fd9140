/*
 * Shows a topic ranking list in a RecyclerView, with a header row at position 0, one row per
 * entity after it, and a loading-state footer as the last row. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it; rank rows read
 * dataList at position minus one. The footer shows footerState, which setFooterState changes, and
 * its retry text sends message 2 to the supplied Handler. appendData and clear change the shared
 * list and notify the RecyclerView.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app204634.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.entity.pai.PaiTopicRankEntity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.skinlibrary.ConfigProvider;

import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;
import java.util.Random;

/**
 * @Description: 话题页排行的适配器
 */
public class PaiTopicRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Placeholder colours for banners while their image loads; the bind step picks an index from 0
     * to 6 at random.
     */
    public static final int[] rankColors =
            {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6,R.color.color_7,R.color.color_8};
    /**
     * Holds the list passed to the constructor, not a copy, so appendData and clear also change
     * the caller's list; it must not be null because getItemCount calls size on it.
     */
    public List<PaiTopicRankEntity.DataEntity> dataList;
    public LayoutInflater inflater;
    public Context context;
    public String headerText;
    /**
     * Receives message 2 when the footer's retry text is tapped; the owner decides what reloading
     * means.
     */
    public Handler handler;
    // 1 正在加载 2 没有更多数据了  3 网络异常
    public int footerState = 1;

    /**
     * The parameter named header is the entity list, and str is the header text; a null or empty
     * str hides the header's count view.
     */
    public PaiTopicRankAdapter(Context context, List<PaiTopicRankEntity.DataEntity> header, String str, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        dataList = header;
        headerText = str;
    }

    /**
     * The footer is always the last row, so only that row is rebound; with 5 entities the count is
     * 7 and position 6 is refreshed.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Two extra rows hold the header and footer, so an empty list still shows both.
        return dataList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first: with an empty list, position 1 is the footer and position 0
        // the header, and the two never clash because the count is at least 2.
        if (position + 1 == getItemCount()) {
            return 1;
        } else if (position == 0) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            // The background is set on every bind, so a recycled footer always ends up white.
            footerHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            // A state other than 1, 2 or 3 matches no case and leaves the visibilities from the
            // previous bind.
            switch (footerState) {
                case 1:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    break;
                case 2:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    break;
            }
        // The listener is attached again on each bind and only posts an empty message; the
        // Handler's owner does the reload.
        footerHolder.againText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(2);
            }
        });
        } else if (holder instanceof TopicRankHolder) {
            try {
                final TopicRankHolder rankHolder = (TopicRankHolder) holder;
                // Position 0 is the header, so adapter position 3 reads dataList index 2; any
                // exception in this branch is printed and the row keeps its old content.
                final PaiTopicRankEntity.DataEntity  entity = dataList.get(position - 1);
                //显示的数据
                rankHolder.name.setText("#" + entity.getName() + "#");
                rankHolder.description.setText(
                        entity.getNum_str() + "");
                GenericDraweeHierarchy draweeHierarchy = rankHolder.banner.getHierarchy();
                // A new Random on each bind means a row's placeholder colour can change whenever
                // it is rebound.
                Random random = new Random();
                int id = random.nextInt(7);
                draweeHierarchy.setPlaceholderImage(rankColors[id]);
                // Appending an empty string turns a null banner into the text "null" before
                // parsing.
                rankHolder.banner.setImageURI(Uri.parse(entity.getBanner() + ""));
                rankHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PaiTagActivity.class);
                        // The id is sent as a string under the key tag_id.
                        intent.putExtra("tag_id", entity.getId()+"");
                        context.startActivity(intent);
                    }
                });
                // Positions 1 to 3 are the first three entities. The default hides the icon so a
                // recycled holder does not keep a rank badge from its last row.
                switch (position) {
                    case 1:
                        rankHolder.rankIcon.setVisibility(View.VISIBLE);
                        rankHolder.rankIcon.setBackgroundResource(R.mipmap.icon_topic_rank1);
                        break;
                    case 2:
                        rankHolder.rankIcon.setVisibility(View.VISIBLE);
                        rankHolder.rankIcon.setBackgroundResource(R.mipmap.icon_topic_rank2);
                        break;
                    case 3:
                        rankHolder.rankIcon.setVisibility(View.VISIBLE);
                        rankHolder.rankIcon.setBackgroundResource(R.mipmap.icon_topic_rank3);
                        break;
                    default:
                        rankHolder.rankIcon.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof TopicHeaderHolder) {
            TopicHeaderHolder headerHolder = (TopicHeaderHolder) holder;
            // Either null or an empty string hides the count view.
            if (headerText != null && !TextUtils.isEmpty(headerText)) {
                headerHolder.myTopicNum.setText(headerText);
                headerHolder.myTopicNum.setVisibility(View.VISIBLE);
            } else {
                headerHolder.myTopicNum.setVisibility(View.GONE);
            }
            headerHolder.myTopicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time, so a user who signs in later reaches their own
                    // topics without a rebind.
                    if (UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(context, PaiMyTopicActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            headerHolder.newTopicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the new-topic screen does not check login, unlike the my-topic entry
                    // above.
                    Intent intent = new Intent(context, PaiNewTopicActivity.class);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 and any other unknown type fall through to the footer layout.
        if (viewType == 0) {
            final View view = inflater.inflate(R.layout.item_pai_topic_rank, parent, false);
            TopicRankHolder holder = new TopicRankHolder(view);
            return holder;
        } else if (viewType == 2) {
            final View view = inflater.inflate(R.layout.item_pai_topic_top, parent, false);
            TopicHeaderHolder holder = new TopicHeaderHolder(view);
            return holder;
        } else {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            FooterHolder viewHolder = new FooterHolder(view);
            return viewHolder;
        }
    }

    /**
     * No notify call is made, so the new text appears only when the header row is next bound.
     */
    public void setHeaderText(String str) {
        headerText = str;
    }

    /**
     * The start position is the caller's value minus one: passing 11 announces msgList.size() rows
     * from adapter position 10.
     */
    public void appendData(List<PaiTopicRankEntity.DataEntity> msgList, int loadFromPosition) {
        dataList.addAll(msgList);
        // The first inserted position is supplied by the caller rather than taken from the list
        // size, and every item of msgList is announced from there.
        notifyItemRangeInserted(loadFromPosition - 1, msgList.size());
    }

    /**
     * Header and footer stay, because getItemCount still adds two to the now empty list.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so holders can use the adapter's context.
     */
    public class TopicRankHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView name;
        public TextView description;
        public SimpleDraweeView banner;
        public ImageView rankIcon;

        /**
         * The views are looked up once here, and onBindViewHolder reuses them for every row this
         * holder shows.
         */
        public TopicRankHolder(final View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            description = (TextView) itemView.findViewById(R.id.tv_description);
            banner = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView);
            itemLayout = itemView.findViewById(R.id.rel_item_topic);
            rankIcon = itemView.findViewById(R.id.imv_rank);
        }
    }

    public class TopicHeaderHolder extends RecyclerView.ViewHolder {

        public RelativeLayout myTopicLayout;
        public RelativeLayout newTopicLayout;
        public TextView myTopicNum;
        public TextView newTopicText;
        public TextView myTopicText;
        public TextView rankText;

        /**
         * The header labels are set here, not in onBindViewHolder, so they are built once per
         * holder from the configured topic name.
         */
        public TopicHeaderHolder(View itemView) {
            super(itemView);
            myTopicNum = (TextView) itemView.findViewById(R.id.tv_mytopic_num);
            myTopicLayout = (RelativeLayout) itemView.findViewById(R.id.rel_mytopic);
            newTopicLayout = (RelativeLayout) itemView.findViewById(R.id.rel_newtopic);
            newTopicText = (TextView) itemView.findViewById(R.id.tv_new_topic);
            myTopicText = (TextView) itemView.findViewById(R.id.tv_my_topic);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            // Reads the configured topic name through the adapter's context; it is joined to fixed
            // Chinese prefixes for the new, mine and weekly rank labels.
            String topicName = ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getTopic_name();
            newTopicText.setText("最新" + topicName);
            myTopicText.setText("我的" + topicName);
            rankText.setText("本周" + topicName + "排行");
        }
    }

    /**
     * The footer's three child views are switched by footerState in onBindViewHolder; footerLayout
     * only gets its background set.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        public TextView noMoreText;
        public TextView againText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public FooterHolder(View itemView) {
            super(itemView);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText =  itemView.findViewById(R.id.tv_footer_again);
            progressBar = itemView.findViewById(R.id.pro_footer);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

}
