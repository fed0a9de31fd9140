/*
 * Wires ForumListActivity's view fields to views found by id inside a source view, and clears them
 * again. The constructor fills sixteen fields through Butter Knife's Utils.findRequiredViewAsType.
 * unbind sets the same sixteen fields to null and drops the target reference. So construction must
 * come first, and unbind may run only once.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.AlphaMaskLayout;
import com.pelmevex.app204634.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class ForumListActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null means the bindings are already cleared, which is
   * exactly what unbind checks.
   */
  public ForumListActivity target;

  /**
   * Must run on the UI thread with the activity's layout as source. Each lookup fails with an
   * error naming the quoted field if the id is absent or the view is not of the given class, so
   * the layout must hold all sixteen ids.
   */
  @UiThread
  public ForumListActivity_ViewBinding(ForumListActivity target, View source) {
    this.target = target;

    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    target.imv_collect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field viewPager is bound to the id viewpager, so renaming either side needs the other to
    // follow.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.ll_head_forum = Utils.findRequiredViewAsType(source, R.id.ll_head_forum, "field 'll_head_forum'", LinearLayout.class);
    target.sdv_forum_icon = Utils.findRequiredViewAsType(source, R.id.sdv_forum_icon, "field 'sdv_forum_icon'", SimpleDraweeView.class);
    target.tv_forum_head_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_head_name, "field 'tv_forum_head_name'", TextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.btn_collect_plat = Utils.findRequiredViewAsType(source, R.id.btn_collect_plat, "field 'btn_collect_plat'", ImageButton.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumListActivity target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding object no longer keeps the activity reachable.
    this.target = null;

    // Nulling every view field lets the views go with the layout; the activity must not use these
    // fields after unbind.
    target.tv_forum_name = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.imv_filter = null;
    target.imv_collect = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rl_toolbar = null;
    target.ll_head_forum = null;
    target.sdv_forum_icon = null;
    target.tv_forum_head_name = null;
    target.tv_follow_num = null;
    target.btn_collect_plat = null;
    target.iv_publish = null;
    target.aml_layout = null;
    target.iv_forward = null;
  }
}
