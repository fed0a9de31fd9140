/*
 * Connects WalletDetailActivity to its layout: it finds the required views by id under source,
 * casts them and stores them in the activity's public fields. Clicks on rl_finish and rl_clean are
 * sent to target.onClick. ButterKnife.bind in the activity's init builds this class, and unbind
 * undoes the wiring; calling unbind a second time throws IllegalStateException.
 */
package com.pelmevex.app204634.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app204634.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletDetailActivity_ViewBinding implements Unbinder
{
	public WalletDetailActivity target;
	public View	finishView;
	public View	cleanView;

	@UiThread
	public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing, and the description string is used in that
		// error message.
		view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
		target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
		finishView = view;
		// The debouncing listener suppresses repeat clicks that arrive before it re-enables, so a
		// double tap does not call onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onClick(view);
			}
		});

		view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rl_clean' and method 'onClick'");
		target.rl_clean = Utils.castView(view, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
		cleanView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onClick(view);
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
	}


	@CallSuper
	@Override
	public void unbind()
	{
		// The target is copied to a local and then cleared, so the null check catches any later
		// unbind call.
		WalletDetailActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rl_finish = null;
		target.rl_clean = null;
		target.recyclerView = null;
		target.swiperefreshlayout = null;
		target.toolbar = null;

		// The listeners are removed because they capture the target, and the stored views could
		// otherwise keep the activity reachable.
		finishView.setOnClickListener(null);
		finishView = null;
		cleanView.setOnClickListener(null);
		cleanView = null;
	}
}
