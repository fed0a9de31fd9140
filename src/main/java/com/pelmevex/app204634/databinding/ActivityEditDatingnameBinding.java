/*
 * Exposes the activity_edit_datingname layout's back and copy views, a RecyclerView, the name text
 * and a save text view, all under a LinearLayout root. inflate creates the tree and bind finds the
 * five children by ID. It returns the binding only if all five exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_edit_datingname.
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backButton and copyButton are both typed as View, so any widget class under these IDs binds.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View copyButton;

  @NonNull
  public final RecyclerView nameList;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as TextView, so any TextView subclass, Button included, binds here; other classes throw
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView saveButton;

  private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull View copyButton, @NonNull RecyclerView nameList, @NonNull TextView nameText,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.nameList = nameList;
    this.nameText = nameText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, whether or not it is
    // attached afterwards.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_button, copy_button, name_list, name_text, save_button; the first null
    // breaks out with id naming it.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      View copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.name_list;
      RecyclerView nameList = ViewBindings.findChildViewById(rootView, id);
      if (nameList == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null; the root is cast to LinearLayout
      // here.
      return new ActivityEditDatingnameBinding((LinearLayout) rootView, backButton, copyButton,
          nameList, nameText, saveButton);
    }
    // Resolves the failing ID's resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
