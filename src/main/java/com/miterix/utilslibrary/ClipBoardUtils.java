/*
 * Reads, writes and clears the system clipboard through the ClipboardManager that each call gets
 * from the given Context. Reading returns only the text of the first clip item. It returns null
 * when there is no clip, no item, empty text or any exception. Writing stores one plain-text clip
 * under the caller's label.
 */
package com.miterix.utilslibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 类名称: ClipBoardUtils
 * 功能备注:剪切板数据获取与添加
 */
public class ClipBoardUtils {



    /**
     * 从剪切板中获取数据
     */
    public static String getContentFromClip(Context context){
        String content = null;
        try{
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // hasPrimaryClip is checked first, so an empty clipboard returns null without fetching
            // a clip.
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData cdText  = clipboard.getPrimaryClip();
                if( cdText  != null  && cdText .getItemCount() > 0 ){
                    ClipData.Item item = cdText.getItemAt(0);
                    // TextUtils.isEmpty covers both null and zero-length text, so an item that
                    // holds only a URI or an intent yields null.
                    if(item != null && !TextUtils.isEmpty(item.getText())){
                        content = item.getText().toString();
                    }
                }
            }
            return content;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }



    /**
     * 往剪切板中添加数据
     */
    public static void addContentToClip(Context context, String label,String content){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is built before the null check, so a null manager drops the content without
        // throwing.
        ClipData cd = ClipData.newPlainText(label,content);
        if(clipboard != null){
            clipboard.setPrimaryClip(cd);
        }
    }


    /**
     * 清空剪贴板
     */
    public static void clearClip(Context context) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData clipData = cm.getPrimaryClip();
                cm.setPrimaryClip(clipData);
                // Setting a plain-text clip with an empty label and empty text leaves nothing
                // readable, so getContentFromClip then returns null.
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




}
