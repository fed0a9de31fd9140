/*
 * Binds the about screen layout and exposes its views as final fields. inflate creates the layout
 * and delegates to bind, which finds each required view under the root in a fixed order. bind
 * fails on the first view that is absent.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnInputHost;

  @NonNull
  public final Button btnSelectChatHost;

  @NonNull
  public final Button btnSelectHost;

  @NonNull
  public final Button btnSetHost;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final TextView nameAndVersion;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvApi;

  @NonNull
  public final TextView tvCurrentChatApi;

  @NonNull
  public final TextView tvDisclaimerContent;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The second parameter is the root itself; bind passes the same LinearLayout for rootView and
   * rootLayout.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout bottom, @NonNull RelativeLayout btnBack, @NonNull Button btnInputHost,
      @NonNull Button btnSelectChatHost, @NonNull Button btnSelectHost, @NonNull Button btnSetHost,
      @NonNull TextView disclaimer, @NonNull EditText etHost, @NonNull ImageView imvLogo,
      @NonNull TextView nameAndVersion, @NonNull Toolbar toolbar,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvApi, @NonNull TextView tvCurrentChatApi,
      @NonNull TextView tvDisclaimerContent, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnInputHost = btnInputHost;
    this.btnSelectChatHost = btnSelectChatHost;
    this.btnSelectHost = btnSelectHost;
    this.btnSetHost = btnSetHost;
    this.disclaimer = disclaimer;
    this.etHost = etHost;
    this.imvLogo = imvLogo;
    this.nameAndVersion = nameAndVersion;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvAboutTitle = tvAboutTitle;
    this.tvApi = tvApi;
    this.tvCurrentChatApi = tvCurrentChatApi;
    this.tvDisclaimerContent = tvDisclaimerContent;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind receives the layout's
    // root rather than the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_input_host;
      Button btnInputHost = ViewBindings.findChildViewById(rootView, id);
      if (btnInputHost == null) {
        break missingId;
      }

      id = R.id.btn_select_chat_host;
      Button btnSelectChatHost = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectChatHost == null) {
        break missingId;
      }

      id = R.id.btn_select_host;
      Button btnSelectHost = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectHost == null) {
        break missingId;
      }

      id = R.id.btn_set_host;
      Button btnSetHost = ViewBindings.findChildViewById(rootView, id);
      if (btnSetHost == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.et_host;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.name_and_version;
      TextView nameAndVersion = ViewBindings.findChildViewById(rootView, id);
      if (nameAndVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_api;
      TextView tvApi = ViewBindings.findChildViewById(rootView, id);
      if (tvApi == null) {
        break missingId;
      }

      id = R.id.tv_current_chat_api;
      TextView tvCurrentChatApi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChatApi == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_content;
      TextView tvDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, rootLayout, bottom, btnBack,
          btnInputHost, btnSelectChatHost, btnSelectHost, btnSetHost, disclaimer, etHost, imvLogo,
          nameAndVersion, toolbar, tvAboutTitle, tvApi, tvCurrentChatApi, tvDisclaimerContent,
          tvPrivacy);
    }
    // Turns the failing id into its resource name so the exception names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
