/*
 * Fills the view fields of a CameraActivity from an inflated layout and clears them again. The
 * constructor looks up each view by resource ID inside sourceView, checks its type, and stores it
 * straight into the activity's fields, so the activity can use them as soon as binding returns.
 * unbind reverses this by nulling the same fields and dropping the stored target. A binding can be
 * unbound only once, and a second call throws. Every field the constructor sets is also nulled in
 * unbind, so both lists must be edited together when a view is added or removed.
 */
package com.pelmevex.app204634.activity.publish.camera;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.camera.RecordButton;
import com.pelmevex.app204634.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app204634.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app204634.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app204634.wedgit.camera.switchwheel.TextSwitchWheelView;

public class CameraActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public CameraActivity target;

    /**
     * Must run on the UI thread after the layout holding all these IDs has been inflated into
     * sourceView. Any absent ID makes the lookup fail with an exception whose message uses the
     * quoted field description, so a missing or renamed view in the layout shows up here rather
     * than as a null field later.
     */
    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target, View sourceView) {
        this.target = target;

        // Each lookup casts the found view to the class given, so the layout's widget for that ID
        // must be that class or a subclass of it; for example, cl_root must be a ConstraintLayout.
        target.clRoot = Utils.findRequiredViewAsType(sourceView, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.glSurfaceView = Utils.findRequiredViewAsType(sourceView, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
        target.rlBack = Utils.findRequiredViewAsType(sourceView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.llSwitchCamera = Utils.findRequiredViewAsType(sourceView, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
        target.imvCameraBeauty = Utils.findRequiredViewAsType(sourceView, R.id.imv_camera_beauty, "field 'imvCameraBeauty'", ImageView.class);
        target.tvCameraBeauty = Utils.findRequiredViewAsType(sourceView, R.id.tv_camera_beauty, "field 'tvCameraBeauty'", TextView.class);
        target.llBeauty = Utils.findRequiredViewAsType(sourceView, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(sourceView, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llClock = Utils.findRequiredViewAsType(sourceView, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
        target.imvCameraFlash = Utils.findRequiredViewAsType(sourceView, R.id.imv_camera_flash, "field 'imvCameraFlash'", ImageView.class);
        target.llFlash = Utils.findRequiredViewAsType(sourceView, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
        target.llCameraParam = Utils.findRequiredViewAsType(sourceView, R.id.ll_camera_param, "field 'llCameraParam'", LinearLayout.class);
        target.tvClock = Utils.findRequiredViewAsType(sourceView, R.id.tv_clock, "field 'tvClock'", TextView.class);
        target.tvFilterDesc = Utils.findRequiredViewAsType(sourceView, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
        // The filter list, record button, section progress bar and switch wheel are app-specific
        // widget classes, so the layout must declare those exact classes, or subclasses of them,
        // for these IDs.
        target.recyclerViewFilter = Utils.findRequiredViewAsType(sourceView, R.id.recyclerView_filter, "field 'recyclerViewFilter'", SingleLoopWrapContentRecyclerView.class);
        target.btnSpeedVerySlow = Utils.findRequiredViewAsType(sourceView, R.id.btn_speed_very_slow, "field 'btnSpeedVerySlow'", Button.class);
        target.btnSpeedSlow = Utils.findRequiredViewAsType(sourceView, R.id.btn_speed_slow, "field 'btnSpeedSlow'", Button.class);
        target.btnSpeedStandard = Utils.findRequiredViewAsType(sourceView, R.id.btn_speed_standard, "field 'btnSpeedStandard'", Button.class);
        target.btnSpeedFast = Utils.findRequiredViewAsType(sourceView, R.id.btn_speed_fast, "field 'btnSpeedFast'", Button.class);
        target.btnSpeedVeryFast = Utils.findRequiredViewAsType(sourceView, R.id.btn_speed_very_fast, "field 'btnSpeedVeryFast'", Button.class);
        target.recordButton = Utils.findRequiredViewAsType(sourceView, R.id.recordButton, "field 'recordButton'", RecordButton.class);
        target.llSpeed = Utils.findRequiredViewAsType(sourceView, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
        target.sectionProgressBar = Utils.findRequiredViewAsType(sourceView, R.id.sectionProgressBar, "field 'sectionProgressBar'", SectionProgressBar.class);
        target.imvDeleteSection = Utils.findRequiredViewAsType(sourceView, R.id.imv_delete_section, "field 'imvDeleteSection'", ImageView.class);
        target.imvNextStep = Utils.findRequiredViewAsType(sourceView, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
        target.tvRecordHint = Utils.findRequiredViewAsType(sourceView, R.id.tv_record_hint, "field 'tvRecordHint'", TextView.class);
        target.switchWheelView = Utils.findRequiredViewAsType(sourceView, R.id.switchWheelView, "field 'switchWheelView'", TextSwitchWheelView.class);
        // wheelIndicator is looked up without a type check and kept as a plain View, so any widget
        // type may sit at wheel_indicator.
        target.wheelIndicator = Utils.findRequiredView(sourceView, R.id.wheel_indicator, "field 'wheelIndicator'");
        target.llAlbum = Utils.findRequiredViewAsType(sourceView, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
        target.imvAlbum = Utils.findRequiredViewAsType(sourceView, R.id.imv_album, "field 'imvAlbum'", ImageView.class);
        // The filter and brightness panels are bound as ViewStub placeholders. These fields hold
        // the stubs themselves, not whatever the stubs later inflate.
        target.viewStubFilter = Utils.findRequiredViewAsType(sourceView, R.id.viewStub_filter, "field 'viewStubFilter'", ViewStub.class);
        target.viewStubBrightness = Utils.findRequiredViewAsType(sourceView, R.id.viewStub_brightness, "field 'viewStubBrightness'", ViewStub.class);
    }

    /**
     * Subclasses that override this must call super, as the annotation marks, so that these fields
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        // A null target means unbind already ran. Failing loudly here keeps a double unbind from
        // passing unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference to the activity first; the local copy is then used
        // to clear the fields below.
        this.target = null;

        // Nulling each bound field leaves the activity holding no references to its views, so any
        // code that touches these fields after unbind gets null.
        target.clRoot = null;
        target.glSurfaceView = null;
        target.rlBack = null;
        target.llSwitchCamera = null;
        target.imvCameraBeauty = null;
        target.tvCameraBeauty = null;
        target.llBeauty = null;
        target.llFilter = null;
        target.llClock = null;
        target.imvCameraFlash = null;
        target.llFlash = null;
        target.llCameraParam = null;
        target.tvClock = null;
        target.tvFilterDesc = null;
        target.recyclerViewFilter = null;
        target.btnSpeedVerySlow = null;
        target.btnSpeedSlow = null;
        target.btnSpeedStandard = null;
        target.btnSpeedFast = null;
        target.btnSpeedVeryFast = null;
        target.recordButton = null;
        target.llSpeed = null;
        target.sectionProgressBar = null;
        target.imvDeleteSection = null;
        target.imvNextStep = null;
        target.tvRecordHint = null;
        target.switchWheelView = null;
        target.wheelIndicator = null;
        target.llAlbum = null;
        target.imvAlbum = null;
        target.viewStubFilter = null;
        target.viewStubBrightness = null;
    }
}
