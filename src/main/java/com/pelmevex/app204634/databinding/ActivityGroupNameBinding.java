/*
 * Wraps the group-name screen layout in a holder of typed view references. Callers either inflate
 * the layout, optionally adding it to a parent, or bind a view that is already inflated; both
 * paths end in bind. bind looks up each required child by id and throws if one is absent. The
 * container field is the root itself, cast rather than looked up, so it and rootView are the same
 * object.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ActivityGroupNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etGroupName;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNameNum;

  @NonNull
  public final TextView tvToolbarTitle;

  public ActivityGroupNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etGroupName, @NonNull LinearLayout container, @NonNull Toolbar toolbar,
      @NonNull TextView tvNameNum, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etGroupName = etGroupName;
    this.container = container;
    this.toolbar = toolbar;
    this.tvNameNum = tvNameNum;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater builds no LayoutParams for the root and its layout_*
    // attributes are not applied; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, while
    // parent still supplies LayoutParams; the root is then added by hand. attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNameBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    // Example: if tv_name_num is absent, the first three lookups succeed, id becomes
    // R.id.tv_name_num, the lookup returns null, and the break skips the return so the message
    // names that id.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      // The cast runs only after btn_sure and et_group_name are found, so a root that is not a
      // LinearLayout surfaces here as ClassCastException, not as a missing view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name_num;
      TextView tvNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityGroupNameBinding((LinearLayout) rootView, btnSure, etGroupName, container,
          toolbar, tvNameNum, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
