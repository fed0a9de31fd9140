/*
 * Gives typed access to the item_roll_notice layout: under a LinearLayout root sit an
 * AspectRatioImageView ivImageTitle, a LinearLayout llRoot, a ClassicModuleTopView top and an
 * AutoTextView tvContent. Inflation in either overload feeds bind. bind resolves iv_image_title,
 * ll_root, top and tv_content in that order, and throws naming the first one it cannot find.
 * findViewById searches the view it is called on as well as its descendants, so each id may match
 * anywhere in the tree.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.AspectRatioImageView;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app204634.wedgit.AutoTextView;

public final class ItemRollNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView ivImageTitle;

  /**
   * Separate from the private root: llRoot is whichever view carries ll_root, reached through this
   * public field rather than through getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final AutoTextView tvContent;

  private ItemRollNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView ivImageTitle, @NonNull LinearLayout llRoot,
      @NonNull ClassicModuleTopView top, @NonNull AutoTextView tvContent) {
    this.rootView = rootView;
    this.ivImageTitle = ivImageTitle;
    this.llRoot = llRoot;
    this.top = top;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater turns the layout root's layout_ attributes into params
    // suited to that parent, even though attachment is deferred to addView below.
    View root = inflater.inflate(R.layout.item_roll_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image_title;
      AspectRatioImageView ivImageTitle = rootView.findViewById(id);
      if (ivImageTitle == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.top;
      // The view under the id top must be a ClassicModuleTopView, since the generic findViewById
      // result is cast to that type on assignment.
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemRollNoticeBinding((LinearLayout) rootView, ivImageTitle, llRoot, top,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
