/*
 * Binds the item_pai_detail_head layout, a LinearLayout root holding ten required children: a
 * YcNineGridView, a Button, a LayerIconsAvatar, two nested LinearLayouts, four TextViews and a
 * UserLevelLayout. The inflate overloads inflate the layout unattached, add it to the parent when
 * asked, and hand the root to bind. bind looks up each child by ID in field order, autosudoku_ll
 * first and user_level last, and throws a NullPointerException naming the first absent ID, so a
 * returned binding has no null field.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.LayerIconsAvatar;
import com.pelmevex.app204634.wedgit.UserLevelLayout;
import com.pelmevex.app204634.wedgit.YcNineImageLayout.YcNineGridView;

public final class ItemPaiDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YcNineGridView autosudokuLl;

  @NonNull
  public final Button btnFollowUser;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Found by ID under the root, so it is a child LinearLayout and not the root itself.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llRewardGit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final UserLevelLayout userLevel;

  /**
   * Private; only bind calls it, after all ten lookups have returned non-null views.
   */
  private ItemPaiDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull YcNineGridView autosudokuLl, @NonNull Button btnFollowUser,
      @NonNull LayerIconsAvatar caAvatar, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llRewardGit, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvSignature,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.autosudokuLl = autosudokuLl;
    this.btnFollowUser = btnFollowUser;
    this.caAvatar = caAvatar;
    this.llAddress = llAddress;
    this.llRewardGit = llRewardGit;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView below attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autosudoku_ll;
      // Each lookup assigns id first, so whichever check breaks out leaves that ID for the message
      // below.
      YcNineGridView autosudokuLl = rootView.findViewById(id);
      if (autosudokuLl == null) {
        break missingId;
      }

      id = R.id.btn_follow_user;
      Button btnFollowUser = rootView.findViewById(id);
      if (btnFollowUser == null) {
        break missingId;
      }

      id = R.id.ca_avatar;
      // Custom view types from the wedgit package must match the declared class, or the assignment
      // fails with ClassCastException instead of the missing-ID exception.
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_reward_git;
      LinearLayout llRewardGit = rootView.findViewById(id);
      if (llRewardGit == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new ItemPaiDetailHeadBinding((LinearLayout) rootView, autosudokuLl, btnFollowUser,
          caAvatar, llAddress, llRewardGit, tvAddress, tvContent, tvName, tvSignature, userLevel);
    }
    // getResourceName gives the readable name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
