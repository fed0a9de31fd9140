package com.cyrofen.base.wedgit;

import androidx.recyclerview.widget.RecyclerView;

public class TextTopicGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
}
