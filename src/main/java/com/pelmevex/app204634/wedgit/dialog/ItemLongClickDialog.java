/*
 * Asks whether to copy a fixed text. The constructor stores the text and builds the view. It also
 * widens the window to four fifths of the display width. "Sure" copies the text to the clipboard,
 * shows a toast and dismisses. "Cancel" only dismisses.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;

/**
 * 长按item弹出的对话框
 */
public class ItemLongClickDialog extends Dialog {
    LinearLayout rl_copy;
    TextView btnSure;
    TextView btnCancle;
    /**
     * Set once in the constructor; to copy a different text, a new dialog is built.
     */
    String content;
    Context mContext;


    public ItemLongClickDialog(Context context, String content) {
        super(context, R.style.DialogTheme);
        this.content = content;
        this.mContext = context;
        initView();

    }

    private void initView() {
        setContentView(R.layout.dialog_item_long_click);
        WindowManager m = getWindow().getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        // Integer math, so a 1080-pixel-wide display gives 1080 × 4 / 5 = 864 pixels.
        p.width = dm.widthPixels * 4 / 5; //宽度设置为屏幕的0.8
        getWindow().setAttributes(p); //设置生效

        rl_copy = findViewById(R.id.rl_copy);
        btnSure = findViewById(R.id.btn_sure_copy);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制消息
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Activity.CLIPBOARD_SERVICE);
                // The clip is plain text with "onItemLongClick" as its description.
                ClipData myClip = ClipData.newPlainText("onItemLongClick", content);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        btnCancle = findViewById(R.id.btn_cancle_copy);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
