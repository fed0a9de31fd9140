/*
 * Gives typed access to the item_ad_three_image layout: six RImageView children, a title block, an
 * image row, an image count text and an ad bottom bar, all under a RelativeLayout root. inflate
 * creates the tree and delegates to bind. bind finds every child by ID in a fixed order and wraps
 * two subtrees, layout_title and ll_smart_cloud_ad_bottom, in their own binding classes. Binding
 * fails fast: the first unresolved ID aborts with a NullPointerException carrying its resource
 * name.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemAdThreeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RImageView iconGifFirst;

  @NonNull
  public final RImageView iconGifSecond;

  @NonNull
  public final RImageView iconGifThird;

  @NonNull
  public final RImageView imageFirst;

  @NonNull
  public final RImageView imageSecond;

  @NonNull
  public final RImageView imageThird;

  /**
   * Nested binding for the title subtree; its root is the view found under R.id.layout_title.
   */
  @NonNull
  public final InfoFlowTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Nested binding for the bottom bar subtree, rooted at the view found under
   * R.id.ll_smart_cloud_ad_bottom.
   */
  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final TextView tvImageNum;

  private ItemAdThreeImageBinding(@NonNull RelativeLayout rootView, @NonNull RImageView iconGifFirst,
      @NonNull RImageView iconGifSecond, @NonNull RImageView iconGifThird,
      @NonNull RImageView imageFirst, @NonNull RImageView imageSecond,
      @NonNull RImageView imageThird, @NonNull InfoFlowTitleBinding layoutTitle,
      @NonNull LinearLayout llImage,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom,
      @NonNull TextView tvImageNum) {
    this.rootView = rootView;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutTitle = layoutTitle;
    this.llImage = llImage;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.tvImageNum = tvImageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true it must be non-null,
    // because the root is added with addView.
    View root = inflater.inflate(R.layout.item_ad_three_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdThreeImageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID before checking for null, and a break skips straight to the
    // throw. For example, if image_second is missing, the three icon lookups and image_first
    // succeed, then id is set to R.id.image_second and the check breaks out. Neither nested
    // binding is created, and the message reports image_second.
    missingId: {
      id = R.id.icon_gif_first;
      RImageView iconGifFirst = rootView.findViewById(id);
      if (iconGifFirst == null) {
        break missingId;
      }

      id = R.id.icon_gif_second;
      RImageView iconGifSecond = rootView.findViewById(id);
      if (iconGifSecond == null) {
        break missingId;
      }

      id = R.id.icon_gif_third;
      RImageView iconGifThird = rootView.findViewById(id);
      if (iconGifThird == null) {
        break missingId;
      }

      id = R.id.image_first;
      RImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      RImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      RImageView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Kept as a plain View because only the binding wrapped around it is stored.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs at once, so the title subtree is handled before ll_image and the
      // later IDs are looked up.
      InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_smart_cloud_ad_bottom;
      View llSmartCloudAdBottom = rootView.findViewById(id);
      if (llSmartCloudAdBottom == null) {
        break missingId;
      }
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      // Both nested bindings are passed in place of their raw views; the root cast requires a
      // RelativeLayout.
      return new ItemAdThreeImageBinding((RelativeLayout) rootView, iconGifFirst, iconGifSecond,
          iconGifThird, imageFirst, imageSecond, imageThird, binding_layoutTitle, llImage,
          binding_llSmartCloudAdBottom, tvImageNum);
    }
    // Turns the failing numeric ID into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
