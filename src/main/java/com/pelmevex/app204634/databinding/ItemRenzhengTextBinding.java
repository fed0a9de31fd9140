/*
 * Binds the item_renzheng_text layout, whose LinearLayout root holds a flName frame, a
 * FlowTagLayout ftlTagValue, a ScatterAlignTextView satvName and the TextViews tvMaohao and
 * tvName. inflate creates the tree and hands it to bind. bind resolves the five ids in declared
 * order and builds the binding only when all are present; otherwise it throws with the name of the
 * first absent id. The fields are final and set once, so the binding holds the same view
 * references for its whole life.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.FlowTagLayout;
import com.pelmevex.app204634.wedgit.ScatterAlignTextView;

public final class ItemRenzhengTextBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the passed view to it; a tree with any other root class
   * cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FlowTagLayout ftlTagValue;

  @NonNull
  public final ScatterAlignTextView satvName;

  @NonNull
  public final TextView tvMaohao;

  @NonNull
  public final TextView tvName;

  private ItemRenzhengTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flName,
      @NonNull FlowTagLayout ftlTagValue, @NonNull ScatterAlignTextView satvName,
      @NonNull TextView tvMaohao, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flName = flName;
    this.ftlTagValue = ftlTagValue;
    this.satvName = satvName;
    this.tvMaohao = tvMaohao;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenzhengTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_renzheng_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id just before its own null check, so at every break id holds the lookup
    // that just returned null.
    missingId: {
      id = R.id.fl_name;
      FrameLayout flName = rootView.findViewById(id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.ftl_tag_value;
      FlowTagLayout ftlTagValue = rootView.findViewById(id);
      if (ftlTagValue == null) {
        break missingId;
      }

      id = R.id.satv_name;
      ScatterAlignTextView satvName = rootView.findViewById(id);
      if (satvName == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = rootView.findViewById(id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRenzhengTextBinding((LinearLayout) rootView, flName, ftlTagValue, satvName,
          tvMaohao, tvName);
    }
    // The resource name lookup runs only on failure, so a successful bind costs just the
    // findViewById calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
