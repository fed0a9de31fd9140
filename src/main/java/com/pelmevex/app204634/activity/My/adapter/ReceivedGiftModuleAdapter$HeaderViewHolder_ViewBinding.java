/*
 * Binds the view fields of ReceivedGiftModuleAdapter.HeaderViewHolder and clears them again. The
 * constructor finds each required view in source by id and assigns it to the holder. unbind sets
 * those fields back to null and drops the target, so calling it a second time throws.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.miterix.expandablelayout.ExpandableTextview;

public class ReceivedGiftModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    public ReceivedGiftModuleAdapter.HeaderViewHolder target;

    @UiThread
    public ReceivedGiftModuleAdapter$HeaderViewHolder_ViewBinding(ReceivedGiftModuleAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // field name goes into the error message.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.imv_navigation = Utils.findRequiredViewAsType(source, R.id.imv_navigation, "field 'imv_navigation'", ImageView.class);
        // view_line2 is only needed as a plain View, so no type is checked.
        target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_edit_album = Utils.findRequiredViewAsType(source, R.id.tv_edit_album, "field 'tv_edit_album'", TextView.class);
        target.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
        target.fl_album = Utils.findRequiredViewAsType(source, R.id.fl_album, "field 'fl_album'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.expandtextview = Utils.findRequiredViewAsType(source, R.id.expandtextview, "field 'expandtextview'", ExpandableTextview.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Read into a local so the field can be cleared before the holder's fields are released.
        ReceivedGiftModuleAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_address = null;
        target.imv_navigation = null;
        target.view_line2 = null;
        target.tv_phone = null;
        target.tv_edit_album = null;
        target.rv_album = null;
        target.fl_album = null;
        target.tv_name = null;
        target.expandtextview = null;
    }
}
