/*
 * Shows recommended keyword labels in a RecyclerView and reports a tapped keyword's name to an
 * optional listener. setKeyWords swaps the list and refreshes every row, and each bind reads the
 * listener at that moment, so it should be set before rows are bound.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.chat.RecommendListEntity;

import java.util.List;

public class RecommendKeysAdapter extends RecyclerView.Adapter<RecommendKeysAdapter.KeyWordViewHolder> {

    public Context context;
    public List<RecommendListEntity.KeyWordEntity> keyWords;
    public OnKeyWordClickListener listener;

    public RecommendKeysAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before setKeyWords is called the list is null and the adapter shows no rows.
        return keyWords == null ? 0 : keyWords.size();
    }

    @Override
    @NonNull
    public KeyWordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_key, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KeyWordViewHolder keyWordViewHolder, int i) {
        final String name = keyWords.get(i).getName();
        if (!TextUtils.isEmpty(name)) {
            keyWordViewHolder.keyWordView.setText(name);

            // The listener is read at bind time, so setting it later only reaches rows bound
            // afterwards.
            if (listener != null)
                keyWordViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onKeyWordClick(name);
                    }
                });
        }
    }

    public class KeyWordViewHolder extends BaseView {
        public TextView keyWordView;

        public KeyWordViewHolder(View view) {
            super(view);
            // Looks up the keyword label through BaseView's getView, once per holder.
            keyWordView = (TextView) getView(R.id.tv_key_word);
        }
    }

    public void setKeyWords(List<RecommendListEntity.KeyWordEntity> keyWords) {
        // Keeps the caller's list itself rather than a copy, and redraws every row.
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    public void setOnKeyWordClickListener(OnKeyWordClickListener listener) {
        this.listener = listener;
    }

    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyword);
    }
}
