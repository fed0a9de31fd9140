/*
 * Looks up fifteen views of FreeMapActivityWithNavigation by id in a given view tree and assigns
 * them to the activity's fields; unbind sets all of them back to null. No click handlers are
 * bound, so any listeners on these views must come from the activity itself. The one-argument
 * constructor takes the activity window's decor view as the source tree. Every lookup is required,
 * so the layout must contain each id. unbind can run only once per binding, because the target
 * reference is cleared on the first call.
 */
package com.pelmevex.app204634.activity.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class FreeMapActivityWithNavigation_ViewBinding implements Unbinder {
  public FreeMapActivityWithNavigation target;

  @UiThread
  public FreeMapActivityWithNavigation_ViewBinding(FreeMapActivityWithNavigation target) {
    // The decor view covers the whole window, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeMapActivityWithNavigation_ViewBinding(FreeMapActivityWithNavigation target,
      View source) {
    this.target = target;

    // Each lookup checks both presence and type, so a layout that changes one of these views to
    // another class fails here and not at a later cast.
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.btn_location_send, "field 'sendButton'", Button.class);
    target.imb_back = Utils.findRequiredViewAsType(source, R.id.imb_back, "field 'imb_back'", RelativeLayout.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    // web_layout is filled from the view with id baidu_mapView, so the field name and the id
    // differ.
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.baidu_mapView, "field 'web_layout'", FrameLayout.class);
    target.btn_zoom_in = Utils.findRequiredViewAsType(source, R.id.btn_zoom_in, "field 'btn_zoom_in'", ImageButton.class);
    target.btn_zoom_out = Utils.findRequiredViewAsType(source, R.id.btn_zoom_out, "field 'btn_zoom_out'", ImageButton.class);
    target.btn_reset_location = Utils.findRequiredViewAsType(source, R.id.btn_reset_location, "field 'btn_reset_location'", ImageButton.class);
    // locationRecyclerView comes from the plain id recyclerView.
    target.locationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'locationRecyclerView'", RecyclerView.class);
    target.rl_mylocation = Utils.findRequiredViewAsType(source, R.id.rl_mylocation, "field 'rl_mylocation'", RelativeLayout.class);
    target.tv_mylocation_name = Utils.findRequiredViewAsType(source, R.id.tv_mylocation_name, "field 'tv_mylocation_name'", TextView.class);
    target.image_selected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'image_selected'", ImageView.class);
    target.ll_location_detail = Utils.findRequiredViewAsType(source, R.id.ll_location_detail, "field 'll_location_detail'", LinearLayout.class);
    target.imvCenterMark = Utils.findRequiredViewAsType(source, R.id.imv_center_mark, "field 'imvCenterMark'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // fl_root is looked up without a type check, so any View with that id is accepted.
    target.fl_root = Utils.findRequiredView(source, R.id.fl_root, "field 'fl_root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeMapActivityWithNavigation target = this.target;
    // A second unbind on the same binding throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views, so any code that uses
    // them after unbind sees null.
    target.sendButton = null;
    target.imb_back = null;
    target.tool_bar = null;
    target.web_layout = null;
    target.btn_zoom_in = null;
    target.btn_zoom_out = null;
    target.btn_reset_location = null;
    target.locationRecyclerView = null;
    target.rl_mylocation = null;
    target.tv_mylocation_name = null;
    target.image_selected = null;
    target.ll_location_detail = null;
    target.imvCenterMark = null;
    target.tv_text = null;
    target.fl_root = null;
  }
}
