/*
 * Binds topic entries into rows that show a banner, a "#name#" title and a short count, and opens
 * PaiTagActivity for the tapped topic. Callers set the public context, topics, random and
 * hideStats fields, and hideStats switches every row to a banner-only look. Banner loading uses
 * the same random placeholder scheme as the today-hot adapter, choosing one of seven drawables for
 * both loading and failure.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class PaiRecommendTopicAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<PaiRecommendEntity.DataEntity.TopicsEntity> topics;

    public Random random;

    /**
     * When true, binding hides the cover view and blanks the title and count, while the banner and
     * the click still work.
     */
    public boolean hideStats;

    @Override
    public int getItemCount() {
        if (topics != null) {
            return topics.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        final PaiRecommendEntity.DataEntity.TopicsEntity topic = topics.get(position);
        // Both branches set every field because recycled holders keep the last row's visibility
        // and text. Without the else branch, a holder that was once hidden would stay hidden.
        if (hideStats) {
            viewHolder.cover.setVisibility(View.GONE);
            viewHolder.topicName.setText("");
            viewHolder.numText.setText("");
        }else {
            viewHolder.cover.setVisibility(View.VISIBLE);
            // For example, a topic named "food" is shown as "#food#".
            viewHolder.topicName.setText("#" + topic.getName() + "#");
            viewHolder.numText.setText(topic.getNum_str_short());
        }
        loadImage(viewHolder.image, topic.getBanner());
        // topic is final so the anonymous listener can capture it, and its id reaches
        // PaiTagActivity as a String extra under "tag_id".
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PaiTagActivity.class);
                intent.putExtra("tag_id",topic.getId()+"");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_pai_recommend_topic, parent, false);
        return new TopicViewHolder(view);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;

        public SimpleDraweeView image;

        public TextView topicName, numText;

        public View cover;

        public TopicViewHolder(View itemView) {
            super(itemView);

            // Resolves the root, banner, title, count and cover views once per inflated row for
            // reuse on every bind.
            root = itemView.findViewById(R.id.rl_root);
            image = itemView.findViewById(R.id.simpleDraweeView);
            topicName = itemView.findViewById(R.id.tv_topic_name);
            numText = itemView.findViewById(R.id.tv_num);
            cover = itemView.findViewById(R.id.cover);
        }
    }

    /**
     * Sets one randomly chosen drawable from indices 0 to 6 as both the placeholder and the
     * failure image. The url + "" step turns a null banner into the text "null" before parsing.
     */
    public final void loadImage(SimpleDraweeView draweeView, String url) {
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        Drawable drawable = PlaceholderDrawables.drawables[random.nextInt(7)];
        hierarchy.setPlaceholderImage(drawable);
        hierarchy.setFailureImage(drawable);
        draweeView.setImageURI(Uri.parse(url + ""));
    }
}
