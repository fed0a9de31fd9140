/*
 * Connects the views of a PersonDetailActivity's layout to that activity's fields and sends their
 * clicks to it, then undoes both in unbind. The constructor looks up each view by id under a root
 * view. It stores typed references on the activity and wraps ten clickable views in listeners that
 * all call target.onClick. It keeps those ten clickable views in its own fields so that unbind can
 * detach their listeners later. Create it on the UI thread once the layout is inflated, and call
 * unbind at most once.
 */
package com.pelmevex.app204634.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

/**
 * Holds the bound activity and the clickable views whose listeners it owns.
 */
public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards; unbind uses a null here to
   * detect a second call.
   */
  public PersonDetailActivity target;

  /**
   * The ten View fields from here on are kept only so that unbind can remove listeners. Four of
   * them (finish, gender, avatar, level) have no matching field on the activity, so these fields
   * are the only references to those views.
   */
  public View phoneView;

  public View birthdayView;

  public View signatureView;

  public View addressView;

  public View usernameView;

  public View authView;

  public View finishView;

  public View genderView;

  public View avatarView;

  public View levelView;

  /**
   * Uses the window's decor view as the lookup root, so every view in the activity's window can be
   * found. It must run after the activity has set its content view, or the required lookups fail.
   */
  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, which is useful when the layout is not the whole window. Every
   * lookup is required, so a layout without one of these ids makes the constructor throw instead
   * of leaving a field null.
   */
  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    // Scratch reference that is reused for each clickable view.
    View view;
    // The description string only ends up in the error message when the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    // Looks the view up untyped first so that one reference can be cast into the activity's field
    // and also kept in phoneView for unbind.
    view = Utils.findRequiredView(source, R.id.phone_view, "field 'phone_view' and method 'onClick'");
    target.phone_view = Utils.castView(view, R.id.phone_view, "field 'phone_view'", RelativeLayout.class);
    phoneView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice. All ten listeners call the same
    // target.onClick(v), which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_view, "field 'birthday_view' and method 'onClick'");
    target.birthday_view = Utils.castView(view, R.id.birthday_view, "field 'birthday_view'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_view, "field 'signature_view' and method 'onClick'");
    target.signature_view = Utils.castView(view, R.id.signature_view, "field 'signature_view'", RelativeLayout.class);
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only: no listener is attached here.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvUserNameForward = Utils.findRequiredViewAsType(source, R.id.icon_username_forward, "field 'imvUserNameForward'", ImageView.class);
    target.tvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tvRename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_username, "field 'rlUsername' and method 'onClick'");
    target.rlUsername = Utils.castView(view, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_auth_list = Utils.findRequiredViewAsType(source, R.id.ll_auth_list, "field 'll_auth_list'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.v_long_line = Utils.findRequiredView(source, R.id.v_long_line, "field 'v_long_line'");
    target.v_short_line = Utils.findRequiredView(source, R.id.v_short_line, "field 'v_short_line'");
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", RelativeLayout.class);
    target.tv_register_name = Utils.findRequiredViewAsType(source, R.id.tv_register_name, "field 'tv_register_name'", TextView.class);
    target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
    target.rl_item_chat = Utils.findRequiredViewAsType(source, R.id.rl_item_chat, "field 'rl_item_chat'", RelativeLayout.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit_person_detail, "field 'ivAudit'", ImageView.class);
    target.lineAuth = Utils.findRequiredView(source, R.id.auth_line, "field 'lineAuth'");
    view = Utils.findRequiredView(source, R.id.auth_view, "field 'rlAuth' and method 'onClick'");
    target.rlAuth = Utils.castView(view, R.id.auth_view, "field 'rlAuth'", RelativeLayout.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.icon_auth, "field 'ivAuth'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'levelTv'", TextView.class);
    // This view has a listener but no field on the activity, so only finishView refers to it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_view, "method 'onClick'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_view, "method 'onClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_view, "method 'onClick'");
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target into a local and clears the field before any other work. A second call therefore
   * throws instead of nulling fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer refers to the view tree; any activity
    // code that reads these fields afterwards sees null.
    target.tvTitle = null;
    target.img_head = null;
    target.tvPhone = null;
    target.tvPhoneNum = null;
    target.tv_gender = null;
    target.tv_signature = null;
    target.tv_birthday = null;
    target.tv_username = null;
    target.tv_percent = null;
    target.phone_view = null;
    target.birthday_view = null;
    target.signature_view = null;
    target.btn_next = null;
    target.rlAddress = null;
    target.imvUserNameForward = null;
    target.tvRename = null;
    target.rlUsername = null;
    target.ll_auth_list = null;
    target.v_long_line = null;
    target.v_short_line = null;
    target.register_time = null;
    target.tv_register_name = null;
    target.tv_register_time = null;
    target.rl_item_chat = null;
    target.ivAudit = null;
    target.lineAuth = null;
    target.rlAuth = null;
    target.ivAuth = null;
    target.tvAuth = null;
    target.levelTv = null;

    // Detaches the listeners from all ten clickable views and drops each reference. Without this,
    // the views would keep referring to the activity through their listeners.
    phoneView.setOnClickListener(null);
    phoneView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    authView.setOnClickListener(null);
    authView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    levelView.setOnClickListener(null);
    levelView = null;
  }
}
