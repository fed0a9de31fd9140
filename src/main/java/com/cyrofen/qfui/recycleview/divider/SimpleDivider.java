package com.cyrofen.qfui.recycleview.divider;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDivider extends RecyclerView.ItemDecoration {
}
