/*
 * Gives typed access to the views of the layout_startlive_cover_processing layout, whose root is a
 * LinearLayout. inflate inflates the layout and delegates to bind, and bind looks up the fourteen
 * remaining required views by ID in a fixed order. The first lookup that returns null stops the
 * process and causes a NullPointerException naming that ID. The private constructor only stores
 * the results, and llCoverStartliveProcessing is the root itself.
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

/**
 * Binds the views of layout layout_startlive_cover_processing.
 */
public final class LayoutStartliveCoverProcessingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is the same object as
   * llCoverStartliveProcessing, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBulletinStartliveProcessing;

  @NonNull
  public final EditText etTitleStartliveProcessing;

  @NonNull
  public final ImageView ivAddCoverStartliveProcessing;

  @NonNull
  public final ImageView ivBackCoverStartliveProcessing;

  @NonNull
  public final ImageView ivCoverStartliveProcessing;

  /**
   * Set from the root view by cast, not by ID lookup, so it aliases rootView rather than naming a
   * nested layout.
   */
  @NonNull
  public final LinearLayout llCoverStartliveProcessing;

  /**
   * The psapce and space fields are typed as plain View, so their IDs may be backed by any view
   * class in the XML.
   */
  @NonNull
  public final View psapceBulletinStartliveProcessing;

  @NonNull
  public final View psapceReserveStartliveProcessing;

  @NonNull
  public final View psapceTitleStartliveProcessing;

  @NonNull
  public final RelativeLayout rlReserveStartliveProcessing;

  @NonNull
  public final View spaceBulletinStartliveProcessing;

  @NonNull
  public final View spaceReserveStartliveProcessing;

  @NonNull
  public final View spaceTitleStartliveProcessing;

  @NonNull
  public final TextView tvBulletinNumStartliveProcessing;

  @NonNull
  public final TextView tvTitleHintStartliveProcessing;

  /**
   * Private, so only bind creates instances. The arguments are stored without checks because bind
   * has already rejected every null lookup.
   */
  private LayoutStartliveCoverProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBulletinStartliveProcessing, @NonNull EditText etTitleStartliveProcessing,
      @NonNull ImageView ivAddCoverStartliveProcessing,
      @NonNull ImageView ivBackCoverStartliveProcessing,
      @NonNull ImageView ivCoverStartliveProcessing,
      @NonNull LinearLayout llCoverStartliveProcessing,
      @NonNull View psapceBulletinStartliveProcessing,
      @NonNull View psapceReserveStartliveProcessing, @NonNull View psapceTitleStartliveProcessing,
      @NonNull RelativeLayout rlReserveStartliveProcessing,
      @NonNull View spaceBulletinStartliveProcessing, @NonNull View spaceReserveStartliveProcessing,
      @NonNull View spaceTitleStartliveProcessing,
      @NonNull TextView tvBulletinNumStartliveProcessing,
      @NonNull TextView tvTitleHintStartliveProcessing) {
    this.rootView = rootView;
    this.etBulletinStartliveProcessing = etBulletinStartliveProcessing;
    this.etTitleStartliveProcessing = etTitleStartliveProcessing;
    this.ivAddCoverStartliveProcessing = ivAddCoverStartliveProcessing;
    this.ivBackCoverStartliveProcessing = ivBackCoverStartliveProcessing;
    this.ivCoverStartliveProcessing = ivCoverStartliveProcessing;
    this.llCoverStartliveProcessing = llCoverStartliveProcessing;
    this.psapceBulletinStartliveProcessing = psapceBulletinStartliveProcessing;
    this.psapceReserveStartliveProcessing = psapceReserveStartliveProcessing;
    this.psapceTitleStartliveProcessing = psapceTitleStartliveProcessing;
    this.rlReserveStartliveProcessing = rlReserveStartliveProcessing;
    this.spaceBulletinStartliveProcessing = spaceBulletinStartliveProcessing;
    this.spaceReserveStartliveProcessing = spaceReserveStartliveProcessing;
    this.spaceTitleStartliveProcessing = spaceTitleStartliveProcessing;
    this.tvBulletinNumStartliveProcessing = tvBulletinNumStartliveProcessing;
    this.tvTitleHintStartliveProcessing = tvTitleHintStartliveProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout size attributes are not applied until it is
   * placed in a container.
   */
  @NonNull
  public static LayoutStartliveCoverProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation, but attaching is done separately with
   * addView so that the inflater returns the layout root, not the parent. When attachToParent is
   * true, parent must not be null.
   */
  @NonNull
  public static LayoutStartliveCoverProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_startlive_cover_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching. A null result breaks out of the labeled
   * block, so the throw at the end always names the first missing ID, and the later lookups are
   * skipped. For example, a missing rl_reserve_startlive_processing stops the process before any
   * space view is searched.
   */
  @NonNull
  public static LayoutStartliveCoverProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_bulletin_startlive_processing;
      EditText etBulletinStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (etBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.et_title_startlive_processing;
      EditText etTitleStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_add_cover_startlive_processing;
      ImageView ivAddCoverStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_back_cover_startlive_processing;
      ImageView ivBackCoverStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCoverStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_cover_startlive_processing;
      ImageView ivCoverStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartliveProcessing == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot break the block. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      LinearLayout llCoverStartliveProcessing = (LinearLayout) rootView;

      id = R.id.psapce_bulletin_startlive_processing;
      View psapceBulletinStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (psapceBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.psapce_reserve_startlive_processing;
      View psapceReserveStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (psapceReserveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.psapce_title_startlive_processing;
      View psapceTitleStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (psapceTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.rl_reserve_startlive_processing;
      RelativeLayout rlReserveStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (rlReserveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.space_bulletin_startlive_processing;
      View spaceBulletinStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (spaceBulletinStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.space_reserve_startlive_processing;
      View spaceReserveStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (spaceReserveStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.space_title_startlive_processing;
      View spaceTitleStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitleStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_num_startlive_processing;
      TextView tvBulletinNumStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinNumStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_title_hint_startlive_processing;
      TextView tvTitleHintStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintStartliveProcessing == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned views, so every constructor argument is
      // non-null.
      return new LayoutStartliveCoverProcessingBinding((LinearLayout) rootView,
          etBulletinStartliveProcessing, etTitleStartliveProcessing, ivAddCoverStartliveProcessing,
          ivBackCoverStartliveProcessing, ivCoverStartliveProcessing, llCoverStartliveProcessing,
          psapceBulletinStartliveProcessing, psapceReserveStartliveProcessing,
          psapceTitleStartliveProcessing, rlReserveStartliveProcessing,
          spaceBulletinStartliveProcessing, spaceReserveStartliveProcessing,
          spaceTitleStartliveProcessing, tvBulletinNumStartliveProcessing,
          tvTitleHintStartliveProcessing);
    }
    // Reached only by a break, so id holds the first ID that was not found. getResourceName gives
    // its package:type/entry name for the message, and the exception is thrown instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
