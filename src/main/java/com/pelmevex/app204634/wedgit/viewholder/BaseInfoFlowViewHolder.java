package com.pelmevex.app204634.wedgit.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public class BaseInfoFlowViewHolder extends RecyclerView.ViewHolder {
}
