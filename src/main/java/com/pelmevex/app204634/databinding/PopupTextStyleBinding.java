/*
 * Wraps the popup_text_style layout's LinearLayout root and its four ImageViews in final fields.
 * inflate inflates the layout without attaching it, adds it to parent only on request, and then
 * calls bind. bind resolves italic, iv_bold, iv_delete_line and iv_underline in that order and
 * throws a NullPointerException naming the first ID it does not find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.italic, the only ID in this binding without the iv_ prefix.
   */
  @NonNull
  public final ImageView italic;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivDeleteLine;

  @NonNull
  public final ImageView ivUnderline;

  public PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView italic,
      @NonNull ImageView ivBold, @NonNull ImageView ivDeleteLine,
      @NonNull ImageView ivUnderline) {
    this.rootView = rootView;
    this.italic = italic;
    this.ivBold = ivBold;
    this.ivDeleteLine = ivDeleteLine;
    this.ivUnderline = ivUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which is the same as calling the three-argument
    // form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.popup_text_style, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the ID being looked up, so after a break it names the view that was missing. For
    // example, if italic and iv_bold are found, a missing iv_delete_line leaves id set to
    // R.id.iv_delete_line.
    missingId: {
      id = R.id.italic;
      ImageView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_delete_line;
      ImageView ivDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLine == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextStyleBinding((LinearLayout) rootView, italic, ivBold, ivDeleteLine,
          ivUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
