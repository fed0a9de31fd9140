package com.miterix.utilslibrary;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 类名称: KeyboardUtils
 * 功能备注:键盘相关
 */
public class KeyboardUtils {

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View windowToken) {
        // A view not attached to a window has no token, and the call is skipped silently.
        if(windowToken == null||windowToken.getWindowToken() == null){
            return;
        }
        InputMethodManager manager = ( InputMethodManager )windowToken.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null){
            manager.hideSoftInputFromWindow(windowToken.getWindowToken(),0);
        }
    }


    /**
     * Same attachment requirement as hideKeyboard; the view must be focusable in touch mode before
     * requestFocus can take effect.
     */
    public static void showKeybord(View editText){
        if(editText == null||editText.getWindowToken() == null){
            return;
        }
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike hideKeyboard, the manager is not null-checked here.
        inputManager.showSoftInput(editText, 0);
    }
}
