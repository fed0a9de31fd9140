/*
 * Binds the layout_module_follow_recommend layout to four typed child fields plus its LinearLayout
 * root. inflate creates the tree and calls bind, which looks up each ID in turn and throws an
 * exception naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;

public final class LayoutModuleFollowRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEmptyTop;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RecyclerView rlvFollowRecommend;

  @NonNull
  public final TextView tvMessage;

  private LayoutModuleFollowRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvEmptyTop, @NonNull LinearLayout llHint,
      @NonNull RecyclerView rlvFollowRecommend, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imvEmptyTop = imvEmptyTop;
    this.llHint = llHint;
    this.rlvFollowRecommend = rlvFollowRecommend;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleFollowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the view is attached below, and only when asked.
    View root = inflater.inflate(R.layout.layout_module_follow_recommend, parent, false);
    // A null parent combined with attachToParent true is not allowed, since addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleFollowRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the exception; only a full run of successes
    // reaches the return.
    missingId: {
      id = R.id.imv_empty_top;
      ImageView imvEmptyTop = rootView.findViewById(id);
      if (imvEmptyTop == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.rlv_follow_recommend;
      RecyclerView rlvFollowRecommend = rootView.findViewById(id);
      if (rlvFollowRecommend == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout here, so a root of another type fails after all four
      // lookups succeed.
      return new LayoutModuleFollowRecommendBinding((LinearLayout) rootView, imvEmptyTop, llHint,
          rlvFollowRecommend, tvMessage);
    }
    // id still holds the failed lookup's ID; for example, a missing ll_hint is reported even if
    // tv_message is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
