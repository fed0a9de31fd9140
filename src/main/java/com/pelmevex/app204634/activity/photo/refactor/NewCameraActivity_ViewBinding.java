/*
 * Connects CameraActivity to its layout: each field is found by id under a root view, cast to its
 * declared type and assigned. The bound views cover the root layout, the GL preview surface, the
 * top control row, the filter list, five speed buttons, the record button, the section progress
 * bar, the switch wheel with its indicator, the album entry and two view stubs. unbind reverses
 * this by nulling the same fields, and it can succeed only once per binding instance.
 */
package com.pelmevex.app204634.activity.photo.refactor;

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
import com.pelmevex.app204634.activity.publish.camera.CameraActivity;
import com.pelmevex.app204634.wedgit.camera.RecordButton;
import com.pelmevex.app204634.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app204634.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app204634.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app204634.wedgit.camera.switchwheel.TextSwitchWheelView;

/**
 * Binds CameraActivity fields to views in its layout and clears them on unbind.
 */
public class NewCameraActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; unbind uses this null to detect a
   * repeat call.
   */
  public CameraActivity target;

  @UiThread
  public NewCameraActivity_ViewBinding(CameraActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be resolved against a view other than the
   * activity window.
   */
  @UiThread
  public NewCameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent, and it also fails when the view is not of the given class. A layout change that
    // drops or retypes one of these views therefore breaks at bind time rather than later.
    target.clRoot = Utils.findRequiredViewAsType(source,R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.glSurfaceView = Utils.findRequiredViewAsType(source,R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
    target.rlBack = Utils.findRequiredViewAsType(source,R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llSwitchCamera = Utils.findRequiredViewAsType(source,R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
    target.imvCameraBeauty = Utils.findRequiredViewAsType(source,R.id.imv_camera_beauty, "field 'imvCameraBeauty'", ImageView.class);
    target.tvCameraBeauty = Utils.findRequiredViewAsType(source,R.id.tv_camera_beauty, "field 'tvCameraBeauty'", TextView.class);
    target.llBeauty = Utils.findRequiredViewAsType(source,R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source,R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llClock = Utils.findRequiredViewAsType(source,R.id.ll_clock, "field 'llClock'", LinearLayout.class);
    target.imvCameraFlash = Utils.findRequiredViewAsType(source,R.id.imv_camera_flash, "field 'imvCameraFlash'", ImageView.class);
    target.llFlash = Utils.findRequiredViewAsType(source,R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
    target.llCameraParam = Utils.findRequiredViewAsType(source,R.id.ll_camera_param, "field 'llCameraParam'", LinearLayout.class);
    target.tvClock = Utils.findRequiredViewAsType(source,R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source,R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source,R.id.recyclerView_filter, "field 'recyclerViewFilter'", SingleLoopWrapContentRecyclerView.class);
    target.btnSpeedVerySlow = Utils.findRequiredViewAsType(source,R.id.btn_speed_very_slow, "field 'btnSpeedVerySlow'", Button.class);
    target.btnSpeedSlow = Utils.findRequiredViewAsType(source,R.id.btn_speed_slow, "field 'btnSpeedSlow'", Button.class);
    target.btnSpeedStandard = Utils.findRequiredViewAsType(source,R.id.btn_speed_standard, "field 'btnSpeedStandard'", Button.class);
    target.btnSpeedFast = Utils.findRequiredViewAsType(source,R.id.btn_speed_fast, "field 'btnSpeedFast'", Button.class);
    target.btnSpeedVeryFast = Utils.findRequiredViewAsType(source,R.id.btn_speed_very_fast, "field 'btnSpeedVeryFast'", Button.class);
    target.recordButton = Utils.findRequiredViewAsType(source,R.id.recordButton, "field 'recordButton'", RecordButton.class);
    target.llSpeed = Utils.findRequiredViewAsType(source,R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    target.sectionProgressBar = Utils.findRequiredViewAsType(source,R.id.sectionProgressBar, "field 'sectionProgressBar'", SectionProgressBar.class);
    target.imvDeleteSection = Utils.findRequiredViewAsType(source,R.id.imv_delete_section, "field 'imvDeleteSection'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source,R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
    target.tvRecordHint = Utils.findRequiredViewAsType(source,R.id.tv_record_hint, "field 'tvRecordHint'", TextView.class);
    target.switchWheelView = Utils.findRequiredViewAsType(source,R.id.switchWheelView, "field 'switchWheelView'", TextSwitchWheelView.class);
    // Looked up with findRequiredView and no type, so the field holds a plain View and any view
    // type in the layout satisfies it.
    target.wheelIndicator = Utils.findRequiredView(source,R.id.wheel_indicator, "field 'wheelIndicator'");
    target.llAlbum = Utils.findRequiredViewAsType(source,R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    target.imvAlbum = Utils.findRequiredViewAsType(source,R.id.imv_album, "field 'imvAlbum'", ImageView.class);
    // Both ViewStubs are bound before inflation; once a stub inflates it removes itself from its
    // parent, so these fields then refer to a stub that is no longer in the layout.
    target.viewStubFilter = Utils.findRequiredViewAsType(source,R.id.viewStub_filter, "field 'viewStubFilter'", ViewStub.class);
    target.viewStubBrightness = Utils.findRequiredViewAsType(source,R.id.viewStub_brightness, "field 'viewStubBrightness'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before the view fields are nulled, so any later
    // call hits the guard below.
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; the activity must not use
    // them after unbind.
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
