package com.cyrofen.qfui.recycleview.divider;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {
}
