/*
 * Gives typed access to the five child views of the info_flow_bottom_left layout beneath a
 * LinearLayout root. Inflation and binding are separate steps: inflate creates the tree and
 * optionally attaches it, then bind finds imv_tag, tv_author, tv_desc, tv_tag and tv_view_num in
 * that order. A missing child ends the process with a NullPointerException that names it, so no
 * instance is created with a null field.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

/** LCOV_EXCL_START */
public final class InfoFlowBottomLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child; the four other fields are TextViews.
   */
  @NonNull
  public final ImageView imvTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViewNum;

  /**
   * Receives the views already verified by bind and stores them unchanged.
   */
  private InfoFlowBottomLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTag,
      @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull TextView tvTag,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.imvTag = imvTag;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowBottomLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the inflater returns the layout root, the view
    // bind needs.
    View root = inflater.inflate(R.layout.info_flow_bottom_left, parent, false);
    // A null parent with this flag set fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomLeftBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when breaking out of the block.
    int id;
    // Every lookup writes id before searching, so a break leaves the failing id behind for the
    // message below.
    missingId: {
      id = R.id.imv_tag;
      ImageView imvTag = (ImageView) rootView.findViewById(id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = (TextView) rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new InfoFlowBottomLeftBinding((LinearLayout) rootView, imvTag, tvAuthor, tvDesc, tvTag,
          tvViewNum);
    }
    // getResourceName converts the int id into its readable name, such as the one for tv_desc when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
