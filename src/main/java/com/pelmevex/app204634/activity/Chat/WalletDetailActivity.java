/*
 * Shows a paged list of wallet detail entries fetched through DataLoader.requestWalletDetail, with
 * lastId as the paging cursor. init marks one chat conversation as read, posts an unread-label
 * event and loads the first page. The first page and pull-to-refresh use lastId 0, which makes the
 * next non-empty result replace the list; scrolling to the bottom appends pages instead. Each
 * request's callbacks share state with the scroll listener: hasMore blocks further scroll loads
 * while a request is in flight. firstLoad decides whether progress and errors go to the
 * full-screen loadingView or to the adapter footer.
 */
package com.pelmevex.app204634.activity.Chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.adapter.WalletDetailAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.chat.WalletEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import com.pelmevex.app204634.api.DataLoader;
import com.pelmevex.app204634.entity.ResultCallback;
import com.miterix.utilslibrary.StringUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.event.chat.UpdateUnreadLabelEvent;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */

public class WalletDetailActivity extends BaseActivity
{

	public RelativeLayout		rl_finish;
	public RelativeLayout		rl_clean;
	public RecyclerView		recyclerView;
	public SwipeRefreshLayout	swiperefreshlayout;
	public Toolbar				toolbar;



	/**
	 * Stays true until the first response with ret 0 arrives; while it is true, progress and
	 * failures are shown through loadingView rather than the list footer.
	 */
	public boolean									firstLoad	= true;
	public List<WalletEntity.WalletDetailData.WalletMessageData>	messages;
	public DataLoader<WalletEntity>				entityCache;
	public WalletDetailAdapter						adapter;
	public LinearLayoutManager						layoutManager;
	/**
	 * Paging cursor, sent as a string. 0 means start from the top; otherwise it holds the id of
	 * the last item received, so if a page ends with id 57 the next request sends "57".
	 */
	public int										lastId		= 0;
	/**
	 * Gates scroll-triggered loading; onBefore sets it to false and onAfter sets it back to true.
	 */
	public boolean									hasMore		= true;
	/**
	 * Given to the adapter, which can send FootView_GET_DATA_AGAIN to request another load.
	 */
	public WalletHandler							handler		= new WalletHandler(this);
	public static final int						FootView_GET_DATA_AGAIN	= 1103;


	public Custom2btnDialog dialog;
	/**
	 * Empty until a successful response fills it; the rl_clean click checks it before opening
	 * anything.
	 */
	public String detailUrl="";


	@Override
	public void init(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_wallet_detail);
		ButterKnife.bind(this);
		setSlidrCanBack();
		getLocalClassName();
		messages = new ArrayList<>();
        entityCache = new DataLoader<>();
        initViews();

		// Passing true asks the SDK to create the conversation if it does not exist, so
		// markAllMessagesAsRead always has an object to act on.
		EMConversation conversation = EMClient.getInstance().chatManager().getConversation("quadalio_gold_pocket", EMConversation.EMConversationType.Chat, true);
		conversation.markAllMessagesAsRead();

		MyApplication.getBus().post(new UpdateUnreadLabelEvent());

		getData();
	}

	//初始化
	public final void initViews()
	{
		toolbar.setContentInsetsAbsolute(0, 0);
		dialog = new Custom2btnDialog(this, R.style.DialogTheme);

		// The adapter is built on the same messages list and is given the handler so footer
		// actions can reach getData.
		adapter = new WalletDetailAdapter(this, messages, handler);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setSmoothScrollbarEnabled(true);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

		initListener();
	}



	@Override
	public void setAppTheme()
	{
	}

	public void initListener()
	{
		dialog.getConfirmView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// lastId is 0 before anything has loaded and right after a refresh reset, so the
				// confirm button shows a toast in that case instead of calling onNoData.
				if (lastId==0)
				{
					Toast.makeText(WalletDetailActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
				} else
				{
					onNoData();
				}

				dialog.dismiss();
			}
		});
		dialog.getCancelView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
			}
		});
		swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// Resetting the cursor first makes showEntity clear and replace the list rather
				// than append to it.
				resetLastId();
				getData();
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			public int lastVisiblePosition;


			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);
				// Loads the next page only when scrolling has stopped on the last adapter item and
				// no request is running. With 21 items, a last visible index of 20 gives 20 + 1 ==
				// 21, which triggers the load.
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& lastVisiblePosition + 1 == adapter.getItemCount()
						&& hasMore)
				{
					// 1103 equals FootView_GET_DATA_AGAIN.
					adapter.setFooterState(1103);
					getData();
				}
			}


			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				// This is cached on every scroll because onScrollStateChanged receives no
				// position. It is -1 when nothing is visible.
				lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}


	public final void onNoData()
	{
	}


	public final void resetLastId()
	{
		lastId = 0;
	}

	public final void getData()
	{
		entityCache.requestWalletDetail("" + lastId, new ResultCallback<WalletEntity>()
		{
			@Override
			public void onSuccess(WalletEntity walletEntity)
			{
				super.onSuccess(walletEntity);
				showEntity(walletEntity);
			}

			@Override
			public void onAfter()
			{
				super.onAfter();

				try
				{
					hasMore = true;
					if (swiperefreshlayout != null)
					{
						if (swiperefreshlayout.isRefreshing())
						{
							swiperefreshlayout.setRefreshing(false);
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onBefore(Request request)
			{
				super.onBefore(request);
				try
				{
					// Cleared before the request so the scroll listener cannot start a second,
					// overlapping page load.
					hasMore = false;
					if (firstLoad)
					{
						loadingView.showLoading();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}

			@Override
			public void onError(Request request, Exception e, int code)
			{
				// Retrying from the failure view calls getData again with the unchanged lastId.
				if (firstLoad)
				{
					loadingView.showFailed(code);
					loadingView.setOnFailedClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getData();
						}
					});
				}
				else
				{
					adapter.setFooterState(1106);
				}
			}
		});
	}

	public final void showEntity(WalletEntity walletDetailEntity)
	{
		try
		{
			// A non-zero ret is treated as a failure and its value is passed to showFailed, just
			// as an HTTP error code is in onError.
			if (walletDetailEntity.getRet() != 0)
			{
				if (firstLoad)
				{
					loadingView.showFailed(walletDetailEntity.getRet());
					loadingView.setOnFailedClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							getData();
						}
					});
				} else
				{
					adapter.setFooterState(1106);
				}
			} else
			{
				if (firstLoad)
				{
					loadingView.dismissLoading();
					// firstLoad is cleared only here, so failures keep going to loadingView until
					// a response with ret 0 arrives.
					firstLoad = false;
				}
				detailUrl = walletDetailEntity.getData().getDetail_url();
				String urlLog = "url" + detailUrl;
				if (walletDetailEntity.getData().getList().size() != 0)
				{
					// lastId 0 means a first load or a refresh, so the old rows are cleared before
					// the page is added. Any other value appends the page.
					if (lastId == 0)
					{
						adapter.clear();
						adapter.addData(walletDetailEntity.getData().getList());
						// The id of the page's last element becomes the cursor for the next
						// request.
						lastId = walletDetailEntity.getData().getList().get(walletDetailEntity.getData().getList().size() - 1).getId();
					} else
					{
						adapter.addData(walletDetailEntity.getData().getList());
						lastId = walletDetailEntity.getData().getList().get(walletDetailEntity.getData().getList().size() - 1).getId();
					}
					adapter.setFooterState(1104);
				} else
				{
					// An empty page sets footer state 1105. The empty view is shown only if the
					// adapter has no items, or has just one item whose view type is 1203.
					adapter.setFooterState(1105);
					if (adapter.getItemCount() == 0)
					{
						loadingView.showEmpty(R.mipmap.icon_empty, "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
					} else if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203)
					{
						loadingView.showEmpty(R.mipmap.icon_empty, "文章被打赏，或邀请好友成功，\n都会在这里收到消息哦", true);
					}
				}
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.rl_finish:
				finish();
				break;
			case R.id.rl_clean:
				// Opens detailUrl through PageNavigator. If no successful response has set it yet,
				// a toast is shown instead.
				if (StringUtils.isEmpty(detailUrl))
				{
					Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
				}else
				{
					PageNavigator.openUrl(context, detailUrl, null);
				}
				break;
		}
	}


	@Override
	public void onBackPressed()
	{
		finish();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Detaching the adapter stops the RecyclerView from holding it after the activity is
		// destroyed.
		layoutManager = null;
		handler = null;
		entityCache = null;
		recyclerView.setAdapter(null);
	}

	public class WalletHandler extends Handler
	{
		public WeakReference<WalletDetailActivity> activityRef;

		public WalletHandler(WalletDetailActivity activity)
		{
			activityRef = new WeakReference<>(activity);
		}


		@Override
		public void handleMessage(Message msg)
		{
			// The activity is read through a weak reference. If it is gone or finishing, any
			// queued messages are dropped and nothing runs.
			Activity acty = activityRef.get();
			if (acty == null || acty.isFinishing())
			{
				removeCallbacksAndMessages(null);
				return;
			}
			switch (msg.what)
			{
				case FootView_GET_DATA_AGAIN:
					getData();
					break;
			}
		}
	}
}
