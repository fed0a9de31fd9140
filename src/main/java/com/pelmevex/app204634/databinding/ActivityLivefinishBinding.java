/*
 * Wraps the activity_livefinish layout: one button, two image views and five text views, all
 * resolved by id under a LinearLayout root. inflate creates the view tree from the layout and
 * delegates to bind. bind checks each id in turn and only then calls the private constructor, so
 * every public field of a returned binding is non-null. The fields are final, so the same view
 * objects are kept for the life of the binding.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

/**
 * Binds the views of layout activity_livefinish.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final TextView tvCountLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvGiftLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLookLivefinish;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityLivefinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackLivefinish, @NonNull ImageView ivAvatarLivefinish,
      @NonNull ImageView ivBackLivefinish, @NonNull TextView tvCountLivefinish,
      @NonNull TextView tvDurationLivefinish, @NonNull TextView tvGiftLivefinish,
      @NonNull TextView tvHotLivefinish, @NonNull TextView tvLookLivefinish) {
    this.rootView = rootView;
    this.btnBackLivefinish = btnBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.ivBackLivefinish = ivBackLivefinish;
    this.tvCountLivefinish = tvCountLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvGiftLivefinish = tvGiftLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLookLivefinish = tvLookLivefinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params. addView attaches the root when
    // attachToParent is true, and inflate(inflater) skips this by passing a null parent and false.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it identifies the view that failed.
    int id;
    // Eight lookups run in a fixed order; the first missing view ends the block and later ones are
    // not checked.
    missingId: {
      id = R.id.btn_back_livefinish;
      Button btnBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_count_livefinish;
      TextView tvCountLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_gift_livefinish;
      TextView tvGiftLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_look_livefinish;
      TextView tvLookLivefinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLivefinish == null) {
        break missingId;
      }

      return new ActivityLivefinishBinding((LinearLayout) rootView, btnBackLivefinish,
          ivAvatarLivefinish, ivBackLivefinish, tvCountLivefinish, tvDurationLivefinish,
          tvGiftLivefinish, tvHotLivefinish, tvLookLivefinish);
    }
    // Example: with every view present except tv_hot_livefinish, the first six lookups succeed, id
    // is left at R.id.tv_hot_livefinish, and the thrown message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
