/*
 * Binds the activity's view fields to views found by id inside a given root view, and clears them
 * again. The constructor stores the activity and fills six fields through
 * Utils.findRequiredViewAsType, which checks both the id and the view type. unbind must come after
 * it, once: it nulls the stored activity first, so a second call throws IllegalStateException.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.Utils;

public class Pai_WeekorMonthHotWithChooseActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings are already cleared, which
     * unbind checks.
     */
    public Pai_WeekorMonthHotWithChooseActivity activity;

    @UiThread
    public Pai_WeekorMonthHotWithChooseActivity_ViewBinding(Pai_WeekorMonthHotWithChooseActivity pai_WeekorMonthHotWithChooseActivity, View view) {
        this.activity = pai_WeekorMonthHotWithChooseActivity;
        // Each lookup passes a description naming the target field, so a missing or wrongly typed
        // view reports which field failed instead of leaving the field null.
        pai_WeekorMonthHotWithChooseActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        pai_WeekorMonthHotWithChooseActivity.swiperefreshlayout = Utils.findRequiredViewAsType(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        pai_WeekorMonthHotWithChooseActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        pai_WeekorMonthHotWithChooseActivity.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        pai_WeekorMonthHotWithChooseActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        pai_WeekorMonthHotWithChooseActivity.rl_pai = Utils.findRequiredViewAsType(view, R.id.rl_pai, "field 'rl_pai'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Pai_WeekorMonthHotWithChooseActivity pai_WeekorMonthHotWithChooseActivity = this.activity;
        if (pai_WeekorMonthHotWithChooseActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the check above and throws,
        // rather than clearing the fields a second time.
        this.activity = null;
        pai_WeekorMonthHotWithChooseActivity.toolbar = null;
        pai_WeekorMonthHotWithChooseActivity.swiperefreshlayout = null;
        pai_WeekorMonthHotWithChooseActivity.recyclerView = null;
        pai_WeekorMonthHotWithChooseActivity.rl_finish = null;
        pai_WeekorMonthHotWithChooseActivity.tv_name = null;
        pai_WeekorMonthHotWithChooseActivity.rl_pai = null;
    }
}
