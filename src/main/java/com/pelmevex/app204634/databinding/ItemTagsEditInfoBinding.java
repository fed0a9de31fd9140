/*
 * Wraps the item_tags_edit_info layout, whose root is itself a TextView. bind does no child
 * lookup, so rootView and tvTagContent end up as the same object, and text set through either
 * field shows on the one view.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemTagsEditInfoBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvTagContent;

  public ItemTagsEditInfoBinding(@NonNull TextView rootView, @NonNull TextView tvTagContent) {
    this.rootView = rootView;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and addView attaches the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_tags_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsEditInfoBinding bind(@NonNull View rootView) {
    // This is the only null guard, because no id lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is reused as the tag content field. A layout whose root is not a TextView
    // fails at this cast.
    TextView tvTagContent = (TextView) rootView;

    return new ItemTagsEditInfoBinding((TextView) rootView, tvTagContent);
  }
}
