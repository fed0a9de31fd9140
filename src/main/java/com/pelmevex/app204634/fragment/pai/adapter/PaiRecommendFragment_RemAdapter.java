/*
 * Shows up to twenty recommended topics as rows, each with a name, a count text and a remote icon
 * whose placeholder comes from a shared drawable set. The topic list is held by reference from the
 * caller, so getItemCount and onBindViewHolder read it live. Every position uses the same row
 * layout and holder. Tapping a row opens the tag screen with the topic's id in the "tag_id" extra.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Pai.PaiTagActivity;
import com.pelmevex.app204634.entity.pai.PaiRecommendEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.cyrofen.base.util.PlaceholderDrawables;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.List;
import java.util.Random;

public class PaiRecommendFragment_RemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<PaiRecommendEntity.DataEntity.TopicsEntity> topics;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Created lazily on the first bind and reused for every later bind.
     */
    public Random random;

    //构造函数
    public PaiRecommendFragment_RemAdapter(Context context, List<PaiRecommendEntity.DataEntity.TopicsEntity> topics){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.topics = topics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View remView = inflater.inflate(R.layout.item_pai_recommend_rem, parent, false);
        PaiRecommendRemHolder paiRecommendRemHolder = new PaiRecommendRemHolder(remView);
        return paiRecommendRemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            if(holder instanceof PaiRecommendRemHolder){
                //item数据
                final PaiRecommendRemHolder rem = (PaiRecommendRemHolder) holder;
                // Any exception here, such as a position past the list end, is caught below and
                // printed, and the row keeps whatever the recycled holder showed before.
                final PaiRecommendEntity.DataEntity.TopicsEntity topic = topics.get(position);
                rem.titleView.setText(topic.getName());
                // Concatenating with an empty string turns a null count into the text "null"
                // instead of throwing.
                rem.detailView.setText(""+topic.getNum_str());

                //随机占位图片
                if(random == null){
                    random = new Random();
                }
                GenericDraweeHierarchy hierarchy = rem.imageView.getHierarchy();
                // nextInt(7) yields 0 to 6, so PlaceholderDrawables.drawables must hold at least
                // seven entries; the same drawable serves as both placeholder and failure image.
                Drawable drawable = PlaceholderDrawables.drawables[random.nextInt(7)];
                hierarchy.setPlaceholderImage(drawable);
                hierarchy.setFailureImage(drawable);
                rem.imageView.setImageURI(Uri.parse(""+topic.getIcon()));
                //item点击动作
                rem.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击跳转到tag
                        Intent intent = new Intent(context, PaiTagActivity.class);
                        // The id is passed as a String; the listener captures this bind's topic,
                        // and a later rebind of the holder replaces it.
                        intent.putExtra("tag_id",""+topic.getId());
                        context.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at twenty: 35 topics give 20 rows, 12 topics give 12.
        return topics.size()<=20?topics.size():20;
    }

    public static class PaiRecommendRemHolder extends RecyclerView.ViewHolder{
        //item布局
        public View rootView;
        //图片
        public SimpleDraweeView imageView;
        //主题
        public TextView titleView;
        //描述信息
        public TextView detailView;

        public PaiRecommendRemHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.recommed_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_topic_title);
            detailView = (TextView) itemView.findViewById(R.id.tv_detail_info);
        }
    }

}
