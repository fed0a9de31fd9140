package com.qfui.banner.callback;

public abstract class PageHelperListener {
}
