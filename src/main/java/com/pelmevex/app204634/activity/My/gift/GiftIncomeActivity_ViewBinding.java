/*
 * Connects GiftIncomeActivity's view fields and its click handling to the inflated layout, and
 * later disconnects them. The constructor looks up each required view by id and stores nine of
 * them in the activity's fields. It also gives seven views a DebouncingOnClickListener that
 * forwards to the activity's onClick. Those seven views are kept in this object so unbind can
 * clear their listeners. unbind nulls both the fields and the listeners, and throws if it is
 * called a second time.
 */
package com.pelmevex.app204634.activity.My.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app204634.R;

public class GiftIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public GiftIncomeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on each of these views.
   */
  public View cashGoldView;
  public View cashMoneyView;
  public View moneyTipsView;
  public View goldTipsView;
  public View moneyCashDetailView;
  public View goldCashDetailView;
  public View finishView;

  @UiThread
  public GiftIncomeActivity_ViewBinding(GiftIncomeActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // first, as init does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftIncomeActivity_ViewBinding(final GiftIncomeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_gold_unit = Utils.findRequiredViewAsType(source, R.id.tv_gold_unit, "field 'tv_gold_unit'", TextView.class);
    // Looked up once as a plain View, then cast for the field and also given a listener, because
    // tv_cash_gold is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_cash_gold, "field 'tv_cash_gold' and method 'onClick'");
    target.tv_cash_gold = Utils.castView(view, R.id.tv_cash_gold, "field 'tv_cash_gold'", TextView.class);
    cashGoldView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_money, "field 'tv_cash_money' and method 'onClick'");
    target.tv_cash_money = Utils.castView(view, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
    cashMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
    // The tip icons, the detail links and the finish area are click targets only and have no
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_money_tips, "method 'onClick'");
    moneyTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gold_tips, "method 'onClick'");
    goldTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_cash_detail, "method 'onClick'");
    moneyCashDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_cash_detail, "method 'onClick'");
    goldCashDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftIncomeActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.ll_money = null;
    target.ll_gold = null;
    target.tv_money = null;
    target.tv_money_unit = null;
    target.tv_gold = null;
    target.tv_gold_unit = null;
    target.tv_cash_gold = null;
    target.tv_cash_money = null;
    target.tv_gold_text = null;

    // Removing each listener drops the reference to the activity that the listener holds through
    // target.
    cashGoldView.setOnClickListener(null);
    cashGoldView = null;
    cashMoneyView.setOnClickListener(null);
    cashMoneyView = null;
    moneyTipsView.setOnClickListener(null);
    moneyTipsView = null;
    goldTipsView.setOnClickListener(null);
    goldTipsView = null;
    moneyCashDetailView.setOnClickListener(null);
    moneyCashDetailView = null;
    goldCashDetailView.setOnClickListener(null);
    goldCashDetailView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
