/*
 * Binds the views of the layout R.layout.activity_set_private_info to typed, final fields so
 * callers can reach them without their own id lookups. A caller either inflates the layout through
 * one of the two inflate methods or passes an already inflated root to bind. Both paths end in
 * bind, which looks up 49 child views by id in a fixed order and stops at the first one it cannot
 * find. When every view is present, bind passes them all to the constructor in field order, and
 * the root stays reachable through getRoot. After construction the object holds only these
 * references and has no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.ToggleButton;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Instances can be built only after every view has been found, so a caller holding one never has
 * to check a field for null. The fields are public final and are set exactly once, in the
 * constructor.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, and getRoot returns it. It must be a LinearLayout,
   * because bind casts the root to that type before it looks up any child.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind passes the same root object for both this field and rootView, so the two always refer to
   * one view. It is not a separate child found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A click handler that runs back navigation can attach to this RelativeLayout directly, because
   * click listeners work on any View and not only on buttons.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imvCheckExit;

  @NonNull
  public final ImageView imvCheckFriend;

  @NonNull
  public final ImageView imvCheckOpen;

  @NonNull
  public final ImageView imvCheckPrivate;

  /**
   * The R-prefixed container and text types come from the imported rlayout package. The class used
   * for each id in the layout XML must match the declared field type, or the assignment inside
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RLinearLayout llBlackList;

  @NonNull
  public final RLinearLayout llFriend;

  @NonNull
  public final RLinearLayout llHomePage;

  @NonNull
  public final RLinearLayout llMeetblackList;

  /**
   * Unlike its neighbouring ll fields, this one is a plain LinearLayout. Changing its tag in the
   * layout to RLinearLayout would not need a change here, but changing it to any non-LinearLayout
   * class would break bind.
   */
  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final RLinearLayout llTimeRange;

  @NonNull
  public final RLinearLayout llVideoDownload;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RRelativeLayout rlFriendExit;

  @NonNull
  public final RRelativeLayout rlFriendOnly;

  @NonNull
  public final RRelativeLayout rlFriendOpen;

  @NonNull
  public final RRelativeLayout rlFriendPrivate;

  @NonNull
  public final RelativeLayout rlPrivateMsgTips;

  @NonNull
  public final RelativeLayout rlProtect;

  /**
   * The type is the app's own ToggleButton from the wedgit package, not
   * android.widget.ToggleButton. Code that expects the framework class's methods will not compile
   * against this field.
   */
  @NonNull
  public final ToggleButton tbProtect;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * the appcompat class for bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAccountLogout;

  @NonNull
  public final RTextView tvAllUser;

  @NonNull
  public final RTextView tvAllowDown;

  @NonNull
  public final RTextView tvBlackList;

  @NonNull
  public final RTextView tvChatAll;

  @NonNull
  public final RTextView tvChatFollow;

  @NonNull
  public final RTextView tvChatFollowFans;

  @NonNull
  public final RTextView tvChatNone;

  @NonNull
  public final TextView tvDesFriendOnly;

  @NonNull
  public final TextView tvDesFriendOpen;

  @NonNull
  public final TextView tvDesFriendPrivate;

  @NonNull
  public final TextView tvDesMeetblackList;

  @NonNull
  public final RTextView tvFollow;

  @NonNull
  public final RTextView tvFollowFans;

  @NonNull
  public final RTextView tvForbidDown;

  @NonNull
  public final TextView tvFriendExit;

  @NonNull
  public final TextView tvFriendOnly;

  @NonNull
  public final TextView tvFriendOpen;

  @NonNull
  public final TextView tvFriendPrivate;

  @NonNull
  public final RTextView tvHalfYear;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final RTextView tvMeetblackList;

  @NonNull
  public final RTextView tvOneMonth;

  @NonNull
  public final TextView tvOpenVipForPrivateMsg;

  @NonNull
  public final TextView tvPrivateMsgTips;

  @NonNull
  public final RTextView tvSelf;

  @NonNull
  public final RTextView tvTenDay;

  @NonNull
  public final RTextView tvTimeAll;

  public ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout btnBack,
      @NonNull ImageView imvCheckExit, @NonNull ImageView imvCheckFriend,
      @NonNull ImageView imvCheckOpen, @NonNull ImageView imvCheckPrivate,
      @NonNull RLinearLayout llBlackList, @NonNull RLinearLayout llFriend,
      @NonNull RLinearLayout llHomePage, @NonNull RLinearLayout llMeetblackList,
      @NonNull LinearLayout llPrivate, @NonNull RLinearLayout llTimeRange,
      @NonNull RLinearLayout llVideoDownload, @NonNull TextView paiParticipateTitle,
      @NonNull RRelativeLayout rlFriendExit, @NonNull RRelativeLayout rlFriendOnly,
      @NonNull RRelativeLayout rlFriendOpen, @NonNull RRelativeLayout rlFriendPrivate,
      @NonNull RelativeLayout rlPrivateMsgTips, @NonNull RelativeLayout rlProtect,
      @NonNull ToggleButton tbProtect, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAccountLogout, @NonNull RTextView tvAllUser,
      @NonNull RTextView tvAllowDown, @NonNull RTextView tvBlackList, @NonNull RTextView tvChatAll,
      @NonNull RTextView tvChatFollow, @NonNull RTextView tvChatFollowFans,
      @NonNull RTextView tvChatNone, @NonNull TextView tvDesFriendOnly,
      @NonNull TextView tvDesFriendOpen, @NonNull TextView tvDesFriendPrivate,
      @NonNull TextView tvDesMeetblackList, @NonNull RTextView tvFollow,
      @NonNull RTextView tvFollowFans, @NonNull RTextView tvForbidDown,
      @NonNull TextView tvFriendExit, @NonNull TextView tvFriendOnly,
      @NonNull TextView tvFriendOpen, @NonNull TextView tvFriendPrivate,
      @NonNull RTextView tvHalfYear, @NonNull RTextView tvLogin, @NonNull RTextView tvMeetblackList,
      @NonNull RTextView tvOneMonth, @NonNull TextView tvOpenVipForPrivateMsg,
      @NonNull TextView tvPrivateMsgTips, @NonNull RTextView tvSelf, @NonNull RTextView tvTenDay,
      @NonNull RTextView tvTimeAll) {
    // The constructor copies each argument into its field with no checks and no derived values, so
    // the object is fully set up once this block finishes.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.imvCheckExit = imvCheckExit;
    this.imvCheckFriend = imvCheckFriend;
    this.imvCheckOpen = imvCheckOpen;
    this.imvCheckPrivate = imvCheckPrivate;
    this.llBlackList = llBlackList;
    this.llFriend = llFriend;
    this.llHomePage = llHomePage;
    this.llMeetblackList = llMeetblackList;
    this.llPrivate = llPrivate;
    this.llTimeRange = llTimeRange;
    this.llVideoDownload = llVideoDownload;
    this.paiParticipateTitle = paiParticipateTitle;
    this.rlFriendExit = rlFriendExit;
    this.rlFriendOnly = rlFriendOnly;
    this.rlFriendOpen = rlFriendOpen;
    this.rlFriendPrivate = rlFriendPrivate;
    this.rlPrivateMsgTips = rlPrivateMsgTips;
    this.rlProtect = rlProtect;
    this.tbProtect = tbProtect;
    this.toolbar = toolbar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAllUser = tvAllUser;
    this.tvAllowDown = tvAllowDown;
    this.tvBlackList = tvBlackList;
    this.tvChatAll = tvChatAll;
    this.tvChatFollow = tvChatFollow;
    this.tvChatFollowFans = tvChatFollowFans;
    this.tvChatNone = tvChatNone;
    this.tvDesFriendOnly = tvDesFriendOnly;
    this.tvDesFriendOpen = tvDesFriendOpen;
    this.tvDesFriendPrivate = tvDesFriendPrivate;
    this.tvDesMeetblackList = tvDesMeetblackList;
    this.tvFollow = tvFollow;
    this.tvFollowFans = tvFollowFans;
    this.tvForbidDown = tvForbidDown;
    this.tvFriendExit = tvFriendExit;
    this.tvFriendOnly = tvFriendOnly;
    this.tvFriendOpen = tvFriendOpen;
    this.tvFriendPrivate = tvFriendPrivate;
    this.tvHalfYear = tvHalfYear;
    this.tvLogin = tvLogin;
    this.tvMeetblackList = tvMeetblackList;
    this.tvOneMonth = tvOneMonth;
    this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
    this.tvPrivateMsgTips = tvPrivateMsgTips;
    this.tvSelf = tvSelf;
    this.tvTenDay = tvTenDay;
    this.tvTimeAll = tvTimeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same view object that bind received, not a copy, so changes made through it
    // appear in the displayed hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are dropped. Passing false means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, even when attachToParent is true. The parent is
    // still passed so the root receives layout params that suit it. Attaching is then done
    // separately with addView.
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView would otherwise throw
    // a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If bind then throws, an attached root stays
    // in the parent.
    return bind(root);
  }

  /**
   * Preconditions are that rootView is a LinearLayout and that each of the 49 ids resolves to a
   * child of the matching type. A non-LinearLayout root fails at the cast with a
   * ClassCastException. A missing id fails with a NullPointerException that names the first
   * missing id in lookup order. A child of the wrong type fails with a ClassCastException at its
   * assignment.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the constructor call and continues at the code
    // after the block, with id still holding the lookup that failed.
    missingId: {
      // The cast comes before any lookup, so a wrong root type is reported as a ClassCastException
      // and never goes through the missing-id message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.btn_back;
      // findChildViewById returns null when no match exists, which drives the break. Its generic
      // return type is cast to the variable's declared type at this assignment.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imv_check_exit;
      ImageView imvCheckExit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckExit == null) {
        break missingId;
      }

      id = R.id.imv_check_friend;
      ImageView imvCheckFriend = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckFriend == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView imvCheckOpen = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckOpen == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView imvCheckPrivate = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckPrivate == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      RLinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      RLinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      RLinearLayout llHomePage = ViewBindings.findChildViewById(rootView, id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_meetblack_list;
      RLinearLayout llMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (llMeetblackList == null) {
        break missingId;
      }

      // This lookup assigns to a plain LinearLayout, so the view with this id may be any
      // LinearLayout subclass.
      id = R.id.ll_private;
      LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      RLinearLayout llTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      RLinearLayout llVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDownload == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_exit;
      RRelativeLayout rlFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendExit == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RRelativeLayout rlFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOnly == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RRelativeLayout rlFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOpen == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RRelativeLayout rlFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendPrivate == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout rlPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout rlProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlProtect == null) {
        break missingId;
      }

      // Assignment to the app's ToggleButton type means the view with id tb_protect must be that
      // class or a subclass. A framework ToggleButton here would fail the cast.
      id = R.id.tb_protect;
      ToggleButton tbProtect = ViewBindings.findChildViewById(rootView, id);
      if (tbProtect == null) {
        break missingId;
      }

      // The lookup uses the generic id name toolbar, so a second view with the same id elsewhere
      // in the hierarchy could be the one returned.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_logout;
      RTextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      RTextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      RTextView tvAllowDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowDown == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      RTextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      RTextView tvChatAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAll == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      RTextView tvChatFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      RTextView tvChatFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      RTextView tvChatNone = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNone == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_only;
      TextView tvDesFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_open;
      TextView tvDesFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_private;
      TextView tvDesFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_des_meetblack_list;
      TextView tvDesMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvDesMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      RTextView tvFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      RTextView tvForbidDown = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidDown == null) {
        break missingId;
      }

      id = R.id.tv_friend_exit;
      TextView tvFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendExit == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView tvFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView tvFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView tvFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      RTextView tvHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfYear == null) {
        break missingId;
      }

      // Worked example: if tv_login is absent, the 41 earlier lookups succeed, id is set to
      // R.id.tv_login, and the break leaves the block. The message then names tv_login, even if
      // later views such as tv_time_all are also missing.
      id = R.id.tv_login;
      RTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_meetblack_list;
      RTextView tvMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      RTextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_for_private_msg;
      TextView tvOpenVipForPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipForPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView tvPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_self;
      RTextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      RTextView tvTenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDay == null) {
        break missingId;
      }

      // The last lookup in the chain. Reaching the return below means all 49 lookups found their
      // views.
      id = R.id.tv_time_all;
      RTextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      // The root is cast again here and is passed both as rootView and, through the earlier local
      // variable, as rootLayout. The argument order must match the constructor's parameter order
      // exactly.
      return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, rootLayout, btnBack,
          imvCheckExit, imvCheckFriend, imvCheckOpen, imvCheckPrivate, llBlackList, llFriend,
          llHomePage, llMeetblackList, llPrivate, llTimeRange, llVideoDownload, paiParticipateTitle,
          rlFriendExit, rlFriendOnly, rlFriendOpen, rlFriendPrivate, rlPrivateMsgTips, rlProtect,
          tbProtect, toolbar, tvAccountLogout, tvAllUser, tvAllowDown, tvBlackList, tvChatAll,
          tvChatFollow, tvChatFollowFans, tvChatNone, tvDesFriendOnly, tvDesFriendOpen,
          tvDesFriendPrivate, tvDesMeetblackList, tvFollow, tvFollowFans, tvForbidDown,
          tvFriendExit, tvFriendOnly, tvFriendOpen, tvFriendPrivate, tvHalfYear, tvLogin,
          tvMeetblackList, tvOneMonth, tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf, tvTenDay,
          tvTimeAll);
    }
    // Control reaches this line only through a break, so id is always a real R.id value from the
    // lookups above. getResourceName returns the full package:type/entry name, ending for example
    // in id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and not as a custom type, so callers
    // that catch failures from bind must catch this exception (or ClassCastException for a wrong
    // view type).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
