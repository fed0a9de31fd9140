/*
 * Holds direct references to the thirteen child views of an inflated item_info_flow_mode_multi
 * layout, whose root is a LinearLayout, so callers skip repeated lookups. An instance comes from
 * inflate, which builds the layout from its resource and hands the root to bind, or from calling
 * bind on a root the caller already holds. bind resolves every required id before it builds the
 * object, so a returned instance has every field set, and the fields cannot change after
 * construction.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemInfoFlowModeMultiBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SimpleDraweeView iconGifFirst;

  @NonNull
  public final SimpleDraweeView iconGifSecond;

  @NonNull
  public final SimpleDraweeView iconGifThird;

  @NonNull
  public final SimpleDraweeView imageFirst;

  @NonNull
  public final SimpleDraweeView imageSecond;

  @NonNull
  public final SimpleDraweeView imageThird;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final TextView tvImageNum;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * view for null.
   */
  private ItemInfoFlowModeMultiBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull SimpleDraweeView iconGifFirst,
      @NonNull SimpleDraweeView iconGifSecond, @NonNull SimpleDraweeView iconGifThird,
      @NonNull SimpleDraweeView imageFirst, @NonNull SimpleDraweeView imageSecond,
      @NonNull SimpleDraweeView imageThird, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llImage, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThird,
      @NonNull TextView tvImageNum) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.llBottom = llBottom;
    this.llImage = llImage;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tvImageNum = tvImageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowModeMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowModeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params.
    // Attaching is done by hand below, so when attachToParent is true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_info_flow_mode_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing-view failure leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowModeMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and leaves this block on a null result, so after a
    // break id holds the first missing id, and the code after the block reports it. Example: if
    // bottom_divider and icon_gif_first are found but icon_gif_second is not, the break leaves id
    // = R.id.icon_gif_second, and the later lookups never run.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon_gif_first;
      SimpleDraweeView iconGifFirst = rootView.findViewById(id);
      if (iconGifFirst == null) {
        break missingId;
      }

      id = R.id.icon_gif_second;
      SimpleDraweeView iconGifSecond = rootView.findViewById(id);
      if (iconGifSecond == null) {
        break missingId;
      }

      id = R.id.icon_gif_third;
      SimpleDraweeView iconGifThird = rootView.findViewById(id);
      if (iconGifThird == null) {
        break missingId;
      }

      id = R.id.image_first;
      SimpleDraweeView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      SimpleDraweeView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      SimpleDraweeView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root itself to be
      // a LinearLayout; any other root type throws ClassCastException here.
      return new ItemInfoFlowModeMultiBinding((LinearLayout) rootView, bottomDivider, iconGifFirst,
          iconGifSecond, iconGifThird, imageFirst, imageSecond, imageThird, llBottom, llImage,
          rlFirst, rlSecond, rlThird, tvImageNum);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message reads
    // like ...:id/icon_gif_second rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of inflate and bind never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
