/*
 * Wires the icon, title, description and collect button of JoinBoardAdapter.ItemHolder to views in
 * a board row, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails on a missing id or a mismatched view type. A second unbind throws because the target
 * reference is cleared on the first one.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class JoinBoardAdapter$ItemHolder_ViewBinding implements Unbinder {
    public JoinBoardAdapter.ItemHolder target;

    @UiThread
    public JoinBoardAdapter$ItemHolder_ViewBinding(JoinBoardAdapter.ItemHolder target, View source) {
        this.target = target;

        // The icon is bound as the library's RImageView, not as a plain ImageView.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_join_board, "field 'iv'", RImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_join_board, "field 'titleTv'", TextView.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.des_item_join_board, "field 'desTv'", TextView.class);
        target.bt = Utils.findRequiredViewAsType(source, R.id.bt_item_join_board, "field 'bt'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinBoardAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.titleTv = null;
        target.desTv = null;
        target.bt = null;
    }
}
