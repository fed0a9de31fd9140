/*
 * Shows and hides the soft keyboard through InputMethodManager, and reports keyboard height
 * changes by watching global layouts of an activity's content view. The height is inferred from
 * how far the window's visible display frame stops short of the decor view's bottom. Registration
 * stores the layout listener as a tag on the content view, and unregistration reads it back from
 * there, so both must be called with the same activity.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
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
        // A view that is not attached to a window has no token to hide the keyboard from, so the
        // call does nothing.
        if(windowToken == null||windowToken.getWindowToken() == null){
            return;
        }
        InputMethodManager manager = ( InputMethodManager )windowToken.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null){
            manager.hideSoftInputFromWindow(windowToken.getWindowToken(),0);
        }
    }


    public static void showKeybord(View editText){
        if(editText == null||editText.getWindowToken() == null){
            return;
        }
        // Focus is requested before showing because the input method is shown for the view that
        // holds focus.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Key under which registerSoftInputChangedListener stores its layout listener on the content
     * view, so unregisterSoftInputChangedListener can find and remove it.
     */
    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view still supplies the activity window's token.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 键盘高度变化时回调，高度为0表示键盘收起
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        final View contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the captured height. Seeding it
        // with the current height means the callback fires only on a later change.
        final int[] previousHeight = {getDecorViewInvisibleHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getDecorViewInvisibleHeight(window);
                if (previousHeight[0] != height) {
                    listener.onSoftInputChanged(height);
                    previousHeight[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Registering again overwrites this tag, so unregistering removes only the most recently
        // registered listener.
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        View contentView = activity.getWindow().findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            // Clearing the tag turns a second unregister call into a no-op.
            contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null);
        }
    }

    /**
     * 窗口底部被遮住的高度，低于200px视为导航栏等，按0处理
     */
    private static int getDecorViewInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // For example, a decor bottom of 2400 and a visible frame bottom of 1500 give 900, which
        // is reported as the keyboard height. A 130 px navigation bar gives 0.
        int delta = Math.abs(decorView.getBottom() - outRect.bottom);
        return delta <= 200 ? 0 : delta;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
