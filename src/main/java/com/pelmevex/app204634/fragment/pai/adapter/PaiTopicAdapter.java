/*
 * Builds a topic grid from one list plus a trailing footer row. Entries of type 1 show an
 * all-topics tile, type 2 a my-topics tile with a count badge, and any other type a topic cover
 * with its title. getItemViewType maps each position to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder picks its branch by holder class, so the three must
 * stay in step. Taps open the topic square, the user's own topics (or the login screen when signed
 * out), or a tag screen. A footer retry tap sends message 1 to the caller's Handler, and
 * footerState and count are public fields read on each bind.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.activity.Pai.PaiTopicSquareActivity;
import com.pelmevex.app204634.entity.pai.PaiTopicEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.miterix.utilslibrary.StringUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.List;
import java.util.Random;

public class PaiTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    //所有轮播主题
    public List<PaiTopicEntity.DataEntity.ListEntity> list;
    //重复颜色区分
    public static final int[] colors = {R.color.color_1, R.color.color_2, R.color.color_3,
            R.color.color_4, R.color.color_5, R.color.color_6,
            R.color.color_7, R.color.color_8,};
    //Context对象
    public Context context;
    public LayoutInflater inflater;
    //footer状态
    public int footerState;
    public Handler handler;
    //消息个数
    public String count;

    //构造函数
    public PaiTopicAdapter(Context context, Handler handler, List<PaiTopicEntity.DataEntity.ListEntity> list,String count){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.handler = handler;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer.
        return list.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        try{
            // Last position gives 3, the footer; list type 1 gives 0, type 2 gives 1, and anything
            // else gives 2, a plain topic. For entries of types 1, 2 and 5, positions 0 to 3 map
            // to 0, 1, 2 and 3.
            if(position+1 == getItemCount()){
                return 3;
            }else if(list.get(position).getType()==1){
                return 0;
            }else if(list.get(position).getType()==2){
                return 1;
            }else{
                return 2;
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, such as a null entry, falls back to a plain topic row.
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            // The final else treats the holder as a footer; a failed cast or any other exception
            // is caught below and printed.
            if(holder instanceof PaiTopicAllTopicHolder){
                //全部轮播主页部分
                ((PaiTopicAllTopicHolder)holder).allTopicLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PaiTopicSquareActivity.class);
                        context.startActivity(intent);
                    }
                });
            }else if(holder instanceof PaiTopicMyTopicHolder){
                //我的轮播部分
                ((PaiTopicMyTopicHolder)holder).myTopicLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否登陆
                        if(UserDataUtils.getInstance().isLogin()){
                            Intent intent = new Intent(context, PaiMyTopicActivity.class);
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                // The count is read on every bind, so changing the field and rebinding this row
                // updates the badge.
                if(StringUtils.isEmpty(count)){
                    ((PaiTopicMyTopicHolder)holder).myTopicNumView.setVisibility(View.GONE);
                }else {
                    ((PaiTopicMyTopicHolder)holder).myTopicNumView.setVisibility(View.VISIBLE);
                    // "99+" is drawn at size 12, any other count at size 14.
                    if(count.equals("99+")){
                        ((PaiTopicMyTopicHolder)holder).myTopicNumView.setTextSize(12);
                    }else{
                        ((PaiTopicMyTopicHolder)holder).myTopicNumView.setTextSize(14);
                    }
                    ((PaiTopicMyTopicHolder)holder).myTopicNumView.setText(""+count);
                }
            }else if(holder instanceof PaiTopicItemHolder){
                //每个主题区域
                GenericDraweeHierarchy hierarchy = ((PaiTopicItemHolder)holder).imageView.getHierarchy();
                // A new Random on each bind gives an index from 0 to 6 into colors, so a rebound
                // row can change its placeholder colour.
                int index = new Random().nextInt(7);
                hierarchy.setPlaceholderImage(colors[index]);
                // Only the image reacts to taps; it opens the tag screen with the id as a String
                // extra.
                final PaiTopicEntity.DataEntity.ListEntity item = list.get(position);
                ((PaiTopicItemHolder)holder).imageView.setImageURI(Uri.parse(""+item.getCover()));
                ((PaiTopicItemHolder)holder).titleView.setText(""+item.getName());
                ((PaiTopicItemHolder)holder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到指定tagactivity
                        Intent intent = new Intent(context, PaiTagActivity.class);
                        intent.putExtra("tag_id",""+item.getId());
                        context.startActivity(intent);
                    }
                });
            }else{
                //footer部分
                switch (footerState){
                    // A footerState outside 1 to 3, including the initial 0, leaves visibility as
                    // inflated or as a previous bind left it.
                    case 1://加载更多
                        ((PaiTopicFooterHolder)holder).progressBar.setVisibility(View.VISIBLE);
                        ((PaiTopicFooterHolder)holder).againView.setVisibility(View.GONE);
                        ((PaiTopicFooterHolder)holder).nomoreView.setVisibility(View.GONE);
                        break;
                    case 2://无更多
                        ((PaiTopicFooterHolder)holder).progressBar.setVisibility(View.GONE);
                        ((PaiTopicFooterHolder)holder).againView.setVisibility(View.GONE);
                        ((PaiTopicFooterHolder)holder).nomoreView.setVisibility(View.VISIBLE);
                        break;
                    case 3://重试
                        ((PaiTopicFooterHolder)holder).progressBar.setVisibility(View.GONE);
                        ((PaiTopicFooterHolder)holder).againView.setVisibility(View.VISIBLE);
                        ((PaiTopicFooterHolder)holder).nomoreView.setVisibility(View.GONE);
                        break;
                }
                //底部重试事件
                ((PaiTopicFooterHolder)holder).againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Message 1 asks the owning handler to load again.
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must mirror getItemViewType: 3 is the footer, 1 my topics, 0 all topics, and any other
        // type the plain topic layout.
        switch (viewType){
            case 3:
                // The footer uses the grid variant of the footer layout, unlike the list adapter's
                // item_footer.
                View footerView = inflater.inflate(R.layout.item_footer_grid,parent,false);
                PaiTopicFooterHolder holder = new PaiTopicFooterHolder(footerView);
                return holder;
            case 1:
                View topicTopView = inflater.inflate(R.layout.item_pai_topic_top_two,parent,false);
                PaiTopicMyTopicHolder topicTopHolder = new PaiTopicMyTopicHolder(topicTopView);
                return topicTopHolder;
            case 0:
                View topicTopAllView = inflater.inflate(R.layout.item_pai_topic_top_one,parent,false);
                PaiTopicAllTopicHolder topicAllHolder = new PaiTopicAllTopicHolder(topicTopAllView);
                return topicAllHolder;
        }
        View topicView = inflater.inflate(R.layout.item_pai_topic,parent,false);
        PaiTopicItemHolder topicHolder = new PaiTopicItemHolder(topicView);
        return topicHolder;
    }

    public static class PaiTopicAllTopicHolder extends RecyclerView.ViewHolder{
        //全部轮播主题（所有）
        public RelativeLayout allTopicLayout;

        /**
         * Holds just the all-topics tile, whose only bound behaviour is its click listener.
         */
        public PaiTopicAllTopicHolder(View itemView) {
            super(itemView);
            allTopicLayout = (RelativeLayout) itemView.findViewById(R.id.rel_alltopic);
        }
    }

    public static class PaiTopicItemHolder extends RecyclerView.ViewHolder{
        //图片
        public SimpleDraweeView imageView;
        //标题
        public TextView titleView;
        public PaiTopicItemHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView);
            titleView = (TextView) itemView.findViewById(R.id.tv_topic_title);
        }
    }

    public static class PaiTopicMyTopicHolder extends RecyclerView.ViewHolder{
        //我的轮播主题（关注）
        public RelativeLayout myTopicLayout;
        //关注个数
        public TextView myTopicNumView;

        /**
         * The count view is shown, hidden and resized on each bind from the adapter's count field.
         */
        public PaiTopicMyTopicHolder(View itemView) {
            super(itemView);
            myTopicLayout = (RelativeLayout) itemView.findViewById(R.id.rel_mytopic);
            myTopicNumView = (TextView) itemView.findViewById(R.id.tv_mytopic_num);
        }
    }

    public static class PaiTopicFooterHolder extends RecyclerView.ViewHolder{
        //没有更多
        public TextView nomoreView;
        //重新获取
        public TextView againView;
        //轮转图片
        public ProgressBar progressBar;

        /**
         * Same footer view ids as the search list's footer, inflated here from the grid layout.
         */
        public PaiTopicFooterHolder(View itemView) {
            super(itemView);
            nomoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
        }
    }
}
