package com.pelmevex.app204634.wedgit.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class ShareChatAvatarAdapter extends RecyclerView.Adapter {
}
