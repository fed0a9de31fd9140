package com.qfui.popupwindowlib;

public abstract class BasePopup {
}
