/*
 * Gives typed access to the views of the item_picture_slip_item layout, so callers need not look
 * them up or cast them. Callers get an instance in one of two ways: inflate builds the layout and
 * passes its root to bind, or bind is called on a view that is already inflated. bind resolves the
 * children by ID, one after another. It either returns a binding with every field filled or throws
 * on the first ID it cannot find. All fields are final and set once, so a binding keeps pointing
 * at the same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class ItemPictureSlipItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to ConstraintLayout, so the layout's
   * top-level view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivSubscript;

  /**
   * This is the same object as rootView. bind assigns the root here instead of searching for a
   * child, so both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSubscript;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null.
   */
  private ItemPictureSlipItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull ImageView ivContent, @NonNull ImageView ivSubscript,
      @NonNull ConstraintLayout rlRoot, @NonNull RelativeLayout rlSubscript,
      @NonNull TextView tvSubscript, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivContent = ivContent;
    this.ivSubscript = ivSubscript;
    this.rlRoot = rlRoot;
    this.rlSubscript = rlSubscript;
    this.tvSubscript = tvSubscript;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSlipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params a parent would supply are created for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSlipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the addView below, so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_picture_slip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSlipItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. Each failed lookup leaves the labelled block with
    // id still set, so the code after the block reports exactly the first missing view.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_subscript;
      ImageView ivSubscript = (ImageView) rootView.findViewById(id);
      if (ivSubscript == null) {
        break missingId;
      }

      // Reuses the root as rlRoot. If rootView is not a ConstraintLayout, this cast throws
      // ClassCastException before rl_subscript and the later IDs are checked.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rl_subscript;
      RelativeLayout rlSubscript = (RelativeLayout) rootView.findViewById(id);
      if (rlSubscript == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = (TextView) rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = (TextView) rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ItemPictureSlipItemBinding((ConstraintLayout) rootView, cover, ivContent,
          ivSubscript, rlRoot, rlSubscript, tvSubscript, tvTopicName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message. For example, if tv_subscript is absent, the lookups
    // stop there and that name is reported, even if tv_topic_name is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
