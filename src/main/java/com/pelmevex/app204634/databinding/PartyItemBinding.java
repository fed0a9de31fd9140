/*
 * Holds typed references into the party_item layout under a RelativeLayout root. It covers a user
 * icon, an RImageView, two join LinearLayouts, an RLinearLayout content area, a RecyclerView, an
 * RTextView and two TextViews. Callers inflate through either overload, which defers to bind. bind
 * looks up all nine ids in declaration order and builds the binding only when every one resolves.
 * The RecyclerView is only located here; no adapter or layout manager is set on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class PartyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fabuUserIcon;

  @NonNull
  public final RImageView image;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llShowJoin;

  @NonNull
  public final RLinearLayout rlContent;

  @NonNull
  public final RecyclerView rvCanyuUserList;

  @NonNull
  public final RTextView tvJoin;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvTitle;

  private PartyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fabuUserIcon,
      @NonNull RImageView image, @NonNull LinearLayout llJoin, @NonNull LinearLayout llShowJoin,
      @NonNull RLinearLayout rlContent, @NonNull RecyclerView rvCanyuUserList,
      @NonNull RTextView tvJoin, @NonNull TextView tvPersonNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabuUserIcon = fabuUserIcon;
    this.image = image;
    this.llJoin = llJoin;
    this.llShowJoin = llShowJoin;
    this.rlContent = rlContent;
    this.rvCanyuUserList = rvCanyuUserList;
    this.tvJoin = tvJoin;
    this.tvPersonNum = tvPersonNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching happens separately
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so at any break id names the view that failed.
    // If tv_join and tv_title are both missing, the exception cites tv_join, the earlier one.
    missingId: {
      id = R.id.fabu_user_icon;
      ImageView fabuUserIcon = rootView.findViewById(id);
      if (fabuUserIcon == null) {
        break missingId;
      }

      id = R.id.image;
      // findViewById returns its generic type by an unchecked cast. A view with this id but a
      // class other than RImageView therefore throws ClassCastException at this assignment, not
      // the missing-view exception.
      RImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = rootView.findViewById(id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_show_join;
      LinearLayout llShowJoin = rootView.findViewById(id);
      if (llShowJoin == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RLinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_canyu_user_list;
      RecyclerView rvCanyuUserList = rootView.findViewById(id);
      if (rvCanyuUserList == null) {
        break missingId;
      }

      id = R.id.tv_join;
      RTextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_personNum;
      TextView tvPersonNum = rootView.findViewById(id);
      if (tvPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout passes every lookup and
      // then fails with ClassCastException.
      return new PartyItemBinding((RelativeLayout) rootView, fabuUserIcon, image, llJoin, llShowJoin,
          rlContent, rvCanyuUserList, tvJoin, tvPersonNum, tvTitle);
    }
    // Reached only through a break. If getResourceName cannot resolve id, it throws
    // Resources.NotFoundException instead of building this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
