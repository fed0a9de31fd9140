/*
 * Gives typed access to the views of the layout_rolling_search_box layout: a LinearLayout root
 * that contains an AutoTextView and a TextView. inflate inflates the layout and passes it to bind,
 * which looks up the two children by ID and takes the root itself as the container field. If
 * either child is missing, bind throws a NullPointerException that names it. getRoot and
 * llRollingSearch return the same view.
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

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.AutoTextView;

public final class LayoutRollingSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoTextView atRollingSearch;

  /**
   * Same object as the root; it is not found by ID.
   */
  @NonNull
  public final LinearLayout llRollingSearch;

  @NonNull
  public final TextView tvRollingHint;

  /**
   * Private; reached only from bind once both looked-up children exist.
   */
  private LayoutRollingSearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AutoTextView atRollingSearch, @NonNull LinearLayout llRollingSearch,
      @NonNull TextView tvRollingHint) {
    this.rootView = rootView;
    this.atRollingSearch = atRollingSearch;
    this.llRollingSearch = llRollingSearch;
    this.tvRollingHint = tvRollingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_rolling_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order at_rolling_search, then tv_rolling_hint. The first one that fails
    // breaks out with id still naming it.
    missingId: {
      id = R.id.at_rolling_search;
      AutoTextView atRollingSearch = (AutoTextView) rootView.findViewById(id);
      if (atRollingSearch == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a LinearLayout throws a
      // ClassCastException before tv_rolling_hint is even checked.
      LinearLayout llRollingSearch = (LinearLayout) rootView;

      id = R.id.tv_rolling_hint;
      TextView tvRollingHint = (TextView) rootView.findViewById(id);
      if (tvRollingHint == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root, and once as llRollingSearch.
      return new LayoutRollingSearchBoxBinding((LinearLayout) rootView, atRollingSearch,
          llRollingSearch, tvRollingHint);
    }
    // Resolves the numeric id left by the failing lookup to a resource name, so the message reads
    // as a view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
