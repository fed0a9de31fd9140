/*
 * Wraps the item_plate_oneimage layout so callers reach its fourteen child views through typed,
 * non-null fields instead of repeated lookups. Every instance comes from bind: both inflate
 * overloads build the tree and pass it there, and bind looks up each child id in turn. It then
 * hands all results to the private constructor, or throws if any is absent. The root, cast to
 * RelativeLayout, is held privately and returned by getRoot. All fields are final, so a binding
 * stays tied to the one view tree it was built from.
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

public final class ItemPlateOneimageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView iconGif;

  @NonNull
  public final ImageView iconSpread;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView ivTitleEnroll;

  @NonNull
  public final ImageView ivTitleRedPacket;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every argument is a view bind has already found in the same tree and checked
   * for null.
   */
  private ItemPlateOneimageBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView iconGif,
      @NonNull ImageView iconSpread, @NonNull SimpleDraweeView image,
      @NonNull ImageView ivTitleEnroll, @NonNull ImageView ivTitleRedPacket,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvAuthor, @NonNull TextView tvCommentsNum,
      @NonNull TextView tvImageNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconGif = iconGif;
    this.iconSpread = iconSpread;
    this.image = image;
    this.ivTitleEnroll = ivTitleEnroll;
    this.ivTitleRedPacket = ivTitleRedPacket;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.relTop = relTop;
    this.rlContent = rlContent;
    this.rlImage = rlImage;
    this.tvAuthor = tvAuthor;
    this.tvCommentsNum = tvCommentsNum;
    this.tvImageNum = tvImageNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateOneimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateOneimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while the add is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_plate_oneimage, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateOneimageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block runs the lookups in field order, and the first null jumps past the return
    // to the throw, so only the first missing id is reported; if tv_author and tv_title were both
    // absent, the message names tv_author alone.
    missingId: {
      id = R.id.icon_gif;
      SimpleDraweeView iconGif = rootView.findViewById(id);
      if (iconGif == null) {
        break missingId;
      }

      id = R.id.icon_spread;
      ImageView iconSpread = rootView.findViewById(id);
      if (iconSpread == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_title_enroll;
      ImageView ivTitleEnroll = rootView.findViewById(id);
      if (ivTitleEnroll == null) {
        break missingId;
      }

      id = R.id.iv_title_red_packet;
      ImageView ivTitleRedPacket = rootView.findViewById(id);
      if (ivTitleRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = rootView.findViewById(id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ItemPlateOneimageBinding((RelativeLayout) rootView, iconGif, iconSpread, image,
          ivTitleEnroll, ivTitleRedPacket, llBottom, llTitle, relTop, rlContent, rlImage,
          tvAuthor, tvCommentsNum, tvImageNum, tvTitle);
    }
    // getResourceName turns the integer id from the failed lookup into its package-qualified name,
    // in the form package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
