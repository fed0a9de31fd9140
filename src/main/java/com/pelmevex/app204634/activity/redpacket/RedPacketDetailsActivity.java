/*
 * Shows one red packet's details and its claim records, loaded page by page from getPackageDetail
 * into a RecyclerView adapter. init resolves the packet id, sets up the list and starts the first
 * load; after that, a scroll listener starts each further load when the last row comes into view.
 * The fields page, loading and noMore are shared by the scroll listener and the network callback.
 * page moves on only after a non-empty page, loading blocks overlapping requests, and noMore stops
 * loading for good. The header and the adapter's packet detail are bound only from the first page.
 */
package com.pelmevex.app204634.activity.redpacket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app204634.activity.adapter.RedPackageDetailAdapter;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.packet.PacketDetailEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;

import app.api.PacketApi;
import retrofit2.Call;

/**
 * 红包详情：发红包的人、留言、自己领到的金额和领取记录(按页加载)
 */
public class RedPacketDetailsActivity extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public RedPackageDetailAdapter adapter;
    /**
     * Stays 0 when neither the intent extra nor the scheme carries a pid.
     */
    public int pid;
    /**
     * The next page to request. It is advanced only after a response that has rows.
     */
    public int page = 1;
    /**
     * Set when a request starts and cleared in the callback's onAfter, so the scroll listener
     * cannot start a second request while one is pending.
     */
    public boolean loading = false;
    /**
     * Once set, it is never reset in this class, so no more pages are requested for the life of
     * the screen.
     */
    public boolean noMore = false;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_details);
        setSlideBack();
        pid = getIntent().getIntExtra("pid", 0);
        // A non-empty pid from the scheme takes the place of the intent extra.
        if (!StringUtils.isEmpty(getValueFromScheme("pid"))) {
            pid = Integer.parseInt(getValueFromScheme("pid"));
        }
        toolbar = findViewById(R.id.tool_bar);
        setBaseBackToolbar(toolbar, "红包详情");
        recyclerView = findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; rows arrive through addData as pages load.
        adapter = new RedPackageDetailAdapter(this, new ArrayList<PacketDetailEntity.UsersBean>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only a downward scroll (dy > 0) that shows the last adapter position triggers a
                // load. For example, with 20 items and the last visible position at 19, getData
                // runs if no request is pending and more pages may exist.
                if (dy > 0 && !loading && !noMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    getData();
                }
            }
        });
        // The full-page loading view is shown only for this first load; later pages load without
        // it.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }

    public void getData() {
        loading = true;
        RetrofitUtils.getInstance().create(PacketApi.class).getPackageDetail(pid, page, UserDataUtils.getInstance().getUid())
                .enqueue(new QfCallback<BaseEntity<PacketDetailEntity>>() {
                    @Override
                    public void onAfter() {
                        loading = false;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PacketDetailEntity>> call, Throwable t, int httpCode) {
                        showFailed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PacketDetailEntity> response, int ret) {
                        showFailed(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<PacketDetailEntity> response) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        PacketDetailEntity detail = response.getData();
                        // A response with no data ends paging, and the header stays unbound.
                        if (detail == null) {
                            noMore = true;
                            return;
                        }
                        // The header and the adapter's packet detail come only from page 1; later
                        // pages add rows only.
                        if (page == 1) {
                            bindHeader(detail);
                            adapter.setPacketDetail(detail);
                        }
                        // An empty or missing user list is taken as the end. page is left as it
                        // was.
                        if (detail.getUser_list() == null || detail.getUser_list().isEmpty()) {
                            noMore = true;
                        } else {
                            adapter.addData(detail.getUser_list());
                            // page is advanced only here, so after a failed request the same page
                            // is asked for again on the next trigger.
                            page++;
                        }
                    }
                });
    }

    /**
     * Failures on later pages show nothing. The list stays as it is, and since page was not
     * advanced, the next scroll to the bottom asks for the same page again.
     */
    public void showFailed(int code) {
        // 只有第一页失败才整页提示，点一下重试
        if (page == 1 && mLoadingView != null) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry shows the loading view again before asking for page 1 once more.
                    mLoadingView.showLoading();
                    getData();
                }
            });
        }
    }

    public void bindHeader(PacketDetailEntity detail) {
        ImageView pin = findViewById(R.id.iv_pin);
        TextView money = findViewById(R.id.tv_money);
        TextView yuan = findViewById(R.id.tv_yuan);
        TextView wallet = findViewById(R.id.tv_my_wallet);
        TextView summary = findViewById(R.id.tv_summary);
        AvatarLoader.INSTANCE.loadAvatar((ImageView) findViewById(R.id.sdv_avatar), Uri.parse(detail.getAvatar()));
        ((TextView) findViewById(R.id.tv_user_name)).setText(detail.getUsername() + "的红包");
        ((TextView) findViewById(R.id.tv_user_wish)).setText(detail.getMsg());
        // The pin icon is shown only for packet type 1.
        pin.setVisibility(detail.getType() == 1 ? View.VISIBLE : View.GONE);
        // 自己没领到时没有金额，也不显示去钱包
        if (StringUtils.isEmpty(detail.getAmt())) {
            money.setVisibility(View.GONE);
            yuan.setVisibility(View.GONE);
            wallet.setVisibility(View.GONE);
        } else {
            // With an amount, the money, yuan and wallet views keep their layout visibility, and
            // tapping the wallet text opens the wallet details.
            money.setText(detail.getAmt());
            wallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, MyWalletDetailActivity.class));
                }
            });
        }
        summary.setText(detail.getSummary());
    }
}
