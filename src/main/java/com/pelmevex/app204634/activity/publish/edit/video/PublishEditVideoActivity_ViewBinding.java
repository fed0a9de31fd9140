/*
 * Binds PublishEditVideoActivity's six view fields by resource ID from the inflated layout and
 * clears them on unbind. Only layout views are handled here; the activity's dialogs, presenter and
 * gesture detector are left untouched. Each field set in the constructor is also nulled in unbind,
 * so the two lists must stay in step.
 */
package com.pelmevex.app204634.activity.publish.edit.video;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.camera.UnClickGLSurfaceView;

public class PublishEditVideoActivity_ViewBinding implements Unbinder {

    public PublishEditVideoActivity target;

    @UiThread
    public PublishEditVideoActivity_ViewBinding(PublishEditVideoActivity target, View sourceView) {
        this.target = target;

        // The layout must declare the app's UnClickGLSurfaceView here, and its parent must be a
        // ConstraintLayout because the activity's fitSurfaceAspect casts the layout params to that
        // type.
        target.glSurfaceView = Utils.findRequiredViewAsType(sourceView, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
        target.rlBack = Utils.findRequiredViewAsType(sourceView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(sourceView, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llCover = Utils.findRequiredViewAsType(sourceView, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
        target.btnNextStep = Utils.findRequiredViewAsType(sourceView, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        target.tvFilterDesc = Utils.findRequiredViewAsType(sourceView, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishEditVideoActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.glSurfaceView = null;
        target.rlBack = null;
        target.llFilter = null;
        target.llCover = null;
        target.btnNextStep = null;
        target.tvFilterDesc = null;
    }
}
