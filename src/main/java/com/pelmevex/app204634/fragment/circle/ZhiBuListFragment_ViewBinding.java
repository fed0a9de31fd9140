/*
 * Binds the view fields of ZhiBuListFragment to the views in its layout and releases them again.
 * The constructor looks up each id in source and requires the view to exist and to match the
 * field's type; it then stores the view in the fragment. unbind drops the fragment reference and
 * sets every field it filled back to null.
 */
package com.pelmevex.app204634.fragment.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

public class ZhiBuListFragment_ViewBinding implements Unbinder {
  public ZhiBuListFragment target;

  @UiThread
  public ZhiBuListFragment_ViewBinding(ZhiBuListFragment target, View source) {
    this.target = target;

    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullRefreshRecycleView.class);
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
    target.editContactsName = Utils.findRequiredViewAsType(source, R.id.edit_contacts_name, "field 'editContactsName'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of running again. After unbind
    // the fragment's view fields are null, so code that uses them must run only while the views
    // are bound.
    ZhiBuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabBar = null;
    target.recyclerView = null;
    target.rlSearchBar = null;
    target.editContactsName = null;
    target.cancel = null;
    target.rlRealSearch = null;
    target.rootView = null;
    target.rl_back = null;
  }
}
