/*
 * Lists searched topics followed by a single footer row that shows a loading, no-more or retry
 * state. The caller owns the topic list and the Handler: the adapter reads the list live, inserts
 * further pages through addItems, and on a retry tap sends message 2 to the handler. Footer state
 * is changed through updateFooter, which rebinds only the footer, or through setState, which
 * rebinds every row. Tapping a topic opens the tag screen with its id.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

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
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.entity.pai.PaiSearchTopicEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.List;
import java.util.Random;

public class PaiSearchTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    //重复颜色区分
    public static final int[] colors = {R.color.color_1, R.color.color_2, R.color.color_3,
            R.color.color_4, R.color.color_5, R.color.color_6,
            R.color.color_7, R.color.color_8,};
    //传递数据
    public List<PaiSearchTopicEntity.DataEntity> topics;
    //状态
    public int footerState = 1;
    public Handler handler;
    //上下文对象
    public Context context;
    public LayoutInflater inflater;

    //构造函数
    public PaiSearchTopicAdapter(Context context, List<PaiSearchTopicEntity.DataEntity> topics, Handler handler){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.topics = topics;
    }

    //设置footer状态
    public void updateFooter(int state) {
        this.footerState = state;
        // The footer is always the last position, getItemCount() - 1, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setState(int state){
        this.footerState = state;
        // Rebinds every row, for when the list changed along with the state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields one row.
        return topics.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 1, the footer; with 3 topics getItemCount is 4 and
        // position 3 is the footer.
        if(position+1 == getItemCount()){
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //footer部分
        if(holder instanceof PaiSearchFooterHolder){
            //绑定数据
            PaiSearchFooterHolder footer = (PaiSearchFooterHolder) holder;
            //背景色彩调整
            footer.footerLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            // Any other state value leaves the three views as the layout or a previous bind left
            // them.
            switch (footerState){
                case 0://缺省状态
                    footer.progressBar.setVisibility(View.GONE);
                    footer.againView.setVisibility(View.GONE);
                    footer.nomoreView.setVisibility(View.GONE);
                    break;
                case 1://加载更多
                    footer.progressBar.setVisibility(View.VISIBLE);
                    footer.againView.setVisibility(View.GONE);
                    footer.nomoreView.setVisibility(View.GONE);
                    break;
                case 2://无更多
                    footer.progressBar.setVisibility(View.GONE);
                    footer.againView.setVisibility(View.GONE);
                    footer.nomoreView.setVisibility(View.VISIBLE);
                    break;
                case 3://重试
                    footer.progressBar.setVisibility(View.GONE);
                    footer.againView.setVisibility(View.VISIBLE);
                    footer.nomoreView.setVisibility(View.GONE);
                    break;
            }
            //设置footer重试监听事件
            footer.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message 2 asks the owning handler to retry the load; the listener is set
                    // again on each bind.
                    handler.sendEmptyMessage(2);
                }
            });
        }else if(holder instanceof PaiSearchTopicHolder){
            //topic部分
            try{
                // The footer position never reaches this branch, so the index falls inside the
                // list; any exception is caught below and printed.
                final PaiSearchTopicEntity.DataEntity topic = topics.get(position);
                ((PaiSearchTopicHolder)holder).nameView.setText(""+topic.getName());
                // A null count falls back to a fixed text instead of showing "null".
                if(topic.getNum_str()!=null){
                    ((PaiSearchTopicHolder)holder).descriptionView.setText(""+topic.getNum_str());
                }else{
                    ((PaiSearchTopicHolder)holder).descriptionView.setText("Happy Christmas");
                }
                GenericDraweeHierarchy hierarchy = ((PaiSearchTopicHolder)holder).imageView.getHierarchy();
                // A new Random on each bind gives an index from 0 to 6 into colors, so a rebound
                // row can change its placeholder colour.
                int index = new Random().nextInt(7);
                hierarchy.setPlaceholderImage(colors[index]);
                ((PaiSearchTopicHolder)holder).imageView.setImageURI(Uri.parse(""+topic.getIcon()));
                ((PaiSearchTopicHolder)holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PaiTagActivity.class);
                        intent.putExtra("tag_id",""+topic.getId());
                        context.startActivity(intent);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //item
        if(viewType == 0){
            // View type 0 is a topic row; any other type gets the footer layout.
            View view = inflater.inflate(R.layout.item_pai_search_topic,parent,false);
            PaiSearchTopicHolder holder = new PaiSearchTopicHolder(view);
            return holder;
        }else{
            //底端footer
            View view = inflater.inflate(R.layout.item_footer,parent,false);
            PaiSearchFooterHolder footerHolder = new PaiSearchFooterHolder(view);
            return footerHolder;
        }
    }

    //加更多
    public void addItems(List<PaiSearchTopicEntity.DataEntity> items,int index){
        // Inserts before position index-1, so index must be between 1 and topics.size()+1; every
        // inserted position is notified, from the first one.
        topics.addAll(index-1,items);
        notifyItemRangeInserted(index-1,items.size());
    }

    //清空数据
    public void clear(){
        // Clears the caller's list in place, so afterwards only the footer row remains.
        topics.clear();
        notifyDataSetChanged();
    }

    //底部信息
    public static class PaiSearchFooterHolder extends RecyclerView.ViewHolder{
        //无更多
        public TextView nomoreView;
        //重试
        public TextView againView;
        //进度条
        public ProgressBar progressBar;
        //footer
        public LinearLayout footerLayout;

        /**
         * Views are looked up once per inflated footer and reused across binds.
         */
        public PaiSearchFooterHolder(View itemView) {
            super(itemView);
            nomoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    public static class PaiSearchTopicHolder extends RecyclerView.ViewHolder{
        //图片
        public SimpleDraweeView imageView;
        //主题名称
        public TextView nameView;
        //描述内容
        public TextView descriptionView;
        //item
        public RelativeLayout itemLayout;

        /**
         * Views are looked up once per inflated topic row and reused across binds.
         */
        public PaiSearchTopicHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rel_item_topic);
        }
    }
}
