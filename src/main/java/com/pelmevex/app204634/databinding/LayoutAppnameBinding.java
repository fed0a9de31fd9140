/*
 * Connects the layout_appname layout to typed fields for two text views, a button container and
 * two spacer views. bind resolves all five children by resource id in a fixed order and returns a
 * binding only when each one exists. Otherwise it throws a NullPointerException naming the first
 * absent resource. The inflate overloads create the view tree and then route it through bind, so
 * both entry points enforce the same check.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * LayoutAppnameBinding for layout_appname
 */
public final class LayoutAppnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appnameTv;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final View spaceAppname;

  @NonNull
  public final View spaceBtn;

  @SuppressWarnings("Single Use")
  public LayoutAppnameBinding(@NonNull LinearLayout rootView, @NonNull TextView appnameTv,
      @NonNull LinearLayout btnLayout, @NonNull TextView btnTv, @NonNull View spaceAppname,
      @NonNull View spaceBtn) {
    this.rootView = rootView;
    this.appnameTv = appnameTv;
    this.btnLayout = btnLayout;
    this.btnTv = btnTv;
    this.spaceAppname = spaceAppname;
    this.spaceBtn = spaceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppnameBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup so that breaking out of this block carries the failing
    // id to the error path. For example, if only space_btn is absent, the four earlier lookups
    // succeed and the message names space_btn.
    missingId: {
      id = R.id.appnameTv;
      TextView appnameTv = ViewBindings.findChildViewById(rootView, id);
      if (appnameTv == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnTv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.space_appname;
      View spaceAppname = ViewBindings.findChildViewById(rootView, id);
      if (spaceAppname == null) {
        break missingId;
      }

      id = R.id.space_btn;
      View spaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (spaceBtn == null) {
        break missingId;
      }

      return new LayoutAppnameBinding((LinearLayout) rootView, appnameTv, btnLayout, btnTv,
          spaceAppname, spaceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAppnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by a separate addView after inflation, so the view is passed to
    // bind whether or not it was attached. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_appname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
