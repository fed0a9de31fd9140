/*
 * Binds the section title and close icon of a reward list header holder and releases them. The
 * constructor finds both views by id under the source view and stores them on the holder. unbind
 * nulls the holder reference and both fields, and it fails if called a second time.
 */
package com.pelmevex.app204634.wedgit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class RewardListAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  public RewardListAdapter.SectionViewHolder target;

  @UiThread
  public RewardListAdapter$SectionViewHolder_ViewBinding(RewardListAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardListAdapter.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSection = null;
    target.imvClose = null;
  }
}
