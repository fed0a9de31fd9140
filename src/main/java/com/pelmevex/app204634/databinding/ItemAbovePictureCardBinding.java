/*
 * Holds direct references to the views of the item_above_picture_card layout so callers can use
 * them without searching the tree each time. Both inflate overloads build the tree from
 * R.layout.item_above_picture_card and pass its root to bind. bind is the only path to the private
 * constructor. It resolves the six children by ID in a fixed order and stops at the first one that
 * is absent, throwing an exception that names that ID. The root itself must be a LinearLayout, or
 * the final cast fails.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemAbovePictureCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descItemAbovePictureCard;

  @NonNull
  public final ImageView hotIvItemAbovePictureCard;

  @NonNull
  public final TextView hotTvItemAbovePictureCard;

  @NonNull
  public final RImageView ivItemAbovePictureCard;

  @NonNull
  public final Space lSpaceItemAbovePictureCard;

  @NonNull
  public final TextView titleItemAbovePictureCard;

  private ItemAbovePictureCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descItemAbovePictureCard, @NonNull ImageView hotIvItemAbovePictureCard,
      @NonNull TextView hotTvItemAbovePictureCard, @NonNull RImageView ivItemAbovePictureCard,
      @NonNull Space lSpaceItemAbovePictureCard, @NonNull TextView titleItemAbovePictureCard) {
    this.rootView = rootView;
    this.descItemAbovePictureCard = descItemAbovePictureCard;
    this.hotIvItemAbovePictureCard = hotIvItemAbovePictureCard;
    this.hotTvItemAbovePictureCard = hotTvItemAbovePictureCard;
    this.ivItemAbovePictureCard = ivItemAbovePictureCard;
    this.lSpaceItemAbovePictureCard = lSpaceItemAbovePictureCard;
    this.titleItemAbovePictureCard = titleItemAbovePictureCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbovePictureCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbovePictureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is always false in this call;
    // attachment happens through addView below. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_above_picture_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbovePictureCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this labeled block,
    // so the code after the block sees the first missing ID. For example, if
    // hotIv_item_above_picture_card is absent, the desc lookup succeeds, the break fires at the
    // second check, and the later lookups never run.
    missingId: {
      id = R.id.desc_item_above_picture_card;
      TextView descItemAbovePictureCard = rootView.findViewById(id);
      if (descItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.hotIv_item_above_picture_card;
      ImageView hotIvItemAbovePictureCard = rootView.findViewById(id);
      if (hotIvItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.hotTv_item_above_picture_card;
      TextView hotTvItemAbovePictureCard = rootView.findViewById(id);
      if (hotTvItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.iv_item_above_picture_card;
      RImageView ivItemAbovePictureCard = rootView.findViewById(id);
      if (ivItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.lSpace_item_above_picture_card;
      Space lSpaceItemAbovePictureCard = rootView.findViewById(id);
      if (lSpaceItemAbovePictureCard == null) {
        break missingId;
      }

      id = R.id.title_item_above_picture_card;
      TextView titleItemAbovePictureCard = rootView.findViewById(id);
      if (titleItemAbovePictureCard == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAbovePictureCardBinding((LinearLayout) rootView, descItemAbovePictureCard,
          hotIvItemAbovePictureCard, hotTvItemAbovePictureCard, ivItemAbovePictureCard,
          lSpaceItemAbovePictureCard, titleItemAbovePictureCard);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
