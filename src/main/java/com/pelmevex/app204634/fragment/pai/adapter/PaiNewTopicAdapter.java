/*
 * Lists topics followed by a single footer row, which always stays last because the adapter
 * reports dataList.size() + 1 rows. Topic rows show a name, count and icon, open PaiTagActivity on
 * tap, and toggle following through requestFollowChange; a successful reply flips is_follow in
 * dataList and rebinds that row. The footer shows one of three states chosen through
 * setFooterState, and its retry text sends message 2 to the Handler given to the constructor.
 * addTopics, clearTopics and setFollowState change dataList and notify the matching rows.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.entity.SimpleReplyEntity;
import com.pelmevex.app204634.entity.pai.PaiNewTopicEntity;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import okhttp3.Request;

import java.util.List;
import java.util.Random;

public class PaiNewTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 上啦尾部
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * 列表项
     */
    private static final int TYPE_TOPIC = 0;
    /**
     * Placeholder images for topic icons. onBindViewHolder picks one by a random index on every
     * bind, so the same topic can get a different placeholder after scrolling.
     */
    public static final int[] topicColors = {
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8
    };
    public LayoutInflater inflater;
    public Context context;
    /**
     * 记录footer的状态
     */
    public int footerState = 1;
    /**
     * The constructor stores the caller's list itself, so addTopics and clearTopics change that
     * list too.
     */
    public List<PaiNewTopicEntity.DataEntity> dataList;
    public Handler handler;
    /**
     * Created on the first follow tap and reused afterwards; it is shown before each follow
     * request and dismissed on success or error.
     */
    public ProgressDialog progressDialog;

    public PaiNewTopicAdapter(Context context, List<PaiNewTopicEntity.DataEntity> dataList, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.dataList = dataList;
    }

    /**
     * An empty list still yields one row, the footer. For example, 10 topics give 11 rows, with
     * the footer at position 10.
     */
    @Override
    public int getItemCount() {
        //有footer
        return dataList.size() + 1;
    }

    /**
     * (position + 1) equals getItemCount() only for the last position, so exactly one row is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        //类型为footer
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_TOPIC;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than TYPE_TOPIC inflates the footer layout.
        if (i == TYPE_TOPIC) {
            View v = inflater.inflate(R.layout.item_pai_newtopic, viewGroup, false);
            return new TopicViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_footer, viewGroup, false);
            return new FooterViewHolder(v);
        }
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        //如果是Footer
        if (viewHolder instanceof FooterViewHolder) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            footerViewHolder.footerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            switch (footerState) {
                case 1:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    break;
            }
            // The retry listener is attached in every footer state, but the view is visible only
            // in state 3.
            footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter only reports the tap; the Handler's owner decides what message 2
                    // does.
                    handler.sendEmptyMessage(2);
                }
            });
        } else if (viewHolder instanceof TopicViewHolder) {
            // Any exception while binding a topic is printed, and the row stays as far as binding
            // got.
            try {
                final TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
                final PaiNewTopicEntity.DataEntity data = dataList.get(position);
                // Concatenating with an empty string shows a null name or count as the text "null"
                // instead of throwing.
                topicViewHolder.nameView.setText("" + data.getName());
                topicViewHolder.numView.setText("" + data.getNum_str());
                GenericDraweeHierarchy draweeHierarchy = topicViewHolder.iconView.getHierarchy();
                int colorPosition = new Random().nextInt(7);
                draweeHierarchy.setPlaceholderImage(topicColors[colorPosition]);
                topicViewHolder.iconView.setImageURI(Uri.parse("" + data.getIcon()));
                topicViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag page receives the topic id as a string, the current follow flag,
                        // and this row's position as it was at bind time.
                        Intent intent = new Intent(context, PaiTagActivity.class);
                        intent.putExtra("tag_id", data.getId() + "");
                        intent.putExtra("pai_follow_topic", data.getIs_follow());
                        intent.putExtra("pai_new_topic_item_position", position);
                        context.startActivity(intent);
                    }
                });
                // is_follow 1 shows the followed label in the grey hollow style; any other value
                // shows the follow label in the accent style.
                if (data.getIs_follow() == 1) {
                    topicViewHolder.followView.setText("已关注");
                    topicViewHolder.followView.setTextColor(context.getResources().getColor(R.color.color_999999_50));
                    topicViewHolder.followView.setBackgroundResource(R.drawable.corner_999_50_hollow);
                } else {
                    topicViewHolder.followView.setText("关注");
                    topicViewHolder.followView.setTextColor(context.getResources().getColor(R.color.color_15bfff));
                    topicViewHolder.followView.setBackgroundResource(R.drawable.corner_15b);
                }
                topicViewHolder.followView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: fast repeat taps are dropped, then a logged-out
                        // user is sent to LoginActivity without any request, and only after that
                        // is the dialog shown and the request sent.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        if (!UserDataUtils.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            return;
                        }
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(context);
                        }
                        progressDialog.setMessage("正在加载中");
                        progressDialog.show();
                        requestFollowChange(data.getId(), position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置底部状态
     */
    public void setFooterState(int state) {
        // The footer is always the last row, so only index getItemCount() - 1 is rebound.
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Sends the follow call with the topic id as a string. Only a reply with ret 0 flips the row's
     * is_follow (1 becomes 0, and any other value becomes 1) and rebinds that row; any other ret
     * just closes the dialog. An error closes the dialog and leaves the row unchanged.
     */
    public final void requestFollowChange(final int topicId, final int position) {
        DataLoader dataLoader = new DataLoader();
        dataLoader.followTopic((topicId) + "", new ResultCallback<SimpleReplyEntity>() {
                    @Override
                    public void onSuccess(final SimpleReplyEntity entity) {
                        super.onSuccess(entity);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (entity.getRet() == 0) {
                            if (dataList.get(position).getIs_follow() == 1) {
                                dataList.get(position).setIs_follow(0);
                            } else {
                                dataList.get(position).setIs_follow(1);
                            }
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }

                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onError(Request request, Exception e, int id) {
                        super.onError(request, e, id);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
        );
    }

    /**
     * 增加数据
     */
    public void addTopics(List<PaiNewTopicEntity.DataEntity> dataList, int position) {
        // The position is one-based: position 1 inserts at the list head. All added items are
        // signalled from the first new index; for example, adding 3 items with position 5 inserts
        // them at index 4 and notifies rows 4 to 6.
        this.dataList.addAll(position - 1, dataList);
        notifyItemRangeInserted(position - 1, dataList.size());
    }

    /**
     * Afterwards only the footer remains, because getItemCount then returns 1.
     */
    public void clearTopics() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets an explicit follow value instead of toggling it and rebinds only that row. position
     * must index dataList, not the footer row.
     */
    public void setFollowState(int position, int isfollow) {
        this.dataList.get(position).setIs_follow(isfollow);
        notifyItemChanged(position);
    }

    /**
     * 列表项
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        /**
         * 名称显示
         */
        public TextView nameView;
        /**
         * 数量
         */
        public TextView numView;
        /**
         * 图标
         */
        public SimpleDraweeView iconView;
        /**
         * 点击进入详情页面
         */
        public RelativeLayout itemLayout;
        /**
         * 是否关注
         */
        public TextView followView;

        public TopicViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            numView = (TextView) view.findViewById(R.id.tv_description);
            iconView = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rel_item_topic);
            followView = (TextView) view.findViewById(R.id.tv_follow);
        }
    }

    /**
     * 上啦尾部
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * 无更多数据
         */
        public TextView noMoreView;
        /**
         * 重试
         */
        public TextView retryView;
        /**
         * 进度条
         */
        public ProgressBar progressBar;
        /**
         * 更多布局
         */
        public LinearLayout footerLayout;

        public FooterViewHolder(View view) {
            super(view);
            noMoreView = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryView = (TextView) view.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);

        }
    }

}
