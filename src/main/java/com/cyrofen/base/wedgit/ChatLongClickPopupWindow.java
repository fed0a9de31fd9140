package com.cyrofen.base.wedgit;

import android.widget.PopupWindow;

public class ChatLongClickPopupWindow extends PopupWindow {
}
