/*
 * Wires the article row holder's five view fields to views found by id in the inflated row, and
 * clears them again on unbind. The constructor needs a row that contains every listed id, since
 * each lookup is a required one that fails on a missing view. Unbind may run only once, because it
 * drops the held target before nulling the fields.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class PersonArticleItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  public PersonArticleItemAdapter.ItemHolder target;

  @UiThread
  public PersonArticleItemAdapter$ItemHolder_ViewBinding(PersonArticleItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_item_article, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_item_article, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_item_article, "field 'numTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_item_article, "field 'dateTv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_item_article, "field 'iv'", RImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleItemAdapter.ItemHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.dateTv = null;
    target.iv = null;
  }
}
