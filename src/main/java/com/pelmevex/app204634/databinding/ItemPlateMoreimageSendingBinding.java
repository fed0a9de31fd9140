/*
 * Gives typed access to the views of the item_plate_moreimage_sending layout under a
 * RelativeLayout root. Alongside image, icon, text and container fields like those of the plain
 * more-image item, it exposes views named for sending and send-failure states: two
 * SimpleDraweeViews, two LinearLayouts and a TextView. inflate builds the layout and passes its
 * root to bind. bind looks up each child by ID in field order, reuses the root itself for
 * rlLocalData, and either returns a complete binding or throws naming the first missing ID. Every
 * field is final, so one instance always refers to one view tree.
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

public final class ItemPlateMoreimageSendingBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as rlLocalData, because bind assigns the root to
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although named as buttons, both send-failure fields are typed SimpleDraweeView. The views with
   * these IDs must be that class, or bind's casts throw.
   */
  @NonNull
  public final SimpleDraweeView btnSendFailureDelete;

  @NonNull
  public final SimpleDraweeView btnSendFailureEdit;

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
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llImage;

  /**
   * llSendFailure and llSending are resolved independently. bind only requires that both exist and
   * does not set their visibility.
   */
  @NonNull
  public final LinearLayout llSendFailure;

  @NonNull
  public final LinearLayout llSending;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlImageThird;

  /**
   * No lookup produces this field: bind assigns the root view itself. Changing rlLocalData
   * therefore changes the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlLocalData;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvSendFailure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. It is reached only from bind, after every child lookup has produced a non-null view.
   */
  private ItemPlateMoreimageSendingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView btnSendFailureDelete, @NonNull SimpleDraweeView btnSendFailureEdit,
      @NonNull SimpleDraweeView iconGifFirst, @NonNull SimpleDraweeView iconGifSecond,
      @NonNull SimpleDraweeView iconGifThird, @NonNull ImageView iconSpread,
      @NonNull SimpleDraweeView imageFirst, @NonNull SimpleDraweeView imageSecond,
      @NonNull SimpleDraweeView imageThird, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llSendFailure,
      @NonNull LinearLayout llSending, @NonNull RelativeLayout rlFirst,
      @NonNull RelativeLayout rlImageThird, @NonNull RelativeLayout rlLocalData,
      @NonNull RelativeLayout rlSecond, @NonNull TextView tvAuthor,
      @NonNull TextView tvCommentsNum, @NonNull TextView tvImageNum, @NonNull TextView tvPostTime,
      @NonNull TextView tvSendFailure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendFailureDelete = btnSendFailureDelete;
    this.btnSendFailureEdit = btnSendFailureEdit;
    this.iconGifFirst = iconGifFirst;
    this.iconGifSecond = iconGifSecond;
    this.iconGifThird = iconGifThird;
    this.iconSpread = iconSpread;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.llBottom = llBottom;
    this.llImage = llImage;
    this.llSendFailure = llSendFailure;
    this.llSending = llSending;
    this.rlFirst = rlFirst;
    this.rlImageThird = rlImageThird;
    this.rlLocalData = rlLocalData;
    this.rlSecond = rlSecond;
    this.tvAuthor = tvAuthor;
    this.tvCommentsNum = tvCommentsNum;
    this.tvImageNum = tvImageNum;
    this.tvPostTime = tvPostTime;
    this.tvSendFailure = tvSendFailure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateMoreimageSendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateMoreimageSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create matching layout params. Attaching happens
    // in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plate_moreimage_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateMoreimageSendingBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up. A failed check breaks out with id unchanged, so the
    // message after the block names that exact ID.
    int id;
    missingId: {
      // Lookups run in field order, which sets the reporting priority. With
      // btn_send_failure_delete and tv_title both absent, only btn_send_failure_delete is
      // reported.
      id = R.id.btn_send_failure_delete;
      SimpleDraweeView btnSendFailureDelete = (SimpleDraweeView) rootView.findViewById(id);
      if (btnSendFailureDelete == null) {
        break missingId;
      }

      id = R.id.btn_send_failure_edit;
      SimpleDraweeView btnSendFailureEdit = (SimpleDraweeView) rootView.findViewById(id);
      if (btnSendFailureEdit == null) {
        break missingId;
      }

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

      // Each image slot is cast to SimpleDraweeView. A view under this ID of another class throws
      // ClassCastException, not the missing-view exception.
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

      // The failure container is checked before the sending container, so if both are missing,
      // ll_send_failure is the one named.
      id = R.id.ll_send_failure;
      LinearLayout llSendFailure = (LinearLayout) rootView.findViewById(id);
      if (llSendFailure == null) {
        break missingId;
      }

      id = R.id.ll_sending;
      LinearLayout llSending = (LinearLayout) rootView.findViewById(id);
      if (llSending == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = (RelativeLayout) rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_image_third;
      RelativeLayout rlImageThird = (RelativeLayout) rootView.findViewById(id);
      if (rlImageThird == null) {
        break missingId;
      }

      // The root itself is reused as rlLocalData. This cast throws if rootView is not a
      // RelativeLayout, and it happens before rl_second and the later IDs are checked.
      RelativeLayout rlLocalData = (RelativeLayout) rootView;

      id = R.id.rl_second;
      RelativeLayout rlSecond = (RelativeLayout) rootView.findViewById(id);
      if (rlSecond == null) {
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

      // tv_send_failure is required like every other child. A layout variant without it cannot be
      // bound by this class.
      id = R.id.tv_send_failure;
      TextView tvSendFailure = (TextView) rootView.findViewById(id);
      if (tvSendFailure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. That always succeeds once the earlier
      // cast for rlLocalData has passed.
      return new ItemPlateMoreimageSendingBinding((RelativeLayout) rootView, btnSendFailureDelete,
          btnSendFailureEdit, iconGifFirst, iconGifSecond, iconGifThird, iconSpread, imageFirst,
          imageSecond, imageThird, llBottom, llImage, llSendFailure, llSending, rlFirst,
          rlImageThird, rlLocalData, rlSecond, tvAuthor, tvCommentsNum, tvImageNum, tvPostTime,
          tvSendFailure, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name. For example, a
    // missing tv_post_time stops the lookups there, and that name follows the fixed prefix in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
