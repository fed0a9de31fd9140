/*
 * Binds the fragment_average_red_packet form: a LinearLayout root with a Button, three EditTexts
 * and six TextViews. bind looks up ten children by id, one after another, and the first absent one
 * ends the search with a NullPointerException carrying its resource name; only when all ten
 * resolve does it call the eleven-argument constructor. inflate hands the freshly inflated root to
 * bind, so the layout file decides the hierarchy and bind only checks and collects it.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app204634.R;

public final class FragmentAverageRedPacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etWish;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvNumHint;

  @NonNull
  public final TextView tvReason;

  /**
   * Parameter order must match the argument order in bind. Swapping two of the same type, such as
   * the three EditTexts, would compile but bind the wrong views.
   */
  public FragmentAverageRedPacketBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull TextView descriptionText, @NonNull EditText etMoney, @NonNull EditText etNum,
      @NonNull EditText etWish, @NonNull TextView tvAllMoney, @NonNull TextView tvBottom,
      @NonNull TextView tvMoneyHint, @NonNull TextView tvNumHint, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.descriptionText = descriptionText;
    this.etMoney = etMoney;
    this.etNum = etNum;
    this.etWish = etWish;
    this.tvAllMoney = tvAllMoney;
    this.tvBottom = tvBottom;
    this.tvMoneyHint = tvMoneyHint;
    this.tvNumHint = tvNumHint;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAverageRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding not yet placed in any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAverageRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than parent, and that root is what
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_average_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAverageRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups follow the field order. With a layout lacking both et_num and tv_reason, only et_num
    // is reported, because the break fires at the first gap.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_wish;
      EditText etWish = ViewBindings.findChildViewById(rootView, id);
      if (etWish == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      // Each variable is in scope only inside the labeled block, so the exception path below
      // cannot touch views found before the failure.
      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_num_hint;
      TextView tvNumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // All ten locals are non-null here, since each had its own check before this point.
      return new FragmentAverageRedPacketBinding((LinearLayout) rootView, btnSend, descriptionText,
          etMoney, etNum, etWish, tvAllMoney, tvBottom, tvMoneyHint, tvNumHint, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
