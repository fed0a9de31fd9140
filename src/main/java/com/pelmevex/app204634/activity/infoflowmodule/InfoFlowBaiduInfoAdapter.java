/*
 * Shows one feed module inside a delegate list as a single row with an optional title bar and a
 * nested vertical list of items. Binding the row hands the entity's items to a new
 * BaiduInfoFlowAdapter. If there are none, it registers a BaseSettingListener, which later calls
 * requestFlowData either directly or through AccessTokenCallback. A 200 response stores the items
 * on the entity and pushes them into the nested adapter; any other status or a failure removes
 * this module from the delegate adapter. The entity and flowAdapter fields are shared between
 * binding and these asynchronous callbacks.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.adapter.BaiduInfoFlowAdapter;
import com.pelmevex.app204634.activity.baiduinfoflowmodule.BaiduInfoFlowActivity;
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app204634.base.module.QfModuleAdapter;
import com.pelmevex.app204634.entity.BaiduInfolEntity;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoData;
import com.pelmevex.app204634.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelmevex.app204634.entity.baiduflow.BaseResult;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.BaseAnimation;
import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation.FadeInAnimation;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.pelmevex.app204634.apiservice.BaiduFlowApi;
import com.pelmevex.app204634.util.BaseSettingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoFlowBaiduInfoAdapter extends
		QfModuleAdapter<BaiduInfolEntity, InfoFlowBaiduInfoAdapter.BaiduInfoViewHolder> {

	public BaseQfDelegateAdapter delegateAdapter;
	public BaiduInfoFlowAdapter flowAdapter;

	public Context context;
	public BaseAnimation stateManager;
	public int itemCount = 0;
	public BaiduInfolEntity entity;

	public RecycledViewPool recycledPool;
	public LayoutInflater inflater;

	public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecycledViewPool recycledPool,
									BaseQfDelegateAdapter delegateAdapter) {
		this.context = context;
		stateManager = new FadeInAnimation();
		// Set to 1 so the module always renders exactly one row, which holds the whole nested
		// list.
		itemCount = 1;
		this.entity = entity;
		this.recycledPool = recycledPool;
		inflater = LayoutInflater.from(this.context);
		this.delegateAdapter = delegateAdapter;
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	public BaseAnimation getItemAnimation() {
		return stateManager;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return new LinearLayoutHelper();
	}

	@Override
	public BaiduInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = inflater.inflate(R.layout.item_baidu_info, viewGroup, false);
		BaiduInfoViewHolder holder = new BaiduInfoViewHolder(view, context, recycledPool);
		return holder;
	}

	@Override
	public void onQfBindViewHolder(@NonNull BaiduInfoViewHolder holder, int position, final int loadPosition) {

		// show_title and desc_status count as on only when equal to 1; any other value hides the
		// title bar or the right-hand text.
		if (entity.show_title == 1) {
			holder.topLayout.setVisibility(View.VISIBLE);
			holder.titleView.setText(entity.title);

			if (entity.desc_status == 1) {
				holder.rightView.setVisibility(View.VISIBLE);
				holder.rightView.setText(entity.desc_content);

				holder.topLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, BaiduInfoFlowActivity.class);
						context.startActivity(intent);
					}
				});
			} else {
				holder.rightView.setVisibility(View.GONE);
			}

		} else {
			holder.topLayout.setVisibility(View.GONE);
		}

		// A new nested adapter is made on every bind, and the network callback writes to whichever
		// flowAdapter is current when it returns.
		flowAdapter = new BaiduInfoFlowAdapter(context, entity.items);
		holder.recyclerView.setAdapter(flowAdapter);

		// Null or empty items start a load. Once a response fills entity.items, later binds reuse
		// those items instead of requesting again.
		if (entity.items == null || entity.items.size() == 0) {
			loadAfterSettings(entity.feed_num, loadPosition);
		} else {
			flowAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Every row reports the same fixed view type, so all rows use the item_baidu_info holder
		// built in onCreateViewHolder.
		return 2202;
	}

	@Override
	public BaiduInfolEntity getBindData() {
		return entity;
	}

	/**
	 * The listener is registered with BaseSettingUtils, and the request itself happens only when
	 * settings are reported.
	 */
	public final void loadAfterSettings(int feedNum, int position) {
		final BaseSettingListener callback = new BaseSettingListener(this, feedNum, position);
		BaseSettingUtils.getInstance().addCallback(callback);
	}


	/**
	 * Both callers pass offset 1. The request parameters are built from the application context,
	 * the offset, a 0 and feedNum, and the token is sent alongside them.
	 */
	public void requestFlowData(int offset, String access_token, int feedNum, int loadPosition) {
		BaiduInfoFlowParameter parameter = new BaiduInfoFlowParameter();
		parameter.setParmer(MyApplication.mContext, offset, 0, feedNum);

		RetrofitUtils.getInstance().create(BaiduFlowApi.class).getInfoFlow(access_token, parameter).enqueue(new Callback<BaseResult<BaiduInfoData>>() {
			@Override
			public void onResponse(Call<BaseResult<BaiduInfoData>> call, Response<BaseResult<BaiduInfoData>> response) {
				int code = response.code();

				// The returned items replace entity.items, so a rebind shows them without another
				// request.
				if (code == 200) {
					BaiduInfoData data = response.body().data;
					entity.items = data.items;
					flowAdapter.setNewData(entity.items);
				} else {
					LogUtils.error("getDataWithToken" + response.message());
					// Removing the module drops it from the list instead of leaving an empty block
					// with only a title.
					delegateAdapter.removeQfAdapter(InfoFlowBaiduInfoAdapter.this);
				}
			}

			@Override
			public void onFailure(Call<BaseResult<BaiduInfoData>> call, Throwable t) {
				LogUtils.error("getDataWithToken" + t.getMessage());
				delegateAdapter.removeQfAdapter(InfoFlowBaiduInfoAdapter.this);
			}
		});
	}

	public static class BaiduInfoViewHolder extends RecyclerView.ViewHolder {

		public RelativeLayout topLayout;
		public RecyclerView recyclerView;
		public TextView titleView;
		public TextView rightView;

		public BaiduInfoViewHolder(View view, Context context, RecycledViewPool recyclePool) {
			super(view);
			topLayout = (RelativeLayout) view.findViewById(R.id.top);
			recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
			titleView = (TextView) view.findViewById(R.id.tv_title);
			rightView = (TextView) view.findViewById(R.id.tv_right);
			// All nested lists built with the same pool share recycled item views, so scrolling
			// between modules can reuse views.
			recyclerView.setRecycledViewPool(recyclePool);
			recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		}

		@Override
		public void finalize() throws Throwable {
			super.finalize();
		}
	}
}
