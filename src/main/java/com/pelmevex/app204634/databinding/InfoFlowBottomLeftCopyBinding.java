/*
 * Mirrors the info_flow_bottom_left binding for the info_flow_bottom_left_copy layout, looking up
 * the same five ids and storing them under the same field names. inflate builds the tree from the
 * copy layout and passes the root to bind. bind checks the children in a fixed order and throws on
 * the first one absent. Because only the layout resource differs, the two classes accept trees
 * with the same root type, ids and view types.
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
public final class InfoFlowBottomLeftCopyBinding implements ViewBinding {
  /**
   * Root of the copy layout; bind fails with ClassCastException unless the given view is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Callable only from bind, which supplies non-null views for every parameter.
   */
  private InfoFlowBottomLeftCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTag,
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
  public static InfoFlowBottomLeftCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomLeftCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is always the copy layout's own
    // root.
    View root = inflater.inflate(R.layout.info_flow_bottom_left_copy, parent, false);
    // When this is true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomLeftCopyBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when breaking out of the block.
    int id;
    // If tv_author is missing, for example, the block is left right after that lookup with id
    // equal to R.id.tv_author, and the later views are never searched.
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

      return new InfoFlowBottomLeftCopyBinding((LinearLayout) rootView, imvTag, tvAuthor, tvDesc,
          tvTag, tvViewNum);
    }
    // Builds the message from the resource name so the missing id is readable in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
/** LCOV_EXCL_STOP */
