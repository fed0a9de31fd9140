package com.cyrofen.qfui.recycleview.divider;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleGridDivider extends RecyclerView.ItemDecoration {
}
