/*
 * Finds the five views of a NewGiftGetDialog by id in its inflated layout and stores them in the
 * dialog's fields. It nulls them all on unbind so the dialog no longer holds the views.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class NewGiftGetDialog_ViewBinding implements Unbinder {
  public NewGiftGetDialog target;

  @UiThread
  public NewGiftGetDialog_ViewBinding(NewGiftGetDialog target, View source) {
    this.target = target;

    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.imvGift = Utils.findRequiredViewAsType(source, R.id.imv_gift, "field 'imvGift'", ImageView.class);
    target.txGoldNum = Utils.findRequiredViewAsType(source, R.id.tx_gold_num, "field 'txGoldNum'", TextView.class);
    // The button stored as imvEnterShop is found under the btn_login_get id and must be a Button,
    // not an ImageView.
    target.imvEnterShop = Utils.findRequiredViewAsType(source, R.id.btn_login_get, "field 'imvEnterShop'", Button.class);
    target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftGetDialog target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.imvGift = null;
    target.txGoldNum = null;
    target.imvEnterShop = null;
    target.llGold = null;
  }
}
