/*
 * Binds the TabLayout of PaiSubscribeFragment from its inflated layout through an optional lookup,
 * leaving the field null if R.id.subscribe_tabLayout is absent; unbind, which throws when called a
 * second time, drops the target and nulls the field.
 */
package com.pelmevex.app204634.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PaiSubscribeFragment_ViewBinding implements Unbinder {
  public PaiSubscribeFragment target;

  @UiThread
  public PaiSubscribeFragment_ViewBinding(PaiSubscribeFragment target, View source) {
    this.target = target;

    target.subscribe_tabLayout = Utils.findOptionalViewAsType(source, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiSubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribe_tabLayout = null;
  }
}
