/*
 * Wraps the popup_more_style layout so callers can reach its root LinearLayout, its eight
 * ImageViews and rootLayout through typed final fields instead of repeated lookups. A binding
 * comes from inflate, which builds the view tree and then hands its root to bind, or from bind on
 * a tree the caller already holds. The constructor only stores the references. bind finds each
 * child by ID in a fixed order and throws a NullPointerException that names the first ID it cannot
 * find, so it returns only after every lookup has succeeded.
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

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class PopupMoreStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFujian;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivSumary;

  @NonNull
  public final ImageView ivToupiao;

  /**
   * This is the same LinearLayout object as rootView, because bind casts the root and passes it in
   * both positions.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public PopupMoreStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAt,
      @NonNull ImageView ivCover, @NonNull ImageView ivFujian, @NonNull ImageView ivLink,
      @NonNull ImageView ivMusic, @NonNull ImageView ivNote, @NonNull ImageView ivSumary,
      @NonNull ImageView ivToupiao, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.ivAt = ivAt;
    this.ivCover = ivCover;
    this.ivFujian = ivFujian;
    this.ivLink = ivLink;
    this.ivMusic = ivMusic;
    this.ivNote = ivNote;
    this.ivSumary = ivSumary;
    this.ivToupiao = ivToupiao;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return the inflated root. With true it would return parent instead, which bind could
    // not use, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.popup_more_style, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and it throws if parent is null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break carries out the exact ID that failed. For
    // example, if iv_at is found but iv_cover is not, id holds R.id.iv_cover when the throw below
    // runs.
    missingId: {
      id = R.id.iv_at;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // nothing matches.
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fujian;
      ImageView ivFujian = ViewBindings.findChildViewById(rootView, id);
      if (ivFujian == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_sumary;
      ImageView ivSumary = ViewBindings.findChildViewById(rootView, id);
      if (ivSumary == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView ivToupiao = ViewBindings.findChildViewById(rootView, id);
      if (ivToupiao == null) {
        break missingId;
      }

      // This cast is reached only after all eight lookups succeed. It throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new PopupMoreStyleBinding((LinearLayout) rootView, ivAt, ivCover, ivFujian, ivLink,
          ivMusic, ivNote, ivSumary, ivToupiao, rootLayout);
    }
    // This point is reached only through a break. getResourceName turns the numeric ID into its
    // resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
