/*
 * Holds the tip icon and title text of the info_flow_title layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, which finds imv_title_tip and then tv_title and builds the
 * binding only if both exist. A missing view ends in a NullPointerException whose message is its
 * resource name.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/** LCOV_EXCL_START */
public final class InfoFlowTitleBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so only a tree with that root class can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvTitleTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind once both views have been found.
   */
  private InfoFlowTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvTitleTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvTitleTip = imvTitleTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the title layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.info_flow_title, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowTitleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when breaking out of the block.
    int id;
    // On a miss the block is exited with id still holding the id being searched, so the error
    // names that view.
    missingId: {
      id = R.id.imv_title_tip;
      ImageView imvTitleTip = (ImageView) rootView.findViewById(id);
      if (imvTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new InfoFlowTitleBinding((RelativeLayout) rootView, imvTitleTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing title
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
