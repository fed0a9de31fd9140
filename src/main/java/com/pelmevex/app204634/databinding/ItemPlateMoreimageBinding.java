/*
 * Gives typed access to the views of the item_plate_moreimage layout under a LinearLayout root. It
 * collects three SimpleDraweeView image slots, three SimpleDraweeView icons, two ImageView flags,
 * container layouts and several TextViews. inflate builds the layout and passes the root to bind.
 * bind searches the tree for each child by ID, in the same order as the fields, and either returns
 * a complete binding or throws for the first ID it cannot resolve. No field refers to the root
 * itself; every child comes from its own lookup. All references are final, so a binding is tied to
 * one inflated tree.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPlateMoreimageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only when building the instance,
   * after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SimpleDraweeView from Fresco. The view with this ID must be one, or the cast in bind
   * throws.
   */
  @NonNull
  public final SimpleDraweeView iconGifFirst;

  @NonNull
  public final SimpleDraweeView iconGifSecond;

  @NonNull
  public final SimpleDraweeView iconGifThird;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final SimpleDraweeView imageFirst;

  @NonNull
  public final SimpleDraweeView imageSecond;

  @NonNull
  public final SimpleDraweeView imageThird;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final ImageView ivTitleRedPacket;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llImage;

  /**
   * rlFirst, rlSecond and rlThird are found independently of imageFirst, imageSecond and
   * imageThird. bind does not check how these views are nested.
   */
  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. The only caller is bind, which passes non-null views it has already resolved.
   */
  private ItemPlateMoreimageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconGifFirst, @NonNull SimpleDraweeView iconGifSecond,
      @NonNull SimpleDraweeView iconGifThird, @NonNull ImageView iconSpread,
      @NonNull SimpleDraweeView imageFirst, @NonNull SimpleDraweeView imageSecond,
      @NonNull SimpleDraweeView imageThird, @NonNull ImageView ivTitleEnroll,
      @NonNull ImageView ivTitleRedPacket, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llImage, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThird, @NonNull TextView tvAuthor,
      @NonNull TextView tvCommentsNum, @NonNull TextView tvImageNum, @NonNull TextView tvPostTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.iconSpread = iconSpread;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.ivTitleEnroll = ivTitleEnroll;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.llImage = llImage;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tvAuthor = tvAuthor;
    this.tvCommentsNum = tvCommentsNum;
    this.tvImageNum = tvImageNum;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateMoreimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater builds the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateMoreimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done explicitly below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plate_moreimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateMoreimageBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup. Because each failed check breaks out before id
    // is reassigned, the code after the labelled block sees the ID that failed.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both icon_gif_first and tv_title are
      // absent, only icon_gif_first appears in the message.
      id = R.id.icon_gif_first;
      SimpleDraweeView iconGifFirst = (SimpleDraweeView) rootView.findViewById(id);
      if (iconGifFirst == null) {
        break missingId;
      }

      id = R.id.icon_gif_second;
      SimpleDraweeView iconGifSecond = (SimpleDraweeView) rootView.findViewById(id);
      if (iconGifSecond == null) {
        break missingId;
      }

      id = R.id.icon_gif_third;
      SimpleDraweeView iconGifThird = (SimpleDraweeView) rootView.findViewById(id);
      if (iconGifThird == null) {
        break missingId;
      }

      id = R.id.icon_spread;
      ImageView iconSpread = (ImageView) rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      // A view found under this ID but not a SimpleDraweeView fails this cast with
      // ClassCastException, which is separate from the missing-view path.
      id = R.id.image_first;
      SimpleDraweeView imageFirst = (SimpleDraweeView) rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      SimpleDraweeView imageSecond = (SimpleDraweeView) rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      SimpleDraweeView imageThird = (SimpleDraweeView) rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = (ImageView) rootView.findViewById(id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = (ImageView) rootView.findViewById(id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      // llBottom and llImage are found by ID like the other children, so a layout where either is
      // the root rather than a descendant still resolves, as long as the IDs match.
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = (LinearLayout) rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = (RelativeLayout) rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = (RelativeLayout) rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = (RelativeLayout) rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = (TextView) rootView.findViewById(id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = (TextView) rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = (TextView) rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a non-LinearLayout root is detected after all child
      // lookups succeed.
      return new ItemPlateMoreimageBinding((LinearLayout) rootView, iconGifFirst, iconGifSecond,
          iconGifThird, iconSpread, imageFirst, imageSecond, imageThird, ivTitleEnroll,
          ivTitleRedPacket, llBottom, llImage, rlFirst, rlSecond, rlThird, tvAuthor, tvCommentsNum,
          tvImageNum, tvPostTime, tvTitle);
    }
    // Only a break from the block reaches this point. getResourceName converts the stored integer
    // ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
