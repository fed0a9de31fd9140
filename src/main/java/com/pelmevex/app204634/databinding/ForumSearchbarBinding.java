/*
 * Binds the forum_searchbar layout to typed fields: a LinearLayout root and six children found by
 * id, namely three ImageViews, an EditText, a RelativeLayout and a TextView. inflate builds the
 * view tree and passes it to bind, which looks the children up in a fixed order and stops at the
 * first one that is absent. The layout field is not looked up; it is the root itself, so it refers
 * to the same object as rootView.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class ForumSearchbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * Same instance as rootView when created by bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final TextView search;

  public ForumSearchbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText edit, @NonNull ImageView imgSearch, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout layout, @NonNull RelativeLayout rlContentEdit,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edit = edit;
    this.imgSearch = imgSearch;
    this.ivSearchBack = ivSearchBack;
    this.layout = layout;
    this.rlContentEdit = rlContentEdit;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.forum_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumSearchbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups run cancel, edit, img_search, iv_search_back, rl_content_edit, search. If cancel and
    // edit are found but img_search is not, the break leaves id as R.id.img_search and the
    // exception names that resource, while the later views are never searched.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      // The root is taken by cast with no lookup, so this step cannot break out; a root of another
      // type fails here with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ForumSearchbarBinding((LinearLayout) rootView, cancel, edit, imgSearch,
          ivSearchBack, layout, rlContentEdit, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
