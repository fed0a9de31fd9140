/*
 * Reacts to GroupUtils reporting a full group. It disables and grays the tapped row's join icon
 * using the adapter's icon and color, then shows a short toast.
 */
package com.pelmevex.app204634.activity.Chat.adapter;

import android.widget.Toast;

import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.GroupUtils;

public class JoinResultCallback implements GroupUtils.GroupFullListener {
    public final JoinClickListener clickListener;

    public JoinResultCallback(JoinClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void groupFull() {
        // Works on the holder captured when the row was bound, which is the same one
        // JoinClickListener received.
        clickListener.holder.joinImage.setEnabled(false);
        clickListener.holder.joinImage.setImageDrawable(DrawableTintUtil.tint(clickListener.adapter.joinIcon, clickListener.adapter.grayColor));
        Toast.makeText(clickListener.adapter.context, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
    }
}
