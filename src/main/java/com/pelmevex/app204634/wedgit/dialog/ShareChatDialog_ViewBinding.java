/*
 * Wires ShareChatDialog's view fields to the views in its inflated layout. The constructor finds
 * each required view by id and assigns it to the matching field, and unbind drops every reference.
 * Unbind works once: a second call throws.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareChatDialog_ViewBinding implements Unbinder {

    private ShareChatDialog target;

    /**
     * ButterKnife's findRequiredViewAsType fails with an exception naming the field if a view id
     * is missing or has the wrong type.
     */
    public ShareChatDialog_ViewBinding(ShareChatDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.smvAvatar = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'smvAvatar'",
                ImageView.class);
        target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'",
                SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
                TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'",
                EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareChatDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.recyclerView = null;
        target.smvAvatar = null;
        target.smvImage = null;
        target.tvName = null;
        target.tvContent = null;
        target.etContent = null;
        target.tvCancel = null;
        target.tvSend = null;
    }
}
