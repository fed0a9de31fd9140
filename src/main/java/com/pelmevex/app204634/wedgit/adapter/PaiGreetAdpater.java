/*
 * Shows a list of greeting texts and reports the id of a tapped greeting to a listener. The
 * adapter keeps the list reference it was given, and addAllData and refreshData change that list
 * in place, so the caller's list changes with it. The click listener is set only through
 * refreshData, so taps do nothing until refreshData has been called with a non-null listener.
 */
package com.pelmevex.app204634.wedgit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;

import java.util.List;

public class PaiGreetAdpater extends RecyclerView.Adapter {

    public Context context;
    public List<PaiHiEntity.PaiHiData> items;
    public GreetClickListener clickListener;
    public String label;

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> items) {
        this.context = context;
        this.items = items;
    }

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> items, String label) {
        this(context, items);
        this.label = label;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inserts the new items before index, which must lie between 0 and the current size or addAll
     * throws IndexOutOfBoundsException; for example, index 0 puts them at the front. The whole
     * list is then redrawn.
     */
    public void addAllData(int index, List<PaiHiEntity.PaiHiData> items) {
        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place instead of swapping the reference, so the list passed to the
     * constructor stays the backing store.
     */
    public void refreshData(GreetClickListener clickListener, List<PaiHiEntity.PaiHiData> items) {
        this.clickListener = clickListener;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GreetViewHolder greetViewHolder = (GreetViewHolder) holder;
        // Concatenating with an empty string turns the text into a String whatever its type, and a
        // null text shows as the word null instead of throwing.
        greetViewHolder.greetText.setText("" + items.get(position).getText());
        greetViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The listener is read when the click happens, so one set later by refreshData
                    // also applies to rows bound earlier.
                    clickListener.onGreetClick(items.get(position).getId());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params and leaves adding it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pai_greet, parent, false);
        return new GreetViewHolder(view);
    }

    public class GreetViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public TextView greetText;

        public GreetViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            greetText = itemView.findViewById(R.id.tv_interspersed_heart);
        }
    }

    public interface GreetClickListener {
        void onGreetClick(int id);
    }
}
