package com.pelmevex.app204634.wedgit.divider;

import androidx.recyclerview.widget.RecyclerView;

public class BottomGridDivider extends RecyclerView.ItemDecoration {
}
