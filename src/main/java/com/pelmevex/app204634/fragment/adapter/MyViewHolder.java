/*
 * Holds the views of a RecyclerView row whose layout depends on a type code: type 0 looks up tv
 * and view, type 1 looks up tv2 and view2, and any other type leaves all four fields null.
 */
package com.pelmevex.app204634.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;

class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tv;
    View view;
    TextView tv2;
    View view2;

    public MyViewHolder(View itemView, int type) {
        super(itemView);
        switch (type) {
            case 0:
                tv = itemView.findViewById(R.id.tv);
                view = itemView.findViewById(R.id.view);
                break;
            case 1:
                tv2 = itemView.findViewById(R.id.tv2);
                view2 = itemView.findViewById(R.id.view2);
                break;
            default:

        }

    }
}
