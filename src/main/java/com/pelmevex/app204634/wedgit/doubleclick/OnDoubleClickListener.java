package com.pelmevex.app204634.wedgit.doubleclick;

public interface OnDoubleClickListener {
}
