/*
 * Binds the item_pai_comment_top_ad layout: a FrameLayout root containing an ImageView, an
 * AspectRatioImageView and a TextView. Both inflate overloads end in bind, which looks up
 * image_close_ad, iv_content and tv_ad in that order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;

public final class ItemPaiCommentTopAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageCloseAd;

  @NonNull
  public final AspectRatioImageView ivContent;

  @NonNull
  public final TextView tvAd;

  private ItemPaiCommentTopAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageCloseAd, @NonNull AspectRatioImageView ivContent,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.imageCloseAd = imageCloseAd;
    this.ivContent = ivContent;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiCommentTopAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiCommentTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the FrameLayout root itself, which
    // bind then casts; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_pai_comment_top_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiCommentTopAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_close_ad;
      ImageView imageCloseAd = rootView.findViewById(id);
      if (imageCloseAd == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // iv_content must resolve to an AspectRatioImageView; another view class with this ID fails
      // with ClassCastException.
      AspectRatioImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      return new ItemPaiCommentTopAdBinding((FrameLayout) rootView, imageCloseAd, ivContent, tvAd);
    }
    // Reached only via break; getResourceName converts the failed numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
