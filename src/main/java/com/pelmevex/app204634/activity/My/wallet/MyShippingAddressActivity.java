/*
 * Lists the user's shipping addresses in a RecyclerView that holds one of two adapters over the
 * same data: a picking list and a manage list, switched by the manage button. loadAddresses
 * fetches the list and refills the adapters. It runs at start, after the manage adapter reports a
 * delete or a new default, and after the add screen returns result 100. An empty list inflates a
 * stub with an add button the first time and shows it.
 */
package com.pelmevex.app204634.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.ManageShippingAddressAdapter;
import com.pelmevex.app204634.activity.My.adapter.MyShippingAddressAdapter;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.wallet.MyShippingAddressEntity;

import java.util.List;

import retrofit2.Call;

/**
 * The user's shipping addresses (address/list). A tap picks one: for a web page ("from_js", "tag",
 * "functionName") as QfH5_AddressEvent, else as result 107. "Manage" switches to the edit/delete/default list;
 * edits come back as result 100 and reload the list.
 */
public class MyShippingAddressActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private MyShippingAddressAdapter adapter;
    private ManageShippingAddressAdapter manageAdapter;
    private View emptyView;
    /**
     * False shows the picking adapter. The manage button flips this flag and swaps adapters to
     * match.
     */
    private boolean manageMode = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_shipping_address);
        setSlideBack();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyShippingAddressAdapter(this);
        // Passes the web-page caller extras on to the picking adapter. Missing strings arrive as
        // null, and from_js defaults to false.
        adapter.setEventParams(getIntent().getBooleanExtra("from_js", false), getIntent().getStringExtra("tag"),
                getIntent().getStringExtra("functionName"));
        manageAdapter = new ManageShippingAddressAdapter(this);
        manageAdapter.setListener(new ManageShippingAddressAdapter.ShippingAddressListener() {
            @Override
            public void onAddressDeleted() {
                loadAddresses();
            }

            @Override
            public void onDefaultSet() {
                loadAddresses();
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.rl_manage).setOnClickListener(v -> {
            manageMode = !manageMode;
            // Each load fills both adapters, so swapping shows the loaded data without a new
            // request.
            recyclerView.setAdapter(manageMode ? manageAdapter : adapter);
        });
        loadAddresses();
    }

    private void loadAddresses() {
        RetrofitUtils.getInstance().create(WalletService.class).allShipAddress().enqueue(new QfCallback<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>>() {
            @Override
            public void onSuc(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> entity) {
                mLoadingView.dismissLoadingView();
                List<MyShippingAddressEntity.MyShippingAddressData> list = entity.getData();
                // The picking adapter is always emptied first, so a reload replaces its rows.
                adapter.cleanData();
                // Null and empty lists are treated alike: the adapters are left empty and the
                // empty view is shown.
                if (list == null || list.isEmpty()) {
                    manageAdapter.cleanData();
                    showEmpty();
                    return;
                }
                // The empty view exists only after an earlier empty load, and it is hidden again
                // once addresses come back.
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.addData(list);
                manageAdapter.addData(list);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
                mLoadingView.setOnFailedClickListener(v -> loadAddresses());
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> entity, int ret) {
                mLoadingView.showFailed(true, ret);
                mLoadingView.setOnFailedClickListener(v -> loadAddresses());
            }
        });
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept and later calls just make
     * it visible.
     */
    private void showEmpty() {
        if (emptyView == null) {
            emptyView = ((ViewStub) findViewById(R.id.vs_empty_address)).inflate();
            // Request code 100 is matched in onActivityResult.
            emptyView.findViewById(R.id.btn_add_address).setOnClickListener(v ->
                    startActivityForResult(new Intent(mContext, AddShippingAddressActivity.class), 100));
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request 100 comes back with result code 100. Any other result, such as
        // leaving the add screen with back, leaves the list unchanged.
        if (requestCode == 100 && resultCode == 100) {
            loadAddresses();
        }
    }

    @Override
    public void setAppTheme() {

    }
}
