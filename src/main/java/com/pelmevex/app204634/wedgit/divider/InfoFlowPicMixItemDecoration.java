package com.pelmevex.app204634.wedgit.divider;

import androidx.recyclerview.widget.RecyclerView;

public class InfoFlowPicMixItemDecoration extends RecyclerView.ItemDecoration {
}
