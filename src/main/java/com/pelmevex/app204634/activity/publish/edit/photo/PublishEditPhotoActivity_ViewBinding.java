/*
 * Fills PublishEditPhotoActivity's four view fields by ID from the inflated layout and nulls them
 * on unbind; a second unbind throws because target is already cleared.
 */
package com.pelmevex.app204634.activity.publish.edit.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PublishEditPhotoActivity_ViewBinding implements Unbinder {

    public PublishEditPhotoActivity target;

    @UiThread
    public PublishEditPhotoActivity_ViewBinding(PublishEditPhotoActivity target, View sourceView) {
        this.target = target;

        // Each view must exist under the given ID and be of the cast class, or binding fails with
        // a message naming the field.
        target.simpleDraweeView = Utils.findRequiredViewAsType(sourceView, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.rlBack = Utils.findRequiredViewAsType(sourceView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.imvBack = Utils.findRequiredViewAsType(sourceView, R.id.imv_back, "field 'imvBack'", ImageView.class);
        target.imvNextStep = Utils.findRequiredViewAsType(sourceView, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishEditPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so the binding no longer refers to
        // the activity.
        this.target = null;

        target.simpleDraweeView = null;
        target.rlBack = null;
        target.imvBack = null;
        target.imvNextStep = null;
    }
}
