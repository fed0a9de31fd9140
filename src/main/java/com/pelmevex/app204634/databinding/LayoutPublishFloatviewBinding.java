/*
 * Binds the layout_publish_floatview layout: a RelativeLayout root holding an RRelativeLayout, an
 * RImageView, an RView, a LinearLayout, a ColorfulRingProgressView and an RTextView. inflate
 * builds the tree and passes it to bind, which looks up the six children in a fixed order. The
 * first child not found stops the lookups, and its id is named in the thrown NullPointerException.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.qfui.rlayout.RView;

public final class LayoutPublishFloatviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by the id R.id.bg, not by an id matching the field name.
   */
  @NonNull
  public final RRelativeLayout bgLayout;

  @NonNull
  public final RImageView imageBg;

  @NonNull
  public final RView imageZhezhao;

  /**
   * Same object as rootView; bind fills both from the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout llFailed;

  /**
   * Found by R.id.progress_floatview, so the view under that id must be a
   * ColorfulRingProgressView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorfulRingProgressView progressFloatview;

  @NonNull
  public final RTextView tvNumber;

  public LayoutPublishFloatviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RRelativeLayout bgLayout, @NonNull RImageView imageBg,
      @NonNull RView imageZhezhao, @NonNull RelativeLayout root, @NonNull LinearLayout llFailed,
      @NonNull ColorfulRingProgressView progressFloatview, @NonNull RTextView tvNumber) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.imageBg = imageBg;
    this.imageZhezhao = imageZhezhao;
    this.root = root;
    this.llFailed = llFailed;
    this.progressFloatview = progressFloatview;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_publish_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if bg, image_bg and image_zhezhao are found but ll_failed is missing, id holds
    // R.id.ll_failed when the block is left. In that case progress_floatview and tv_number are
    // never looked up, and the message carries ll_failed's resource name.
    missingId: {
      id = R.id.bg;
      RRelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_zhezhao;
      RView imageZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (imageZhezhao == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing bg, image_bg or image_zhezhao breaks out before
      // it, but a root that is not a RelativeLayout throws ClassCastException here even if a later
      // child is missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ll_failed;
      LinearLayout llFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.progress_floatview;
      ColorfulRingProgressView progressFloatview = ViewBindings.findChildViewById(rootView, id);
      if (progressFloatview == null) {
        break missingId;
      }

      id = R.id.tv_number;
      RTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so root and rootView end up as
      // the same object.
      return new LayoutPublishFloatviewBinding((RelativeLayout) rootView, bgLayout, imageBg,
          imageZhezhao, root, llFailed, progressFloatview, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
