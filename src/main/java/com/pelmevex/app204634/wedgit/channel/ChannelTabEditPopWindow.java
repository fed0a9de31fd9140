package com.pelmevex.app204634.wedgit.channel;

import android.widget.PopupWindow;

public class ChannelTabEditPopWindow extends PopupWindow {
}
