/*
 * Holds the views of a RecyclerView row but looks up only the column that viewType selects. A
 * viewType of 0 fills the first text/view pair and 1 fills the second pair. Any other value leaves
 * all four fields null.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;

public class TypedViewHolder extends RecyclerView.ViewHolder {

    public TextView firstText, secondText;
    public View firstView, secondView;

    public TypedViewHolder(View itemView, int viewType) {
        super(itemView);
        switch (viewType) {
            case 0: {// first column views only
                firstText = itemView.findViewById(R.id.tv);
                firstView = itemView.findViewById(R.id.view);
                break;
            }
            case 1: {// second column views only
                secondText = itemView.findViewById(R.id.tv2);
                secondView = itemView.findViewById(R.id.view2);
            }
        }
    }
}
