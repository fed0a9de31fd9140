/*
 * Wraps the views of the activity_edit_pic layout so callers reach them through typed fields
 * instead of repeated id lookups. Callers either call inflate, which inflates the layout and hands
 * the root to bind, or call bind directly on a root they already have. bind resolves all thirteen
 * child views by id and passes them with the root to the private constructor. Every field is final
 * and set once, so a binding never changes which views it refers to after creation.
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
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.photo.editpic.view.IMGColorGroup;
import com.pelmevex.app204634.activity.photo.editpic.view.IMGView;

/**
 * Binds the views of layout activity_edit_pic.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a root of any other type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * clipLayout, doodleLayout, mosaicLayout and tuya.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final View clipLayout;

  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final View doodleLayout;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final View mosaicLayout;

  @NonNull
  public final View tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivityEditPicBinding(@NonNull LinearLayout rootView, @NonNull View bottomLayout,
      @NonNull ImageView btnUndo, @NonNull View clipLayout, @NonNull IMGColorGroup colorGroup,
      @NonNull View doodleLayout, @NonNull IMGView imgView, @NonNull View mosaicLayout,
      @NonNull View tuya, @NonNull TextView tvClub, @NonNull TextView tvMask,
      @NonNull ImageView tvMskBack, @NonNull TextView tvMskStyleOne,
      @NonNull TextView tvMskStyleTwo) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnUndo = btnUndo;
    this.clipLayout = clipLayout;
    this.colorGroup = colorGroup;
    this.doodleLayout = doodleLayout;
    this.imgView = imgView;
    this.mosaicLayout = mosaicLayout;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so the root gets layout params suited
   * to that parent, and addView attaches it only when requested. inflate(inflater) reaches here
   * with a null parent and no attaching.
   */
  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so when a lookup fails and the block is
    // left, it names exactly the view that was missing.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      View clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.color_group;
      IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      View doodleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.img_view;
      IMGView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.mosaic_layout;
      View mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.tuya;
      View tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityEditPicBinding((LinearLayout) rootView, bottomLayout, btnUndo, clipLayout,
          colorGroup, doodleLayout, imgView, mosaicLayout, tuya, tvClub, tvMask, tvMskBack,
          tvMskStyleOne, tvMskStyleTwo);
    }
    // Example: if bottom_layout is found but btn_undo is not, id still equals R.id.btn_undo, and
    // the message reads "Missing required view with ID: " followed by its full resource name in
    // package:id/btn_undo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
