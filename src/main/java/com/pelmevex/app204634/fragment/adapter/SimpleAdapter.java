/*
 * Lists TestBean items in a RecyclerView with two row layouts, chosen by whether an item's address
 * is even or odd. The view type picks the layout in onCreateViewHolder and is passed to
 * TypedViewHolder. In onBindViewHolder it picks again which holder views get the name and
 * background color, so both methods must map the types the same way.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.TestBean;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<TypedViewHolder> {

    public static final int VIEW_TYPE_PRIMARY = 0;
    public static final int VIEW_TYPE_SECONDARY = 1;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Read directly on every count and bind, so changes to it show only after a notify call.
     */
    public List<TestBean> items;


    public SimpleAdapter(Context context, List<TestBean> testBeans) {
        this.context = context;
        this.items = testBeans;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even addresses, including 0 and negatives such as -4, use the primary layout. Odd ones
        // use the secondary, including -3, whose remainder is -1 rather than 1.
        if (items.get(position).getAddress() % 2 == 0) {
            return VIEW_TYPE_PRIMARY;
        } else {
            return VIEW_TYPE_SECONDARY;
        }
    }

    @Override
    public TypedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == VIEW_TYPE_PRIMARY) {
            view = inflater.inflate(R.layout.item_simpleadapter, parent, false);
        }else {
            view = inflater.inflate(R.layout.item_simpleadapter2, parent, false);
        }
        return new TypedViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TypedViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case VIEW_TYPE_PRIMARY:
                // A primary row fills firstText and colors firstView with holo_blue_bright; a
                // secondary row fills the second pair and uses holo_orange_light.
                holder.firstText.setText(items.get(position).getName());
                holder.firstView.setBackgroundColor(context.getResources().getColor(R.color.holo_blue_bright));
                break;
            case VIEW_TYPE_SECONDARY:
                holder.secondText.setText(items.get(position).getName());
                holder.secondView.setBackgroundColor(context.getResources().getColor(R.color.holo_orange_light));
                break;
            default:
                break;
        }
    }
}
