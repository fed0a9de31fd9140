/*
 * Shows people near the device in a three-column grid. init registers on the app bus, shows
 * loading and asks LocationHelper for a fix, with loadPeople as the callback. loadPeople sends the
 * coordinates to getNearByRadarList and fills the shared people list that RadarAdapter reads. A
 * failed request offers a retry that locates again rather than reusing the old fix. onDestroy
 * undoes the bus registration and stops the LocationClient created in init.
 */
package com.pelmevex.app204634.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.LocationHelper;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.PersonHomeActivity;
import com.pelmevex.app204634.apiservice.ChatService;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.LayoutRippleLinearlayoutBinding;
import com.pelmevex.app204634.entity.BaiduEntity;
import com.pelmevex.app204634.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app204634.event.CloseRadarActivityEvent;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Dating radar ("meetradar"): people near the user's location fix (user/near-list), each shown with the ripple
 * avatar item; a tap opens the person's home page. CloseRadarActivityEvent closes it.
 */
public class DatingRadarActivity extends BaseActivity {
    /**
     * Shared between the request callback, which refills it, and RadarAdapter, which reads it by
     * position.
     */
    private final List<InfoFlowNearByPeople> people = new ArrayList<>();
    private RadarAdapter adapter;
    /**
     * Kept as a field so retries reuse the same client and onDestroy can stop it.
     */
    private LocationClient locationClient;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_radar);
        setSlideBack();
        // Needed for onEvent to receive CloseRadarActivityEvent; onDestroy undoes it.
        MyApplication.getBus().register(this);
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_radar);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RadarAdapter();
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading(true);
        locationClient = new LocationClient(this);
        new LocationHelper().locate(locationClient, this::loadPeople);
    }

    private void loadPeople(BaiduEntity location) {
        // A missing coordinate is sent as "" rather than as the text "null".
        String longitude = location.getLongitude() == null ? "" : String.valueOf(location.getLongitude());
        String latitude = location.getLatitude() == null ? "" : String.valueOf(location.getLatitude());
        RetrofitUtils.getInstance().create(ChatService.class).getNearByRadarList(longitude, latitude, 0, 0, 0, 1)
                .enqueue(new QfCallback<BaseEntity<List<InfoFlowNearByPeople>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<InfoFlowNearByPeople>> entity) {
                        mLoadingView.dismissLoadingView();
                        // Cleared before adding, so each reply replaces the previous people. Null
                        // data leaves the list empty.
                        people.clear();
                        if (entity.getData() != null) {
                            people.addAll(entity.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // An empty result switches to the empty state with the dating_radar_empty
                        // text, after the grid has already been cleared.
                        if (people.isEmpty()) {
                            mLoadingView.showEmpty(getString(R.string.dating_radar_empty));
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<InfoFlowNearByPeople>>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(true, httpCode);
                        // The retry asks for a new fix, and loadPeople runs again with it.
                        mLoadingView.setOnFailedClickListener(v -> new LocationHelper().locate(locationClient, DatingRadarActivity.this::loadPeople));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<InfoFlowNearByPeople>> entity, int ret) {
                        mLoadingView.showFailed(true, ret);
                        mLoadingView.setOnFailedClickListener(v -> new LocationHelper().locate(locationClient, DatingRadarActivity.this::loadPeople));
                    }
                });
    }

    /**
     * Closes the page when a CloseRadarActivityEvent is posted on the app bus.
     */
    public void onEvent(CloseRadarActivityEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so the bus cannot deliver events to a destroyed page.
        MyApplication.getBus().unregister(this);
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * An inner class, so it reads the activity's people list and mContext directly.
     */
    private class RadarAdapter extends RecyclerView.Adapter<RadarHolder> {

        @NonNull
        @Override
        public RadarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RadarHolder(LayoutRippleLinearlayoutBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RadarHolder holder, int position) {
            InfoFlowNearByPeople person = people.get(position);
            holder.binding.tvName.setText(person.getUsername());
            QfImage.INSTANCE.loadImage(holder.binding.sdvHead, person.getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar).circleCrop().build());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The uid extra is the user id as a string; for example, user 42 becomes "42".
                intent.putExtra("uid", String.valueOf(person.getUser_id()));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return people.size();
        }
    }

    private static class RadarHolder extends RecyclerView.ViewHolder {
        final LayoutRippleLinearlayoutBinding binding;

        RadarHolder(LayoutRippleLinearlayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
